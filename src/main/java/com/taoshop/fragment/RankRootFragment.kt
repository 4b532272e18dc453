package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 排行榜. Its page is not in this version; it opens empty.
 */
class RankRootFragment : EmptyFragment()
