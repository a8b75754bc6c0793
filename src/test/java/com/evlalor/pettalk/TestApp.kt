package com.evlalor.pettalk

import com.evlalor.pettalk.dialog.ChangePhoneSuccessDialog
import com.evlalor.pettalk.dialog.DatePickerBottomSheetDialog
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogAppUpData
import com.evlalor.pettalk.dialog.DialogLoading
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.DialogPublishSuccess
import com.evlalor.pettalk.dialog.DialogSecondConfirm
import com.evlalor.pettalk.dialog.DialogSignSuccess
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.Lv2CommentDialog
import com.evlalor.pettalk.dialog.PublishTipDialog
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.dialog.YearMonthBottomSheetDialog
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evlalor.pettalk.utils.event.EventBusUtil
import stubs.server.StubServer

/**
 * The app as tests run it: the stand-in server is started (once per Robolectric sandbox) and the
 * app pointed at it before the app's own start reads Constants.
 */
class TestApp : PetTalkApplication() {
    override fun onCreate() {
        server
        super.onCreate()
        // These dialogs are one object each for the process; a screen of an earlier test, never
        // destroyed, may still hold one.
        listOf(
            ChangePhoneSuccessDialog.getInstance(), DatePickerBottomSheetDialog.getInstance(),
            DelBottomSheetDailog.getInstance(), DialogAppUpData.getInstance(), DialogLoading.getInstance(),
            DialogOpneLoactionTip.getInstance(), DialogPublishSuccess.getInstance(),
            DialogSecondConfirm.getInstance(), DialogSignSuccess.getInstance(), DialogTip.getInstance(),
            Lv2CommentDialog.getInstance(), PublishTipDialog.getInstance(), ShareBottomSheetDialog.getInstance(),
            WeightPickerBottomSheetDialog.getInstance(), YearMonthBottomSheetDialog.getInstance()
        ).filter { it.isAdded }.forEach {
            it.dismissAllowingStateLoss()
            it.parentFragmentManager.executePendingTransactions()
        }
        // Screens of earlier tests are never destroyed, so they would still hear this test's
        // events (the event bus is one for the process): they stop listening here.
        fun withFragments(fragments: List<Fragment>): List<Any> =
            fragments.flatMap { listOf(it) + withFragments(if (it.host != null) it.childFragmentManager.fragments else emptyList()) }
        earlier.flatMap { listOf(it) + withFragments((it as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()) }
            .forEach { runCatching { EventBusUtil.eventBus.unregister(it) } }
        earlier.clear()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                earlier.add(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private val earlier = mutableListOf<Activity>()

        val server: StubServer by lazy {
            StubServer.start(0).also {
                System.setProperty("pettalk.api.url", it.baseUrl())
                System.setProperty("pettalk.iot.url", it.baseUrl())
            }
        }
    }
}
