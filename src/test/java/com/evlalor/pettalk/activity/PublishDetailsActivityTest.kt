/*
 * Drives the image post detail page end to end in Robolectric against the real server, checking
 * both what the screen shows and what the server then reports. Posts and comments are made as test
 * input through the same NetRepository service the app uses, switching accounts with
 * Session.login. The page is then opened the way the app opens it: a start call records an intent,
 * and next() builds that activity. Between user actions, tapApart and settle keep the main looper
 * turning until the OkHttp dispatcher has no running or queued calls. Every controller a test
 * opens is kept so the @After step can tear it down.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.fragment.community.CommunityOtherFragment
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.stx.xhb.androidx.XBanner
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** The image post detail page: opening it, likes, collecting, comments, deleting, following and sharing, and its failure paths. */
@RunWith(RobolectricTestRunner::class)
class PublishDetailsActivityTest {
    /**
     * Controllers in the order they were opened, so close() can destroy them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Builds the activity that [from] started last and records its controller. The page may still
     * be loading, so callers settle or wait themselves.
     */
    private fun <T : Activity> open(from: Activity): T = next<T>(from).also { opened.add(it) }.get()

    /** The detail page of [postId], started as the feeds start it, once its post and comments show. */
    private fun details(postId: Int, comments: Int = 0): PublishDetailsActivity {
        // A plain Activity stands in for the feed, giving start() a host whose started intents
        // Robolectric records.
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { opened.add(it) }.get()
        // start only records the intent on host; open() then builds the page from that recorded
        // intent.
        PublishDetailsActivity.start(host, postId, 0, "OTHER", comments, 1)
        val page = open<PublishDetailsActivity>(host)
        // Waits out the detail and comment requests, so the header and comment rows exist when the
        // test reads them.
        settle()
        return page
    }

    private fun PublishDetailsActivity.list() = findViewById<RecyclerView>(R.id.rv)
    private fun PublishDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the post back as the currently logged-in user, so is_like and is_follow are that
     * user's view.
     */
    private fun server(postId: Int) = runBlocking { service.postDetails(ReqPostDetailsBean(postId)) }

