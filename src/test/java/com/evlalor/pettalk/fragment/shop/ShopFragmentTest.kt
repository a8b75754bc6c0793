/*
 * Walks the points shop tab end to end: it opens MainActivity, switches to the shop and follows
 * the item count of one RecyclerView. Row 0 of that list is a header holding the rule and sign-in
 * links, and the other rows are goods. The texts helper gathers every TextView string under a
 * view, so a row can be checked without knowing its layout.
 */
package com.evlalor.pettalk.fragment.shop

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.activity.GoodsDetailActivity
import com.evlalor.pettalk.activity.IntegralRuleActivity
import com.evlalor.pettalk.activity.EarnPointsActivity
import com.evlalor.pettalk.activity.MainActivity
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** The points shop tab lists goods, loads more, searches, and opens a goods item. */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    /**
     * Walks the view tree depth first, returning strings in child order; views that are neither
     * text nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun browseLoadMoreSearchAndOpen() {
        Session.login("13910000001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById<TextView>(R.id.txt_shop))
        val root = main.supportFragmentManager.fragments.first { it is ShopFragment }.requireView()
        val rv = root.findViewById<RecyclerView>(R.id.rv)
        // header row + the first page of 10 goods
        assertTrue(idleUntil { rv.adapter?.itemCount == 11 })
        // Row 1 is the first goods item, so its texts include the first good's name and price.
        assertTrue(texts(rv.getChildAt(1)).containsAll(listOf("冻干鸡肉猫粮 500g", "300 积分")))

        pull(root.findViewById(R.id.smartRefreshLayout), more = true)
        // The second page adds one item: 11 goods plus the header makes 12.
        assertTrue(idleUntil { rv.adapter?.itemCount == 12 })

        val input = root.findViewById<EditText>(R.id.et_input)
        type(input, "猫")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search leaves the header plus five matches.
        assertTrue(idleUntil { rv.adapter?.itemCount == 6 })

        tap(rv.getChildAt(0).findViewById<View>(R.id.ll_points_rule))
        assertEquals(IntegralRuleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(rv.getChildAt(0).findViewById<View>(R.id.ll_sign))
        assertEquals(EarnPointsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Row 2 is the second match; its intent carries that good's id, 2, under data.
        tap(rv.getChildAt(2))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2, detail.getIntExtra("data", 0))

        // clearing the box shows the whole list again
        type(input, "")
        // Clearing the box restores all 12 rows, checked with no search action and no wait.
        assertEquals(12, rv.adapter?.itemCount)
    }
}
