/*
 * Shows the splash layout under a translucent status bar, then after 1500 ms opens the login
 * screen and finishes itself, so Back does not return to the splash.
 */
package com.biz.dayao.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.biz.dayao.R
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.login.LoginActivity
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.LoginViewModel

class SplashActivity : BaseLiveDataActivity<LoginViewModel>() {

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clearing the window background before super.onCreate removes the theme's window fill
        // before the layout is set.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        Handler().postDelayed({
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }, 1500)
    }

}
