package com.evlalor.pettalk

import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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

private fun reachable(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("${name(view)} is not shown", view.isShown)
    assertTrue("${name(view)} has no size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
}

private fun name(view: View): String =
    if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
