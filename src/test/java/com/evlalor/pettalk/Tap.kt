package com.evlalor.pettalk

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.activity.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A tap a person can make: the view is laid out, shown and has a size (performClick alone would
 * reach a view nobody can see or touch), then it is clicked and the main looper run.
 */
fun tap(view: View) {
    reachable(view)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [text] into a field a person can see and that says what it takes (its hint). */
fun type(field: EditText, text: String) {
    reachable(field)
    assertTrue("${name(field)} has no hint", !field.hint.isNullOrBlank())
    field.setText(text)
}

/** A finger pulls [layout] down to refresh (or, its list scrolled to the end, up to load more); the list settles. */
fun pull(layout: SmartRefreshLayout, more: Boolean) {
    val rv = list(layout)!!
    rv.scrollToPosition(if (more) rv.adapter!!.itemCount - 1 else 0)
    settle()
    reachable(layout)
    val x = layout.width / 2f
    val y = layout.height / 2f
    val dy = if (more) -600f else 600f
    val t = SystemClock.uptimeMillis()
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    settle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

private fun list(view: View): RecyclerView? = view as? RecyclerView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

private fun reachable(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("${name(view)} is not shown", view.isShown)
    assertTrue("${name(view)} has no size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
}

private fun name(view: View): String =
    if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
