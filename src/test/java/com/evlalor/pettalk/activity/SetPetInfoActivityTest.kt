/*
 * Drives the pet profile form end to end against the test server with Robolectric. Screens are
 * chained by taking the intent each activity last started and building the target activity from
 * it, and idleUntil polls until asynchronous loads finish. Three top-level helpers are also used
 * by other tests in this package: pickWheel sets a wheel as a finished scroll would, sheetView
 * waits for a tagged bottom sheet's view, and allRows settles the main looper before reading a
 * list's children. After each save, the test reads the stored pet back through the service and
 * checks the list screen after a pause/resume cycle.
 */
package com.evlalor.pettalk.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.myPetList.RepMyPetListBean
import com.evlalor.pettalk.bean.myPetList.ReqMyPetListBean
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.fromAnyToList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Picks a wheel entry as a user's scroll ends on it. */
fun pickWheel(wheel: NumberPicker, label: String) {
    // setValueInternal is a hidden NumberPicker method, so it is called reflectively; passing true
    // makes it notify the value-change listener as a real scroll does. The label must be one of
    // displayedValues, because its index there is the value that gets set.
    ReflectionHelpers.callInstanceMethod<Any>(wheel, "setValueInternal",
        ClassParameter.from(Int::class.javaPrimitiveType, wheel.displayedValues.indexOf(label)),
        ClassParameter.from(Boolean::class.javaPrimitiveType, true))
}

/** The view of the bottom sheet shown under tag. */
fun sheetView(activity: AppCompatActivity, tag: String): View {
    // The sheet attaches asynchronously after the tap, so the lookup is polled until the fragment
    // has a view; the assertion fails the test if idleUntil returns false.
    assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null })
    return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}

