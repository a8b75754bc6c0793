/*
 * Exercises the address screens against the service behind NetRepository. serverAddresses reads
 * the first page of up to 10 addresses as JSON, so each step is checked on the server as well as
 * on screen. The first test goes from the drawer to the list, the add screen, the region picker
 * and save, then edits and deletes. After each child screen it pauses and resumes the list
 * controller. The second test checks that save refuses a missing region and a short phone without
 * sending anything, and that a restored add screen drops its picker.
 */
package com.evlalor.pettalk.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.dialog.RegionPickerDialog
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Add and edit a shipping address; list and delete them (picking one is in GoodsDetailActivityTest). */
@RunWith(RobolectricTestRunner::class)
class AddressListActivityTest {
    /**
     * runBlocking holds the test thread until the call returns. Gson turns the list into text so
     * the assertions can search it, and an empty list serialises to [].
     */
    private fun serverAddresses(): String = runBlocking { Gson().toJson(NetRepository.instance.service.getAddressList(1, 10).data) }

    /**
     * Idles the main looper first so pending layout has placed the rows. Only attached children
     * are returned, not every adapter item.
     */
    private fun rows(rv: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun addEditAndDeleteFromTheDrawer() {
        Session.login("13910000005")
        val main = openDrawer()
        tap(main.findViewById<View>(R.id.ll_address))
        val listController: ActivityController<AddressListActivity> =
            Robolectric.buildActivity(AddressListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val list = listController.get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_address)
        // This phone number starts with no addresses, so the empty placeholder is what must
        // appear.
        assertTrue(idleUntil { list.findViewById<View>(R.id.ll_empty_address).visibility == View.VISIBLE })
        // managing, not picking: no confirm button
        assertFalse(list.findViewById<View>(R.id.btn_confirm).isShown)

        tap(list.findViewById<View>(R.id.tv_action))
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        tap(add.findViewById<View>(R.id.ll_address))
        // The condition is always false, so this just idles for the 500 ms limit to let the picker
        // dialog attach. The return value is ignored.
        idleUntil(500) { false }
        val picker = add.supportFragmentManager.findFragmentByTag("region") as RegionPickerDialog
        val districts = picker.requireView().findViewById<NumberPicker>(R.id.picker_district)
        // The initial district wheel must load before the city wheel is moved. After the move it
        // must reload with 福田区 before that district can be picked.
        assertTrue(idleUntil { districts.displayedValues?.contains("天河区") == true })
        pickWheel(picker.requireView().findViewById(R.id.picker_city), "深圳市")
        assertTrue(idleUntil { districts.displayedValues?.contains("福田区") == true })
        pickWheel(districts, "福田区")
        tap(picker.requireView().findViewById<View>(R.id.ll_confirm))
        // The region text joins province, city and district with single spaces.
        assertEquals("广东省 深圳市 福田区", add.findViewById<android.widget.TextView>(R.id.tv_region).text.toString())
        type(add.findViewById<EditText>(R.id.et_name), "李四")
        type(add.findViewById<EditText>(R.id.et_phone), "13912345678")
        type(add.findViewById<EditText>(R.id.et_address), "天河路 100 号")
        tap(add.findViewById<View>(R.id.btn_save))
        assertTrue(idleUntil { add.isFinishing })
        assertTrue(serverAddresses().contains("\"linkman\":\"李四\""))

        // Cycling pause and resume is how the list is made to show the address saved on the other
        // screen. The test relies on the list refreshing on resume.
        listController.pause().resume()
        assertTrue(idleUntil { rv.adapter?.itemCount == 1 })
        tap(rows(rv)[0].findViewById<View>(R.id.iv_edit))
        val edit = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("李四", edit.findViewById<EditText>(R.id.et_name).text.toString())
        type(edit.findViewById<EditText>(R.id.et_name), "李四四")
        // the region picker opens at the address's own region
        tap(edit.findViewById<View>(R.id.ll_address))
        val again = sheetView(edit, "region")
        val district = again.findViewById<NumberPicker>(R.id.picker_district)
        // getOrNull keeps the poll from throwing while the wheel's value still points past a list
        // that is loading.
        assertTrue(idleUntil { district.displayedValues?.getOrNull(district.value) == "福田区" })
        assertEquals("深圳市", again.findViewById<NumberPicker>(R.id.picker_city).let { it.displayedValues[it.value] })
        tap(again.findViewById<View>(R.id.ll_confirm))
        assertEquals("广东省 深圳市 福田区", edit.findViewById<android.widget.TextView>(R.id.tv_region).text.toString())
        tap(edit.findViewById<View>(R.id.btn_save))
        assertTrue(idleUntil { edit.isFinishing })
        val saved = serverAddresses()
        // The first argument is the failure message, so a mismatch prints the saved JSON.
        assertTrue(saved, saved.contains("\"linkman\":\"李四四\"") && saved.contains("福田区"))
        listController.pause().resume()
        assertTrue(idleUntil { ShopSetup.texts(rv).contains("李四四") })

        tap(rows(rv)[0].findViewById<View>(R.id.iv_del))
        assertTrue(idleUntil { list.findViewById<View>(R.id.ll_empty_address).visibility == View.VISIBLE })
        // Deleting the only address must leave the server list as [].
        assertEquals("[]", serverAddresses())
    }

    @Test
    fun saveChecksRegionAndPhoneBeforeSending() {
        Session.login("13910000006")
        val add = Robolectric.buildActivity(AddAddressActivity::class.java).setup().get()
        type(add.findViewById<EditText>(R.id.et_name), "王五")
        type(add.findViewById<EditText>(R.id.et_address), "某路 1 号")
        type(add.findViewById<EditText>(R.id.et_phone), "13912345678")
        tap(add.findViewById<View>(R.id.btn_save))
        // Name, address and phone are all filled, so the region check alone stops the save.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast())

        tap(add.findViewById<View>(R.id.ll_address))
        idleUntil(500) { false }
        val picker = add.supportFragmentManager.findFragmentByTag("region") as RegionPickerDialog
        val districts = picker.requireView().findViewById<NumberPicker>(R.id.picker_district)
        // Waits until the first district entry is non-empty, then confirms the default wheels.
        // That passes the region check and leaves only the phone to fail.
        assertTrue(idleUntil { districts.displayedValues?.isNotEmpty() == true && districts.displayedValues[0].isNotEmpty() })
        tap(picker.requireView().findViewById<View>(R.id.ll_confirm))
        // Ten digits, one fewer than the phone that passed above.
        type(add.findViewById<EditText>(R.id.et_phone), "1391234567")
        tap(add.findViewById<View>(R.id.btn_save))
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        // Nothing reached the server from either refused save.
        assertEquals("[]", serverAddresses())

        // brought back by the system, the screen drops the picker that lost its callback
        tap(add.findViewById<View>(R.id.ll_address))
        sheetView(add, "region")
        // back is the screen rebuilt from saved state while the picker was open.
        val back = restored(add)
        assertTrue(idleUntil { back.supportFragmentManager.findFragmentByTag("region") == null })
    }
}
