package com.biz.dayao.widget

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Counts down on view: while running the view is disabled and shows countingFormat with the
 * seconds left; when done it is enabled again and shows idleText.
 */
class CustomCountDownTimer(
    private val activity: Activity?,
    private val view: TextView,
    @StringRes private val idleText: Int,
    @StringRes private val countingFormat: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity?.isFinishing == true) {
            cancel()
            return
        }
        view.isEnabled = false
        view.text = view.context.getString(countingFormat, Math.round(millisUntilFinished / 1000.0).toInt())
    }

    override fun onFinish() {
        view.isEnabled = true
        view.setText(idleText)
    }
}
