package com.ralvevio.fragment

import com.base.fragment.EmptyFragment

/**
 * 积分商城. Its page is not in this version; it opens empty.
 */
class RalveVioRootFragment : EmptyFragment()
