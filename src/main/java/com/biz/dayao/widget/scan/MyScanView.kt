package com.biz.dayao.widget.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.mobile.scansdk.ui2.MPCustomScanView
import com.biz.dayao.databinding.ViewMyScanBinding

/**
 * The screen over the camera: a title bar with a back button and the moving scan line. Back taps
 * and scan results go to callback.
 */
class MyScanView(context: Context) : MPCustomScanView(context) {
    interface Callback {
        fun onBackClicked(view: View)
        fun onScanResult(result: MPScanResult)
    }

    var callback: Callback? = null
    private val binding = ViewMyScanBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.ivBack.setOnClickListener { callback?.onBackClicked(it) }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title ?: ""
    }

    override fun onScanResult(result: MPScanResult) {
        callback?.onScanResult(result)
    }
}
