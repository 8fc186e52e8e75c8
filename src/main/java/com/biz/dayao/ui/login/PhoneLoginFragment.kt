/*
 * Runs a login screen that uses a phone number and an SMS code. When the account field reaches 11
 * characters, it asks LoginViewModel for linked customer options. The customer observer then shows
 * a customer row and preselects the first option; if there is more than one option, it hides the
 * keyboard and opens a dropdown popup. Login first needs the host LoginActivity's agreement flag,
 * then sends the AES-encrypted phone and code with the selected option's code as tenantCode. A
 * non-null result is saved to MMKV and Global before MainActivity starts and this screen finishes.
 */
package com.biz.dayao.ui.login

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.Constant
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.ChangeEnvironmentEvent
import com.biz.dayao.entity.rep.Option
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.MainActivity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.dialog.UserAgreeDialog
import com.biz.dayao.util.AESUtils
import com.biz.dayao.viewmodel.LoginViewModel
import com.biz.dayao.widget.CustomCountDownTimer
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe

class PhoneLoginFragment : BaseLiveDataFragment<LoginViewModel>() {
    private val defaultMMKV = MMKV.defaultMMKV()

    //账号
    private lateinit var editPassAccount: EditText

    //验证码
    private lateinit var editCode: EditText

    //发送验证码
    private lateinit var tvSendCode: TextView

    //登陆
    private lateinit var btnLogin: TextView

    /**
     * Built in initView, started only when codeLiveData emits, and cancelled and nulled in
     * onDestroy.
     */
    private var mDownTimer: CustomCountDownTimer? = null

    /**
     * The chosen customer; its code is sent as tenantCode at login, so when this is null the login
     * goes out with a null tenantCode.
     */
    private var mCustomerOption: Option? = null

    //大客户
    private lateinit var layoutCustomer: LinearLayout

    //当前选中的大客户
    private lateinit var tvCustomer: TextView

    /**
     * Options from the latest customer lookup; showPopWindow reads this list, not the adapter, to
     * decide whether to open.
     */
    private var mOptionList: ArrayList<Option>? = null

    private lateinit var mPopupWindow: PopupWindow

    private lateinit var mPopAdapter: CommonAdapter<Option>

    override fun initData() {
        //验证码返回
        mViewModel.codeLiveData.observe(viewLifecycleOwner, {
            dismissProgressView()
            showToast("验证码已发送")
            mDownTimer?.start()
        })

        mViewModel.loginAccountLiveData.observe(viewLifecycleOwner, {
            dismissProgressView()
            // A null result only removes the progress view, so the user stays on this screen.
            if (it != null) {
                // The entity is stored under Constant.KEY_LOGIN and kept in Global before
                // MainActivity is launched and this screen finishes.
                defaultMMKV.encode(Constant.KEY_LOGIN, it)
                Global.instance().mLoginEntity = it
                IntentBuilder.Builder().setClass(requireContext(), MainActivity::class.java)
                    .startActivity()
                finish()
            }
        })
        mViewModel.customerLiveData.observe(viewLifecycleOwner, {
            dismissProgressView()
            it?.run {
                // With 1 option the row shows that option preselected and no popup opens; with 3
                // options the first is preselected and the popup is opened after 300 ms.
                if (needChoose && this.options.size > 0) {
                    layoutCustomer.visibility = View.VISIBLE
                    mOptionList = this.options
                    mCustomerOption = options[0]
                    mCustomerOption!!.isSelected = true
                    tvCustomer.text = (mCustomerOption?.name).getNonNullString()
                    if (this.options.size > 1) {
                        hideSoftKey(editPassAccount)
                        tvCustomer.postDelayed({
                            showPopWindow()
                        }, 300)
                    }
                } else {
                    // Clearing the selection here makes the next login send no tenantCode.
                    layoutCustomer.visibility = View.GONE
                    mCustomerOption = null
                }
            }
        })
    }

