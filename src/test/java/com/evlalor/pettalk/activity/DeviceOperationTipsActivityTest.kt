/*
 * Starts the operation tips screen on its own, checks the title text and checks that the back
 * button finishes the activity.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.evlalor.pettalk.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.evlalor.pettalk.tap

/** The operation tips screen, started as its screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceOperationTipsActivityTest {

    @Test
    fun theTipsScreenShowsItsTitle() {
        val tips = Robolectric.buildActivity(DeviceOperationTipsActivity::class.java).setup().get()
        // The title TextView sits inside the inc_title include, so it is looked up through that
        // view.
        assertEquals("操作说明", tips.findViewById<View>(R.id.inc_title).findViewById<TextView>(R.id.title).text)
        tap(tips.findViewById<View>(R.id.iv_back))
        assertTrue(tips.isFinishing)
    }
}
