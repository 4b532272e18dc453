package com.ralvevio.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.ColorHelper
import com.symetia.zkb.R

/**
 * One specification chip: its name, the checked one in main_color with a main_color frame.
 */
object SpecificationItem {
    fun show(context: Context, helper: BaseViewHolder, name: String?, checked: Boolean) {
        helper.setText(R.id.nameTextView, name)
        helper.getView<TextView>(R.id.nameTextView).apply {
            // Text colour and background are both set on every bind, because a recycled view would
            // otherwise keep the previous chip's checked look.
            setTextColor(ColorHelper.getColor(context, if (checked) R.color.main_color else R.color.black_3))
            setBackgroundResource(if (checked) R.drawable.bg_specification_checked else R.drawable.bg_specification)
        }
    }
}
