/*
 * Submits the feedback form and checks what the server kept, which is read through reflection in
 * `storedFeedback` because no request lists it. `submit` builds a fresh screen each time, types
 * the content and phone into the binding's fields, and taps submit. A valid submission closes the
 * screen with a thank-you toast and stores the content with the logged-in user's id. Empty
 * content, an empty phone and whitespace-only content each get their own toast.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.idleUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Send feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    /** The feedback the stand-in server has stored (it has no path that lists it). */
    @Suppress("UNCHECKED_CAST")
    private fun storedFeedback(): List<JsonObject> {
        // Reads the server's private `db` field and then its `feedback` field by name. Renaming
        // either field makes getDeclaredField throw NoSuchFieldException, and the cast to
        // List<JsonObject> is not checked here.
        val db = TestApp.server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(TestApp.server)
        return db.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(db) as List<JsonObject>
    }

    private fun submit(content: String, phone: String): FeedbackActivity {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        type(feedback.binding.etInputContent, content)
        type(feedback.binding.etInputPhone, phone)
        tap(feedback.binding.llSubmit)
        return feedback
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        // login returns the user id, and the stored feedback must carry it as user_id.
        val userId = Session.login("13970000701")
        val feedback = submit("签到按钮有时没反应", "13970000701")
        assertTrue(idleUntil { feedback.isFinishing })
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast())
        // The newest entry is the last one in the stored list.
        val stored = storedFeedback().last()
        assertEquals("签到按钮有时没反应", stored["content"].asString)
        assertEquals(userId, stored["user_id"].asInt)
    }

    @Test
    fun emptyContentOrAWrongPhoneIsRefused() {
        // These checks run with no logged-in user.
        Session.clear()
        submit("", "13970000702")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请输入反馈内容" })
        submit("闪退", "")
        // Checked without waiting, so this toast must already be the latest by the time submit
        // returns.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        val blank = submit("   ", "13970000702")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "反馈内容不能为空" })
        // Whitespace-only content gets a different toast from empty content, and the screen stays
        // open.
        assertFalse(blank.isFinishing)
    }
}