    override fun initView() {
        editPassAccount = findViewById(R.id.editPassAccount)
        tvSendCode = findViewById(R.id.tv_send_code)
        editCode = findViewById(R.id.editPwd)
        btnLogin = findViewById(R.id.btnLogin)
        layoutCustomer = findViewById(R.id.layoutCustomer)
        tvCustomer = findViewById(R.id.tvCustomer)
        // mPopupWindow and mPopAdapter are lateinit, so they must exist before any click or
        // observer can reach showPopWindow.
        initPopWindow()
        layoutCustomer.onClick {
            showPopWindow()
        }

        tvSendCode.onClick {

            // Only an empty field is rejected here; the 11-character length rule applies only to
            // enabling login.
            if (TextUtils.isEmpty(editPassAccount.text.toString())) {
                showToast("请先输入手机号")
                return@onClick
            }
            showProgressView()
            mViewModel.sendCode(editPassAccount.text.toString())
        }

        btnLogin.onClick {
            // The cast assumes the host is LoginActivity, which holds the agreement flag and
            // checkbox.
            val loginActivity = activity as LoginActivity
            if (!loginActivity.isAgree) {
                // Accepting the dialog only sets the flag and ticks the box; it does not log in,
                // so the user must tap login again.
                UserAgreeDialog().setData {
                    if (it) {
                        loginActivity.isAgree = true
                        loginActivity.cb_agree.isChecked = it
                    }
                }.show(childFragmentManager, "")
            } else {
                toLogin()
            }
        }
        editPassAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onAccChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        editCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val account = editPassAccount.text.toString()
                // The same enable rule runs in onAccChange, so editing either field refreshes the
                // button: it needs exactly 11 account characters and a non-empty code.
                btnLogin.isEnabled = !TextUtils.isEmpty(account)
                        && account.length == 11
                        && !TextUtils.isEmpty(editCode.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Counts 60,000 ms in 1,000 ms ticks, so 60 updates, driving tvSendCode with the two
        // string resources.
        mDownTimer = CustomCountDownTimer(
            activity, tvSendCode, R.string.text_get_code,
            R.string.btn_send_count, 60 * 1000, 1000
        )
    }

    private fun toLogin() {
        val phone = editPassAccount.text.toString()
        val captcha = editCode.text.toString()
        // Both phone and code are encrypted before they reach the view model; type "5" is passed
        // as a fixed value.
        val encodePhone = AESUtils.encryptAES(phone)
        showProgressView()
        mViewModel.loginAccount(
            encodePhone,
            code = AESUtils.encryptAES(captcha),
            type = "5", tenantCode = mCustomerOption?.code)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_phone_login
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created in onAttach, so it exists before initData registers its
        // observers.
        initViewModel(LoginViewModel::class.java, "PhoneLoginFragment")
    }

    /**
     * 输入手机号后查询关联的大客户
     */
    private fun onAccChange() {

        val phone = editPassAccount.text.toString()
        // Every edit that leaves exactly 11 characters starts a new lookup; any other length just
        // hides the customer row.
        if (phone.length == 11) {
            showProgressView()
            // The old list is dropped so that tapping the row during the request cannot open stale
            // options.
            mOptionList = null
            mViewModel.getCustomerList(phone)
        } else {
            layoutCustomer.visibility = View.GONE
        }
        btnLogin.isEnabled = !TextUtils.isEmpty(phone)
                && phone.length == 11
                && !TextUtils.isEmpty(editCode.text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from updating tvSendCode after the fragment is gone.
        mDownTimer?.cancel()
        mDownTimer = null
    }

    /**
     * 初始化点击选择大客户列表
     */
    private fun initPopWindow() {
        val view = layoutInflater.inflate(R.layout.layou_customer_pop, null)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        mPopAdapter = CommonAdapter(R.layout.item_customer_pop, { holder, item ->
            holder.setText(R.id.tvContent, item.name.getNonNullString())
            if (item.isSelected) {
                holder.setBackgroundResource(R.id.tvContent, R.drawable.shape_corner8_yellow_light)
            } else {
                holder.setBackgroundResource(R.id.tvContent, R.drawable.shape_corner8_gray)
            }
        })
        list.adapter = mPopAdapter
        mPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow.isOutsideTouchable = true
        // Clears every highlight, marks the tapped option and redraws, so exactly one item appears
        // selected; then it updates the label and closes.
        mPopAdapter.setOnItemClickListener { _, _, position ->
            mPopAdapter.data.forEach {
                it.isSelected = false
            }
            mCustomerOption = mPopAdapter.getItem(position)
            mCustomerOption!!.isSelected = true
            mPopAdapter.notifyDataSetChanged()
            tvCustomer.text = (mCustomerOption?.name).getNonNullString()
            mPopupWindow.dismiss()
        }
    }

    private fun showPopWindow() {
        // With one or no options the popup never opens, even when the row is tapped.
        if (mOptionList != null && mOptionList!!.size > 1) {
            mPopAdapter.setNewInstance(mOptionList)
            mPopupWindow.width = layoutCustomer.width
            // An open popup is dismissed and shown again, so a repeat call re-anchors it under
            // layoutCustomer at the updated width.
            if (mPopupWindow.isShowing) {
                mPopupWindow.dismiss()
            }
            mPopupWindow.showAsDropDown(layoutCustomer)
        }

    }

    private fun hideSoftKey(v: View) {
        val imm = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 切换环境
     */
    @Subscribe
    public fun onEnvironmentChange(event: ChangeEnvironmentEvent) {
        // Emptying the field fires afterTextChanged, so onAccChange hides the customer row and
        // disables login.
        editPassAccount.setText("")
    }
}
