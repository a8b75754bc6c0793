/*
 * Supplies a process-wide Application: a value already in mApplication is returned as it is,
 * otherwise it is looked up once through reflection on ActivityThread.currentApplication and kept.
 */
package com.evlalor.pettalk

import android.app.Application
import java.lang.reflect.Method

object AppGlobals {
    lateinit var mApplication: Application

    val application: Application
        @JvmName("application") get() = getApplication()

    fun getApplication(): Application {
        if (!::mApplication.isInitialized) {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentApplicationMethod: Method =
                    activityThreadClass.getDeclaredMethod("currentApplication")
                // currentApplication is static, so the call is invoked with a null receiver.
                mApplication = currentApplicationMethod.invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mApplication
    }
}
