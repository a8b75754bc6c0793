/*
 * Checks the points screen: its six task rows, the publish task that opens PublishActivity, and
 * the daily sign-in. The sign-in shows the signed state, the day count and the success dialog, and
 * changes the points balance read from the server. A second screen opened before the sign-in still
 * shows the button. Tapping it there must be refused by the server and must leave the balance
 * unchanged.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.dialog.DialogSignSuccess
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap

/** The daily sign-in and the points tasks. */
@RunWith(RobolectricTestRunner::class)
class EarnPointsActivityTest {
    /**
     * Builds the screen and waits until the task list holds exactly 6 rows, so every test starts
     * from a loaded list.
     */
    private fun open(): EarnPointsActivity {
        val screen = Robolectric.buildActivity(EarnPointsActivity::class.java).setup().get()
        assertTrue(idleUntil { (screen.findViewById<RecyclerView>(R.id.rv_rule).adapter?.itemCount ?: 0) == 6 })
        return screen
    }

    @Test
    fun signInOnceADay() {
        Session.login("13910000015")
        val screen = open()
        // a second screen, opened before the sign-in, still offers it
        val other = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_sign).visibility)
        val tasks = screen.findViewById<RecyclerView>(R.id.rv_rule)
        assertTrue(ShopSetup.texts(tasks).contains("发布图文"))
        // Row 1 holds the publish task, and its button starts PublishActivity.
        tap(row(tasks, 1).findViewById<View>(R.id.ll_sign_ivtxt))
        assertEquals(PublishActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        tap(screen.findViewById<View>(R.id.ll_sign))
        assertTrue(idleUntil { screen.findViewById<View>(R.id.ll_was_sign).visibility == View.VISIBLE })
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_sign_day).text.toString())
        assertTrue(DialogSignSuccess.getInstance().isAdded)
        // The balance is read from the server's user info, not from the screen.
        assertEquals(105, ShopSetup.balance())

        // The other screen still shows its sign button. The refusal comes from the server's reply,
        // and the balance stays at 105.
        tap(other.findViewById<View>(R.id.ll_sign))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" })
        assertEquals(105, ShopSetup.balance())
    }
}
