/*
 * Shows the page at the URL passed to start, with the given title in the bar above it and a back
 * button that closes the screen.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityWebviewBinding
import com.evlalor.pettalk.utils.Constants

/**
 * 网页（用户协议、隐私政策等）
 */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        /**
         * The URL and title travel as intent extras under the Constants keys that onViewBing reads
         * back.
         */
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(Constants.EXTRA_URL, url)
                    .putExtra(Constants.EXTRA_TITLE, title)
            )
        }
    }

    override fun getViewBind(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener { finish() }
        // A missing title extra sets null text, which shows as an empty title.
        binding.tvTitle.text = intent.getStringExtra(Constants.EXTRA_TITLE)
        // Links open inside this page, not in a browser.
        binding.webView.webViewClient = WebViewClient()
        // The agreement URLs are written with a leading space.
        binding.webView.loadUrl(intent.getStringExtra(Constants.EXTRA_URL).orEmpty().trim())
    }

    override fun setStatusBarColor(): Boolean = true
}
