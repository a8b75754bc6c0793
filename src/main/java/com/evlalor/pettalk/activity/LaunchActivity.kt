/*
 * Launch screen that gates entry on a stored privacy-consent flag. Without the flag, a
 * PrivacyDailog offers agree, disagree and two document links; with it, the app moves straight on.
 * Moving on waits one second in a coroutine, then opens MainActivity and finishes this screen so
 * that back does not return here.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.ActivityLaunchBinding
import com.evlalor.pettalk.dialog.PrivacyDailog
import com.evlalor.pettalk.utils.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {
    override fun getViewBind() = ActivityLaunchBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
    }

    override fun onViewBing() {
        binding.coordinator.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // The flag defaults to false when it was never stored, so a fresh install sees the dialog.
        val isAgree = PrefsHelper.getBoolean("first_install",false)
        if(!isAgree){
            val dailog = PrivacyDailog(this)
            dailog.onAgreeListener = {
                toMainActivity()
            }
            dailog.onDisagreeListener = {
              finish()
            }
            dailog.onPrivacyListener = {
                WebViewActivity.start(this," http://docs.example/user_privacy.php",getString(R.string.privateAgreemenTitle))
            }
            dailog.onUserListener = {
                WebViewActivity.start(this," http://docs.example/user_instructions.php",getString(R.string.userServiceTermsTitle))
            }
            dailog.show()
        }else{
            toMainActivity()
        }

    }

    private fun toMainActivity(){
        // lifecycleScope cancels the wait if this activity is destroyed first, so no navigation
        // follows a closed screen.
        lifecycleScope.launch(Dispatchers.IO){
            // The range holds only time = 1, so the loop runs once: a 1000 ms delay on IO, then
            // the switch to Main that the start and finish calls need.
            for (time in 1 downTo 1)
            {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (time == 1) {
                        MainActivity.start(this@LaunchActivity)
                        finish()
                    }
                }
            }
        }
    }

    override fun setStatusBarColor(): Boolean {
        super.setStatusBarColor(R.color.tr)
        super.setModifyStatusBarColor(true)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
