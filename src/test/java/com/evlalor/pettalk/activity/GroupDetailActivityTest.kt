/*
 * Checks the group detail screen, which lists two members and offers either leaving or disbanding
 * the group, depending on the user. A member who leaves closes both this screen and the open group
 * chat. The group then disappears from that member's list but stays in the owner's. When the owner
 * disbands, the group disappears for both users. `groups` reads the logged-in user's group names
 * from the API after each step.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.groupList.ReqGroupListBean
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.IMUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evlalor.pettalk.tap

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {
    /**
     * Launches the screen for the group and waits until both member rows are shown.
     */
    private fun detail(groupId: Int): GroupDetailActivity {
        val screen = launch<GroupDetailActivity> { GroupDetailActivity.start(it, groupId) }
        assertTrue(idleUntil { rows(screen.findViewById(R.id.rv)).size == 2 })
        return screen
    }

    /**
     * Only the first page of up to 10 groups is read.
     */
    private fun groups() = api { groupList(ReqGroupListBean("", 1, 10)) }.data.list.map { it.group_name }

    @Test
    fun aMemberSeesTheMembersAndLeaves() {
        // Only the first component of the pair is used, as the group id.
        val (groupId, _) = group("13920000070", "13920000071", "柯基俱乐部")
        Session.login("13920000071")
        IMUtils.getInstance().connectImServer()  // as MainActivity does
        IMUtils.getInstance().groupMessage("$groupId", "柯基俱乐部")
        // The conversation screen is kept so the test can check that leaving the group finishes it
        // too.
        val chat = startedByApp<MyRongConversationActivity>("MyRongConversationActivity")
        val screen = detail(groupId)
        assertEquals(setOf("用户0070", "用户0071"), rows(screen.findViewById<RecyclerView>(R.id.rv)).map { it.single() }.toSet())
        assertEquals("退出群聊", screen.findViewById<TextView>(R.id.tv_exit).text.toString())
        tap(screen.findViewById<View>(R.id.ll_exit))
        assertTrue(toastIs("已退出群聊"))
        // Leaving finishes both the detail screen and the chat that was started before it.
        assertTrue(screen.isFinishing && chat.isFinishing)
        assertEquals(emptyList<String>(), groups())
        Session.login("13920000070")
        // The owner still lists the group after the member leaves.
        assertEquals(listOf("柯基俱乐部"), groups())
    }

    @Test
    fun theOwnerDisbands() {
        val (groupId, _) = group("13920000072", "13920000073", "猫咪互助群")
        val screen = detail(groupId)
        // This test shows the disband label, where the member test shows the exit label.
        assertEquals("解散群聊", screen.findViewById<TextView>(R.id.tv_exit).text.toString())
        tap(screen.findViewById<View>(R.id.ll_exit))
        assertTrue(toastIs("群聊已解散"))
        assertTrue(screen.isFinishing)
        assertEquals(emptyList<String>(), groups())
        Session.login("13920000073")
        // After disbanding, the group is gone for the other member as well.
        assertEquals(emptyList<String>(), groups())
    }
}
