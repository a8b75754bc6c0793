package com.evlalor.pettalk

import android.app.Application
import com.evlalor.pettalk.utils.Constants
import io.rong.imkit.IMCenter

open class PetTalkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.mApplication = this
        // IMUtils connects with the token the server gave at login; the IM SDK must know the key first.
        IMCenter.init(this, Constants.IM_KEY, false)
    }
}
