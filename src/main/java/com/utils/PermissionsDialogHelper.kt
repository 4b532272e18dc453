package com.utils

import android.app.Activity
import com.symetia.zkb.R

object PermissionsDialogHelper {

    /**
     * Explains a permission before it is asked for; confirm answers R.id.confirmTextView, cancel
     * R.id.cancelTextView.
     */
    fun permissionsDialog(activity: Activity, callBack: CommonDialogCallBackHelper, content: String, cancelText: String = "取消") {
        // The confirm label is fixed; cancelText lets callers relabel the other button.
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity, "权限申请", content, cancelText, "去授权") { which, msg ->
            callBack.back(if (which == 1) R.id.confirmTextView else R.id.cancelTextView, msg)
        }
    }
}
