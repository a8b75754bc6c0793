/*
 * Seeds two feeding plans through the cloud API, then opens the feeder's plan list and checks how
 * each plan's time and days are shown. It then switches the first plan off and deletes the second.
 * After each action it waits for the server state and the list to agree.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.idleUntil
import com.kyleduo.switchbutton.SwitchButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evlalor.pettalk.tap

/** The feeder's plans: listed, switched off, deleted. */
@RunWith(RobolectricTestRunner::class)
class ScheduleListActivityTest {

    @Test
    fun listsSwitchesOffAndDeletesPlans() {
        Session.login("13940000651")
        val id = myDevice("智能喂食器").deviceId
        runBlocking {
            // Plan with 2 portions at 8:15, switched on, every day of the week. The row shows it
            // as "每天 | 份数：2".
            cloud.scheduleEdit(ScheduleAddReq(id, 2, 8, 15, 1, setOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")))
            // A Saturday-only plan at 18:45 with 3 portions, shown as "周六 | 份数：3". It sorts
            // second, after the 8:15 plan.
            cloud.scheduleEdit(ScheduleAddReq(id, 3, 18, 45, 1, setOf("Sat")))
        }
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        tap(feeder.findViewById<View>(R.id.ll_plan))
        val list = next(feeder, ScheduleListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv_schedule)
        val first = rowAt(rv, 0)
        // The hour is not zero-padded.
        assertEquals("8:15", first.findViewById<TextView>(R.id.tv_time).text)
        assertEquals("每天 | 份数：2", first.findViewById<TextView>(R.id.tv_week_quantity).text)
        assertEquals("周六 | 份数：3", rowAt(rv, 1).findViewById<TextView>(R.id.tv_week_quantity).text)

        tap(first.findViewById<SwitchButton>(R.id.switch_schedule))
        // A lambda, so each call fetches the plans fresh from the server.
        val plans = { runBlocking { cloud.getDeviceScheduleList(ScheduleListReq(id)).data } }
        assertTrue(idleUntil { plans().first().isOpen == 0 })
        // The row is looked up again, since the list may rebind it after the change.
        assertTrue(idleUntil { !rowAt(rv, 0).findViewById<SwitchButton>(R.id.switch_schedule).isChecked })

        tap(rowAt(rv, 1).findViewById<View>(R.id.iv_del))
        assertTrue(idleUntil { plans().size == 1 })
        assertTrue(idleUntil { rv.adapter!!.itemCount == 1 })
        // The 18:45 plan was the one deleted, so only the 8 o'clock plan remains.
        assertEquals(8, plans().single().hour)
    }
}
