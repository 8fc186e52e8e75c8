/*
 * Builds and shows a two-button message dialog from dialog_two_button_layout, stretched to full
 * width with 20 dp side margins, and provides the dp-to-px conversion used for those margins. The
 * cancel button only dismisses the dialog. The confirm button dismisses it and then runs the right
 * callback. The dialog is already showing when it is returned, so the caller can keep it and
 * dismiss it later.
 */
package com.biz.dayao.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.biz.dayao.R
import com.biz.dayao.ext.onClick

object HeroDialogUtils {
    /**
     * 根据手机的分辨率从 dp(dip) 的单位 转成为 px
     */
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dp at density 2.625 is
        // 52.5, which gives 53 px.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 显示消息弹窗
     *
     * @param context
     * @param title
     * @param content
     * @param right
     */
    fun showMessageDialog(
        context: Context,
        title: String?,
        content: String?,
        right: () -> Unit,
    ): Dialog {

        val viewContent: View = View.inflate(context, R.layout.dialog_two_button_layout, null)
        val titleTxt: TextView = viewContent.findViewById(R.id.tv_title)
        val messageTxt: TextView = viewContent.findViewById(R.id.tv_message)
        val leftBtn: TextView = viewContent.findViewById(R.id.btn_cancel)
        val rightBtn: TextView = viewContent.findViewById(R.id.btn_confirm)
        val dialog: Dialog = DialogUtil.createDialog(context, viewContent, R.style.MyDialog)!!
        val window = dialog.window
        val decorView = window!!.decorView
        /**
         * 用于在dialog的宽为match_parent的时候能够显示的居中,并且边距为left_margin + right_margin
         */
        val left_margin = dip2px(context, 20f)
        val right_margin = dip2px(context, 20f)
        decorView.setPadding(left_margin, 0, right_margin, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes are assigned back to the window so the new width and height take
        // effect.
        window.attributes = attributes
        // A null title or content just leaves that TextView empty.
        messageTxt.setText(content)
        titleTxt.setText(title)
        leftBtn.onClick {
            dialog.dismiss()
        }
        rightBtn.onClick {
            dialog.dismiss()
            // right runs only after dismiss, so by the time the callback executes the dialog is
            // already closed.
            right()
        }
        dialog.show()
        return dialog
    }


}
