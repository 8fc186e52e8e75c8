/*
 * Runs the password login screen, which takes an account and a password and signs the user in
 * through LoginViewModel. The account watcher and onAccChange request a customer list once the
 * account is 11 characters long. The customerLiveData observer in initData then fills mOptionList
 * and mCustomerOption and may open the popup built by initPopWindow. toLogin sends the encrypted
 * fields and the chosen customer code. The loginAccountLiveData observer stores the result in MMKV
 * and Global and opens MainActivity. The popup and its adapter are created in initView before any
 * click can reach showPopWindow.
 */
package com.biz.dayao.ui.login

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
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
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe

/**
 * 密码登录
 */
class AccountLoginFragment : BaseLiveDataFragment<LoginViewModel>() {
    private lateinit var editPassAccount: EditText
    /**
     * Options from the latest customer lookup; reset to null when a new 11-character account is
     * entered, and showPopWindow does nothing while it is null.
     */
    private var mOptionList: ArrayList<Option>? = null
    /**
     * Customer whose code toLogin sends; when null, loginAccount receives a null code.
     */
    private var mCustomerOption: Option? = null
    private lateinit var layoutCustomer: LinearLayout
    private lateinit var editPwd: EditText
    private lateinit var tvForgetPass: TextView
    private lateinit var loginCb: CheckBox
    private lateinit var tvCustomer: TextView
    private lateinit var mPopupWindow:PopupWindow
    private lateinit var mPopAdapter:CommonAdapter<Option>
    /**
     * Holds the remember flag, the remembered account and password, and the last login result.
     */
    private val defaultMMKV: MMKV = MMKV.defaultMMKV()


