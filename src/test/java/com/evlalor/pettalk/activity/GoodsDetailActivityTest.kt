/*
 * Tests the points shop's goods detail screen. `ShopSetup` prepares server state through the app's
 * own service: addresses, orders taken to a given status, reviews and the points balance. It also
 * offers a recursive text dump of a view tree. The detail tests open a goods item by id, then
 * check its fields and reviews, and check that a recreated screen drops the option sheet. They
 * also walk the exchange flow: quantity, picking an address for a result, the order confirm screen
 * and the balance. A last test checks that the server's "too few points" message is shown.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.evlalor.pettalk.bean.order.OrderCommentBean
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.address.AddressReq
import com.evlalor.pettalk.bean.address.AddressResp
import com.evlalor.pettalk.dialog.GoodsSkuBottomSheetDialog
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
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap

/** Server-side setup for the shop tests, through the app's own service. */
object ShopSetup {
    /**
     * A getter, so each use reads the current NetRepository instance's service.
     */
    private val service get() = NetRepository.instance.service

    /**
     * Saves a new address (id 0) for the logged-in user and returns the id the server gave it.
     * `!!` throws if the reply has no id.
     */
    fun address(linkman: String = "张三"): Int = runBlocking {
        service.editAddress(AddressReq(0, "广东省 广州市 天河区", "体育西路1号", 440000, 440100, 440106, linkman,
            "13800138000", "家", 0)).data.address_id!!
    }

    fun balance(): Int = runBlocking { service.getUserInfo().data.total_point!! }

    /** An order of [itemId] by the logged-in user, taken as far as [status] (0 pending … 3 received). */
    fun order(itemId: Int, status: Int, address: Int = address()): Int = runBlocking {
        // Orders a quantity of 1.
        val id = service.submitOrder(itemId, 1, address).data.order_id!!
        // The steps add up with the status. For example, order(91, 3) submits, exchanges, fetches
        // the order info twice and then confirms, while status 0 only submits.
        if (status >= 1) service.exchange(id, 5)
        // the stand-in warehouse ships a paid order once it has been looked at
        if (status >= 2) repeat(2) { service.getOrderInfo(id) }
        if (status >= 3) service.confirmOrder(id)
        id
    }

    fun review(orderId: Int, text: String) = runBlocking {
        // Reviews the order's first goods line, using its goods and item ids.
        val line = service.getOrderInfo(orderId).data.goods_list[0]
        service.commentOrder(OrderCommentBean(orderId, line.goods_id!!, line.item_id!!, 5, text, 0, "", null))
    }

