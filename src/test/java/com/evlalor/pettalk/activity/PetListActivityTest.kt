/*
 * Tests PetListActivity with pets saved through the API under the logged-in account, each linked
 * to devices taken from getSetInfo's device list. The list is read from the attached rows of the
 * activity's binding. A row is deleted by swiping it left with synthesised touch events and
 * tapping the delete icon this reveals. The rows, the toast, the empty view and the server's pet
 * list are then checked.
 */
package com.evlalor.pettalk.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.mine.ReqSavePetInfoBean
import com.evlalor.pettalk.bean.myPetList.ReqMyPetListBean
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap

@RunWith(RobolectricTestRunner::class)
class PetListActivityTest {
    /**
     * A getter, so each use reads NetRepository.instance after the test's login.
     */
    private val service get() = NetRepository.instance.service

    private fun names(rv: RecyclerView) =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_pet_name).text.toString() }

    /** A finger drags the card from right to left. */
    private fun swipeLeft(row: View) {
        val t = SystemClock.uptimeMillis()
        val y = row.height / 2f
        // The finger starts 10 px inside the right edge and moves 40 px per step: on a 300 px row
        // it goes 290, 250, 210, 170, 130, 90 and lifts at 90, 200 px on.
        val x = row.width - 10f
        // The events go straight to the row, so its own swipe handling sees them without the list
        // intercepting.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..5) row.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - step * 40, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0))
    }

    @Test
    fun listsMyPetsAndDeletesOneBySwiping() {
        Session.login("13930000021")
        runBlocking {
            // saveInfo takes device ids as one string; here it is the first device's id alone.
            val device = service.getSetInfo().data.device_list[0].id.toString()
            service.saveInfo(ReqSavePetInfoBean(0, 101, "小白", 1, 1, 30, device))
            service.saveInfo(ReqSavePetInfoBean(0, 202, "旺财", 2, 3, 400, device))
        }
        val screen = Robolectric.buildActivity(PetListActivity::class.java).setup().get()
        val rv = screen.binding.rv
        assertTrue(idleUntil { rv.childCount == 2 })
        assertEquals(listOf("小白", "旺财"), names(rv))

        swipeLeft(rv.getChildAt(0))
        // A positive scrollX means the row's content has moved left, revealing the delete icon.
        assertTrue(rv.getChildAt(0).scrollX > 0)
        tap(rv.getChildAt(0).findViewById<View>(R.id.iv_del))
        assertTrue(idleUntil { rv.childCount == 1 })
        assertEquals(listOf("旺财"), names(rv))
        assertEquals(screen.getString(R.string.delPetSuccess), ShadowToast.getTextOfLatestToast())

        // the last one: the list gives way to the empty view
        swipeLeft(rv.getChildAt(0))
        tap(rv.getChildAt(0).findViewById<View>(R.id.iv_del))
        assertTrue(idleUntil { rv.childCount == 0 })
        assertTrue(idleUntil { screen.binding.llEmpty.visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.binding.llData.visibility)
        // data is cast to List<*>, so the server must answer with a list, here an empty one.
        assertEquals(0, (runBlocking { service.getMyPetList(ReqMyPetListBean(1, 10)).data } as List<*>).size)
    }

    @Test
    fun aPetWithoutDevicesShowsOnlyTheSelectDevicePrompt() {
        Session.login("13930000023")
        runBlocking {
            val devices = service.getSetInfo().data.device_list
            // Two ids joined by a comma link the first pet to two devices; the empty string links
            // the second pet to none.
            service.saveInfo(ReqSavePetInfoBean(0, 101, "小白", 1, 1, 30, "${devices[0].id},${devices[1].id}"))
            service.saveInfo(ReqSavePetInfoBean(0, 202, "旺财", 2, 3, 400, ""))
        }
        val screen = Robolectric.buildActivity(PetListActivity::class.java).setup().get()
        val rv = screen.binding.rv
        assertTrue(idleUntil { rv.childCount == 2 })
        swipeLeft(rv.getChildAt(0))
        tap(rv.getChildAt(0).findViewById<View>(R.id.iv_del))
        assertTrue(idleUntil { rv.childCount == 1 })
        val slots = listOf(R.id.tv_device_1, R.id.tv_device_2, R.id.tv_device_3).map { rv.getChildAt(0).findViewById<TextView>(it) }
        // With the first pet deleted, the one row left is the pet without devices: only one of its
        // three slots is visible, and it holds the select-device prompt.
        assertEquals(listOf(screen.getString(R.string.selectDevice)), slots.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
    }
}