    @Test
    fun openImagePostFromDiscoverFeed() {
        Session.login("13980000101")
        val id = post("两张图的帖子", images = 2)
        val commenter = Session.login("13980000103")
        comment(id, "第一条评论")
        Session.login("13980000102")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        val discover = main.supportFragmentManager.fragments.filterIsInstance<CommunityOtherFragment>()
            .first { it.arguments?.getInt("type") == 1 }
        // The discover feed loads asynchronously, so the test waits until the new post is in its
        // list before tapping its row.
        assertTrue(idleUntil { discover.postList.any { it.id == id } })
        tap(row(discover.requireView().findViewById(R.id.rv), discover.postList.indexOfFirst { it.id == id }))
        val page = open<PublishDetailsActivity>(main)
        // Two items means the header row plus the single comment made above.
        assertTrue(idleUntil { page.list().adapter!!.itemCount == 2 })
        val header = row(page.list(), 0)
        assertEquals("两张图的帖子", header.findViewById<TextView>(R.id.tv_details_content).text.toString())
        assertEquals("用户0101", header.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // The XBanner's first child is its ViewPager. More than one page shows that both images of
        // the post reached the banner.
        assertTrue((header.findViewById<XBanner>(R.id.xBanner).getChildAt(0) as ViewPager).adapter!!.count > 1)
        assertEquals("第一条评论", row(page.list(), 1).findViewById<TextView>(R.id.tv_comment_content).text.toString())
        assertEquals("1", page.text(R.id.tx_comment_count))
        // the comment's avatar opens its writer's profile
        tapApart(row(page.list(), 1).findViewById(R.id.iv_comment_header))
        assertEquals(commenter, shadowOf(page).nextStartedActivity.getIntExtra("otherUserId", 0))
    }

    @Test
    fun likeAndCollectThePost() {
        Session.login("13980000111")
        val id = post("点赞收藏")
        val page = details(id)
        tapApart(page.findViewById(R.id.ll_like_body))
        // The first like turns the label into the count "1"; the server must agree.
        assertEquals("1", page.text(R.id.tx_like_count))
        assertTrue(server(id).data.is_like)
        tapApart(page.findViewById(R.id.ll_like_body))
        // With no likes left, the view shows the word "点赞" rather than "0".
        assertEquals("点赞", page.text(R.id.tx_like_count))
        assertFalse(server(id).data.is_like)
        tapApart(page.findViewById(R.id.ll_collect_body))
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertEquals("1", page.text(R.id.tx_collect_count))
        assertEquals(1, server(id).data.total_collection)
        tapApart(page.findViewById(R.id.ll_collect_body))
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals("收藏", page.text(R.id.tx_collect_count))
        assertEquals(0, server(id).data.total_collection)
    }

    @Test
    fun commentThenLikeAndDeleteTheComment() {
        Session.login("13980000121")
        val id = post("评论我")
        val page = details(id)
        tapApart(page.findViewById(R.id.ll_input_say))
        val input = open<EditInputActivity>(page)
        // Action 4 is EditorInfo.IME_ACTION_SEND, which submits the comment as the keyboard's send
        // key would.
        input.findViewById<EditText>(R.id.et_input).also { type(it, "说点什么") }.onEditorAction(4)
        assertTrue(input.isFinishing)
        // The comment request runs after the input screen finishes, so the page is settled before
        // the toast and count are checked.
        settle()
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        assertEquals("1", page.text(R.id.tx_comment_count))
        // The header plus the new comment.
        assertEquals(2, page.list().adapter!!.itemCount)
        assertEquals("说点什么", serverComments(id).single().reply_content)
        tapApart(row(page.list(), 1).findViewById(R.id.ll_like))
        assertEquals("1", row(page.list(), 1).findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertTrue(serverComments(id).single().is_like)
        tapApart(row(page.list(), 1).findViewById(R.id.ll_like))
        assertEquals("点赞", row(page.list(), 1).findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertFalse(serverComments(id).single().is_like)
        row(page.list(), 1).performLongClick()
        confirm()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // After a comment is deleted its row stays in the list; the row's ll_del view is visible
        // on it.
        assertEquals(View.VISIBLE, row(page.list(), 1).findViewById<View>(R.id.ll_del).visibility)
        assertTrue(serverComments(id).isEmpty())
    }

    @Test
    fun failedActionsShowTheServerMessageAndPutTheCountsBack() {
        Session.login("13980000161")
        val id = post("别人的帖子")
        Session.login("13980000162")
        val page = details(id)
        tapApart(page.findViewById(R.id.iv_share))
        // Share sheet row 4 leads to the delete tip. The post belongs to another account, so the
        // server refuses and its message is toasted.
        tap(row(ShareBottomSheetDialog.getInstance().requireView().findViewById(R.id.rv), 4))
        settle()
        tap(DialogTip.getInstance().requireView().findViewById<View>(R.id.ll_confirm))
        settle()
        assertEquals("只能删除自己的帖子", ShadowToast.getTextOfLatestToast())
        tapApart(page.findViewById(R.id.ll_input_say))
        val input = open<EditInputActivity>(page)
        // A comment of only a space is sent. The server's refusal is toasted, and the count keeps
        // its label.
        input.findViewById<EditText>(R.id.et_input).also { type(it, " ") }.onEditorAction(4)
        settle()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals("评论", page.text(R.id.tx_comment_count))

        Session.login("13980000161")
        // The author deletes the post behind the open page, so the like and collect requests below
        // fail. The counts must fall back to their labels rather than stay at 1.
        runBlocking { service.deletePost(ReqDelPostBean(id)) }
        Session.login("13980000162")
        tapApart(page.findViewById(R.id.ll_like_body))
        assertEquals("点赞", page.text(R.id.tx_like_count))
        tapApart(page.findViewById(R.id.ll_collect_body))
        assertEquals("收藏", page.text(R.id.tx_collect_count))
    }

    @Test
    fun followTheAuthorThenTheButtonGoes() {
        Session.login("13980000131")
        val id = post("关注我")
        Session.login("13980000132")
        val page = details(id)
        // ll_follow sits in the header row, row 0.
        tapApart(row(page.list(), 0).findViewById(R.id.ll_follow))
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server(id).data.is_follow)
        assertFalse(row(page.list(), 0).findViewById<View>(R.id.ll_follow).isShown)
    }

    @Test
    fun deleteMyPostAfterTwoConfirmations() {
        Session.login("13980000141")
        val id = post("删掉我")
        val page = details(id)
        // Long-pressing a banner image opens the delete sheet for the author's own post. confirm()
        // then goes through both confirmations.
        longPressBanner(row(page.list(), 0))
        confirm()
        assertTrue(page.isFinishing)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Once the post is deleted, the detail request answers with this message instead of data.
        assertEquals("帖子不存在或已删除", server(id).msg)
    }

    @Test
    fun shareToWeChat() {
        Session.login("13980000151")
        val id = post("分享我")
        val page = details(id)
        tapApart(page.findViewById(R.id.iv_share))
        // Share sheet row 0 is the WeChat share; its success toast can arrive late, hence the
        // wait.
        tap(row(ShareBottomSheetDialog.getInstance().requireView().findViewById(R.id.rv), 0))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "分享成功" })
        // Lets the share-count request finish before the server is asked.
        settle()
        assertEquals(1, server(id).data.total_share)
    }

}

