package com.evlalor.pettalk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the app's requests answer) until [done] holds; false after [millis]. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