    /**
     * Walks the view tree depth first, in child order. Every TextView, EditText included, adds its
     * text, and all other leaf views add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A goods item's detail and its reviews; exchanging it for points. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {
    /**
     * Passes the goods id as the "data" extra and waits for a non-empty title, which shows the
     * detail has loaded.
     */
    private fun open(goodsId: Int): GoodsDetailActivity {
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java).putExtra("data", goodsId)).setup().get()
        assertTrue(idleUntil { detail.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() })
        return detail
    }

    /**
     * Waits on a condition that never holds, so the looper runs for the whole wait before the
     * sheet is looked up. The cast throws if no sku sheet was added under that tag.
     */
    private fun skuDialog(detail: GoodsDetailActivity): View {
        tap(detail.findViewById<View>(R.id.button_exchange))
        idleUntil(1000) { false }
        val dialog = detail.supportFragmentManager.findFragmentByTag("MyBottomSheetDialog") as GoodsSkuBottomSheetDialog
        return dialog.requireView()
    }

    @Test
    fun detailShowsTheItemAndItsReviews() {
        Session.login("13910000004")
        // Sets up a received order with a review so the reviews list has this text to show.
        ShopSetup.review(ShopSetup.order(91, 3), "碗很稳，不会被打翻")
        val detail = open(9)
        assertEquals("90 积分", detail.findViewById<TextView>(R.id.tv_points).text.toString())
        assertEquals("可用积分：10", detail.findViewById<TextView>(R.id.tv_available_points).text.toString())
        assertEquals("标准款", detail.findViewById<TextView>(R.id.tv_goods_special).text.toString())
        // The banner's first child is its ViewPager, and the item has exactly one image page.
        assertEquals(1, (detail.findViewById<ViewGroup>(R.id.xBanner).getChildAt(0) as ViewPager).adapter!!.count)
        assertTrue(detail.findViewById<TextView>(R.id.tv_comment_num).text.startsWith("商品评价("))

        tap(detail.findViewById<View>(R.id.ll_comment))
        // The reviews screen is built from the intent that ll_comment started.
        val reviews = Robolectric.buildActivity(OrderCommentsListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rv = reviews.findViewById<RecyclerView>(R.id.rv_comment)
        assertTrue(idleUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        assertTrue(ShopSetup.texts(rv).contains("碗很稳，不会被打翻"))

        // brought back by the system, the screen drops the option sheet that lost its goods and listener
        skuDialog(detail)
        val back = restored(detail)
        assertTrue(idleUntil { back.supportFragmentManager.findFragmentByTag("MyBottomSheetDialog") == null })
    }

    @Test
    fun exchangeTwoForPoints() {
        Session.login("13910000002")
        ShopSetup.address()
        val detail = open(2)
        assertEquals("羽毛逗猫棒", detail.findViewById<TextView>(R.id.tv_title).text.toString())

        // no address chosen yet: the address list opens for a result
        var sku = skuDialog(detail)
        // The plus button raises the quantity to 2, which the reopened sheet still shows below.
        tap(sku.findViewById<View>(R.id.btnPlus))
        // With no address chosen, exchanging starts AddressListActivity for a result instead of
        // ordering.
        tap(sku.findViewById<View>(R.id.button_exchange))
        val pick = shadowOf(detail).nextStartedActivity
        assertEquals(AddressListActivity::class.java.name, pick.component!!.className)
        val list = Robolectric.buildActivity(AddressListActivity::class.java, pick).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_address)
        assertTrue(idleUntil { rv.adapter?.itemCount == 1 })
        tap(row(rv, 0).findViewById<View>(R.id.rl_item_bg))
        tap(list.findViewById<View>(R.id.btn_confirm))
        assertTrue(list.isFinishing)
        // Hands the list's result intent back to the detail screen, which then shows the chosen
        // address.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertTrue(detail.findViewById<TextView>(R.id.tv_address).text.contains("张三"))

        sku = skuDialog(detail)
        assertEquals("2", sku.findViewById<TextView>(R.id.tvQuantity).text.toString())
        tap(sku.findViewById<View>(R.id.button_exchange))
        // The confirm screen starts after a server reply, so the test waits for the started intent
        // before taking it.
        assertTrue(idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val confirmIntent = shadowOf(detail).nextStartedActivity
        assertEquals(OrderConfirmActivity::class.java.name, confirmIntent.component!!.className)

        val confirm = Robolectric.buildActivity(OrderConfirmActivity::class.java, confirmIntent).setup().get()
        // Two items total 100 points on the confirm screen.
        assertTrue(idleUntil { confirm.findViewById<TextView>(R.id.tv_total_points).text == "100" })
        assertTrue(confirm.findViewById<TextView>(R.id.tv_address).text.contains("体育西路1号"))
        tap(confirm.findViewById<View>(R.id.btn_exchange))
        assertTrue(idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val tabs = shadowOf(confirm).nextStartedActivity
        assertEquals(OrderTabActivity::class.java.name, tabs.component!!.className)
        // After the exchange the server balance for this user is 0.
        assertEquals(0, ShopSetup.balance())
    }

    @Test
    fun tooFewPointsIsRefusedWithTheServersMessage() {
        Session.login("13910000003")
        val detail = open(1)
        // The address result is delivered directly as an AddressResp under "data", without
        // building the address list screen.
        tap(detail.findViewById<View>(R.id.ll_address))
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("data", AddressResp(ShopSetup.address(), "广东省 广州市 天河区", 440000, 440100, 440106,
                "体育西路1号", "家", "张三", "13800138000", 1, "")))
        tap(skuDialog(detail).findViewById<View>(R.id.button_exchange))
        // The toast text comes from the server's refusal and must contain "积分不足".
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.contains("积分不足") == true })
        // The refused exchange leaves the balance at 100.
        assertEquals(100, ShopSetup.balance())
    }
}
