package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 分销用户. Its page is not in this version; it opens empty.
 */
class DistributionCenterRootFragment : EmptyFragment()
