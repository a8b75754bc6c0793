package com.evlalor.pettalk.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evlalor.pettalk.bean.H5ParamsBean
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class H5WakeUpNativeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wakeUpApp()
    }

    private fun wakeUpApp() {
        // A link opened while the app is not running starts it.
        if (!isActivityRunning(MainActivity::class.java.name, this)) {
            startActivity(Intent(this, LaunchActivity::class.java))
        }
        getParamsBean()
        finish()
    }

    private fun getParamsBean(): H5ParamsBean? {
        val uri = intent.data
        // Only URIs starting with the exact prefix checked in isRecognizable are read.
        if (isRecognizable(uri) && uri != null) {
            val str = uri.getQueryParameter("data")
            // An absent or empty "data" parameter yields null.
            if (str != null && str.length > 0) {
                try {
                    return Gson().fromJson(str, H5ParamsBean::class.java)
                } catch (e: JsonSyntaxException) {
                    LogUtils.d("H5WakeUpNativeActivity JsonSyntaxException")
                }
            }
        }
        return null
    }

    private fun isRecognizable(uri: Uri?): Boolean {
        uri?.let {
            return it.toString().startsWith("abc://abc.com:8088/router?")
        }
        return false
    }

    /**
     * Checks whether any running task has the given activity class at its top or base.
     *
     * @param activityName  activity class name
     * @param context       Context
     * @return              isRunning
     */
    fun isActivityRunning(activityName: String, context: Context): Boolean {
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var taskList: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks (Integer.MAX_VALUE)

        for (taskInfo in taskList) {
            // A task matches when its top or base activity's class name equals activityName exactly.
            if (activityName == taskInfo.topActivity?.className || activityName == taskInfo.baseActivity?.className) {
                return true;
            }
        }
        return false;
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
