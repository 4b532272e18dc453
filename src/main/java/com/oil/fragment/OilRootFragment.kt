package com.oil.fragment

import com.base.fragment.EmptyFragment

/**
 * 加油. Its page is not in this version; it opens empty.
 */
class OilRootFragment : EmptyFragment()
