package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 日销50. Its page is not in this version; it opens empty.
 */
class DayHalfRootFragment : EmptyFragment()
