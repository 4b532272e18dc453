package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 淘宝订单. Its page is not in this version; it opens empty.
 */
class TaoShopOrderRootFragment : EmptyFragment()
