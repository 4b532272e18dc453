package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 多麦. Its page is not in this version; it opens empty.
 */
class RebateMallFragment : EmptyFragment()
