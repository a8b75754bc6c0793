/*
 * Tests creating a group chat: naming it, picking two friends in IMFriendsListActivity, choosing
 * the address, then creating it. The result is checked through the API's group list and member
 * list. A second test checks that a group with no name is refused and nothing is created. friends
 * makes each other phone follow the first user and then has the first user follow them back, so
 * every pair follows both ways, and returns their ids.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.groupList.ReqGroupListBean
import com.evlalor.pettalk.bean.im.ReqMemberListBean
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Me ([phone]) and friends (mutual follows) with the given phones; their ids. */
internal fun friends(phone: String, vararg others: String): List<Int> {
    val me = asUser(phone)
    // Each other user follows me while acting as themselves, and asUser's result is kept as that
    // user's id.
    val ids = others.map { asUser(it) { followUser(ReqFollowUserBean(me)) } }
    // The session ends as phone, so the follow backs and everything after them act as me.
    Session.login(phone)
    api { ids.forEach { followUser(ReqFollowUserBean(it)) } }
    return ids
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NewGroupChatActivityTest {
    @Test
    fun createsAGroupWithPickedFriends() {
        friends("13920000050", "13920000051", "13920000052")
        // Location and Wi-Fi permissions are granted before launch. The address the screen then
        // shows in tv_select_address is what the server must store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = launch<NewGroupChatActivity> { NewGroupChatActivity.start(it) }
        type(screen.findViewById<EditText>(R.id.et_input_group_chat_name), "周末遛狗群")
        val group = screen.findViewById<RecyclerView>(R.id.rv_group)
        // Row 0 of the empty grid is the add tile, which opens the friend picker.
        clickInRow(group, 0)
        val picker = open<IMFriendsListActivity>(shadowOf(screen).nextStartedActivity)
        val letters = picker.findViewById<RecyclerView>(R.id.rv_content)
        assertTrue(idleUntil { letters.findViewHolderForAdapterPosition(0) != null })
        // The picker nests lists: each letter row holds its own list of friends, and the first
        // letter row holds both names.
        val names = letters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_itemt_content)
        // it.last() is the last text in each row, the friend's name.
        assertEquals(listOf("用户0051", "用户0052"), rows(names).map { it.last() })
        clickInRow(names, 0, R.id.ll_checked)
        clickInRow(names, 1, R.id.ll_checked)
        tap(picker.findViewById<android.view.View>(R.id.ll_submit))
        assertTrue(picker.isFinishing)
        // The picked friends fill the grid in order, with the add tile moved to the end.
        assertEquals(listOf("用户0051", "用户0052", "添加"), rows(group).map { it.single() })
        // a friend's tile (shown in a holder that held the add tile) does not open the picker again
        clickInRow(group, 0)
        clickInRow(group, 1)
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The address is read before creating, to compare with what the server stored.
        val address = screen.findViewById<TextView>(R.id.tv_select_address).text.toString()
        tap(screen.findViewById<android.view.View>(R.id.ll_create))
        assertTrue(toastIs("群聊创建成功"))
        assertTrue(screen.isFinishing)
        val created = api { groupList(ReqGroupListBean("", 1, 10)) }.data.list.single()
        // group_total of 3 counts the creator and the two picked friends.
        assertEquals("周末遛狗群" to 3, created.group_name to created.group_total)
        assertEquals(address, api { groupMemberList(ReqMemberListBean(created.group_id, 1, 10)) }.data.address)
    }

    @Test
    fun aGroupNeedsAName() {
        Session.login("13920000053")
        val screen = launch<NewGroupChatActivity> { NewGroupChatActivity.start(it) }
        tap(screen.findViewById<android.view.View>(R.id.ll_create))
        assertTrue(toastIs("群名称不能为空"))
        // The refused create leaves this user with no groups at all.
        assertEquals(0, api { groupList(ReqGroupListBean("", 1, 10)) }.data.total)
    }
}
