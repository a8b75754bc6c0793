/*
 * Exercises the water dispenser screen. It switches the outflow mode through the "mode" sheet,
 * powers off, and checks that the open mode sheet is dropped when the activity is recreated. It
 * also sets the filter life in the settings screen and resets the filter count. Each change is
 * checked twice: once on the server, read through `detail`, and once in what the screen shows or
 * holds. The server is always read first, because the screen updates only after the command is
 * answered.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

/** Controlling a water dispenser; its settings. */
@RunWith(RobolectricTestRunner::class)
class DeviceWaterDispensorActivityTest {

    /**
     * Returns the text of the TextView with this id as a String, so it can be compared with string
     * literals.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun switchesModeThenPowerOff() {
        Session.login("13940000671")
        val water = openDevice("智能饮水机", DeviceWaterDispensorActivity::class.java)
        val id = (water.intent.getSerializableExtra("data") as DeviceList).deviceId
        // The 30-day filter text only appears once the device detail has loaded, so the test waits
        // for it before reading the mode label.
        assertTrue(idleUntil { text(water, R.id.tv_filter_remain_days) == "滤芯剩余30天" })
        assertEquals("持续出水", text(water, R.id.tv_mode))

        tap(water.findViewById<View>(R.id.ll_mode))
        // The sheet is a DialogFragment tagged "mode". Its view exists only after the fragment
        // transaction runs, so the test waits before looking inside it.
        assertTrue(idleUntil { water.supportFragmentManager.findFragmentByTag("mode")?.view != null })
        tap((water.supportFragmentManager.findFragmentByTag("mode") as DialogFragment).requireView().findViewById<View>(R.id.tv_interval_mode))
        // Choosing interval mode must send "interval" to the server before the label changes to
        // the matching text.
        assertTrue(idleUntil { detail(id).properties!!.waterAttributeEntity!!.mode == "interval" })
        assertTrue(idleUntil { text(water, R.id.tv_mode) == "间歇出水" })

        tap(water.findViewById<View>(R.id.ll_power))
        assertTrue(idleUntil { detail(id).switchStatus == 0 })
        // Waits for the activity's own deviceDetail copy to show power off too, so the icon check
        // that follows reads the updated state.
        assertTrue(idleUntil { water.deviceDetail.switchStatus == 0 })
        assertEquals(R.mipmap.ic_off_grey, shadowOf(water.findViewById<ImageView>(R.id.iv_power).drawable).createdFromResId)
    }

    @Test
    fun theModeSheetClosesWhenTheScreenIsBroughtBack() {
        Session.login("13940000673")
        val water = openDevice("智能饮水机", DeviceWaterDispensorActivity::class.java)
        assertTrue(idleUntil { text(water, R.id.tv_mode) == "持续出水" })
        tap(water.findViewById<View>(R.id.ll_mode))
        assertTrue(idleUntil { water.supportFragmentManager.findFragmentByTag("mode")?.view != null })
        // Recreates the screen while the mode sheet is open. The restored activity must not keep a
        // "mode" fragment.
        val back = restored(water)
        assertTrue(idleUntil { back.supportFragmentManager.findFragmentByTag("mode") == null })
    }

    @Test
    fun settingsSetTheFilterLifeAndTheResetRestartsTheFilterCount() {
        Session.login("13940000681")
        val water = openDevice("智能饮水机", DeviceWaterDispensorActivity::class.java)
        val id = (water.intent.getSerializableExtra("data") as DeviceList).deviceId
        assertTrue(idleUntil { text(water, R.id.tv_filter_remain_days) == "滤芯剩余30天" })
        tap(water.findViewById<View>(R.id.ll_setting))
        val settings = next(water, DeviceSettingActivity::class.java)
        // The settings screen starts from the same 30-day filter life that the dispenser screen
        // showed.
        assertTrue(idleUntil { text(settings, R.id.filter_reminder_value) == "30天" })

        tap(settings.findViewById<View>(R.id.filter_reminder_value))
        // The picker sheet is taken from the dialog's getInstance.
        val sheet = WeightPickerBottomSheetDialog.getInstance()
        assertTrue(idleUntil { sheet.view != null })
        // Moving the wheel 4 positions and confirming must store a filter life of 5 on the server
        // and show it as "5天".
        scroll(sheet.requireView().findViewById(R.id.wheel_weight), 4)
        tap(sheet.requireView().findViewById<View>(R.id.ll_confirm))
        assertTrue(idleUntil { detail(id).properties!!.waterAttributeEntity!!.filterLife == 5 })
        assertEquals("5天", text(settings, R.id.filter_reminder_value))

        tap(settings.findViewById<View>(R.id.filter_reset_icon))
        confirmDialog()
        // After the confirmed reset, filterDays on the server equals the new filter life of 5.
        assertTrue(idleUntil { detail(id).properties!!.waterAttributeEntity!!.filterDays == 5 })
        // a second after the command the screen reloads the device's state
        assertTrue(idleUntil { settings.deviceDetail.properties!!.waterAttributeEntity!!.filterDays == 5 })
    }
}
