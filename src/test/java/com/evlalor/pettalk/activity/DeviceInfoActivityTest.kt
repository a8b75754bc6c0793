/*
 * Reaches DeviceInfoActivity from the smart feeder's screen and checks renaming and unbinding
 * against the device cloud. openInfo also returns the device id from the feeder's data extra, so
 * the tests can read the server's copy through detail. A valid rename must change both the server
 * and the screen. Unbinding must return to DeviceHomeActivity with the device gone. An overlong
 * name must fail and leave the name unchanged.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Renaming and unbinding a device. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {

    /**
     * Waits until the info screen shows the current name, so later assertions start from loaded
     * data.
     */
    private fun openInfo(): Pair<DeviceInfoActivity, String> {
        val feeder = openDevice("智能喂食器", DeviceSmartFeederActivity::class.java)
        tap(feeder.findViewById<View>(R.id.iv_edit))
        val info = next(feeder, DeviceInfoActivity::class.java)
        assertTrue(idleUntil { info.findViewById<TextView>(R.id.tv_name).text == "智能喂食器" })
        // The id comes from the Serializable DeviceList the feeder screen was opened with.
        return info to (feeder.intent.getSerializableExtra("data") as DeviceList).deviceId
    }

    private fun rename(info: DeviceInfoActivity, name: String) {
        tap(info.findViewById<View>(R.id.ll_rename))
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Types into the latest dialog's field, and confirmDialog then accepts it.
        type(ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_content), name)
        confirmDialog()
    }

    @Test
    fun renamesThenUnbindsAndTheListLosesIt() {
        Session.login("13940000691")
        val (info, id) = openInfo()
        rename(info, "客厅喂食器")
        // Polls the server first and then the screen, since the screen updates after the request
        // returns.
        assertTrue(idleUntil { detail(id).name == "客厅喂食器" })
        assertTrue(idleUntil { info.findViewById<TextView>(R.id.tv_name).text == "客厅喂食器" })

        tap(info.findViewById<View>(R.id.btn_remove_device))
        confirmDialog()
        val home = next(info, DeviceHomeActivity::class.java)
        // Reads the first 20 devices, and none may carry the unbound id.
        assertTrue(runBlocking { cloud.getDeviceList(DeviceListReq(1, 20)).data.records }.none { it.deviceId == id })
        val rv = home.findViewById<RecyclerView>(R.id.rv_device)
        deviceRow(rv, "智能饮水机")
        // deviceRow waits for the list to load. Two devices must then remain, the dispenser among
        // them.
        assertEquals(2, rv.adapter!!.itemCount)
    }

    @Test
    fun aNameTooLongIsRefused() {
        Session.login("13940000692")
        val (info, id) = openInfo()
        rename(info, "一个超过二十个字的名字一个超过二十个字的名字")
        // The failure toast appears, and the server still holds the original name.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "操作失败" })
        assertEquals("智能喂食器", detail(id).name)
    }
}
