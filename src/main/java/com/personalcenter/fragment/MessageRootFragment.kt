package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 消息. Its page is not in this version; it opens empty.
 */
class MessageRootFragment : EmptyFragment()
