/*
 * Drives the smart feeder screen against the device service, and also reads that service directly
 * through `cloud`, `detail` and `myDevice` to check what the server stored. One test covers
 * feeding now after a planned meal is set up. One covers a refused feed when the device is
 * switched off. One covers the settings screen's slow-feed switch and factory reset.
 * `confirmDialog` is shared with other device tests and taps the confirm button of whichever
 * dialog was shown last.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.bean.schedule.ScheduleRecordReq
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.kyleduo.switchbutton.SwitchButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap

/** The device cloud as the server holds it (test reads, through the app's own service). */
internal val cloud get() = NetRepository.instance.deviceService

/**
 * Blocks on the detail request and returns only its data, so assertions see the server's state,
 * not the screen's copy.
 */
internal fun detail(deviceId: String): DeviceList = runBlocking { cloud.getDeviceDetail(DeviceDetailReq(deviceId)).data }

/**
 * Looks only at the first page of up to 20 devices. `first` throws NoSuchElementException when no
 * device in that page has the given name.
 */
internal fun myDevice(name: String): DeviceList =
    runBlocking { cloud.getDeviceList(DeviceListReq(1, 20)).data.records.first { it.name == name } }

/** Confirms the latest ConfirmDialog / ConfirmEditDialog. */
internal fun confirmDialog() {
    // The dialog may be shown after a network reply, so the test waits until the latest dialog is
    // showing before tapping its confirm button.
    assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm))
}

/** Feed now and the next planned meal; feeder settings. */
@RunWith(RobolectricTestRunner::class)
class DeviceSmartFeederActivityTest {

    @Test
    fun showsTheNextMealAndFeedsTheChosenPortions() {
        Session.login("13940000621")
        val id = myDevice("智能喂食器").deviceId
        // Sets up a daily plan that the text check below expects back as 12:00 with 2 portions.
        runBlocking { cloud.scheduleEdit(ScheduleAddReq(id, 2, 12, 0, 1, setOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"))) }
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        val time = feeder.findViewById<TextView>(R.id.tv_feed_time)
        // Only the prefix and the " 12:00 | 2份" suffix are matched, so the part between them may
        // change from run to run.
        assertTrue(idleUntil { time.text.startsWith("下次喂食：") && time.text.endsWith(" 12:00 | 2份") })

        val portions = feeder.findViewById<RecyclerView>(R.id.rv_feed)
        // Waits for at least three portion rows so that index 2 exists.
        assertTrue(idleUntil { (portions.adapter?.itemCount ?: 0) > 2 })
        // Row index 2 is the third option. The record check below expects feedNum 3, so index 2
        // maps to 3 portions.
        tap(row(portions, 2))
        tap(feeder.findViewById<View>(R.id.btn_manual_feed))
        // The newest feeding record is read from the server's first page. The condition is false
        // while no record exists yet, because firstOrNull gives null.
        assertTrue(idleUntil {
            runBlocking { cloud.getScheduleRecord(ScheduleRecordReq(id, 1, 10)).data.records.firstOrNull()?.feedNum } == 3
        })
    }

    @Test
    fun feedingAFeederThatIsOffFails() {
        Session.login("13940000622")
        val id = myDevice("智能喂食器").deviceId
        // The feeder is switched off on the server before the screen opens, so the screen loads
        // the off state.
        runBlocking { cloud.sendDeviceCommand(DeviceCommandReq(mutableListOf(Command("switch", false)), id)) }
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        tap(feeder.findViewById<View>(R.id.btn_manual_feed))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "操作失败" })
        // A refused feed must leave the record list empty.
        assertTrue(runBlocking { cloud.getScheduleRecord(ScheduleRecordReq(id, 1, 10)).data.records.isEmpty() })
    }

    @Test
    fun settingsSwitchSlowFeedAndFactoryResetUndoesIt() {
        Session.login("13940000631")
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        // The device id comes from the "data" extra that openDevice passed to the feeder screen.
        val id = (feeder.intent.getSerializableExtra("data") as DeviceList).deviceId
        tap(feeder.findViewById<View>(R.id.iv_setting))
        // The settings screen is built from the exact intent the feeder started, so it receives
        // the same device extras.
        val settings = Robolectric.buildActivity(DeviceSmartFeederSettingActivity::class.java, shadowOf(feeder).nextStartedActivity)
            .setup().get()
        val light = settings.findViewById<SwitchButton>(R.id.switch_status_light)
        val slow = settings.findViewById<SwitchButton>(R.id.switch_slow_feed)
        // The light switch turning on shows that the settings have loaded from the server. Tapping
        // earlier could act on defaults.
        assertTrue(idleUntil { light.isChecked })

        tap(slow)
        assertTrue(idleUntil { detail(id).properties!!.petFeederEntity!!.slowFeed == 1 })
        tap(settings.findViewById<View>(R.id.tv_reset))
        confirmDialog()
        // After the reset the server must store slowFeed 0 again, and the switch must follow it.
        assertTrue(idleUntil { detail(id).properties!!.petFeederEntity!!.slowFeed == 0 })
        assertTrue(idleUntil { !slow.isChecked })
        // The reset leaves the status light at 1, so it restores slow feed without turning the
        // light off.
        assertEquals(1, detail(id).properties!!.petFeederEntity!!.light)
    }
}
