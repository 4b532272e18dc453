package com.tiktok.fragment

import com.base.fragment.EmptyFragment

/**
 * TikTok视频. Its page is not in this version; it opens empty.
 */
class TikTokRootFragment : EmptyFragment()
