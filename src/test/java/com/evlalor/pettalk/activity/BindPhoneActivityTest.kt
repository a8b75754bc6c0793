/*
 * Logs in through LoginActivity's WeChat button with a third-party profile supplied in the system
 * property pettalk.umeng.profile. The After method removes the property so it does not leak into
 * other tests. The first login must leave the login flag false and start BindPhoneActivity.
 * Binding with the SMS code StubServer recorded logs in and attaches the phone to the user. A
 * second WeChat login with the same profile starts nothing and reaches the same user id.
 */
package com.evlalor.pettalk.activity

import android.view.View
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** A third-party login (through the UMeng stand-in) binds a phone once, then logs straight in. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    @After
    fun clearProfile() {
        System.clearProperty("pettalk.umeng.profile")
    }

    /**
     * LoginActivity finishes on both paths, so callers wait for that before reading what it
     * started.
     */
    private fun wechatLogin(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.binding.ivWechat)
        assertTrue(idleUntil { login.isFinishing })
        return login
    }

    @Test
    fun wechatLoginBindsAPhoneThenLogsStraightIn() {
        Session.clear()
        System.setProperty("pettalk.umeng.profile", "wx_1397_0101,阿黄,")
        val phone = "13970000101"
        val login = wechatLogin()
        // The session is not marked as logged in until a phone is bound.
        assertFalse(SpUtils.getInstance().getValue("login", false))
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        type(bind.binding.etInput, phone)
        tap(bind.binding.llGetCode)
        assertTrue(idleUntil { bind.binding.llCodePage.visibility == View.VISIBLE })
        // The code is taken from StubServer's record for this phone, and the double bang fails if
        // none was sent.
        val code = StubServer.lastSmsCode(phone)!!
        // no code typed: the server refuses it
        tap(bind.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        assertFalse(bind.isFinishing)

        // Types the code that was recorded; the submit above went with an empty code field.
        type(bind.binding.etCodeInput, code)
        tap(bind.binding.llSubmit)
        assertTrue(idleUntil { bind.isFinishing })
        assertTrue(SpUtils.getInstance().getValue("login", false))
        assertEquals(phone, SpUtils.getInstance().getValue("phoneNumber", ""))
        val user = serverCall("api/user/info", token())["data"].asJsonObject
        assertEquals(phone, user["phone"].asString)
        // The first third-party entry of the user must now be marked as bound.
        assertTrue(user["third_list"].asJsonArray[0].asJsonObject["is_bind"].asBoolean)

        Session.clear()
        val again = wechatLogin()
        // started(again) lists what the login screen launched. An empty list means no bind screen
        // this time.
        assertEquals(emptyList<String>(), started(again))
        // Compares the raw JSON ids, so both logins must resolve to the same server user.
        assertEquals(user["id"], serverCall("api/user/info", token())["data"].asJsonObject["id"])
    }
}
