package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 网赚教程. Its page is not in this version; it opens empty.
 */
class WireReportRootFragment : EmptyFragment()
