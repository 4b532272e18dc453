package com.telephone.fragment

import com.base.fragment.EmptyFragment

/**
 * 通用话费充值. Its page is not in this version; it opens empty.
 */
class PhoneBillRechargeRootFragment : EmptyFragment()
