package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 提现. Its page is not in this version; it opens empty.
 */
class WithdrawalRootFragment : EmptyFragment()
