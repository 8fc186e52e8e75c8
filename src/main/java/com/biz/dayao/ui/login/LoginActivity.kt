/*
 * Builds the login screen: two login fragments paged under a sliding tab strip, plus an agreement
 * checkbox whose state is kept in the public isAgree flag. initView binds the views, links the
 * pager to the tab layout and sets the click handlers. onResume may open an agreement dialog,
 * based on a boolean stored in MMKV, and a positive answer ticks the same checkbox. isAgree and
 * cb_agree are public, so code outside this class can read or set them.
 */
package com.biz.dayao.ui.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.biz.dayao.Constant
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.dialog.UserAgreeDialog
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.LoginViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.tencent.mmkv.MMKV

class LoginActivity : BaseLiveDataActivity<LoginViewModel>() {

    /**
     * Titles and fragments are passed together to FragmentAdapter, so keep the two lists in the
     * same order.
     */
    private var titleList = arrayListOf("手机号登录", "验证码登录")
    private var fragmentList = arrayListOf<Fragment>(
        AccountLoginFragment(),
        PhoneLoginFragment()
    )

    /**
     * Flipped by taps on rl_check and set true by the dialog; each of these also sets cb_agree to
     * match.
     */
    var isAgree: Boolean = false

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var rlCheck: View
    lateinit var cb_agree: CheckBox
    private lateinit var llChangeEnvironment: LinearLayout

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        rlCheck = findViewById(R.id.rl_check)
        cb_agree = findViewById(R.id.cb_agree)
        llChangeEnvironment = findViewById(R.id.ll_change_environment)
        mViewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentList, titleList)
        mTabLayout.setViewPager(mViewPager)
        // A tap anywhere on the row flips the flag (false becomes true), then copies it onto the
        // checkbox.
        rlCheck.onClick {
            isAgree = !isAgree
            cb_agree.isChecked = isAgree
        }

        llChangeEnvironment.onClick {
            val it = Intent(this, EnvironmentActivity::class.java)
            startActivity(it)
        }

        // Hidden right after its listener is set, so the listener runs only if the view is made
        // visible again.
        llChangeEnvironment.visibility = View.GONE

        // Opens the agreement page in X5WebViewActivity, passing its address under the extra
        // KEY_PARAM1.
        findViewById<View>(R.id.tvAgree).onClick {
            startActivity(Intent(this, X5WebViewActivity::class.java).apply {
                putExtra(
                    "KEY_PARAM1",
                    "http://files.example/user_agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
                )
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The agreement dialog is shown only on the first launch
        if (MMKV.defaultMMKV().decodeBool(Constant.KEY_AGREE, true)) {
            MMKV.defaultMMKV().encode(Constant.KEY_AGREE, false)
            // Only a true answer changes anything; a false answer leaves isAgree and the checkbox
            // as they were.
            UserAgreeDialog().setData { isAgree ->
                if (isAgree) {
                    this.isAgree = true
                    cb_agree.isChecked = true
                }
            }.show(supportFragmentManager, "")
        }
    }
}
