/*
 * Tests DeviceHomeActivity and provides two helpers to the other device tests. deviceRow waits for
 * the device list and finds a row by name. openDevice goes from the home list to the screen that
 * row starts. The tests switch a device off and check the server's switch status, check phone
 * masking, walk the permission prompts for adding a device and scanning, and feed scan results
 * into the Wi-Fi picker dialogs.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.dialog.WifiInputBottomSheetDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** The device list's row named [name], once the list has loaded, scrolled to as a finger would. */
internal fun deviceRow(rv: RecyclerView, name: String): View {
    // Assigned inside the idle loop. The loop stops once a row matches, so the last value is the
    // match.
    var found: View? = null
    assertTrue(idleUntil {
        // Walks adapter positions rather than attached children, so row can reach items that are
        // not on screen yet. The lazy sequence stops at the first match.
        found = (0 until (rv.adapter?.itemCount ?: 0)).asSequence().map { row(rv, it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_device_name).text == name }
        found != null
    })
    // Cannot be null here, since assertTrue fails first when no row matched.
    return found!!
}

/** Opens the device named [name] from DeviceHomeActivity, as a user does, and returns the screen it opens. */
internal fun <T : Activity> openDevice(name: String, screen: Class<T>): T {
    val home = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup().get()
    tap(deviceRow(home.findViewById(R.id.rv_device), name))
    // The tap must have started an activity, or nextStartedActivity is null and building the
    // screen fails.
    return Robolectric.buildActivity(screen, shadowOf(home).nextStartedActivity).setup().get()
}

/** My devices, switched from the list and opened by product; the permission steps of adding one and the Wi-Fi dialogs. */
@RunWith(RobolectricTestRunner::class)
class DeviceHomeActivityTest {

    @Test
    fun listsDevicesSwitchesOneOffAndOpensEachByProduct() {
        Session.login("13940000601")
        val controller = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup()
        val home = controller.get()
        val rv = home.findViewById<RecyclerView>(R.id.rv_device)
        val water = deviceRow(rv, "智能饮水机")
        // The dispenser starts switched on for this user.
        assertEquals("ON", water.findViewById<TextView>(R.id.tv_device_status).text)

        tap(water.findViewById<SwitchButton>(R.id.sw_device))
        // The device id is taken from the activity's loaded list, matched by the same name.
        val id = home.deviceList.first { it.name == "智能饮水机" }.deviceId
        // Polls the server until it reports switchStatus 0, since the switch sends its request
        // asynchronously.
        assertTrue(idleUntil {
            runBlocking { NetRepository.instance.deviceService.getDeviceDetail(DeviceDetailReq(id)).data.switchStatus } == 0
        })
        // Resuming makes the screen reload, and the row must then read OFF from the server's
        // state.
        controller.pause().resume()
        assertTrue(idleUntil { deviceRow(rv, "智能饮水机").findViewById<TextView>(R.id.tv_device_status).text == "OFF" })

        tap(deviceRow(rv, "智能饮水机"))
        // Each product starts its own screen: the dispenser and the feeder open different
        // activities.
        assertEquals(DeviceWaterDispensorActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(deviceRow(rv, "智能喂食器"))
        assertEquals(DeviceSmartFeederActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun masksOnlyTheMiddleDigitsOfThePhone() {
        Session.login("13913914401")
        val home = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup().get()
        // Keeps the first three and last four digits, so 13913914401 shows as 139****4401.
        assertEquals("139****4401", home.findViewById<TextView>(R.id.txt_phone).text.toString())
    }

    @Test
    fun addingAskspermissionsAndScanningOpensTheScannerOnceTheCameraIsAllowed() {
        Session.login("13940000602")
        val home = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup().get()
        // Bluetooth/Wi-Fi: the rationale first; declining it tells the user to grant them.
        tap(home.findViewById<View>(R.id.tv_add_device))
        // The wait's result is ignored. The cast on the next line fails if no AlertDialog is
        // showing.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button declines the rationale, which leads to the toast instead of a system
        // prompt.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请先授予权限" })

        // Camera: the rationale, then the system's prompt; allowing it opens the scanner.
        tap(home.findViewById<View>(R.id.iv_scan_qrcode))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Holds the request made after the rationale was accepted, and that request must ask for
        // CAMERA only.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The grant is delivered by calling onRequestPermissionsResult by hand with the recorded
        // request code.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(ScanQRcodeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun wifiDialogsListTheScannedNetworksAndHandOnNameAndPassword() {
        Session.login("13940000611")
        val home = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup().get()
        val wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)
        // Four results, including a repeated Home-5G and an empty SSID. The list must end with two
        // entries, and row 1 must be Office.
        shadowOf(wifi).setScanResults(listOf("Home-5G", "Home-5G", "", "Office").map { ScanResult().apply { SSID = it } })
        var saved: Pair<String, String>? = null
        // The callback stores the name and password it is handed so the last assertion can read
        // them.
        val input = WifiInputBottomSheetDialog(home, home.supportFragmentManager) { name, password -> saved = name to password }
        input.show()
        tap(input.findViewById<View>(R.id.btn_save)!!)
        // Save is refused before any network is chosen.
        assertEquals("请选择Wi-Fi网络", ShadowToast.getTextOfLatestToast())

        tap(input.findViewById<View>(R.id.tv_wifi)!!)
        // The list shows a loading dialog over itself while it scans.
        val list = ShadowDialog.getShownDialogs().last { it.findViewById<RecyclerView>(R.id.rv) != null }
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter!!.itemCount == 2 })
        tap(rowAt(rv, 1))
        assertEquals("Office", input.findViewById<TextView>(R.id.tv_wifi)!!.text.toString())
        tap(input.findViewById<View>(R.id.btn_save)!!)
        // A network alone is not enough: save is refused until a password is typed.
        assertEquals("请输入Wi-Fi密码", ShadowToast.getTextOfLatestToast())
        type(input.findViewById<EditText>(R.id.et_passwod)!!, "secret88")
        tap(input.findViewById<View>(R.id.btn_save)!!)
        assertEquals("Office" to "secret88", saved)
    }
}
