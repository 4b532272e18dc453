package com.oil.fragment

import com.base.fragment.EmptyFragment

/**
 * 加油卡. Its page is not in this version; it opens empty.
 */
class OilCardRechargeFragment : EmptyFragment()
