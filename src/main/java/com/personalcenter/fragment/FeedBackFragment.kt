package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 意见反馈. Its page is not in this version; it opens empty.
 */
class FeedBackFragment : EmptyFragment()
