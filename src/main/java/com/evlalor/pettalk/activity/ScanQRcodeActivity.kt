package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityScanQrcodeBinding
import com.evlalor.pettalk.utils.ToastUtil

/**
 * Device QR code scan screen: holds the camera permission and shows the camera preview area.
 */
class ScanQRcodeActivity : BaseActivity<ActivityScanQrcodeBinding>() {

    companion object {
        private const val CAMERA_REQUEST_CODE = 1004
        fun start(context: Activity) {
            context.startActivity(Intent(context, ScanQRcodeActivity::class.java))
        }
    }

    override fun getViewBind(): ActivityScanQrcodeBinding = ActivityScanQrcodeBinding.inflate(layoutInflater)

    override fun setStatusBarColor(): Boolean = true

    override fun onDate(savedInstanceState: Bundle?) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener { finish() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without the camera there is nothing to preview, so the screen closes.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showShort(this, "请先授予权限")
            finish()
        }
    }
}
