/*
 * Opens ChoosePetVarietyActivity for a save flow and collects each SetBreedInfo event it posts to
 * EventBusUtil's bus in chosen, as pet id, category, breed id and breed name. Row 0 of the list
 * holds the hot breeds, the search box and the dog switch; rows 1 onward are letter groups. The
 * test first picks a hot cat. It then opens a second screen, switches to dogs, searches, and picks
 * from the filtered groups.
 */
package com.evlalor.pettalk.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.ChosePetInfo
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

@RunWith(RobolectricTestRunner::class)
class ChoosePetVarietyActivityTest {
    /**
     * Filled by listener. Before registers and After unregisters the listener so one test's events
     * do not reach another.
     */
    private val chosen = mutableListOf<String>()
    private val listener = object {
        @Subscribe
        fun onBreed(e: Event.SetBreedInfo) {
            chosen.add("${e.petId} ${e.cateName} ${e.breedId} ${e.breedName}")
        }
    }

    @Before
    fun listen() = EventBusUtil.eventBus.register(listener)

    @After
    fun stop() = EventBusUtil.eventBus.unregister(listener)

    private fun open(): ChoosePetVarietyActivity {
        Session.login("13930000031")
        // Starts from a ChosePetInfo of four nulls, with the where extra set to SAVE.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChoosePetVarietyActivity::class.java)
            .putExtra("data", ChosePetInfo(null, null, null, null)).putExtra("where", "SAVE")
        return Robolectric.buildActivity(ChoosePetVarietyActivity::class.java, intent).setup().get()
    }

    private fun texts(rv: RecyclerView, id: Int) = allRows(rv).map { it.findViewById<TextView>(id).text.toString() }

    /** The A–Z rows: each letter with its breeds. */
    private fun letters(list: RecyclerView) = (1 until list.adapter!!.itemCount).map { row(list, it) }.map { row ->
        row.findViewById<TextView>(R.id.tv_tag).text.toString() + ":" + texts(row.findViewById(R.id.rv_breed_item), R.id.tv_breed_pet_name).joinToString(",")
    }

    @Test
    fun choosesFromHotListOrFromTheSearchedAToZList() {
        val screen = open()
        val list = screen.binding.rvContent
        // Five items: the header plus the four letter groups listed below.
        assertTrue(idleUntil { list.adapter!!.itemCount == 5 })
        val hot = row(list, 0).findViewById<RecyclerView>(R.id.rv_hot)
        assertEquals(listOf("英国短毛猫", "布偶猫"), texts(hot, R.id.tv_cat_name))
        assertEquals(listOf("B:布偶猫", "X:暹罗猫", "Y:英国短毛猫", "Z:中华田园猫"), letters(list))
        // confirming before a breed is picked posts nothing
        tap(screen.binding.llConfirm)
        assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast())
        // The refused confirm must post no event at all.
        assertEquals(emptyList<String>(), chosen)
        // Index 1 of the hot list is 布偶猫, which arrives as 1 喵星人 102 布偶猫.
        tap(allRows(row(list, 0).findViewById(R.id.rv_hot))[1])
        tap(screen.binding.llConfirm)
        assertEquals(listOf("1 喵星人 102 布偶猫"), chosen)

        // dogs, searched, then picked from the A–Z list
        val second = open()
        val list2 = second.binding.rvContent
        assertTrue(idleUntil { list2.adapter!!.itemCount == 5 })
        tap(row(list2, 0).findViewById<View>(R.id.ll_dog))
        settle()
        assertEquals("B:边境牧羊犬", letters(list2).first())
        assertEquals(listOf("金毛寻回犬", "柯基"), texts(row(list2, 0).findViewById(R.id.rv_hot), R.id.tv_cat_name))
        // search pressed before typing keeps the whole list
        row(list2, 0).findViewById<EditText>(R.id.et_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals("B:边境牧羊犬", letters(list2).first())
        val search = row(list2, 0).findViewById<EditText>(R.id.et_input)
        type(search, "柯")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        // Searching 柯 leaves a single group, so the breed sits in row 1, index 0.
        assertEquals(listOf("K:柯基"), letters(list2))
        tap(allRows(row(list2, 1).findViewById(R.id.rv_breed_item))[0])
        tap(second.binding.llConfirm)
        assertEquals("2 汪星人 202 柯基", chosen.last())
        // Confirming with a breed picked finishes the screen, unlike the refused confirm.
        assertTrue(second.isFinishing)
    }
}
