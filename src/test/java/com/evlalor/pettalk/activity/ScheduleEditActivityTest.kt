/*
 * Adds a feeding plan to the smart feeder's schedule and then reads the plan back from the cloud
 * API. openEditor goes from the feeder screen through the plan list into the editor, and returns
 * it with the device id. It uses helpers shared by the other schedule tests. rowAt waits for a
 * list row, scroll turns a NumberPicker so its listener hears the change, and next builds the
 * activity a screen started after checking its class.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap

/** The list's row at [position], once the list has it. */
internal fun rowAt(rv: RecyclerView, position: Int): View {
    // Waits until the adapter holds more than [position] items. row() alone would fail with a null
    // holder on a list still loading.
    assertTrue(idleUntil { (rv.adapter?.itemCount ?: 0) > position })
    return row(rv, position)
}

/** Turns a picker to [value] as a user's scroll does (the change is reported to its listener). */
internal fun scroll(picker: NumberPicker, value: Int) {
    // setValueInternal with notifyChange true calls the value-change listener as a user's scroll
    // does; the public setValue does not notify.
    NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(picker, value, true)
}

/** The screen [from] starts next, set up. */
internal fun <T : Activity> next(from: Activity, screen: Class<T>): T {
    // Waits for the start, since the screen may start it only after a request answers.
    assertTrue(idleUntil { shadowOf(from).peekNextStartedActivity() != null })
    val intent = shadowOf(from).nextStartedActivity
    // Fails early with both class names if a different screen was started.
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Adding a feeding schedule, from the feeder's plan list. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditActivityTest {

    private fun openEditor(): Pair<ScheduleEditActivity, String> {
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        tap(feeder.findViewById<View>(R.id.ll_plan))
        val list = next(feeder, ScheduleListActivity::class.java)
        tap(list.findViewById<View>(R.id.btn_confirm_top))
        // The device id comes from the serializable "data" extra in the feeder screen's intent, so
        // the server's plan list can be queried for the same device.
        return next(list, ScheduleEditActivity::class.java) to (feeder.intent.getSerializableExtra("data") as DeviceList).deviceId
    }

    @Test
    fun addsAPlanWithTheChosenTimeDaysAndPortions() {
        Session.login("13940000641")
        val (edit, id) = openEditor()
        scroll(edit.findViewById(R.id.picker_hour), 7)
        scroll(edit.findViewById(R.id.picker_minute), 30)
        val days = edit.findViewById<RecyclerView>(R.id.rv_address)
        tap(rowAt(days, 1)) // 周一
        tap(rowAt(days, 3)) // 周三
        tap(edit.findViewById<View>(R.id.ll_feed_quantity))
        val sheet = WeightPickerBottomSheetDialog.getInstance()
        assertTrue(idleUntil { sheet.view != null })
        // Wheel value 4 shows as "5" portions below and is saved as foodNum 5.
        scroll(sheet.requireView().findViewById(R.id.wheel_weight), 4)
        tap(sheet.requireView().findViewById<View>(R.id.ll_confirm))
        assertEquals("5", edit.findViewById<TextView>(R.id.tv_feed_quantity).text)

        tap(edit.findViewById<View>(R.id.tv_action))
        // The editor finishes after its save request, so this waits for it before reading the
        // server.
        assertTrue(idleUntil { edit.isFinishing })
        val plan = runBlocking { cloud.getDeviceScheduleList(ScheduleListReq(id)).data }.single()
        // Hour 7 and minute 30 come from the pickers, and Mon,Wed from day rows 1 and 3. isOpen is
        // 1 because a new plan starts switched on.
        assertEquals(listOf(7, 30, 5, 1, "Mon,Wed"), listOf(plan.hour, plan.minute, plan.foodNum, plan.isOpen, plan.week))
    }

    @Test
    fun noDayChosenSendsNothing() {
        Session.login("13940000642")
        val (edit, id) = openEditor()
        tap(edit.findViewById<View>(R.id.tv_action))
        assertEquals("请选择重复日期", ShadowToast.getTextOfLatestToast())
        // Without a repeat day the save is stopped with a toast, and the server has no plan for
        // the device.
        assertTrue(runBlocking { cloud.getDeviceScheduleList(ScheduleListReq(id)).data }.isEmpty())
    }
}
