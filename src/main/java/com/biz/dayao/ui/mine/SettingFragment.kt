/*
 * Shows the system settings screen with the app version and links to position change, password
 * change, contact, about-us and agreement pages. Logout happens in two steps: a tap shows a
 * progress view and calls mViewModel.logout(), and the logoutLiveData observer set in initData
 * does the cleanup. A PositionChangeEvent closes this screen.
 */
package com.biz.dayao.ui.mine

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.ActivityFinishEvent
import com.biz.dayao.entity.event.PositionChangeEvent
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.login.LoginActivity
import com.biz.dayao.ui.login.X5WebViewActivity
import com.biz.dayao.util.Utils
import com.biz.dayao.viewmodel.MainViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingFragment : BaseLiveDataFragment<MainViewModel>() {
    private lateinit var tvVersion: TextView
    private lateinit var llVersionUpdate: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(MainViewModel::class.java)
    }

    override fun initData() {
        // The emitted Boolean is ignored, so any value, true or false, clears the user and goes to
        // login.
        mViewModel.logoutLiveData.observe(this, Observer<Boolean> {
            dismissProgressView()
            Global.instance().clearUser()
            // Clears the user first, then broadcasts ActivityFinishEvent so other screens can
            // close, then opens login.
            EventBus.getDefault().post(ActivityFinishEvent())
            // CLEAR_TOP finishes any activities above an existing LoginActivity in the task, and
            // SINGLE_TOP hands that instance the intent instead of recreating it.
            IntentBuilder.Builder(requireActivity(), LoginActivity::class.java)
                .addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .startActivity()
        })
        // Reads versionName from the installed package.
        tvVersion.text = "当前版本v" + AppUtils.getAppVersionName()
        llVersionUpdate.onClick {
            // No update check is made; the tap only shows a fixed toast.
            ToastUtils.showShort("当前已是最新版本")
        }
    }

    override fun initView() {
        setTitle("系统设置")
        tvVersion = findViewById(R.id.tv_version)
        llVersionUpdate = findViewById(R.id.ll_version_update)
        findViewById<View>(R.id.layoutChangPosition).onClick {
            IntentBuilder.Builder()
                .startParentActivity(
                    requireActivity(),
                    ChangePositionFragment::class.java
                )
        }
        findViewById<View>(R.id.layoutChangePwd).onClick {
            IntentBuilder.Builder()
                .startParentActivity(
                    requireActivity(),
                    ChangePwdFragment::class.java
                )
        }
        findViewById<View>(R.id.tvLogout).onClick {
            // The progress view is dismissed in the logoutLiveData observer once logout reports
            // back.
            showProgressView()
            mViewModel.logout()
        }
        findViewById<View>(R.id.ll_contact).onClick {
            Utils.phone(context, "400-000-0000")
        }
        findViewById<View>(R.id.ll_about_us).onClick {
            IntentBuilder.Builder().setClass(requireContext(), AboutUsActivity::class.java)
                .startActivity()
        }
        findViewById<View>(R.id.layoutAgree).onClick {
            // The page address travels in the KEY_PARAM1 extra.
            val intent = Intent(requireActivity(), X5WebViewActivity::class.java)
            intent.putExtra("KEY_PARAM1", "http://files.app.example/user_agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html")
            startActivity(intent)
        }
    }

    @Subscribe
    public fun onPositionChangeEvent(entity: PositionChangeEvent) {
        Log.e("测试是否收到消息", "settting")
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_setting
    }
}
