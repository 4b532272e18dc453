package com.oil.fragment

import com.base.fragment.EmptyFragment

/**
 * 油卡订单. Its page is not in this version; it opens empty.
 */
class OilOrderRootFragment : EmptyFragment()
