/*
 * Checks that the notification switch starts off for a cleared session and that tapping it stores
 * notice as true. A new MsgNotificationActivity then reads that stored value back into its switch.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.Session
import com.evlalor.pettalk.utils.SpUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.evlalor.pettalk.tap

/** The notifications switch keeps its choice. */
@RunWith(RobolectricTestRunner::class)
class MsgNotificationActivityTest {
    @Test
    fun switchChoiceIsStoredAndShownOnTheNextVisit() {
        Session.clear()
        val first = Robolectric.buildActivity(MsgNotificationActivity::class.java).setup()
        assertFalse(first.get().binding.switchToggle.isChecked)
        tap(first.get().binding.switchToggle)
        assertTrue(SpUtils.getInstance().getValue("notice", false))
        // The first screen goes through pause, stop and destroy, so the check below comes from a
        // new instance that can only get the choice from storage.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MsgNotificationActivity::class.java).setup().get()
        assertTrue(second.binding.switchToggle.isChecked)
    }
}
