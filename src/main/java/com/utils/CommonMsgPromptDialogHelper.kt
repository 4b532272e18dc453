/*
 * Builds, wires and shows one dialog_common prompt and returns it so the caller can dismiss it;
 * its text comes from the arguments or their defaults, and each button closes the dialog before
 * calling back.
 */
package com.utils

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.ext.goneViews
import com.symetia.zkb.R
import com.view.CustomDialog

object CommonMsgPromptDialogHelper {

    /**
     * A prompt with content; confirm answers which = 1, cancel which = 0. An empty cancelText shows
     * confirm alone.
     */
    fun commonMsgPromptDialog(
        context: Context,
        title: String = "温馨提示",
        content: String?,
        cancelText: String = "取消",
        confirmText: String = "确定",
        callBack: (which: Int, msg: String) -> Unit
    ): CustomDialog {
        val dialog = CustomDialog(context, R.layout.dialog_common)
        dialog.findViewById<TextView>(R.id.titleTextView).text = title
        dialog.findViewById<TextView>(R.id.contentTextView).text = content
        dialog.findViewById<TextView>(R.id.confirmTextView).text = confirmText
        val cancelView = dialog.findViewById<TextView>(R.id.cancelTextView)
        cancelView.text = cancelText
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.goneViews()
        }
        // The back key and outside taps do not close it, so it ends only through its buttons or
        // the returned reference.
        dialog.setCancelable(false)
        dialog.setOnItemClickListener(R.id.confirmTextView) {
            // Dismissed first, so the callback can show another dialog without this one still on
            // screen.
            dialog.dismiss()
            // A null content is reported as an empty string.
            callBack(1, content ?: "")
        }
        dialog.setOnItemClickListener(R.id.cancelTextView) {
            dialog.dismiss()
            callBack(0, content ?: "")
        }
        dialog.show()
        return dialog
    }
}
