/*
 * Tests OrderDetailActivity opened from the first row of an order tab. It covers a refunded
 * order's details and its buy-again button, paying a pending order, and confirming receipt of one.
 * Each test logs in a fresh user and makes an order with ShopSetup.order, refunding it through the
 * NetRepository service where needed. It then compares the detail's text with the server's order
 * status and the user's balance afterwards.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.openTabs
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.rows
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.status
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.tapAfterGuard
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

/** An order's detail and buying it again; paying a pending order and confirming receipt from its detail. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    private fun openDetail(tab: Int): OrderDetailActivity {
        // The tab number picks the list the order should be in: 5 for the refunded order, 1 for
        // the pending one and 3 for the one awaiting receipt.
        val tabs = openTabs(tab)
        tap(rows(tabs, 1)[0])
        return Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
    }

    private fun text(detail: OrderDetailActivity, id: Int) = detail.findViewById<TextView>(id).text.toString()

    @Test
    fun refundedOrderDetailAndBuyAgain() {
        Session.login("13910000010")
        val id = ShopSetup.order(111, 3)
        // The refund is made through the service directly, so the detail opens on an order already
        // refunded.
        runBlocking { NetRepository.instance.service.orderRefund(id, 2) }
        val detail = openDetail(5)
        assertEquals("猫薄荷球", text(detail, R.id.tv_goods_name))
        assertTrue(text(detail, R.id.tv_order_status).startsWith("退款"))
        assertTrue(text(detail, R.id.tv_address).contains("广东省广州市天河区体育西路1号"))
        assertTrue(text(detail, R.id.tv_order_info).contains("积分兑换"))

        // On a refunded order the operate button buys again: it opens GoodsDetailActivity with 11
        // in the data extra.
        tapAfterGuard(detail.findViewById(R.id.tv_order_status_operate))
        val again = shadowOf(detail).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, again.component!!.className)
        assertEquals(11, again.getIntExtra("data", 0))
    }

    @Test
    fun payAPendingOrderFromItsDetail() {
        Session.login("13910000011")
        val id = ShopSetup.order(21, 0)
        val detail = openDetail(1)
        assertEquals("去兑换", text(detail, R.id.tv_order_status_operate))
        tapAfterGuard(detail.findViewById<View>(R.id.tv_order_status_operate))
        // Paying updates the status text in place to 待发货 without leaving the screen.
        assertTrue(idleUntil { text(detail, R.id.tv_order_status) == "待发货" })
        assertTrue(detail.findViewById<View>(R.id.tv_order_status).isShown)
        assertTrue(text(detail, R.id.tv_order_info).endsWith("积分兑换"))
        // After paying, the server records status 1 for the order and the balance stands at 50.
        assertEquals(1, status(id))
        assertEquals(50, ShopSetup.balance())
    }

    @Test
    fun confirmReceiptFromItsDetail() {
        Session.login("13910000012")
        val id = ShopSetup.order(111, 2)
        val detail = openDetail(3)
        tapAfterGuard(detail.findViewById<View>(R.id.tv_order_status_operate))
        // Confirming turns the status to 已完成 and the button into 去评价, and the server records
        // status 3.
        assertTrue(idleUntil { text(detail, R.id.tv_order_status) == "已完成" })
        assertEquals("去评价", text(detail, R.id.tv_order_status_operate))
        assertEquals(3, status(id))
    }
}
