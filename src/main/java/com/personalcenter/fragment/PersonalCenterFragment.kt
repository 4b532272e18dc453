package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 个人中心. Its page is not in this version; it opens empty.
 */
class PersonalCenterFragment : EmptyFragment()
