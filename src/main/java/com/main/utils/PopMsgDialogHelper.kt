/*
 * Shows the pop-up message from a LayoutBean reply in the common prompt dialog.
 */
package com.main.utils

import android.app.Activity
import android.text.TextUtils
import com.base.bean.LayoutBean
import com.utils.CommonMsgPromptDialogHelper

object PopMsgDialogHelper {
    /**
     * Shows the pop-up message when the reply holds one.
     */
    fun popMsgDialog(activity: Activity, bean: LayoutBean?) {
        val data = bean?.data
        // Nothing is shown when the bean or its data is null, content is empty, or the activity is
        // finishing; a null title shows as empty.
        if (data != null && !TextUtils.isEmpty(data.content) && !activity.isFinishing) {
            CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity, data.title ?: "", data.content, "", "知道了") { _, _ -> }
        }
    }
}
