/*
 * Drives OrderTabActivity under Robolectric against the app's server. Each test logs in an
 * account, creates orders through ShopSetup and opens the screen on a tab passed as the "data"
 * extra. The companion's rows helper finds the selected tab's page by the tag "f" plus the tab
 * position, then polls until that page's adapter holds the expected count. The status helper reads
 * an order's state back through the logged-in session. Checks go either to the intent the screen
 * started or to the status the server now reports.
 */
package com.evlalor.pettalk.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Orders as OrderTabActivity lists them: by status and search, confirm receipt, refund. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class OrderTabActivityTest {
    companion object {
        /**
         * setup() takes the activity through create, start and resume, so its pages begin loading
         * before the test looks at them.
         */
        fun openTabs(tab: Int): OrderTabActivity = Robolectric.buildActivity(OrderTabActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderTabActivity::class.java).putExtra("data", tab)).setup().get()

        /** The rows of the tab page now showing, once [count] of them have loaded. */
        fun rows(tabs: OrderTabActivity, count: Int): List<View> {
            lateinit var rv: RecyclerView
            assertTrue(idleUntil {
                // Until the selected tab's page exists and has a view, the lambda returns false
                // and the wait goes on, so after a tab switch this waits for the new page.
                val page = tabs.supportFragmentManager.findFragmentByTag("f" + tabs.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
                rv = page?.view?.findViewById(R.id.rv_orders) ?: return@idleUntil false
                // The wait is on the adapter's item count, but the result below is the attached
                // children, so rows not laid out are left out.
                rv.adapter?.itemCount == count
            })
            return (0 until rv.childCount).map { rv.getChildAt(it) }
        }

        /**
         * Reads as whichever account is logged in; the !! fails the test if the answer has no
         * status.
         */
        fun status(orderId: Int): Int = runBlocking { NetRepository.instance.service.getOrderInfo(orderId).data.order_status!! }

        /** Waits out the order buttons' guard against double taps (one second). */
        fun tapAfterGuard(view: View) {
            // The sleep is real time on the test thread and covers the whole guard before the tap.
            Thread.sleep(1000)
            tap(view)
        }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun ordersByStatusAndSearch() {
        Session.login("13910000007")
        val pending = ShopSetup.order(21, 0)
        ShopSetup.order(111, 3)
        val tabs = openTabs(0)
        assertEquals(2, rows(tabs, 2).size)

        tabs.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        // Tab 4 lists only the order created with 3.
        assertEquals("猫薄荷球", text(rows(tabs, 1)[0], R.id.tv_goods_name))

        tabs.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val row = rows(tabs, 1)[0]
        // Tab 1 lists only the order created with 0, and its operate button carries this label.
        assertEquals("去兑换", text(row, R.id.tv_order_status_operate))
        tapAfterGuard(row.findViewById(R.id.tv_order_status_operate))
        // nextStartedActivity consumes the recorded intent; the order id must arrive as the "data"
        // extra.
        val confirm = shadowOf(tabs).nextStartedActivity
        assertEquals(OrderConfirmActivity::class.java.name, confirm.component!!.className)
        assertEquals(pending, confirm.getIntExtra("data", 0))

        tabs.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // Tab 0 must show both orders again before the search, so the single row checked next can
        // only come from the search.
        rows(tabs, 2)
        val input = tabs.findViewById<EditText>(R.id.et_input)
        type(input, "逗猫")
        // The search runs on the keyboard's search action, and the keyword matches the goods name
        // of one order only.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("羽毛逗猫棒", text(rows(tabs, 1)[0], R.id.tv_goods_name))

        // clearing the box shows the tab's orders again, and a pull refreshes them
        type(input, "")
        rows(tabs, 2)
        // This third order reaches the server after the list has loaded, so it shows only once the
        // page is pulled.
        ShopSetup.order(111, 3)
        val page = tabs.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        pull(page, more = false)
        rows(tabs, 3)
    }

    @Test
    fun searchOnAStatusTabFindsOrdersOfEveryStatus() {
        Session.login("13910000018")
        ShopSetup.order(21, 0)
        // The only order was created with 0, which tab 3 does not list, so its page ends up empty
        // and hides the list.
        val tabs = openTabs(3)
        // the tab's own empty page lands first, so it can't replace the search's result later
        assertTrue(idleUntil { tabs.supportFragmentManager.findFragmentByTag("f3")?.view?.findViewById<View>(R.id.rv_orders)?.visibility == View.GONE })
        val input = tabs.findViewById<EditText>(R.id.et_input)
        type(input, "逗猫")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("羽毛逗猫棒", text(rows(tabs, 1)[0], R.id.tv_goods_name))
    }

    @Test
    fun confirmReceipt() {
        Session.login("13910000008")
        // Tab 3 lists the order created with 2 and offers to confirm receipt.
        val shipped = ShopSetup.order(111, 2)
        val tabs = openTabs(3)
        val row = rows(tabs, 1)[0]
        assertEquals("确认收货", text(row, R.id.tv_order_status_operate))
        tapAfterGuard(row.findViewById(R.id.tv_order_status_operate))
        // Once receipt is confirmed the order leaves tab 3, so the page is waited on until it has
        // zero rows.
        rows(tabs, 0)
        assertEquals(3, status(shipped))
    }

    @Test
    fun refundWithAReason() {
        Session.login("13910000009")
        val received = ShopSetup.order(111, 3)
        val tabs = openTabs(4)
        // The refund link on the row starts OrderRefundActivity, built here from the intent the
        // orders screen recorded.
        tap(rows(tabs, 1)[0].findViewById<View>(R.id.tv_refund))
        val refund = Robolectric.buildActivity(OrderRefundActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        tap(refund.findViewById<View>(R.id.btn_refund))
        // Submitting before a reason is chosen only shows this toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast())

        val reasons = refund.findViewById<RecyclerView>(R.id.rv_refund_reason)
        assertTrue(idleUntil { reasons.adapter?.itemCount == 3 })
        tap(row(reasons, 1).findViewById<View>(R.id.ll_item))
        tap(refund.findViewById<View>(R.id.btn_refund))
        // A refund that goes through finishes the screen, and the server then reports status 5.
        assertTrue(idleUntil { refund.isFinishing })
        assertEquals(5, status(received))
        // the list reloads: the order has left 待评价
        rows(tabs, 0)
    }
}
