package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 领券中心. Its page is not in this version; it opens empty.
 */
class CollectCouponsFragment : EmptyFragment()
