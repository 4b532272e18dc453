package com.personalcenter.fragment

import com.base.fragment.EmptyFragment

/**
 * 商家入驻. Its page is not in this version; it opens empty.
 */
class MerchantEntryFragment : EmptyFragment()
