package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 9.9包邮商家. Its page is not in this version; it opens empty.
 */
class FreePostageRootFragment : EmptyFragment()
