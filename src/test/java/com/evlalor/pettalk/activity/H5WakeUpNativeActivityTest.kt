/*
 * Checks that a browsable VIEW link resolves to H5WakeUpNativeActivity, and that the activity
 * finishes in both runs. It starts LaunchActivity only while no task of the app is running. The
 * test launches the activity twice with the same intent: first with an empty task list, then after
 * the shadow ActivityManager reports a task topped by MainActivity.
 */
package com.evlalor.pettalk.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web page's link opens the app. */
@RunWith(RobolectricTestRunner::class)
class H5WakeUpNativeActivityTest {
    /**
     * The data parameter is URL-encoded JSON. Because the intent carries BROWSABLE, only a filter
     * that declares that category can match it.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("abc://abc.com:8088/router?data=" + Uri.encode("{\"code\":1}")))
        .addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun linkStartsTheAppUnlessItIsAlreadyRunning() {
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(H5WakeUpNativeActivity::class.java.name, target.name)
        // Setting the component makes the intent explicit, so buildActivity launches the class
        // that resolveActivity chose.
        link.component = ComponentName(app, target.name)

        val cold = Robolectric.buildActivity(H5WakeUpNativeActivity::class.java, link).setup().get()
        assertTrue(cold.isFinishing)
        assertEquals(listOf(LaunchActivity::class.java.name), started(cold))

        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(app, MainActivity::class.java) }
        // With this task list the app counts as already running, so the second launch is expected
        // to start nothing.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))
        val warm = Robolectric.buildActivity(H5WakeUpNativeActivity::class.java, link).setup().get()
        assertTrue(warm.isFinishing)
        assertEquals(emptyList<String>(), started(warm))
    }
}
