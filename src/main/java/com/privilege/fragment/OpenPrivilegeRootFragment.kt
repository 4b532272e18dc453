package com.privilege.fragment

import com.base.fragment.EmptyFragment

/**
 * 开通会员. Its page is not in this version; it opens empty.
 */
class OpenPrivilegeRootFragment : EmptyFragment()
