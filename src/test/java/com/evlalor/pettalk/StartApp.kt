/*
 * Drives the launch flow under Robolectric on a fixed 360 by 740 dp screen: the launch screen's
 * newest dialog is drawn over it, its agree button clicked, and the activity it then starts is
 * built from that intent. Each step runs the main looper for a stretch of wall-clock time, so work
 * posted after the first pass still runs.
 */
package com.evlalor.pettalk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlalor.pettalk.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start, run under Robolectric (README: "Start the app"): LaunchActivity shows the
 * privacy dialog, it is agreed to, and MainActivity opens. What each screen shows is printed and
 * drawn to target/start-*.png. Left out of `mvn test`; run by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        show("launch", launch, dialog?.window?.decorView)
        dialog?.findViewById<View>(R.id.tv_agree)?.performClick()
        idle(1500)
        val intent = shadowOf(launch).nextStartedActivity
        // The class comes from the intent, so the test follows whichever screen the launch screen
        // starts and hands it the intent's extras.
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        idle(1500)
        show("main", main, null)
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun show(name: String, activity: Activity, overlay: View?) {
        val root = activity.window.decorView
        // The decor view must already be laid out, since Bitmap.createBitmap throws on a zero
        // width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        if (overlay != null) {
            // Centres the dialog on the screen: with the root at 720 by 1480 px (xhdpi is 2x) and
            // a 600 by 400 dialog, the canvas moves by (60, 540).
            canvas.translate((root.width - overlay.width) / 2f, (root.height - overlay.height) / 2f)
            overlay.draw(canvas)
            println("== dialog")
            texts(overlay).forEach { println("  $it") }
        }
        File("target/start-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Walks depth-first, so texts print in view-tree order; hidden subtrees and blank texts are
     * left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
