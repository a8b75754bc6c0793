/*
 * Tests the private chat opened from a profile's message entry, with helpers that reach the server
 * directly and drive a conversation screen. post sends a JSON body over HttpURLConnection to
 * TestApp.server, so a test can read the other user's history with that user's token. startedByApp
 * waits for an activity started from the application context, which is how the IM screens are
 * started. MainActivity is set up first, and the test waits for IMCenter to report CONNECTED
 * before opening a chat.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.idleUntil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Posts [body] to the stand-in server's [path] as another client would; the answer. */
internal fun post(path: String, vararg body: Pair<String, Any>): JsonObject {
    val json = JsonObject()
    // Numbers stay JSON numbers and everything else becomes a string: "count" to 10 goes as 10,
    // and "conversationType" to "PRIVATE" goes as a string.
    body.forEach { (k, v) -> if (v is Number) json.addProperty(k, v) else json.addProperty(k, v.toString()) }
    val c = URL(TestApp.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toString().toByteArray()) }
    // Reading the input stream throws on an error status, so a refused request fails the test; the
    // answer must be a JSON object.
    return JsonParser.parseString(c.inputStream.readBytes().decodeToString()).asJsonObject
}

/** The activity of class [name] that the app started from its own context (IM routes that way). */
internal fun <T : android.app.Activity> startedByApp(name: String): T {
    // Starts from the application context are recorded on the application's shadow, not on any
    // activity.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: android.content.Intent? = null
    // Intents whose class name does not end with name are consumed and dropped on the way.
    assertTrue(idleUntil { app.nextStartedActivity?.takeIf { it.component!!.className.endsWith(name) }?.also { intent = it } != null })
    return open(intent!!)
}

/**
 * Lists v and all its descendants, visible or not, each parent before its children.
 */
internal fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** Types [text] into a conversation screen and sends it. */
internal fun send(chat: android.app.Activity, text: String) {
    val all = views(chat.window.decorView)
    // single() requires exactly one input field in the window and exactly one button labelled 发送.
    type(all.filterIsInstance<EditText>().single(), text)
    tap(all.filterIsInstance<Button>().single { it.text == "发送" })
    // Waits until the sent text is among the screen's visible texts.
    assertTrue(idleUntil { texts(chat.window.decorView).contains(text) })
}

@RunWith(RobolectricTestRunner::class)
class PrivateChatConversationActivityTest {
    private fun profile(other: Int): OtherUserInfoActivity {
        val profile = launch<OtherUserInfoActivity> { OtherUserInfoActivity.start(it, other) }
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        return profile
    }

    @Test
    fun messageSentFromAProfileReachesTheOtherUser() {
        val other = asUser("13920000020")
        // The other user's IM token is read while that user is still logged in.
        val otherToken = api { getUserInfo() }.data.rong_token
        val me = Session.login("13920000021")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { IMCenter.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED })

        tap(profile(other).findViewById<View>(R.id.ll_pravite_message))
        val chat = startedByApp<PrivateChatConversationActivity>("PrivateChatConversationActivity")
        assertTrue(texts(chat.window.decorView).contains("用户0020"))
        send(chat, "你好，周末一起遛狗吗")

        // The history is asked for with the other user's token and this user as the target, so it
        // shows what reached the other side.
        val history = { post("im/history", "token" to otherToken, "conversationType" to "PRIVATE",
            "targetId" to me, "oldestMessageId" to -1, "count" to 10).getAsJsonArray("data") }
        assertTrue(idleUntil { history().size() == 1 })
        val theirs = history().single().asJsonObject
        assertEquals("你好，周末一起遛狗吗", theirs["content"].asString)
        assertEquals(me.toString(), theirs["senderUserId"].asString)
    }

    @Test
    fun chatOpensOnceTheDroppedConnectionIsBack() {
        val other = asUser("13920000022")
        Session.login("13920000023")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { IMCenter.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED })
        IMCenter.getInstance().disconnect()  // as leaving the friends list does

        tap(profile(other).findViewById<View>(R.id.ll_pravite_message))
        startedByApp<PrivateChatConversationActivity>("PrivateChatConversationActivity")
        // Opening the chat has brought the connection back.
        assertEquals(ConnectionStatus.CONNECTED, IMCenter.getInstance().currentConnectionStatus)
    }
}
