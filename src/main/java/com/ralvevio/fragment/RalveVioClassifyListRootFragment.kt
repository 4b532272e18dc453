package com.ralvevio.fragment

import com.base.fragment.EmptyFragment

/**
 * 积分分类. Its page is not in this version; it opens empty.
 */
class RalveVioClassifyListRootFragment : EmptyFragment()
