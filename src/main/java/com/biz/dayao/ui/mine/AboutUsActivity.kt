package com.biz.dayao.ui.mine

import android.os.Bundle
import com.biz.dayao.R
import com.biz.dayao.databinding.ActivityAboutUsBinding
import com.biz.dayao.ui.base.BaseActivity
import com.blankj.utilcode.util.AppUtils

/**
 * 关于我们: the app's name and current version.
 */
class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("关于我们")
        binding.tv.text = getString(R.string.app_name) + " v" + AppUtils.getAppVersionName()
    }
}
