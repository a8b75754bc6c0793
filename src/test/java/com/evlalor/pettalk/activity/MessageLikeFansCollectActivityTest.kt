/*
 * Tests the notice lists the message centre opens by type: likes and collections for type 1, new
 * fans for type 2 and comments for type 3. It also checks the empty view for a user with no
 * notices. notices launches a list with its title and type and waits for rows. openRow taps the
 * first row, opens whatever screen that tap started and returns that screen's texts. After noticed
 * for the two phones, each list is expected to hold exactly one row naming the second user.
 */
package com.evlalor.pettalk.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.fragment.message.noticed
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap

@RunWith(RobolectricTestRunner::class)
class MessageLikeFansCollectActivityTest {
    /** The notice list of [type] as the message centre opens it, once its rows are in. */
    private fun notices(title: String, type: Int): Pair<MessageLikeFansCollectActivity, RecyclerView> {
        val screen = launch<MessageLikeFansCollectActivity> { MessageLikeFansCollectActivity.start(it, title, type) }
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Rows arrive after launch, so the helper waits for the first one before returning.
        assertTrue(idleUntil { rows(rv).isNotEmpty() })
        return screen to rv
    }

    /** Taps row 0 and opens the screen it starts. */
    private fun openRow(screen: MessageLikeFansCollectActivity, rv: RecyclerView): List<String> {
        // The holder for position 0 exists only after the RecyclerView lays out, so the tap waits
        // for it.
        assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(0) != null })
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        var started: Intent? = null
        // also keeps the intent as it is taken, since nextStartedActivity returns each one only
        // once.
        assertTrue(idleUntil { shadowOf(screen).nextStartedActivity?.also { started = it } != null })
        return texts(open<android.app.Activity>(started!!).window.decorView)
    }

    @Test
    fun noticesShowWhoDidWhatAndOpenThePostOrVideo() {
        noticed("13920000032", "13920000033")
        val (likes, likeRows) = notices("赞和收藏", 1)
        assertTrue(rows(likeRows).single().containsAll(listOf("用户0033", "赞了你的帖子")))
        assertTrue(openRow(likes, likeRows).contains("阳台上晒太阳的猫"))

        val (_, fanRows) = notices("新增粉丝", 2)
        assertTrue(rows(fanRows).single().containsAll(listOf("用户0033", "关注了你", "回关")))
        // Tapping follow back in the fan row should answer with the 关注成功 toast.
        clickInRow(fanRows, 0, R.id.ll_message_follow)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "关注成功" })
        // Reopening the fan list now offers 私信 instead of 回关, since the follow back was recorded.
        assertEquals(listOf("私信"), rows(notices("新增粉丝", 2).second).single().filter { it == "私信" || it == "回关" })

        val (comments, commentRows) = notices("有新评论啦", 3)
        assertTrue(rows(commentRows).single().containsAll(listOf("用户0033", "评论了你的帖子", "飞盘接得真准")))
        assertTrue(openRow(comments, commentRows).contains("狗狗接飞盘"))

        // the first list, refreshed after the others were opened, still shows likes
        pull(likes.findViewById(R.id.smartRefreshLayout), false)
        assertTrue(idleUntil { rows(likeRows).single().contains("赞了你的帖子") })
    }

    @Test
    fun noNoticesShowTheEmptyView() {
        com.evlalor.pettalk.Session.login("13920000034")
        // This user has no fan notices, so the empty view replaces the list.
        val screen = launch<MessageLikeFansCollectActivity> { MessageLikeFansCollectActivity.start(it, "新增粉丝", 2) }
        assertTrue(idleUntil {
            screen.findViewById<android.view.View>(R.id.ll_no_data).visibility == android.view.View.VISIBLE &&
                screen.findViewById<android.view.View>(R.id.rv).visibility == android.view.View.GONE
        })
    }
}
