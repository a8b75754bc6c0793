package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityScanQrcodeBinding

/**
 * Device QR code scan screen: shows the camera preview area. Its opener has already asked for the
 * camera permission.
 */
class ScanQRcodeActivity : BaseActivity<ActivityScanQrcodeBinding>() {

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, ScanQRcodeActivity::class.java))
        }
    }

    override fun getViewBind(): ActivityScanQrcodeBinding = ActivityScanQrcodeBinding.inflate(layoutInflater)

    override fun setStatusBarColor(): Boolean = true

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener { finish() }
    }
}