/**
 * A getter, so each use reads NetRepository's current instance.
 */
internal val service get() = NetRepository.instance.service


/** An image post by the logged-in user, made on the server (test input); returns its id. */
internal fun post(content: String, images: Int = 1, city: String = "广州市"): Int = runBlocking {
    // For images = 2 this gives "files/post_cat_1.png;files/post_cat_2.png".
    val media = (1..images).joinToString(";") { "files/post_cat_$it.png" }
    service.publish(ReqPublishBean(content, 1, media, "广东省", city, "天河区", "体育西路", "")).data.id
}

internal fun serverComments(postId: Int): List<ReqCommentLv1> = runBlocking {
    val list = service.commentLv1List(ReqPostCommentBean(postId, 1, 50)).data
    // Round-trips the response data through Gson, turning it into a typed List<ReqCommentLv1>
    // whatever shape the service declares.
    Gson().fromJson(Gson().toJson(list), object : TypeToken<List<ReqCommentLv1>>() {}.type)
}

/** The delete sheet, then the confirm tip. */
internal fun confirm() {
    settle()
    // Settling first lets the sheet's view exist before requireView().
    tap(DelBottomSheetDailog.getInstance().requireView().findViewById<View>(R.id.iv_del))
    settle()
    tap(DialogTip.getInstance().requireView().findViewById<View>(R.id.ll_confirm))
    settle()
}

/** Long-presses the first banner image of the detail page's header [header]. */
internal fun longPressBanner(header: View) {
    header.findViewById<XBanner>(R.id.xBanner).let { (it.getChildAt(0) as ViewPager).getChildAt(0) }
        .findViewById<View>(R.id.iv_banner).performLongClick()
}

/** A tap a person makes: apart enough from the last one for the app's fast-click guard. */
internal fun tapApart(view: View) {
    // A sleep of 550 ms puts each tap past the fast-click guard's window; without it a second tap
    // on the same control can be ignored.
    Thread.sleep(550)
    tap(view)
    settle()
}

internal fun comment(postId: Int, content: String): Int = runBlocking {
    service.publishComment(ReqPublishCommentBean(1, content, postId, null)).data.id
}

/** The activity [from] started last, created as the system would. */
internal fun <T : Activity> next(from: Activity): ActivityController<T> {
    // nextStartedActivity also removes the intent from the queue, so each started intent is built
    // only once.
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}

/** [screen] as the system brings it back after stopping its process: a new instance given its saved state. */
internal fun <T : Activity> restored(screen: T): T {
    val state = Bundle()
    // Saves state through the instrumentation, as the system does before stopping the process.
    InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state)
    // The same intent together with the saved bundle rebuilds the screen as a fresh instance.
    return Robolectric.buildActivity(screen.javaClass, screen.intent).setup(state).get()
}

/** Row [pos] of [rv], scrolled to as a finger would and laid out by the screen's next layout pass. */
internal fun row(rv: RecyclerView, pos: Int): View {
    // The first idle flushes pending adapter updates. The second runs the layout that
    // scrollToPosition asks for, so the holder exists when it is looked up.
    shadowOf(Looper.getMainLooper()).idle()
    rv.scrollToPosition(pos)
    shadowOf(Looper.getMainLooper()).idle()
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * Reads RetrofitClient's private okHttpClient by reflection, so settle() can see the dispatcher's
 * in-flight calls. It is lazy, so the field is read only on first use.
 */
private val calls by lazy {
    (RetrofitClient::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }
        .get(RetrofitClient) as OkHttpClient).dispatcher
}

/** Runs the main looper until the app's requests have all answered and their results are shown. */
internal fun settle() {
    // Gives up after 10 seconds, so a request that never ends cannot hang the test.
    val end = System.currentTimeMillis() + 10_000
    var quiet = 0
    while (quiet < 3 && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // Three quiet passes in a row are needed, because a response handled during idle can start
        // a further request; any busy pass resets the count to 0.
        quiet = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) quiet + 1 else 0
        Thread.sleep(10)
    }
}
