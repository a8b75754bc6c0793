/*
 * Settings screen with one switch bound to the notice preference: it reads the stored value on
 * setup and writes each change back at once.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityMsgNotificationBinding
import com.evlalor.pettalk.utils.SpUtils

class MsgNotificationActivity : BaseActivity<ActivityMsgNotificationBinding>() {
    override fun getViewBind(): ActivityMsgNotificationBinding =
        ActivityMsgNotificationBinding.inflate(layoutInflater)

    override fun onViewBing() {
        // Defaults to false when nothing is stored, and it is set before the listener is attached
        // so this initial load is not written back.
        binding.switchToggle.isChecked = SpUtils.getInstance().getValue("notice", false)
        binding.switchToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtils.getInstance().setValue("notice", isChecked)
        }
        binding.llBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        activity = null
        super.onDestroy()
    }

    override fun onDate(savedInstanceState: Bundle?) {}
    override fun setStatusBarColor(): Boolean {
        return true
    }

    companion object {

        private var activity: Activity? = null

        /**
         * Keeps the caller in the static field until onDestroy clears it.
         */
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, MsgNotificationActivity::class.java))
        }
    }
}
