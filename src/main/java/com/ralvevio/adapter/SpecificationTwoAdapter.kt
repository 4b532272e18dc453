/*
 * Binds each second-level value into the same item_specification layout via
 * SpecificationItem.show, matching the first-level list.
 */
package com.ralvevio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.SpecificationTwoBean
import com.symetia.zkb.R

/**
 * Second-level values; the checked one is marked in main_color.
 */
class SpecificationTwoAdapter(data: List<SpecificationTwoBean>?) :
    BaseQuickAdapter<SpecificationTwoBean, BaseViewHolder>(R.layout.item_specification, data) {

    /**
     * bean.isChecked sets the highlight; a changed selection shows once the item is rebound.
     */
    override fun convert(helper: BaseViewHolder, bean: SpecificationTwoBean) {
        SpecificationItem.show(mContext, helper, bean.name, bean.isChecked)
    }
}
