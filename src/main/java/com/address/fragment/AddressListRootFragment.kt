package com.address.fragment

import com.base.fragment.EmptyFragment

/**
 * 收货地址. Its page is not in this version; it opens empty.
 */
class AddressListRootFragment : EmptyFragment()
