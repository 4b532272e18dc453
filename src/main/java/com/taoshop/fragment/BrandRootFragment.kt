package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 品牌清仓. Its page is not in this version; it opens empty.
 */
class BrandRootFragment : EmptyFragment()
