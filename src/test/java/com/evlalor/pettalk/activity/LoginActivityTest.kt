/*
 * Gives the activity tests ways to see past the screen: asking the server directly with a bearer
 * token, reading the stored token, draining every intent an activity started, and broadcasting a
 * raw SMS PDU to the app. The login tests use them in one path. They open LoginActivity from
 * MainActivity's login bar, request a code for a phone, receive it by SMS and submit it. They then
 * check stored values, the server's user record and MainActivity's own views. A second test walks
 * through the refusals for a missing phone, a missing code and a wrong code.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.SpUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Calls the stand-in server as the app would with [token]: the whole answer (code, msg, data). */
internal fun serverCall(path: String, token: String): JsonObject {
    // The path is appended with no slash of its own, as in "api/user/info", so baseUrl() has to
    // end with one.
    val c = URL(TestApp.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.setRequestProperty("Authorization", "Bearer $token")
    // HttpURLConnection.getInputStream throws for an HTTP error status, so only answers sent with
    // a success status are parsed. The logout test reads its 401 from the JSON code field.
    return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
}

/**
 * Returns the empty string when no token is stored, as after logout.
 */
internal fun token(): String = SpUtils.getInstance().getValue("access_token", "")

/** The class names of every screen [activity] started, oldest first. */
internal fun started(activity: Activity): List<String> =
    generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

/** An SMS as the phone's radio delivers it (GSM SMS-DELIVER, UCS-2 text) to the app. */
internal fun deliverSms(text: String) {
    // UTF-16BE uses two bytes per character unit, so a 9-character message gives an 18-byte body.
    val body = text.toByteArray(Charsets.UTF_16BE)
    // The header ends with body.size, so the length byte comes straight from the encoded text. A
    // size above 255 would lose its high bits in toByte.
    val head = intArrayOf(0x00, 0x04, 0x08, 0x81, 0x01, 0x96, 0x00, 0x00, 0x00, 0x08, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, body.size)
    val pdu = head.map { it.toByte() }.toByteArray() + body
    // The PDU array goes under pdus and the format under format, the extras that
    // Telephony.Sms.Intents.getMessagesFromIntent reads.
    RuntimeEnvironment.getApplication().sendBroadcast(
        Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp")
    )
    // Runs the main looper so the receiver and any UI work it posts are done before the caller
    // checks the code field.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun smsCodeLoginFromTheLoginBarReloadsTheWaitingScreens() {
        // Starts logged out, so MainActivity shows its login bar.
        Session.clear()
        val phone = "13970000001"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.binding.llLogin)
        // LoginActivity is built from the intent MainActivity started, so the login runs as opened
        // from that bar.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        type(login.binding.etInput, phone)
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { login.binding.llPageInputCode.visibility == View.VISIBLE })
        // The tip hides the middle four digits: 13970000001 shows as 139****0001.
        assertEquals("验证码已发送至139****0001", login.binding.tvCodeTip.text.toString())

        val code = StubServer.lastSmsCode(phone)!!
        deliverSms("验证码 $code，5分钟内有效")
        // The code field was filled from the SMS alone, with nothing typed.
        assertEquals(code, login.binding.etCodeInput.text.toString())
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { login.isFinishing })

        val sp = SpUtils.getInstance()
        assertTrue(sp.getValue("login", false))
        assertEquals(phone, sp.getValue("phoneNumber", ""))
        assertEquals(phone, serverCall("api/user/info", token())["data"].asJsonObject["phone"].asString)
        // The same MainActivity instance, still alive and never recreated, has hidden its login
        // tip and refreshes the Mine page's phone.
        assertEquals(View.GONE, main.binding.llLoginTip.visibility)
        val minePhone = main.findViewById<TextView>(R.id.txt_phone)
        assertTrue(idleUntil { minePhone.text.toString() == "139****0001" })
    }

    @Test
    fun emptyPhoneOrWrongCodeIsRefused() {
        Session.clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.binding.llSubmit)
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, login.binding.llPageInputCode.visibility)

        val phone = "13970000002"
        type(login.binding.etInput, phone)
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { login.binding.llPageInputCode.visibility == View.VISIBLE })
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请输入验证码" })
        // xor 1 flips the lowest bit, so the typed code always differs from the issued one. For
        // example, 4821 becomes 4820.
        type(login.binding.etCodeInput, (StubServer.lastSmsCode(phone)!!.toInt() xor 1).toString())
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        // A refused code leaves the screen open and the login flag unset.
        assertFalse(login.isFinishing)
        assertFalse(SpUtils.getInstance().getValue("login", false))
    }
}
