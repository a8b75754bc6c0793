/*
 * Tests the vertical video player reached from the discover feed, using posts created through the
 * API. Before each test ShadowMediaPlayer gets fixed media info, and every activity controller
 * built is kept in launched so that teardown can destroy it. openFromDiscover is the shared entry
 * path. It builds MainActivity, searches nested fragment managers for the resumed
 * CommunityOtherFragment, taps the post's row, and builds TikTokActivity from the intent that tap
 * started. Page state is read from the binding of the view on screen and checked against the
 * server through postDetails, and several tests switch logins so one account publishes while
 * another acts.
 */
package com.evlalor.pettalk.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.adapter.TikTokVideoAdpater
import com.evlalor.pettalk.bean.delPost.ReqDelPostBean
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.bean.report.ReqRepostBean
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import com.evlalor.pettalk.fragment.community.CommunityOtherFragment
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.utils.AliYunUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.ByteArrayOutputStream
import java.time.Duration
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Video posts in the swipe player, opened from the discover feed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TikTokActivityTest {
    private val service get() = NetRepository.instance.service
    /**
     * Controllers are kept in creation order; teardown walks them newest first, so the player and
     * input screens go before MainActivity.
     */
    private val launched = mutableListOf<ActivityController<*>>()

    @Before
    fun player() {
        // no decoder here: every stream "plays" as a 10 s clip in Robolectric's player
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    /** The screens go (the loading dialog they share is then free for the next test's screens). */
    @After
    fun close() {
        launched.reversed().forEach { it.pause().stop().destroy() }
        // Idling runs the callbacks the destroy calls queued before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Publishes as the account logged in at the time and returns the new post's id. The video
     * address always points at the test server's files/<clip>.mp4, and the cover is used as given
     * when it already starts with "http", otherwise it is resolved against the server.
     */
    private fun publishVideo(content: String, clip: String = "clip", cover: String = "files/post_dog_swim.png"): Int = runBlocking {
        val base = TestApp.server.baseUrl()
        service.publish(ReqPublishBean(content, 2, base + "files/$clip.mp4", "广东省", "广州市", "天河区", "体育西路",
            if (cover.startsWith("http")) cover else base + cover)).data.id
    }

    /**
     * Fetches the post's details synchronously; callers read its data flags, counts, code and msg
     * to check server state.
     */
    private fun post(id: Int) = runBlocking { service.postDetails(ReqPostDetailsBean(id)) }

    /**
     * Depth-first flattening that includes child fragments, because the feed fragment sits inside
     * nested fragment managers.
     */
    private fun all(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Taps the post in the discover feed; the player it opens has loaded its first page of videos. */
    private fun openFromDiscover(postId: Int): TikTokActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { launched.add(it) }.setup().get()
        lateinit var feed: CommunityOtherFragment
        // feed is assigned inside the poll; returning false while no resumed
        // CommunityOtherFragment exists keeps the poll going, and it ends once the feed has posts.
        assertTrue(idleUntil {
            feed = all(main.supportFragmentManager.fragments).filterIsInstance<CommunityOtherFragment>()
                .firstOrNull { it.isResumed } ?: return@idleUntil false
            feed.postList.isNotEmpty()
        })
        val list = feed.requireView().findViewById<RecyclerView>(R.id.rv)
        val position = feed.postList.indexOfFirst { it.id == postId }
        // Scrolling and then idling binds the post's view holder; without it
        // findViewHolderForAdapterPosition could return null for an off-screen row.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(TikTokActivity::class.java, intent).also { launched.add(it) }.setup().get()
        // More than one item means the list behind the tapped post has loaded.
        assertTrue(idleUntil { player.mRecyclerView!!.adapter!!.itemCount > 1 })
        return player
    }

    /** The page on screen. */
    private fun page(player: TikTokActivity) = (player.mRecyclerView!!.getChildAt(0).tag as TikTokVideoAdpater.VideoItemView).binding

    private fun swipe(player: TikTokActivity, pages: Int = 1) {
        repeat(Math.abs(pages)) {
            // Each step scrolls by one full list height, and the sign of pages sets the direction,
            // so swipe(player, -3) moves back three pages. A second of looper time per step lets
            // the smooth scroll and page snap finish.
            player.mRecyclerView!!.smoothScrollBy(0, Integer.signum(pages) * player.mRecyclerView!!.height)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** The address the player was given. */
    private fun playing(player: TikTokActivity): String {
        // The player's view and the URL it holds are private fields, read reflectively from the
        // tiktok BaseActivity and then from BaseVideoView.
        val view = com.evlalor.pettalk.tiktok.BaseActivity::class.java.getDeclaredField("mVideoView")
            .apply { isAccessible = true }.get(player)
        return BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(view) as String
    }

    private fun shareSheetItem(player: TikTokActivity, index: Int) {
        tap(page(player).ivVideoShare)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found through ShareBottomSheetDialog.getInstance once it is showing; index
        // picks the entry in its list.
        val items = ShareBottomSheetDialog.getInstance().requireView().findViewById<RecyclerView>(R.id.rv)
        tap(row(items, index))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun comment(player: TikTokActivity, text: String) {
        tap(page(player).llInput)
        // Commenting happens in a separate EditInputActivity built from the player's started
        // intent. Sending through the IME action finishes it at once, even for empty text, and the
        // result shows as a toast back on the player.
        val input = Robolectric.buildActivity(EditInputActivity::class.java, shadowOf(player).nextStartedActivity)
            .also { launched.add(it) }.setup().get()
        val field = input.findViewById<EditText>(R.id.et_input)
        type(field, text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(input.isFinishing)
    }

    /**
     * Polls until the newest toast is exactly message, and uses message as the failure text.
     */
    private fun says(message: String) = assertTrue(message, idleUntil { ShadowToast.getTextOfLatestToast() == message })

    @Test
    fun watchFromTheFeedSwipeOnAndLoadMore() {
        Session.login("13990000002")
        // An 8x8 magenta PNG is uploaded as the shared cover, so the thumbnail can later be
        // recognised by its pixel colour.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        var cover: String? = null
        // Only the success callback is used: it stores the uploaded address that every video below
        // gets as its cover.
        AliYunUtils.getInstance().uploadVideoCoverFile(png, { cover = it }, {}, {})
        assertTrue(idleUntil { cover != null })
        // more videos than the player's first page (20)
        val ids = (1..21).map { publishVideo("视频$it", "clip$it", cover!!) }
        try {
            // The videos are watched by an account other than their publisher.
            Session.login("13990000001")
            val player = openFromDiscover(ids.last())
            assertEquals("视频21", page(player).tvVideoContent.text.toString())
            assertTrue(playing(player).endsWith("files/clip21.mp4"))
            val thumb = page(player).tiktokView.findViewById<ImageView>(R.id.iv_thumb)
            // The thumbnail loads asynchronously from the uploaded cover, so its first pixel is
            // polled until it is magenta.
            assertTrue(idleUntil { (thumb.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.MAGENTA })

            // the tapped post, then the video list from its start
            swipe(player, 2)
            // Page 0 is the tapped post (21), page 1 repeats it as the first item of the video
            // list, and page 2 is 20. The count of 21 is the tapped post plus a first page of 20.
            assertEquals("视频20", page(player).tvVideoContent.text.toString())
            assertTrue(playing(player).endsWith("files/clip20.mp4"))
            assertEquals(21, player.mRecyclerView!!.adapter!!.itemCount)
            // near the end of the page the next one is fetched
            swipe(player, 16)
            // videoListData is a companion-level list on TikTokActivity; the oldest post, 1, is
            // only in the next page, so finding it proves that page was fetched.
            assertTrue(idleUntil { TikTokActivity.videoListData.any { it.content == "视频1" } })
            assertTrue(player.mRecyclerView!!.adapter!!.itemCount > 21)
        } finally {
            // The publisher deletes all 21 posts even if an assertion failed, so they do not crowd
            // later tests' feeds.
            Session.login("13990000002")
            runBlocking { ids.forEach { service.deletePost(ReqDelPostBean(it)) } }
        }
    }

    @Test
    fun likeCollectFollowCommentAndShareFromThePlayer() {
        Session.login("13990000003")
        val id = publishVideo("短腿也能跑")
        Session.login("13990000004")
        val player = openFromDiscover(id)
        val page = page(player)

        tap(page.llVideoLikeBody)
        // The like is confirmed on the server before the on-page count is checked.
        assertTrue(idleUntil { post(id).data.is_like })
        assertEquals("1", page.tvVideLikeCount.text.toString())
        Thread.sleep(400) // a tap within 300 ms of the last is ignored
        tap(page.llVideoCollectBody)
        says("收藏成功")
        assertTrue(post(id).data.is_collection)
        tap(page.llVideoFollow)
        says("关注成功")
        assertTrue(post(id).data.is_follow)
        // Once followed, the follow button is hidden.
        assertEquals(View.GONE, page.llVideoFollow.visibility)

        // An empty comment is refused with a toast; the real comment then counts once on the
        // server and on the page.
        comment(player, "")
        says("评论内容不能为空")
        comment(player, "好可爱")
        says("评论成功")
        assertEquals(1, post(id).data.total_comment)
        assertEquals("1", page.tvVideCommentCount.text.toString())

        // Entry 0 of the share sheet shares the post, which the server then counts.
        shareSheetItem(player, 0)
        says("分享成功")
        assertTrue(idleUntil { post(id).data.total_share == 1 })
        assertEquals("1", page.tvVideForward.text.toString())

        // drawn again from its data after swiping away and back, each action counts once
        swipe(player, 3)
        swipe(player, -3)
        val again = page(player)
        assertEquals(listOf("1", "1", "1", "1"), listOf(again.tvVideLikeCount, again.tvVideCollectCount,
            again.tvVideCommentCount, again.tvVideForward).map { it.text.toString() })

        // and taken back once
        tap(again.llVideoLikeBody)
        assertTrue(idleUntil { !post(id).data.is_like })
        Thread.sleep(400)
        tap(again.llVideoCollectBody)
        says("已取消收藏")
        assertFalse(post(id).data.is_collection)
        swipe(player, 3)
        swipe(player, -3)
        // After both are undone, the zero counts show their label text instead of a number.
        assertEquals(listOf("点赞", "收藏"), listOf(page(player).tvVideLikeCount, page(player).tvVideCollectCount).map { it.text.toString() })
    }

    @Test
    fun deleteFromTheShareSheetOnlyOwnPosts() {
        Session.login("13990000005")
        val others = publishVideo("别人的视频")
        Session.login("13990000006")
        val mine = publishVideo("我的视频")

        var player = openFromDiscover(others)
        shareSheetItem(player, 4)
        val tip = DialogTip.getInstance().requireView()
        assertEquals("确定要删除这条帖子吗？", tip.findViewById<TextView>(R.id.tv_content).text.toString())
        tap(tip.findViewById<View>(R.id.ll_confirm))
        says("只能删除自己的帖子")
        assertFalse(player.isFinishing)
        assertEquals(200, post(others).code)

        player = openFromDiscover(mine)
        shareSheetItem(player, 4)
        tap(DialogTip.getInstance().requireView().findViewById<View>(R.id.ll_confirm))
        assertTrue(idleUntil { player.isFinishing })
        assertEquals("帖子不存在或已删除", post(mine).msg)
    }

    @Test
    fun shareReportAndDeleteActOnTheVideoOnScreen() {
        Session.login("13990000007")
        val shown = publishVideo("划到的视频")
        val opened = publishVideo("点开的视频")
        val player = openFromDiscover(opened)
        swipe(player, 2)
        assertEquals("划到的视频", page(player).tvVideoContent.text.toString())

        shareSheetItem(player, 0)
        says("分享成功")
        // The share text logged under "UMShare" ends with the on-screen post's content.
        assertTrue(ShadowLog.getLogsForTag("UMShare").last().msg.endsWith("划到的视频"))
        assertTrue(idleUntil { post(shown).data.total_share == 1 })
        assertEquals(0, post(opened).data.total_share)

        shareSheetItem(player, 5)
        val report = next<ReportActivity>(player).also { launched.add(it) }.get()
        settle()
        tap(row(report.findViewById(R.id.rv), 0).findViewById<View>(R.id.ll_check))
        type(report.findViewById<EditText>(R.id.et_input_content), "搬运的视频")
        tapApart(report.findViewById(R.id.ll_publish))
        says("举报成功")
        // A second report through the API is refused as a duplicate, which proves the form's
        // report was stored.
        assertEquals("您已举报过该内容", runBlocking { service.reportPost(ReqRepostBean(shown, "1", "again")).msg })

        shareSheetItem(player, 4)
        tap(DialogTip.getInstance().requireView().findViewById<View>(R.id.ll_confirm))
        assertTrue(idleUntil { player.isFinishing })
        assertEquals("帖子不存在或已删除", post(shown).msg)
        // Only the swiped-to post was deleted; the opened one still loads.
        assertEquals(200, post(opened).code)
    }

    /** The colour at the middle of [bitmap]. */
    private fun centre(bitmap: Bitmap?) = bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** The colour at the middle of what [view] shows. */
    private fun centre(view: ImageView) = centre((view.drawable as? BitmapDrawable)?.bitmap)

    @Test
    fun aRefusedLikeTakesTheHeartBack() {
        Session.login("13990000008")
        val id = publishVideo("会被删掉的视频")
        Session.login("13990000009")
        val player = openFromDiscover(id)
        val unliked = centre(BitmapFactory.decodeResource(player.resources, R.mipmap.icon_un_like))
        // Waits until the page first shows the unliked icon, so the final check cannot pass merely
        // because the image never loaded.
        assertTrue(idleUntil { centre(page(player).ivVideoLike) == unliked })
        Session.login("13990000008")
        runBlocking { service.deletePost(ReqDelPostBean(id)) }
        Session.login("13990000009")

        tap(page(player).llVideoLikeBody)
        assertTrue(idleUntil { page(player).tvVideLikeCount.text.toString() == "点赞" })
        assertTrue(idleUntil { centre(page(player).ivVideoLike) == unliked })
    }
}
