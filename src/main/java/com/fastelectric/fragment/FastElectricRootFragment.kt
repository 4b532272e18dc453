package com.fastelectric.fragment

import com.base.fragment.EmptyFragment

/**
 * 充电费. Its page is not in this version; it opens empty.
 */
class FastElectricRootFragment : EmptyFragment()
