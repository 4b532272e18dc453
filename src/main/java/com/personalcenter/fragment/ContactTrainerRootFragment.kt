package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 联系导师. Its page is not in this version; it opens empty.
 */
class ContactTrainerRootFragment : EmptyFragment()
