/*
 * Binds each TaskItemBean to an item_task_btn row, sending the bean's image to imageView through
 * GlideHelper and its title to titleTextView.
 */
package com.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.task.bean.TaskItemBean
import com.utils.GlideHelper
import com.symetia.zkb.R

class TaskBtnAdapter(data: MutableList<TaskItemBean>?) :
    BaseQuickAdapter<TaskItemBean, BaseViewHolder>(
        R.layout.item_task_btn, data
    ) {
    override fun convert(helper: BaseViewHolder, bean: TaskItemBean) {
        val imageView = helper.getView<ImageView>(R.id.imageView)
        GlideHelper.loadImage(
            mContext,
            imageView,
            Integer.valueOf(bean.imageUrl)
        )
        helper.setText(R.id.titleTextView, bean.title)
    }
}
