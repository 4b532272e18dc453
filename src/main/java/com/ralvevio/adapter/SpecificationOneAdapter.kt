/*
 * Binds each first-level specification into item_specification through the shared
 * SpecificationItem.show, so both levels look alike.
 */
package com.ralvevio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.SpecificationListBean
import com.symetia.zkb.R

/**
 * First-level specifications; the checked one is marked in main_color.
 */
class SpecificationOneAdapter(data: List<SpecificationListBean>?) :
    BaseQuickAdapter<SpecificationListBean, BaseViewHolder>(R.layout.item_specification, data) {

    /**
     * The highlight follows bean.isChecked, so it changes only when the item is bound again.
     */
    override fun convert(helper: BaseViewHolder, bean: SpecificationListBean) {
        SpecificationItem.show(mContext, helper, bean.name, bean.isChecked)
    }
}