/** The list's rows the screen shows. */
fun allRows(rv: RecyclerView): List<View> {
    // Draining the main looper first lets pending adapter updates and layout run. Only attached
    // children are returned, not every adapter item.
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/**
 * Each test logs in under its own account before calling the server, and myPets reads that
 * account's list.
 */
@RunWith(RobolectricTestRunner::class)
class SetPetInfoActivityTest {
    /**
     * A getter, so NetRepository.instance is read again on every access.
     */
    private val service get() = NetRepository.instance.service

    /**
     * runBlocking makes the call synchronous on the test thread, and fromAnyToList turns the
     * untyped data field into beans.
     */
    private fun myPets(): List<RepMyPetListBean> = fromAnyToList(runBlocking { service.getMyPetList(ReqMyPetListBean(1, 10)).data })

    /**
     * Replays the intent the caller last started, so any extras it carries, such as which pet to
     * edit, reach the form. nextStartedActivity consumes that intent, so each call needs a fresh
     * tap on the caller. The form counts as ready once rbGg has text.
     */
    private fun open(from: ActivityController<out AppCompatActivity>): SetPetInfoActivity {
        val form = Robolectric.buildActivity(SetPetInfoActivity::class.java, shadowOf(from.get()).nextStartedActivity).setup().get()
        assertTrue(idleUntil { form.binding.rbGg.text.isNotEmpty() })
        return form
    }

    @Test
    fun addsAPetFromMyPetsAndEditsIt() {
        Session.login("13930000041")
        val list = Robolectric.buildActivity(PetListActivity::class.java).setup()
        tap(list.get().binding.llAdd)
        val form = open(list)

        type(form.binding.etInputPetName, "咪咪")
        tap(form.binding.llSelectVariety)
        // The breed chooser is built from the form's own started intent and used only after its
        // list has items.
        val choose = Robolectric.buildActivity(ChoosePetVarietyActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        assertTrue(idleUntil { choose.binding.rvContent.adapter!!.itemCount > 0 })
        // The first row of the outer list holds a nested rv_hot list, and that inner list's second
        // row is tapped; the asserts below pin which breed and category it yields.
        tap(allRows(allRows(choose.binding.rvContent)[0].findViewById(R.id.rv_hot))[1])
        tap(choose.binding.llConfirm)
        assertTrue(idleUntil { form.binding.tvBreedName.text.toString() == "布偶猫" })
        assertEquals("喵星人", form.binding.tvCateName.text.toString())
        tap(form.binding.rbMm)
        tap(form.binding.llAge)
        // A birth date 40 days back is set through the year, month and day wheels, whose labels
        // carry their unit suffixes.
        val birth = LocalDate.now().minusDays(40)
        val date = sheetView(form, "DATA").findViewById<ViewGroup>(R.id.wheel_date)
        pickWheel(date.getChildAt(0) as NumberPicker, "${birth.year}年")
        pickWheel(date.getChildAt(1) as NumberPicker, "${birth.monthValue}月")
        pickWheel(date.getChildAt(2) as NumberPicker, "${birth.dayOfMonth}日")
        tap(sheetView(form, "DATA").findViewById<View>(R.id.ll_confirm))
        // The expected age counts both ends of the span: for a birth date 40 days ago this gives
        // 40 + 1 = 41, shown as "41" followed by the day string.
        val age = ChronoUnit.DAYS.between(birth, LocalDate.now()).toInt() + 1
        assertEquals("$age" + form.getString(R.string.day), form.binding.tvAge.text.toString())
        tap(form.binding.llWeight)
        // "WEIGTH" is matched exactly as the activity registers the sheet's tag.
        pickWheel(sheetView(form, "WEIGTH").findViewById(R.id.wheel_weight), "10-20kg")
        tap(sheetView(form, "WEIGTH").findViewById<View>(R.id.ll_confirm))
        assertEquals("10-20kg", form.binding.tvWeight.text.toString())
        // The device row is found by its name, so the order of rows does not matter.
        val feeder = allRows(form.binding.rvDevice).first { it.findViewById<TextView>(R.id.tvItemDeviceName).text == "智能喂食器" }
        tap(feeder)
        tap(form.binding.llSave)
        // The form finishing is the sign that the save succeeded.
        assertTrue(idleUntil { form.isFinishing })

        val pet = myPets().single()
        // The fields are compared as one list so that a mismatch shows all of them at once; age
        // must equal the day count the form displayed.
        assertEquals(listOf("咪咪", 102, 2, 3, age), listOf(pet.pet_name, pet.breed_id, pet.sex, pet.weight, pet.age))
        assertEquals(listOf("智能喂食器"), pet.device_name_list)
        // The list activity is cycled through pause and resume, and its rows are polled until only
        // the new pet shows.
        list.pause().resume()
        val petRows = { allRows(list.get().binding.rv).map { it.findViewById<TextView>(R.id.tv_pet_name).text.toString() } }
        assertTrue(idleUntil { petRows() == listOf("咪咪") })

        // edit it: the form opens filled in; a new name and weight are saved over the same pet
        tap(allRows(list.get().binding.rv)[0].findViewById<View>(R.id.ll_item_bg))
        // Opening from the row's tap replays that row's intent, so the form loads the existing
        // pet.
        val edit = open(list)
        assertEquals("咪咪", edit.binding.etInputPetName.text.toString())
        assertEquals("布偶猫", edit.binding.tvBreedName.text.toString())
        assertTrue(edit.binding.rbMm.isChecked)
        type(edit.binding.etInputPetName, "咪咪大王")
        tap(edit.binding.llWeight)
        pickWheel(sheetView(edit, "WEIGTH").findViewById(R.id.wheel_weight), "20-40kg")
        tap(sheetView(edit, "WEIGTH").findViewById<View>(R.id.ll_confirm))
        tap(edit.binding.llSave)
        assertTrue(idleUntil { edit.isFinishing })
        val edited = myPets().single()
        // The same user_pet_id, together with single(), shows the edit updated the pet in place
        // rather than adding a second one.
        assertEquals(listOf(pet.user_pet_id, "咪咪大王", 102, 2, 4, age), listOf(edited.user_pet_id, edited.pet_name, edited.breed_id, edited.sex, edited.weight, edited.age))
        list.pause().resume()
        assertTrue(idleUntil { petRows() == listOf("咪咪大王") })
    }

    /**
     * A refused save must leave the form open; the expected message doubles as the assertion text,
     * so a failure names the toast that never came.
     */
    private fun saveShows(form: SetPetInfoActivity, message: String) {
        tap(form.binding.llSave)
        assertTrue(message, idleUntil { ShadowToast.getTextOfLatestToast() == message })
        assertFalse(form.isFinishing)
    }

    @Test
    fun firstLoginFormNeedsADeviceAndABreedAndCanBeSkipped() {
        Session.login("13930000042")
        // Launched straight with the where=LOGIN extra instead of from another screen; in this
        // mode the skip control shows and the back control is hidden.
        val form = Robolectric.buildActivity(SetPetInfoActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), SetPetInfoActivity::class.java).putExtra("where", "LOGIN")).setup().get()
        assertTrue(idleUntil { form.binding.rbGg.text.isNotEmpty() })
        assertEquals(View.VISIBLE, form.binding.llJump.visibility)
        assertEquals(View.GONE, form.binding.llBack.visibility)
        // no name typed: the server answers
        saveShows(form, "最少要选择一个智能设备")
        // Selecting the first device clears the device check, so the next save reports the missing
        // breed.
        tap(allRows(form.binding.rvDevice)[0])
        saveShows(form, "请选择宠物品种")
        // Neither refused save stored a pet.
        assertEquals(0, myPets().size)
        tap(form.binding.llJump)
        // Checked without polling: skipping finishes the form at once.
        assertTrue(form.isFinishing)
    }
}
