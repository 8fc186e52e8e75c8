/*
 * Shows a centered consent dialog asking the user to agree to a privacy agreement before logging
 * in. The cancel and commit buttons pass false or true to the callback from setData, then dismiss.
 * If no callback was set, commit instead marks the agreement on a hosting LoginActivity. The
 * phrase 《隐私协议》 in the text becomes a blue clickable span that opens a web view activity.
 */
package com.biz.dayao.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.login.LoginActivity
import com.biz.dayao.ui.login.X5WebViewActivity
import com.biz.dayao.util.DensityUtil

class UserAgreeDialog : DialogFragment() {
    /**
     * Set only through setData, so it is lost when the dialog is recreated. Then 提交 marks the
     * agreement on the login screen itself, as every caller's action does.
     */
    private lateinit var action: (Boolean) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the dialog's content is added, so this runs
        // before inflating.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // 设置背景 透明背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dialog 是否可取消
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_user_agree, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            findViewById<View>(R.id.tvCancel).onClick {
                // The isInitialized check keeps an unset callback from throwing, so cancel then
                // only dismisses.
                if (this@UserAgreeDialog::action.isInitialized) action(false)
                this@UserAgreeDialog.dismiss()
            }
            findViewById<View>(R.id.tvCommit).onClick {
                if (this@UserAgreeDialog::action.isInitialized) action(true)
                else (activity as? LoginActivity)?.run { isAgree = true; cb_agree.isChecked = true }
                this@UserAgreeDialog.dismiss()
            }
            val tvContent = findViewById<TextView>(R.id.tvContent)
            val formatText = "为保障您的个人信息安全，使用登录功能需要您先阅读并同意《隐私协议》。"
            val style = SpannableString(formatText)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(requireActivity(), X5WebViewActivity::class.java).apply {
                        putExtra(
                            "KEY_PARAM1",
                            "http://files.example/user_agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
                        )
                        startActivity(this)
                    }
                }

                // Drops the default link underline and draws the span in a fixed blue.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = Color.BLUE
                }
            }
            // The phrase is six characters, two brackets plus four, so start plus 6 covers exactly
            // it. The end offset must follow the phrase if the text changes.
            style.setSpan(
                clickSpan,
                formatText.indexOf("《隐私协议》"),
                formatText.indexOf("《隐私协议》") + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(style)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setGravity(Gravity.CENTER)
            // Sized in onStart, once the window is shown, so it overrides the layout's own size:
            // 280 dp wide, height fitted to content.
            val width = DensityUtil.dp2px(280f)
            it.window?.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Returns this so a call can chain straight into showing the dialog.
     */
    fun setData(action: (Boolean) -> Unit): UserAgreeDialog {
        this@UserAgreeDialog.action = action
        return this
    }
}
