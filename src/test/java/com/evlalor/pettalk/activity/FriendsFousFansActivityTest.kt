package com.evlalor.pettalk.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.bookList.ReqBookListBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.fragment.message.FriendFansFousFragment
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendsFousFansActivityTest {
    /** Me (…0010) with a friend (…0011), someone I follow (…0012) and a fan (…0013). */
    private fun people(): Int {
        // asUser returns the user's id. The me value is the id of the user that the others follow.
        val me = asUser("13920000010")
        val friend = asUser("13920000011") { followUser(ReqFollowUserBean(me)) }
        val followed = asUser("13920000012")
        // This user follows me without being followed back, so they appear only as a fan.
        asUser("13920000013") { followUser(ReqFollowUserBean(me)) }
        Session.login("13920000010")
        // Runs as me and follows the friend and the followed user, which completes the graph.
        api { followUser(ReqFollowUserBean(friend)); followUser(ReqFollowUserBean(followed)) }
        return me
    }

    private fun tabs(screen: FriendsFousFansActivity): Map<Int, RecyclerView> {
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<FriendFansFousFragment>()
        assertTrue(idleUntil { pages.size == 3 })
        // Maps each page's "type" argument (0, 1 or 2) to the RecyclerView inside that page.
        return pages.associate { it.requireArguments().getInt("type") to it.requireView().findViewById(R.id.rv) }
    }

    /**
     * Reduces each row's texts to the first one starting with "用户", which is the user's name.
     */
    private fun names(rv: RecyclerView) = rows(rv).map { row -> row.first { it.startsWith("用户") } }

    @Test
    fun listsFriendsFollowsAndFansAndSearchesThem() {
        people()
        val screen = launch<FriendsFousFansActivity> { FriendsFousFansActivity.start(it, 0) }
        val rv = tabs(screen)
        // Waits until all three lists are filled. The expected sizes (friends 1, follows 2, fans
        // 2) follow from the graph built in people().
        assertTrue(idleUntil { names(rv[2]!!).size == 2 && names(rv[1]!!).size == 2 && names(rv[0]!!).size == 1 })
        assertEquals(listOf("用户0011"), names(rv[0]!!))
        assertEquals(setOf("用户0011", "用户0012"), names(rv[1]!!).toSet())
        assertEquals(setOf("用户0011", "用户0013"), names(rv[2]!!).toSet())

        val input = screen.findViewById<EditText>(R.id.et_input)
        type(input, "0012")
        // The search runs on the IME search action, not while typing. The query "0012" narrows the
        // follows list to that user and leaves the fans tab empty.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(idleUntil { names(rv[1]!!) == listOf("用户0012") })
        // The empty-state views sit three parents above the RecyclerView, in the page's root
        // layout.
        assertTrue(idleUntil { (rv[2]!!.parent.parent.parent as View).findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE })
        assertEquals("还没有粉丝", (rv[2]!!.parent.parent.parent as View).findViewById<TextView>(R.id.tv_no_data_tip).text)
    }

    @Test
    fun followsBackAFanAndUnfollows() {
        people()
        val screen = launch<FriendsFousFansActivity> { FriendsFousFansActivity.start(it, 2) }
        val rv = tabs(screen)
        assertTrue(idleUntil { names(rv[2]!!).size == 2 && names(rv[1]!!).size == 2 && names(rv[0]!!).size == 1 })
        // Rows are found by name, since the order within a tab is not fixed.
        val fan = names(rv[2]!!).indexOf("用户0013")
        // Tapping ll_body on the fan's row follows them back. The row then shows the "私信" button
        // text before the name.
        clickInRow(rv[2]!!, fan, R.id.ll_body)
        assertTrue(toastIs("关注成功"))
        assertEquals(listOf("私信", "用户0013"), rows(rv[2]!!)[fan])
        val strip = screen.findViewById<TabLayout>(R.id.tab_layout)
        // Switches to the follows tab. The strip's labels stay the same.
        tap(strip.getTabAt(1)!!.view)
        assertEquals(listOf("好友", "关注", "粉丝"), texts(strip))
        val followed = names(rv[1]!!).indexOf("用户0012")
        clickInRow(rv[1]!!, followed, R.id.ll_cancel_follows)
        assertTrue(toastIs("已取消关注"))
        // After unfollowing, the row keeps the name and shows the follow label again.
        assertEquals(listOf("用户0012", "关注"), rows(rv[1]!!)[followed])
        // The server's fan list (type 2) still holds both fans, so unfollowing someone does not
        // remove them from my fans.
        assertEquals(setOf("用户0011", "用户0013"), api { bookList(ReqBookListBean(2, "", 1, 10)) }.data.list.map { it.username }.toSet())
    }
}
