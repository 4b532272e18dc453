package com.nearshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 我的团购券. Its page is not in this version; it opens empty.
 */
class NearShopMerchantCouponRootFragment : EmptyFragment()
