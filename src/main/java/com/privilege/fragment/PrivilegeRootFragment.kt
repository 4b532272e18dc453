package com.privilege.fragment

import com.base.fragment.EmptyFragment

/**
 * 新人卡券. Its page is not in this version; it opens empty.
 */
class PrivilegeRootFragment : EmptyFragment()
