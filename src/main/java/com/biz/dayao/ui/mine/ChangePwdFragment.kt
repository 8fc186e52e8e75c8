/*
 * Lets the user change the account password, from three text fields to a change-password request
 * sent through MainViewModel. Tapping an eye icon flips that field's flag and has showPassword
 * swap masking, icon and focus. Three text watchers enable the tvChange button only while every
 * field holds text. A click checks that the new and confirmation entries match, shows a progress
 * view and sends the account with the AES-encrypted old and new passwords. The changePwdLiveData
 * observer then closes the progress view and posts a message to loginError.
 */
package com.biz.dayao.ui.mine

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.req.ChangePasswordReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.AESUtils
import com.biz.dayao.viewmodel.MainViewModel

class ChangePwdFragment : BaseLiveDataFragment<MainViewModel>() {

    private lateinit var etOldPwd: EditText
    private lateinit var etNewPwd: EditText
    private lateinit var etSurePwd: EditText

    /**
     * In showPassword, true means masked and false means readable, so the first tap on each eye
     * flips its flag to false and reveals the text.
     */
    private var isOldPwdShow = true
    private var isNewPwdShow = true
    private var isSurePwdShow = true

    /**
     * The view model is set up on attach so that mViewModel already exists when initData and the
     * click handler use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(MainViewModel::class.java)
    }

    override fun initData() {
        // Any emission counts as success here: the value is not inspected, and the progress view
        // is always dismissed before the message is posted.
        mViewModel.changePwdLiveData.observe(viewLifecycleOwner) {
            dismissProgressView()
            mViewModel.loginError.postValue("密码修改成功,请重新登录")
        }
    }

    override fun initView() {
        setTitle("修改密码")
        etOldPwd=findViewById(R.id.etOldPwd)
        etNewPwd=findViewById(R.id.etNewPwd)
        etSurePwd=findViewById(R.id.etSurePwd)
        val ivOldEye=findViewById<ImageView>(R.id.ivOldEye)
        val ivNewEye=findViewById<ImageView>(R.id.ivNewEye)
        val ivSureEye=findViewById<ImageView>(R.id.ivSureEye)
        ivOldEye.onClick {
            isOldPwdShow = !isOldPwdShow
            showPassword(etOldPwd,ivOldEye,isOldPwdShow)
        }
        ivNewEye.onClick {
            isNewPwdShow = !isNewPwdShow
            showPassword(etNewPwd,ivNewEye,isNewPwdShow)
        }
        ivSureEye.onClick {
            isSurePwdShow = !isSurePwdShow
            showPassword(etSurePwd,ivSureEye,isSurePwdShow)
        }
        val view6 = findViewById<TextView>(R.id.tvChange)
        // The same rule is repeated for all three fields, so editing any one of them re-evaluates
        // the button against the current contents of all three.
        etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The check uses the raw text without trimming, so a field holding only spaces
                // still enables the button.
                val isEnable=!TextUtils.isEmpty(etOldPwd.text.toString())&&
                        !TextUtils.isEmpty(etNewPwd.text.toString())&&
                        !TextUtils.isEmpty(etSurePwd.text.toString())
                view6.isEnabled = isEnable
            }
        })
        etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isEnable=!TextUtils.isEmpty(etOldPwd.text.toString())&&
                        !TextUtils.isEmpty(etNewPwd.text.toString())&&
                        !TextUtils.isEmpty(etSurePwd.text.toString())
                view6.isEnabled = isEnable
            }
        })
        etSurePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isEnable=!TextUtils.isEmpty(etOldPwd.text.toString())&&
                        !TextUtils.isEmpty(etNewPwd.text.toString())&&
                        !TextUtils.isEmpty(etSurePwd.text.toString())
                view6.isEnabled = isEnable
            }
        })
        // This looks up the same tvChange id that the watchers enable and disable.
        val view7 = findViewById<TextView>(R.id.tvChange)
        view7.onClick {
            // Values are trimmed here, unlike in the enabling check, so " abc" and "abc" compare
            // equal.
            val oldPwd=etOldPwd.text.toString().trim()
            val newPwd=etNewPwd.text.toString().trim()
            val againPwd=etSurePwd.text.toString().trim()
            // On a mismatch nothing is sent and no progress view is shown.
            if (newPwd!=againPwd){
                showToast("验证密码不一致，请重新输入")
                return@onClick
            }
            showProgressView()
            // The progress view shown just before this call is dismissed only by the observer in
            // initData.
            mViewModel.changePassword(ChangePasswordReq(Global.instance().account,AESUtils.encryptAES(oldPwd),AESUtils.encryptAES(newPwd)))
        }
    }

    /**
     * Both branches move the caret to the end after swapping the transformation method, then focus
     * the field so typing can continue.
     */
    private fun showPassword(editView: EditText, eyeView: ImageView, isShow: Boolean) {
        if (isShow) {
            //隐藏密码
            editView.transformationMethod = PasswordTransformationMethod.getInstance()
            //重新调整输入框中的位置
            editView.setSelection(editView.text.length)
            eyeView.setImageResource(R.drawable.svg_close_eye)
            getFocus(editView)
        } else {
            //显示密码
            editView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            //重新调整输入框中的位置
            editView.setSelection(editView.text.length)
            eyeView.setImageResource(R.drawable.svg_open_eye)
            getFocus(editView)
        }
    }

    /**
     * Focusable flags are set before requestFocus, which does not take focus on a view that cannot
     * be focused.
     */
    private fun getFocus(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    override fun getLayout(): Int=R.layout.fragment_change_pwd
}
