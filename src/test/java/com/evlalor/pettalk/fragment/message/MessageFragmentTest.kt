/*
 * Checks the unread counters of the message tab. The top-level noticed() seeds a photo post and a
 * video post for one user and has a second user like, follow and comment, then logs the first user
 * back in. The test then opens MainActivity and checks the tab dot, the per-kind counts and which
 * screen each row starts.
 */
package com.evlalor.pettalk.fragment.message

import android.view.View
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.activity.MainActivity
import com.evlalor.pettalk.activity.MessageLikeFansCollectActivity
import com.evlalor.pettalk.activity.OfficialMessageActivity
import com.evlalor.pettalk.activity.api
import com.evlalor.pettalk.activity.asUser
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

/** Me ([phone]) with a photo and a video post, and another user ([fan]) who likes, follows and comments. */
internal fun noticed(phone: String, fan: String): Pair<Int, Int> {
    asUser(phone)
    val photo = api { publish(ReqPublishBean("阳台上晒太阳的猫", 1, "files/cat.png", "", "", "", "", "")) }.data.id
    val video = api { publish(ReqPublishBean("狗狗接飞盘", 2, "files/dog.mp4", "", "", "", "", "files/dog.png")) }.data.id
    // Session.login returns the user's id, which the fan then follows.
    val me = Session.login(phone)
    // Each call here leaves one notice for phone: a like on the photo, a follow, and a comment on
    // the video.
    asUser(fan) {
        like(LikeBeanReq(1, photo, null))
        followUser(ReqFollowUserBean(me))
        publishComment(ReqPublishCommentBean(1, "飞盘接得真准", video, null))
    }
    // The fan's block ran as another user, so phone's session is restored before returning.
    Session.login(phone)
    // Returns both post ids for callers that need them.
    return photo to video
}

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Test
    fun unreadCountsShowOnTheTabAndInTheCentre() {
        noticed("13920000030", "13920000031")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dot = main.findViewById<View>(R.id.ll_dot_tip)
        // The dot appears from unread notices while another tab is still showing.
        assertTrue(idleUntil { dot.visibility == View.VISIBLE })

        tap(main.findViewById<View>(R.id.txt_message))
        // Opening the message tab hides the dot at once, and only the message tab is selected.
        assertEquals(View.GONE, dot.visibility)
        assertEquals(listOf(true, false), listOf(R.id.txt_message, R.id.txt_mine).map { main.findViewById<View>(it).isSelected })
        val page = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single().requireView()
        fun count(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertTrue(idleUntil { count(R.id.tv_like_count) == "1" })
        // One each from the seeded actions: fans from the follow and comments from the comment,
        // with tv_tip_count also reading 1.
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tv_fans_count, R.id.tv_comment_count, R.id.tv_tip_count).map(::count))

        tap(page.findViewById<View>(R.id.ll_like))
        assertEquals(MessageLikeFansCollectActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(page.findViewById<View>(R.id.ll_message))
        assertEquals(OfficialMessageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
