package com.telephone.fragment

import com.base.fragment.EmptyFragment

/**
 * T拨号. Its page is not in this version; it opens empty.
 */
class TelePhoneRootFragment : EmptyFragment()
