package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 分享海报. Its page is not in this version; it opens empty.
 */
class SharePosterRootFragment : EmptyFragment()
