/*
 * Reset-password screen: the user enters a phone number, requests a verification code, then types
 * a new password twice and submits. Both clicks show a progress view and call LoginViewModel, and
 * initData observes the two result LiveData to hide progress and either start the resend countdown
 * or post a message to loginError. Four text watchers keep the commit button enabled only while
 * all four fields are non-empty. The view model is set up in onAttach, which runs before the
 * fragment's view exists.
 */
package com.biz.dayao.ui.login

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.AESUtils
import com.biz.dayao.viewmodel.LoginViewModel
import com.biz.dayao.widget.CustomCountDownTimer

class ForgetPwdFragment : BaseLiveDataFragment<LoginViewModel>() {

    /**
     * Assigned in initView; the watchers, click handlers and enableBtn all read these fields.
     */
    private lateinit var editPassAccount: EditText
    private lateinit var editCode: EditText
    private lateinit var editNewPwd: EditText
    private lateinit var editSurePwd: EditText
    private lateinit var btnCommit: TextView

    /**
     * Starts only after the send-code result arrives, and is cancelled and cleared in onDestroy.
     */
    private var mDownTimer: CustomCountDownTimer? = null


    override fun getLayout(): Int {
        return R.layout.fragment_forget_pwd
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(LoginViewModel::class.java)
    }

    override fun initData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        mViewModel.changePwdLiveData.observe(viewLifecycleOwner) {
            dismissProgressView()
            // Success is reported through the view model's loginError LiveData rather than a
            // toast; postValue delivers it on the main thread.
            mViewModel.loginError.postValue("密码修改成功,请重新登录")
        }
        mViewModel.codeByForgetLiveData.observe(viewLifecycleOwner, Observer {
            dismissProgressView()
            showToast("验证码已发送")
            // The countdown begins only when a result is delivered, so a request that never
            // returns leaves the send-code label as it was.
            mDownTimer?.start()
        })
    }


    override fun initView() {
        setTitle("忘记密码")
        editPassAccount = findViewById(R.id.editPassAccount) as EditText
        editCode = findViewById(R.id.editCode) as EditText
        editNewPwd = findViewById(R.id.editNewPwd) as EditText
        editSurePwd = findViewById(R.id.editSurePwd) as EditText
        btnCommit = findViewById(R.id.btnCommit) as TextView
        // The nullable cast followed by !! throws if the layout has no view with this id.
        val tvSendCode: TextView = (findViewById(R.id.tv_send_code) as TextView?)!!
        tvSendCode.onClick {
            val mobile = editPassAccount.text.toString().trim()
            // Only emptiness is checked; the trimmed number is sent with no format check.
            if (TextUtils.isEmpty(mobile)) {
                showToast("请先输入手机号")
                return@onClick
            }
            showProgressView()
            mViewModel.sendCodeByForgetPwd(mobile)
        }

        editPassAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every watcher re-checks all four fields rather than just its own, so the button
            // state is right whichever field changes last.
            override fun afterTextChanged(s: Editable?) {
                enableBtn()
            }
        })

        editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                enableBtn()
            }
        })

        editNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                enableBtn()
            }
        })
        editSurePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                enableBtn()
            }
        })
        btnCommit.onClick {
            val passaccount: String = editPassAccount.text.toString().trim()
            val yzmCode: String = editCode.text.toString().trim()
            val newPassword: String = editNewPwd.text.toString().trim()
            val surePassword: String = editSurePwd.text.toString().trim()
            // Both values are trimmed first, so leading or trailing spaces do not count as a
            // mismatch.
            if (newPassword != surePassword) {
                showToast("验证密码不一致，请重新输入");
                return@onClick
            }
            showProgressView()
            // Only the password is passed through AESUtils.encryptAES; since it equals newPassword
            // at this point, either value gives the same result.
            mViewModel.changePasswordByForgetPwd(
                passaccount,
                AESUtils.encryptAES(surePassword),
                yzmCode
            )
        }
        // Counts down 60 000 ms in 1 000 ms ticks, which is 60 ticks, on tvSendCode using the two
        // string resources given; it is created before any click on tvSendCode can run.
        mDownTimer = CustomCountDownTimer(
            activity, tvSendCode,
            R.string.text_get_code,
            R.string.btn_send_count, 60 * 1000L, 1000L
        )
    }


    private fun enableBtn() {
        // Uses untrimmed text, so a field holding only spaces counts as filled here but becomes
        // empty once trimmed on commit.
        val isEnable: Boolean =
            !TextUtils.isEmpty(editPassAccount.text.toString()) && !TextUtils.isEmpty(
                editCode.text.toString()
            ) && !TextUtils.isEmpty(editNewPwd.text.toString()) && !TextUtils.isEmpty(
                editSurePwd.text.toString()
            );
        btnCommit.isEnabled = isEnable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from updating tvSendCode after the fragment is gone, and
        // clearing it makes the observer's start call do nothing.
        mDownTimer?.cancel()
        mDownTimer = null
    }
}
