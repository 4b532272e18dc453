package com.taoshop.fragment

import com.base.fragment.EmptyFragment

/**
 * 朋友圈文案. Its page is not in this version; it opens empty.
 */
class WechatMomentsCopyWritingRootFragment : EmptyFragment()
