package com.videorecharge.fragment

import com.base.fragment.EmptyFragment

/**
 * 视频会员. Its page is not in this version; it opens empty.
 */
class VideoRechargeRootFragment : EmptyFragment()
