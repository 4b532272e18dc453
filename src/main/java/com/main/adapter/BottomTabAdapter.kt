/*
 * Draws the bottom tabs: for each BottomTabLayoutBean, convert loads the icon through Glide, sets
 * the name and colours it main_color when checked, gray_9 otherwise.
 */
package com.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.main.bean.BottomTabLayoutBean
import com.utils.ColorHelper
import com.utils.GlideHelper
import com.symetia.zkb.R

/**
 * The bottom tab row: each tab's icon and name, the checked tab in main_color.
 */
class BottomTabAdapter(data: List<BottomTabLayoutBean>?) :
    BaseQuickAdapter<BottomTabLayoutBean, BaseViewHolder>(R.layout.item_bottom_tab, data) {

    override fun convert(helper: BaseViewHolder, bean: BottomTabLayoutBean) {
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.tabImageView), bean.icon)
        helper.setText(R.id.tabTextView, bean.name)
        // The colour follows isChecked at bind time, so after setChecked the list must be notified
        // for the change to show.
        helper.getView<TextView>(R.id.tabTextView).setTextColor(
            ColorHelper.getColor(mContext, if (bean.isChecked) R.color.main_color else R.color.gray_9)
        )
    }
}
