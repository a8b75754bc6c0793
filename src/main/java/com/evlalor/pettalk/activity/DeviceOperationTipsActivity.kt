/*
 * Shows a static screen of device operation tips under a shared title bar whose back icon closes
 * it. BaseActivity drives the calls, with onDate filling the title and onViewBing wiring the back
 * icon.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityDeviceOperationTipsBinding

class DeviceOperationTipsActivity : BaseActivity<ActivityDeviceOperationTipsBinding>(),View.OnClickListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceOperationTipsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBind(): ActivityDeviceOperationTipsBinding =ActivityDeviceOperationTipsBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // Fills the included title bar's text from a string resource.
        binding.incTitle.title.text=getString(R.string.operation_tips)
    }

    override fun onViewBing() {
        binding.incTitle.ivBack.setOnClickListener(this)
    }

    override fun setStatusBarColor(): Boolean =true

    /**
     * Only the back icon is wired to this listener. It delegates to onBackPressed so it behaves
     * like the system back button.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                onBackPressed()
            }
        }
    }
}