    /**
     * When true, showPassword masks the text; starting true means the first eye tap sets false and
     * shows plain text.
     */
    private var isPwdShow = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets up mViewModel, which toLogin, onAccChange and both observers in initData rely on.
        initViewModel(LoginViewModel::class.java, "AccountLoginFragment")
    }



    private lateinit var btnLogin: TextView
    override fun initView() {
        btnLogin = findViewById(R.id.btnLogin)
        editPassAccount = findViewById(R.id.editPassAccount)
        editPwd = findViewById(R.id.editPwd)
        loginCb = findViewById(R.id.loginCb)
        tvForgetPass = findViewById(R.id.tvForgetPass)
        layoutCustomer = findViewById(R.id.layoutCustomer)
        tvCustomer = findViewById(R.id.tvCustomer)
        // Must run before the layoutCustomer click is wired, because showPopWindow uses
        // mPopupWindow and mPopAdapter.
        initPopWindow()
        onClick(layoutCustomer){
            showPopWindow()
        }

        val ivPwdEye = findViewById<ImageView>(R.id.ivPwdEye)
        onClick(ivPwdEye!!) {
            isPwdShow = !isPwdShow
            showPassword(editPwd, ivPwdEye,isPwdShow)
        }


        editPassAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onAccChange()
            }
        })
        // Applies the same enable rule as onAccChange but never triggers a customer lookup.
        editPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val account = editPassAccount.text.toString()
                // A length of exactly 11 already excludes empty text, so the isEmpty check adds
                // nothing to the result.
                val isAccountLength = !TextUtils.isEmpty(account) && account.length == 11
                val isEditPwd = !TextUtils.isEmpty(editPwd.text.toString())
                btnLogin.isEnabled = isAccountLength && isEditPwd
            }
        })

        // Without agreement, accepting the dialog only records agreement and ticks the activity's
        // checkbox; the user has to tap login again to reach toLogin.
        onClick(btnLogin) {
            val loginActivity = activity as LoginActivity
            if (!loginActivity.isAgree) {
                UserAgreeDialog().setData {
                    if (it) {
                        loginActivity.isAgree = true
                        loginActivity.cb_agree.isChecked = true
                    }
                }.show(childFragmentManager, "")
            }else{
                toLogin()
            }
        }

        onClick(tvForgetPass){
            IntentBuilder.Builder().startParentActivity(requireActivity(), ForgetPwdFragment::class.java)
        }

    }

    /**
     * The progress view shown here is dismissed by the loginAccountLiveData observer, whether the
     * result is null or not.
     */
    private fun toLogin() {
        showProgressView()
        val account = editPassAccount.text.toString()
        val pwd = editPwd.text.toString()
        val encryptAccount = AESUtils.encryptAES(account)
        val encryptPassword = AESUtils.encryptAES(pwd)
        // mCustomerOption is whatever was preselected or picked in the popup, so a single-option
        // customer is sent without the user choosing.
        mViewModel.loginAccount(encryptAccount, null, encryptPassword, null, "4", mCustomerOption?.code)

    }

    /**
     * Clearing the account fires the account watcher, which hides layoutCustomer and disables
     * btnLogin.
     */
    @Subscribe
    fun onEnvironmentChange(event: ChangeEnvironmentEvent) {
        editPassAccount.setText("")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Typing the 11th digit, or editing a digit while the length stays 11, starts a fresh lookup;
     * any other length only hides the customer row and leaves mOptionList as it was.
     */
    fun onAccChange() {
        val account = editPassAccount.text.toString()
        if (account.length == 11) {
            showProgressView()
            // Reset before the lookup so the previous account's customer code cannot be sent if
            // the new result needs no choice.
            mOptionList = null
            mCustomerOption = null
            // 获取客户信息
            mViewModel.getCustomerList(account)
        } else {
            layoutCustomer.visibility = View.GONE
        }

        val isAccountLength = !TextUtils.isEmpty(account) && account.length == 11
        val isEditPwd = !TextUtils.isEmpty(editPwd.text.toString())
        btnLogin.isEnabled = isAccountLength && isEditPwd

    }


    override fun initData() {
        // A non-empty jwt means the user is already signed in, so the form is skipped and this
        // screen is closed.
        if (!TextUtils.isEmpty(Global.instance().jwt)) {
            IntentBuilder.Builder().setClass(requireContext(), MainActivity::class.java).startActivity()
            finish()
        } else {
            // Each setText fires the account watcher, so an 11-character stored account triggers a
            // customer lookup, possibly twice if the remembered account replaces it.
            editPassAccount.setText(Global.instance().account)

                loginCb.isChecked = defaultMMKV.decodeBool(Constant.KEY_REMEMBER)
                if (loginCb.isChecked) {
                    editPassAccount.setText(defaultMMKV.decodeString(Constant.KEY_ACCOUNT))
                    editPwd.setText(defaultMMKV.decodeString(Constant.KEY_PWD))
                }
        }

        mViewModel.loginAccountLiveData.observe(viewLifecycleOwner) {
            dismissProgressView()
            if (it != null) {
                // The remember flag is written only after a successful login; a null result just
                // removes the spinner and leaves the form as it is.
                defaultMMKV.encode(Constant.KEY_REMEMBER, loginCb.isChecked)
                defaultMMKV.encode(Constant.KEY_LOGIN, it)
                Global.instance().mLoginEntity = it
                // With the box unticked, earlier saved credentials are removed so initData will
                // not refill them next time.
                if (loginCb.isChecked) {
                    defaultMMKV.encode(Constant.KEY_PWD, editPwd.text.toString())
                    defaultMMKV.encode(Constant.KEY_ACCOUNT, editPassAccount.text.toString())
                } else {
                    defaultMMKV.remove(Constant.KEY_PWD)
                    defaultMMKV.remove(Constant.KEY_ACCOUNT)
                }
                IntentBuilder.Builder().setClass(requireContext(), MainActivity::class.java).startActivity()
                finish()
            }
        }
        mViewModel.customerLiveData.observe(viewLifecycleOwner) {
            dismissProgressView()
            if (it != null) {
                // Example: one option is preselected and labelled with no popup; three options
                // preselect the first, hide the keyboard and open the popup 300 ms later.
                if (it.needChoose&&it.options.isNotEmpty()) {
                    layoutCustomer.visibility = View.VISIBLE
                    mOptionList = it.options
                    mCustomerOption = it.options[0]
                    // The flag is set on the same object held in mOptionList, so the popup
                    // highlights the first option when it opens.
                    mCustomerOption!!.isSelected = true
                    tvCustomer.text = mCustomerOption?.name.getNonNullString()
                    if(it.options.size>1){
                        hideSoftKey(editPassAccount)
                       tvCustomer.postDelayed({
                           showPopWindow()
                       },300)
                    }
                }else{
                    layoutCustomer.visibility = View.GONE
                }

            }

        }

    }

    /**
     * Both branches move the cursor to the end and refocus, because changing the transformation
     * method would otherwise leave the selection where it was.
     */
    private fun showPassword(editView: EditText, eyeView: ImageView, isShow: Boolean) {
        if (isShow) {
            editView.transformationMethod = PasswordTransformationMethod.getInstance()
            editView.setSelection(editView.text.length)
            eyeView.setImageResource(R.drawable.svg_close_eye)
            getFocus(editView)
        } else {
            editView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editView.setSelection(editView.text.length)
            eyeView.setImageResource(R.drawable.svg_open_eye)
            getFocus(editView)
        }
    }

    private fun getFocus(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    private fun initPopWindow() {
        val popContentView = layoutInflater.inflate(R.layout.layou_customer_pop, null)
        val list = popContentView.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        mPopAdapter = CommonAdapter<Option>(R.layout.item_customer_pop) { holder, item ->
            holder.setText(R.id.tvContent, item.name.getNonNullString())
            if(item.isSelected){
                holder.setBackgroundResource(R.id.tvContent,R.drawable.shape_corner8_yellow_light)
            }else{
                holder.setBackgroundResource(R.id.tvContent,R.drawable.shape_corner8_gray)
            }
        }
        list.adapter = mPopAdapter
        mPopupWindow = PopupWindow(popContentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow.isOutsideTouchable = true
        // Every item is unselected first so only the tapped one is highlighted; mCustomerOption
        // then points at that item for toLogin.
        mPopAdapter.setOnItemClickListener { _, _, position ->
            mPopAdapter.data.forEach {
                it.isSelected = false
            }
            mCustomerOption = mPopAdapter.getItem(position)
            mCustomerOption!!.isSelected = true
            mPopAdapter.notifyDataSetChanged()
            tvCustomer.text = mCustomerOption?.name.getNonNullString()
            mPopupWindow.dismiss()
        }

    }

    private fun showPopWindow() {
        if (mOptionList != null) {
            // A single option needs no choice, so tapping layoutCustomer then does nothing.
            if (mOptionList!!.size > 1) {
                mPopAdapter.setNewInstance(mOptionList)
                // The width follows the customer row at the moment it is shown; a popup already
                // open is dismissed first so it is anchored again.
                mPopupWindow.width = layoutCustomer.width
                if(mPopupWindow.isShowing){
                    mPopupWindow.dismiss()
                }
                mPopupWindow.showAsDropDown(layoutCustomer)
            }
        }
    }
    private fun hideSoftKey(v:View) {
        // If the fragment has no activity, the cast yields null and the keyboard is left as it is.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0) //隐藏键盘
    }
    override fun getLayout(): Int {
        return R.layout.fragment_account_login
    }


}
