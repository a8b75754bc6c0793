/*
 * Tests PointsActivity and the rules screen it opens, against a server history built from one
 * sign-in and one ShopSetup order. The balance fields and the three tab pages, found by the tags
 * "f0" to "f2", are polled until loaded. The month filter is then moved back a year through
 * YearMonthBottomSheetDialog's year wheel.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.dialog.YearMonthBottomSheetDialog
import com.evlalor.pettalk.idleUntil
import com.google.android.material.tabs.TabLayout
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

/** The points balance and history by kind and month; the points rules, opened from it. */
@RunWith(RobolectricTestRunner::class)
class PointsActivityTest {
    private fun page(screen: PointsActivity, i: Int): View =
        screen.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    /**
     * Null until the page and its list exist, so the wait below keeps polling instead of failing.
     */
    private fun count(screen: PointsActivity, i: Int): Int? =
        screen.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount

    @Test
    fun balanceAndHistoryByKindAndMonth() {
        Session.login("13910000016")
        runBlocking { NetRepository.instance.service.sign() }
        ShopSetup.order(21, 1)
        val screen = Robolectric.buildActivity(PointsActivity::class.java).setup().get()
        // 55 is the income 105 minus the outcome 50.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_all_points).text == "55" })
        assertEquals("105", screen.findViewById<TextView>(R.id.tv_income_points).text.toString())
        assertEquals("50", screen.findViewById<TextView>(R.id.tv_outcome_points).text.toString())
        // Page 0 holds all three entries, page 1 the two incomes and page 2 the single expense.
        assertTrue(idleUntil { count(screen, 0) == 3 && count(screen, 1) == 2 && count(screen, 2) == 1 })
        val strip = screen.findViewById<TabLayout>(R.id.tab_layout)
        tap(strip.getTabAt(2)!!.view)
        assertEquals(listOf("全部", "收入", "支出"), texts(strip))
        val spent = page(screen, 2).findViewById<RecyclerView>(R.id.rv)
        assertTrue(ShopSetup.texts(spent).containsAll(listOf("兑换商品", "-50")))

        // last year has no points history
        tap(screen.findViewById<View>(R.id.ll_select_time))
        // The condition is never met, so this waits out the whole limit of 500 while the dialog
        // opens.
        idleUntil(500) { false }
        val dialog = YearMonthBottomSheetDialog.getInstance().requireView()
        val year = (dialog.findViewById<ViewGroup>(R.id.wheel_date)).getChildAt(0) as NumberPicker
        year.value = year.value - 1
        // Setting value in code does not call the picker's listener. The listener the shadow
        // recorded is therefore called by hand, with the old year (one higher) and the new one.
        shadowOf(year).onValueChangeListener.onValueChange(year, year.value + 1, year.value)
        tap(dialog.findViewById<View>(R.id.ll_confirm))
        // The shown time must start with the current year minus one, followed by " 年".
        assertTrue(screen.findViewById<TextView>(R.id.tv_time).text.startsWith("${java.time.Year.now().value - 1} 年"))
        assertTrue(idleUntil { (0..2).all { page(screen, it).findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE } })
    }

    @Test
    fun rulesListTheTasksAndHowLongPointsLast() {
        Session.login("13910000017")
        val points = Robolectric.buildActivity(PointsActivity::class.java).setup().get()
        tap(points.findViewById<View>(R.id.tv_points_rule))
        val rules = Robolectric.buildActivity(IntegralRuleActivity::class.java, shadowOf(points).nextStartedActivity).setup().get()
        val rv = rules.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter?.itemCount == 6 })
        // Six rules are expected, and one of the rows carries the daily sign-in text.
        assertTrue((0 until 6).any { ShopSetup.texts(row(rv, it)).contains("每日签到,连续签到 + 5") })
        assertEquals("积分自获得之日起1年内有效", rules.findViewById<TextView>(R.id.tv_rule_time).text.toString())
    }
}
