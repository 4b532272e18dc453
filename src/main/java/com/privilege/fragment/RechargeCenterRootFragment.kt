package com.privilege.fragment

import com.base.fragment.EmptyFragment

/**
 * 卡券充值. Its page is not in this version; it opens empty.
 */
class RechargeCenterRootFragment : EmptyFragment()
