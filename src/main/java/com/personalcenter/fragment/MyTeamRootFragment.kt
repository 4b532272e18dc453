package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 我的团队. Its page is not in this version; it opens empty.
 */
class MyTeamRootFragment : EmptyFragment()
