package com.member.fragment

import com.base.fragment.EmptyFragment

/**
 * 升级. Its page is not in this version; it opens empty.
 */
class MemberCenterFragment : EmptyFragment()
