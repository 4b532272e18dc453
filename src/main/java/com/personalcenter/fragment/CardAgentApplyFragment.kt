package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 代理申请. Its page is not in this version; it opens empty.
 */
class CardAgentApplyFragment : EmptyFragment()
