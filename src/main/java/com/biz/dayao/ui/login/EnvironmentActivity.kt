package com.biz.dayao.ui.login

import android.os.Bundle
import com.biz.dayao.api.ApiService
import com.biz.dayao.databinding.ActivityEnvironmentBinding
import com.biz.dayao.entity.event.ChangeEnvironmentEvent
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * 切换网络环境: tv1/tv2/tv3 offer DEBUG_URL, UAT_URL and RELEASE_URL.
 */
class EnvironmentActivity : BaseActivity() {

    private lateinit var binding: ActivityEnvironmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnvironmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tv1.text = ApiService.DEBUG_URL
        binding.tv2.text = ApiService.UAT_URL
        binding.tv3.text = ApiService.RELEASE_URL
        binding.tv1.onClick { changeEnvironment(ApiService.DEBUG_URL) }
        binding.tv2.onClick { changeEnvironment(ApiService.UAT_URL) }
        binding.tv3.onClick { changeEnvironment(ApiService.RELEASE_URL) }
    }

    private fun changeEnvironment(url: String) {
        MMKV.defaultMMKV().encode(ApiService.NETWORK_ENVIRONMENT, url)
        // The next getInstance() builds a new client on the saved address.
        ApiService.reset()
        EventBus.getDefault().post(ChangeEnvironmentEvent())
        finish()
    }
}
