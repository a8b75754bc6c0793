package com.evlalor.pettalk

import android.app.Application

class PetTalkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.mApplication = this
    }
}
