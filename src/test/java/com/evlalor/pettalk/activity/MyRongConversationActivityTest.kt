/*
 * Tests a group made through the API from the owner's side. The group appears in MainActivity's
 * message tab once the IM client connects, and opens into MyRongConversationActivity. A message
 * sent there then shows in the other member's history on the server. group makes the two phones
 * friends, creates the group with the friend as its member, and returns both ids. The test logs in
 * as the member only to read its rong_token, then logs in as the owner again.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.im.ReqCreateGroupBean
import com.evlalor.pettalk.idleUntil
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

/** A group [name] made by [phone] with the friend [member] (ids: group, member). */
internal fun group(phone: String, member: String, name: String): Pair<Int, Int> {
    // single fails unless exactly one friend id comes back.
    val friend = friends(phone, member).single()
    return api { createGroup(ReqCreateGroupBean(name, "浙江省", "杭州市", "西湖区", "文三路90号", "$friend")) }.data.group_id to friend
}

@RunWith(RobolectricTestRunner::class)
class MyRongConversationActivityTest {
    @Test
    fun myGroupOpensFromTheMessageCentreAndItsMessagesReachTheMembers() {
        val (groupId, _) = group("13920000060", "13920000061", "猫友会")
        // The member's IM token is read now, because the next login makes the owner the current
        // user.
        val memberToken = Session.login("13920000061").let { api { getUserInfo() }.data.rong_token }
        Session.login("13920000060")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits for the IM client to report CONNECTED before opening the message tab.
        assertTrue(idleUntil { IMCenter.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED })
        tap(main.findViewById<View>(R.id.txt_message))
        val groups = main.supportFragmentManager.fragments
            .filterIsInstance<com.evlalor.pettalk.fragment.message.MessageFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv)
        // The row shows the group name and its member count: 2, for the owner and the friend.
        assertTrue(idleUntil { rows(groups) == listOf(listOf("猫友会", "2人")) })

        clickInRow(groups, 0)
        val chat = startedByApp<MyRongConversationActivity>("MyRongConversationActivity")
        assertTrue(texts(chat.window.decorView).contains("猫友会"))
        send(chat, "今晚八点线上聊")
        // History is read with the member's token, so it shows what reached the member.
        val history = { post("im/history", "token" to memberToken, "conversationType" to "GROUP",
            "targetId" to groupId, "oldestMessageId" to -1, "count" to 10).getAsJsonArray("data") }
        assertTrue(idleUntil { history().size() == 1 })
        val seen = history().single().asJsonObject
        assertEquals("今晚八点线上聊", seen["content"].asString)

        // The ⋯ text in the chat screen opens GroupDetailActivity.
        tap(views(chat.window.decorView).filterIsInstance<TextView>().single { it.text == "⋯" })
        assertEquals(GroupDetailActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }
}
