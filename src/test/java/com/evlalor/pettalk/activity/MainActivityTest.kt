/*
 * Tests MainActivity's start-up update download, the drawer's logout and cache clearing, and the
 * tab pages after logging in from the Mine tab. openDrawer builds the activity, switches to Mine,
 * taps its menu icon, then runs the clock and draws once so the drawer's views can be tapped. Each
 * test checks the screen and also the outside effects. It reads the downloaded file, asks the
 * server through serverCall whether a token still works, and drains started intents with started
 * from the login tests.
 */
package com.evlalor.pettalk.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.SpUtils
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
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type
import stubs.server.StubServer

/** Opens MainActivity and its drawer, from the Mine tab's menu icon. */
internal fun openDrawer(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tap(main.binding.txtMine)
    tap(main.findViewById(R.id.iv_titi_menu))
    // Robolectric draws no frames: the clock passes the drawer's slide and one frame is drawn
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    return main
}

/** The update check at start, the drawer's log out and clear the cache, and the tabs after login. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startFindsTheNewerVersionAndDownloadsIt() {
        Session.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The download ends asynchronously; a toast starting with 下载完成 marks when the file is
        // complete.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("下载完成") })
        // single fails unless exactly one .apk was saved in filesDir.
        val apk = main.filesDir.listFiles()!!.single { it.name.endsWith(".apk") }
        val latest = serverCall("api/system/version", "")["data"].asJsonObject
        // Each digest byte becomes two lowercase hex digits, e.g. 0x0a gives 0a, matching the
        // server's checksum text.
        val md5 = MessageDigest.getInstance("MD5").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(latest["md5_checksum"].asString, md5)
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        Session.login("13970000601")
        // The token is kept before logout so the server can be asked afterwards whether it still
        // works.
        val oldToken = token()
        val main = openDrawer()
        tap(main.binding.llLogout)
        assertTrue(idleUntil { !SpUtils.getInstance().getValue("login", false) })
        assertEquals("", token())
        assertEquals(View.VISIBLE, main.binding.llLoginTip.visibility)
        assertTrue(LoginActivity::class.java.name in started(main))
        // The server now answers the old token with code 401, so logout ended the session on the
        // server too.
        assertEquals(401, serverCall("api/user/info", oldToken)["code"].asInt)
    }

    @Test
    fun clearingTheCacheEmptiesItAndItsSize() {
        Session.login("13970000602")
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "image_cache/a.jpg")
        cached.parentFile!!.mkdirs()
        // 3072 bytes is 3 × 1024, which the drawer shows as 3.00KB.
        cached.writeBytes(ByteArray(3072))
        val main = openDrawer()
        assertEquals("3.00KB", main.binding.tvCacheSize.text.toString())
        tap(main.binding.llClear)
        assertFalse(cached.exists())
        // After clearing, the size label is empty rather than showing a zero size.
        assertEquals("", main.binding.tvCacheSize.text.toString())
    }

    @Test
    fun loginFromTheMineTabShowsItsPageAndMessageHighlightsMessage() {
        Session.clear()
        val phone = "13970000602"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(2) { // after backing out of the login screen the tab still answers
            tap(main.binding.txtMine)
            // started drains the queue, so each pass sees only the LoginActivity intent from its
            // own tap.
            assertEquals(listOf(LoginActivity::class.java.name), started(main))
        }
        // LoginActivity is built without MainActivity's intent, yet MainActivity is expected to
        // react when the login succeeds.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login.binding.etInput, phone)
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { login.binding.llPageInputCode.visibility == View.VISIBLE })
        type(login.binding.etCodeInput, StubServer.lastSmsCode(phone)!!)
        tap(login.binding.llSubmit)
        assertTrue(idleUntil { login.isFinishing })
        // After the login, MainActivity shows page 3, the Mine page that was asked for. The
        // Message tab is page 2.
        assertEquals(3, main.binding.viewPager2.currentItem)
        tap(main.binding.txtMessage)
        assertEquals(2, main.binding.viewPager2.currentItem)
        assertTrue(main.binding.txtMessage.isSelected && !main.binding.txtMine.isSelected)
    }
}
