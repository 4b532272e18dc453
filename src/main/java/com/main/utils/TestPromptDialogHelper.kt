/*
 * Shows a fixed test-version notice with a single acknowledge button whose click does nothing.
 */
package com.main.utils

import android.app.Activity
import com.utils.CommonMsgPromptDialogHelper

object TestPromptDialogHelper {
    fun promptCommonDialog(activity: Activity) {
        CommonMsgPromptDialogHelper.commonMsgPromptDialog(activity, "提示", "当前为测试版本，仅供测试使用。", "", "知道了") { _, _ -> }
    }
}
