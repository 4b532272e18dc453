package com.fastslowrecharge.fragment

import com.base.fragment.EmptyFragment

/**
 * 快慢充话费充值. Its page is not in this version; it opens empty.
 */
class FastSlowRechargeRootFragment : EmptyFragment()
