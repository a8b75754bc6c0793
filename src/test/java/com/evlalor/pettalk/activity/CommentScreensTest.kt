/*
 * Drives the comment screens against the service. Helpers post, comment and reply straight through
 * the service, and read replies back to check what the screens sent. Each activity is built from
 * the intent its parent started and is kept in opened, so After tears them down newest first. One
 * test reads a comment's thread as a second user, opens the author's page and adds a reply. The
 * other pages the first-level list from 10 to 12 comments and checks that a blank comment is
 * refused without changing the count.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.Session
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.type

/** A comment's replies, read and answered (CommemtLv2Activity from the detail page), and the comment list screen. */
@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {
    /**
     * Every controller the test creates. close pauses, stops and destroys each in reverse order,
     * children before the screens that started them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Builds the activity that from last started, registers it for teardown and settles pending
     * work before returning it.
     */
    private fun <T : Activity> open(from: Activity): T = next<T>(from).also { opened.add(it); settle() }.get()

    /**
     * A bare Activity that only serves as the context the screens' start helpers launch from.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().also { opened.add(it) }.get()

    /**
     * Posts a reply under commentId through the service, without going through any screen.
     */
    private fun reply(commentId: Int, content: String) =
        runBlocking { service.publishComment(ReqPublishCommentBean(2, content, null, commentId)) }

    /**
     * Reads page 1 with up to 50 replies and returns their text in the server's order.
     */
    private fun replies(commentId: Int) =
        runBlocking { service.commentLv2List(ReqCommentListBean(commentId, 1, 50)).data.comment_list.map { it.reply_content } }

    /** Types [text] into the input screen [from] opened, and sends it. */
    private fun write(from: Activity, text: String) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND, so this sends the text as the keyboard's send
        // key would.
        open<EditInputActivity>(from).findViewById<EditText>(R.id.et_input).also { type(it, text) }.onEditorAction(4)
        settle()
    }

    @Test
    fun readAndAnswerACommentsReplies() {
        val author = Session.login("13980000301")
        val id = post("有回复的帖子")
        val first = comment(id, "一楼")
        reply(first, "二楼回复")
        // A second user reads the thread, so tapping the header must open the author's profile by
        // the id login returned.
        Session.login("13980000302")
        val host = host()
        PublishDetailsActivity.start(host, id, 0, "OTHER", 1, 1)
        val details = open<PublishDetailsActivity>(host)
        tapApart(row(details.findViewById(R.id.rv), 1).findViewById(R.id.ll_reply))
        val thread = open<CommemtLv2Activity>(details)
        assertEquals("一楼", thread.binding.tvCommentContent.text.toString())
        tapApart(thread.binding.ivCommentHeader)
        assertEquals(author, shadowOf(thread).nextStartedActivity.getIntExtra("otherUserId", 0))
        val list = thread.findViewById<RecyclerView>(R.id.rv)
        assertEquals("二楼回复", row(list, 0).findViewById<TextView>(R.id.tv_comment_content).text.toString())
        tapApart(thread.findViewById(R.id.ll_input))
        write(thread, "我也回复")
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        // Two replies now: the one posted through the service and the one typed.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("共2条回复", thread.binding.tvReplyCount.text.toString())
        assertEquals(listOf("二楼回复", "我也回复"), replies(first))
    }

    @Test
    fun commentListPagesAndKeepsItsCountOnAFailedComment() {
        Session.login("13980000311")
        val id = post("评论很多")
        // Twelve comments: the first page shows 10, and loading more adds the remaining 2.
        repeat(12) { comment(id, "评论$it") }
        CommemtLv1Activity.start(host(), id, 12, object : CommemtLv1Activity.OnLv1CommentSuccess {
            override fun onComplete() {}
        })
        // start was called on host(), whose controller is the last one in opened, so the started
        // intent is read from that activity.
        val screen = open<CommemtLv1Activity>(opened.last().get() as Activity)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        assertEquals(10, list.adapter!!.itemCount)
        val layout = screen.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        pull(layout, more = true)
        assertEquals(12, list.adapter!!.itemCount)
        // Row 11 holds 评论0, the first one posted, so the list runs newest first.
        assertEquals("评论0", row(list, 11).findViewById<TextView>(R.id.tv_comment_content).text.toString())
        tapApart(screen.findViewById(R.id.ll_input))
        // A single space is refused as empty content.
        write(screen, " ")
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        // The count stays at 12 because the blank comment was never sent.
        assertEquals("共12条回复", screen.binding.tvCommentCount.text.toString())
    }
}
