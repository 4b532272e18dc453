package com.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Disables the view and shows the seconds left; restores its text at the end.
 */
class CountDownTimerUtils(private val textView: TextView?, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Taken at construction; onFinish restores this text, not any set later.
     */
    private val text: CharSequence? = textView?.text

    override fun onTick(millisUntilFinished: Long) {
        textView?.isEnabled = false
        // Rounded up: 59001 ms shows 60, 59000 shows 59.
        textView?.text = "${(millisUntilFinished + 999) / 1000}秒后重发"
    }

    override fun onFinish() {
        textView?.text = text
        textView?.isEnabled = true
    }
}
