/*
 * Binds each TaskListItemBean to an item_task_list row, showing its image, an HTML title with a
 * coloured progress count and its tip text, and toggling a divider for the final row.
 */
package com.task.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.inVisibleViews
import com.ext.showViews
import com.task.bean.TaskListItemBean
import com.utils.GlideHelper
import com.symetia.zkb.R

class TaskListAdapter(data: List<TaskListItemBean>?) :
    BaseQuickAdapter<TaskListItemBean, BaseViewHolder>(
        R.layout.item_task_list, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, bean: TaskListItemBean) {

        val imageView = helper.getView<ImageView>(R.id.imageView)
        GlideHelper.loadImage(
            mContext,
            imageView,
            bean.image_url
        )
        helper.setText(
            R.id.titleTextView,
            Html.fromHtml(bean.title + "<font color='#FE1B46'>(" + bean.finish_count + "/" + bean.count + ")</font>")

        )
        helper.setText(R.id.priceTextView, bean.tip)

        val lineView = helper.getView<View>(R.id.lineView)
        // The divider is set on every bind because rows are recycled, so a reused row must have
        // its divider state reset.
        if (helper.layoutPosition == data.size - 1) {
            lineView.inVisibleViews()
        } else {
            lineView.showViews()
        }

    }
}
