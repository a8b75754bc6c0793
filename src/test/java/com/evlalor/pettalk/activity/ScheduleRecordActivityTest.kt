/*
 * Covers the feeder's feeding record screen, reached from the feeder screen's record button. One
 * case gives a manual feed through the UI and waits for the server to log it, then checks the
 * first record row. The other case sends eleven feed commands straight to the cloud, then pulls to
 * load more and checks that the list grows to eleven rows rather than being replaced.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.schedule.ScheduleRecordReq
import com.evlalor.pettalk.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap

/** The feeder's feeding records. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRecordActivityTest {

    @Test
    fun showsAFeedingJustGiven() {
        Session.login("13940000661")
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        // The device id from the feeder screen's intent, for querying its records directly.
        val id = (feeder.intent.getSerializableExtra("data") as DeviceList).deviceId
        tap(feeder.findViewById<View>(R.id.btn_manual_feed))
        // The record shows up on the server only some time after the command, so the screen is
        // opened only once the server returns at least one.
        assertTrue(idleUntil { runBlocking { cloud.getScheduleRecord(ScheduleRecordReq(id, 1, 10)).data.records }.isNotEmpty() })
        tap(feeder.findViewById<View>(R.id.ll_record))
        val records = next(feeder, ScheduleRecordActivity::class.java)
        val row = rowAt(records.findViewById(R.id.rv_schedule), 0)
        // A manual feed from the button is logged as one portion.
        assertEquals("1份", row.findViewById<TextView>(R.id.tv_feed_quantity).text)
        assertTrue(row.findViewById<TextView>(R.id.tv_time).text.isNotEmpty())
    }

    @Test
    fun loadingMoreKeepsTheFirstPage() {
        Session.login("13940000662")
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        val id = (feeder.intent.getSerializableExtra("data") as DeviceList).deviceId
        // Eleven single-portion feeds give eleven records, one more than a page of ten.
        runBlocking { repeat(11) { cloud.sendDeviceCommand(DeviceCommandReq(mutableListOf(Command("manual_feed", 1)), id)) } }
        tap(feeder.findViewById<View>(R.id.ll_record))
        val records = next(feeder, ScheduleRecordActivity::class.java)
        val rv = records.findViewById<RecyclerView>(R.id.rv_schedule)
        // Waits for the first page to reach ten rows, so the load-more pull below asks for the
        // next page.
        rowAt(rv, 9)
        pull(records.findViewById(R.id.smartRefreshLayout), more = true)
        // Eleven rows means the next page was appended to the first, not shown in its place.
        assertTrue(idleUntil { rv.adapter!!.itemCount == 11 })
    }
}
