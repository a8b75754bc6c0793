/*
 * Drives the account-security screen under Robolectric against the stub server. Each test logs a
 * session in, opens the screen through open(), taps a row and confirms the dialog it raises
 * through confirm(). It then checks the screen, the stored login state and the server's own
 * record. The phone-change test follows the started intent into ChangePhoneActivity and walks its
 * three steps (old-number code, new number, new-number code), feeding refused input at each step.
 * The binding test sets a system property before opening the screen, and clearProfile removes it
 * after every test.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.DialogLoading
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.DialogSecondConfirm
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

/** Cancel the account, change the bound phone, bind and unbind a third-party account. */
@RunWith(RobolectricTestRunner::class)
class UserSafeActivityTest {
    /**
     * System properties live for the whole JVM, so the profile set in wechatIsBoundThenUnbound
     * would otherwise leak into later tests.
     */
    @After
    fun clearProfile() {
        System.clearProperty("pettalk.umeng.profile")
    }

    private fun open(): UserSafeActivity {
        val safe = Robolectric.buildActivity(UserSafeActivity::class.java).setup().get()
        // Text on the binding label is taken as the sign that the screen has loaded its user info;
        // if idleUntil gives up, assertTrue fails here rather than at a later, less clear check.
        assertTrue(idleUntil { safe.binding.tvBindingWechat.text.isNotEmpty() })
        return safe
    }

    private fun confirm(dialog: DialogFragment) {
        // requireView throws until the dialog's view exists, so the tap waits for it first.
        assertTrue(idleUntil { dialog.view != null })
        tap(dialog.requireView().findViewById<View>(R.id.ll_confirm))
    }

    /**
     * Reads is_bind of the first third_list entry straight from the server with the current token,
     * so the check sees the server's state and not the label.
     */
    private fun wechatBound(): Boolean =
        serverCall("api/user/info", token())["data"].asJsonObject["third_list"].asJsonArray[0].asJsonObject["is_bind"].asBoolean

    @Test
    fun cancellingTheAccountClearsTheSessionAndOpensLogin() {
        Session.login("13970000301")
        val oldToken = token()
        val safe = open()
        tap(safe.binding.llUserCancle)
        confirm(DialogOpneLoactionTip.getInstance())
        assertTrue(idleUntil { !SpUtils.getInstance().getValue("login", false) })
        // The stored token is read again after cancelling and must now be empty.
        assertEquals("", token())
        assertEquals(listOf(LoginActivity::class.java.name), started(safe))
        // The token captured before cancelling must be refused with 401, which shows the server
        // side was affected and not only local storage.
        assertEquals(401, serverCall("api/user/info", oldToken)["code"].asInt)
    }

    @Test
    fun changingTheBoundPhoneChecksBothNumbers() {
        val old = "13970000401"
        val new = "13970000402"
        Session.login(old)
        // The code sent at login is kept so that the wait below can tell when a fresh code reaches
        // the old number.
        val loginCode = StubServer.lastSmsCode(old)
        val safe = open()
        // Masking keeps the first three and last four of the eleven digits: 13970000401 becomes
        // 139****0401.
        assertEquals("139****0401", safe.binding.tvPhone.text.toString())
        tap(safe.binding.llChangePhone)
        confirm(DialogSecondConfirm.getInstance())
        // The change screen is built from the intent the security screen just started, so it gets
        // whatever extras that intent carries.
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, shadowOf(safe).nextStartedActivity).setup().get()
        // the screen asks for a code to the old number as it opens (its loading dialog shows till then)
        assertTrue(idleUntil { StubServer.lastSmsCode(old) != loginCode && !DialogLoading.getInstance().isAdded })
        val oldCode = StubServer.lastSmsCode(old)!!
        // A blank code is still sent to the server, and the server's refusal comes back as a
        // toast, hence the wait.
        type(change.binding.etInput, " ")
        tap(change.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" })
        type(change.binding.etInput, oldCode)
        tap(change.binding.llSubmit)
        assertTrue(idleUntil { change.binding.tvTitle.text == "输入新手机号" })

        // a number too short to be one is refused at step 2
        type(change.binding.etInput, "139")
        tap(change.binding.llSubmit)
        // The short number's toast is checked at once, but the same-number refusal below is waited
        // for with idleUntil.
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast())
        type(change.binding.etInput, old)
        tap(change.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "新手机号不能与当前手机号相同" })
        type(change.binding.etInput, new)
        tap(change.binding.llSubmit)
        // A code appearing for the new number shows that step 3 was reached.
        assertTrue(idleUntil { StubServer.lastSmsCode(new) != null })
        // a blank code at step 3 gets the server's answer too, and the screen asks for the new number again
        val firstNewCode = StubServer.lastSmsCode(new)
        type(change.binding.etInput, " ")
        tap(change.binding.llSubmit)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" && !DialogLoading.getInstance().isAdded })
        assertEquals("输入新手机号", change.binding.tvTitle.text)
        type(change.binding.etInput, new)
        tap(change.binding.llSubmit)
        // Resubmitting the number must produce a code different from firstNewCode before the code
        // step is tried again.
        assertTrue(idleUntil { StubServer.lastSmsCode(new) != firstNewCode })
        type(change.binding.etInput, StubServer.lastSmsCode(new))
        tap(change.binding.llSubmit)
        // Success finishes the change screen, and the still-running security screen then picks up
        // the new masked number.
        assertTrue(idleUntil { change.isFinishing })
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast())
        assertTrue(idleUntil { safe.binding.tvPhone.text.toString() == "139****0402" })
        // The server record must hold the new number, not just the label.
        assertEquals(new, serverCall("api/user/info", token())["data"].asJsonObject["phone"].asString)
    }

    @Test
    fun onlyTheMiddleFourDigitsAreMasked() {
        Session.login("13912341234")
        assertEquals("139****1234", open().binding.tvPhone.text.toString())
    }

    @Test
    fun wechatIsBoundThenUnbound() {
        Session.login("13970000501")
        System.setProperty("pettalk.umeng.profile", "wx_1397_0501,小白,")
        val safe = open()
        assertEquals("去绑定", safe.binding.tvBindingWechat.text)
        tap(safe.binding.llBindingWechat)
        // Binding asks for confirmation through DialogOpneLoactionTip; unbinding further down taps
        // the row with no dialog.
        confirm(DialogOpneLoactionTip.getInstance())
        assertTrue(idleUntil { safe.binding.tvBindingWechat.text == "已绑定" })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "微信绑定成功" })
        assertTrue(wechatBound())

        // A later visit reads the binding from the server and unbinds it.
        val again = open()
        assertEquals("已绑定", again.binding.tvBindingWechat.text)
        tap(again.binding.llBindingWechat)
        assertTrue(idleUntil { again.binding.tvBindingWechat.text == "去绑定" })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "微信解绑成功" })
        // After unbinding, the server must report is_bind false again.
        assertFalse(wechatBound())
    }
}
