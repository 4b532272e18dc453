/*
 * Wraps a platform dialog around a layout resource. Callers then place it with setGravity and wire
 * its views by id.
 */
package com.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog showing layoutRes.
 */
class CustomDialog(context: Context, layoutRes: Int) : Dialog(context) {

    init {
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
    }

    /**
     * Full width at that edge of the screen.
     */
    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setOnItemClickListener(viewId: Int, listener: View.OnClickListener) {
        findViewById<View>(viewId)?.setOnClickListener(listener)
    }
}
