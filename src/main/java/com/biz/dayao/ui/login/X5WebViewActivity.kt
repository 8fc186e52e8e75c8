package com.biz.dayao.ui.login

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.biz.dayao.ui.base.BaseActivity

/**
 * Shows the page whose address is given in "KEY_PARAM1" (user agreement, privacy policy).
 */
class X5WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // Links open inside this view rather than in an outside browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("KEY_PARAM1") ?: "")
    }
}
