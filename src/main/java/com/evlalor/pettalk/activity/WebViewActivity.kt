package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityWebviewBinding
import com.evlalor.pettalk.utils.Constants

/**
 * 网页（用户协议、隐私政策等）
 */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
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
        binding.tvTitle.text = intent.getStringExtra(Constants.EXTRA_TITLE)
        binding.webView.settings.javaScriptEnabled = true
        // Links open inside this page, not in a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // The agreement URLs are written with a leading space.
        binding.webView.loadUrl(intent.getStringExtra(Constants.EXTRA_URL).orEmpty().trim())
    }

    override fun onPhoneBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    override fun setStatusBarColor(): Boolean = true
}
