/*
 * Exercises the community tab of MainActivity against the stub service. Tests seed posts, comments
 * and follows through helpers from the activity test package, then start MainActivity with
 * start(). They read each feed fragment's lists, finding the fragment by its type argument, and
 * compare them with pages fetched straight from the service. Refresh and load-more go through
 * pull, and settle is called after actions whose results the next check reads. The controller kept
 * in main lets close() tear the activity down and clear the location property after each test.
 */
package com.evlalor.pettalk.fragment.community

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.activity.LoginActivity
import com.evlalor.pettalk.activity.MainActivity
import com.evlalor.pettalk.activity.post
import com.evlalor.pettalk.activity.comment
import com.evlalor.pettalk.activity.service
import com.evlalor.pettalk.activity.settle
import com.evlalor.pettalk.activity.tapApart
import com.evlalor.pettalk.activity.row
import com.evlalor.pettalk.activity.texts
import com.evlalor.pettalk.activity.next
import com.evlalor.pettalk.activity.confirm
import com.evlalor.pettalk.activity.longPressBanner
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import android.widget.TextView
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.postList.PostListReq
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

@RunWith(RobolectricTestRunner::class)
class CommunityFeedsTest {
    /**
     * Holds the controller that start() built last, so close() can pause, stop and destroy it.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // The safe calls skip teardown when no activity was started.
        main?.pause()?.stop()?.destroy()
        System.clearProperty("pettalk.location")
    }

    /**
     * The controller is stored before get(), and settle runs after setup, before the activity is
     * handed back.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        .also { settle() }

    /** The feed at tab [position] of the community page (1 discover, 2 same city, 3 hot). */
    private fun MainActivity.feed(position: Int) = supportFragmentManager.fragments
        .filterIsInstance<CommunityOtherFragment>().first { it.arguments?.getInt("type") == position }

    /**
     * single() fails the test if there is no follow fragment or more than one.
     */
    private fun MainActivity.follow() = supportFragmentManager.fragments.filterIsInstance<CommunityFollowFragment>().single()

    /**
     * Counts adapter items rather than postList, so checks see what the list actually shows; !!
     * fails if no adapter is set.
     */
    private fun CommunityOtherFragment.shown() = requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount

    /**
     * Blocks on the service for one page, passing type, city and page with an empty string and 10
     * as the other arguments. Gson hands untyped JSON numbers back as Double, hence the cast
     * before toInt.
     */
    private fun serverPage(type: Int, page: Int, city: String = "") =
        runBlocking { service.postList(PostListReq(type, "", city, page, 10)).data as List<*> }
            .map { ((it as Map<*, *>)["id"] as Double).toInt() }

    private fun serverPost(id: Int) = runBlocking { service.postDetails(ReqPostDetailsBean(id)).data }

    @Test
    fun discoverAndHotFeedsRefreshAndLoadMore() {
        Session.login("13980000201")
        // The commented post is the one expected ahead of the newest plain post in the hot feed at
        // the end.
        val hot = post("热门的帖子")
        comment(hot, "沙发")
        // Eleven posts make the discover feed span two server pages of ten.
        val plain = (1..11).map { post("普通帖子$it") }
        val page = start()
        val discover = page.feed(1)
        assertEquals(serverPage(1, 1), discover.postList.map { it.id })
        // The post published last heads the discover feed.
        assertEquals(plain.last(), discover.postList.first().id)
        pull(discover.requireView().findViewById(R.id.smartRefreshLayout), more = true)
        // Load-more appends page 2 directly after page 1, with nothing repeated or dropped.
        assertEquals(serverPage(1, 1) + serverPage(1, 2), discover.postList.map { it.id })
        assertEquals(discover.postList.size, discover.shown())
        val newer = post("刷新后出现")
        pull(discover.requireView().findViewById(R.id.smartRefreshLayout), more = false)
        assertEquals(newer, discover.postList.first().id)
        // Refresh replaces the list with a first page of ten rather than adding the new post on
        // top of the loaded twenty.
        assertEquals(10, discover.shown())
        // a second pull each way works as the first
        pull(discover.requireView().findViewById(R.id.smartRefreshLayout), more = true)
        assertEquals(serverPage(1, 1) + serverPage(1, 2), discover.postList.map { it.id })
        val newest = post("再次刷新")
        pull(discover.requireView().findViewById(R.id.smartRefreshLayout), more = false)
        assertEquals(newest, discover.postList.first().id)
        val hotList = page.feed(3).postList.map { it.id }
        // subList up to indexOf(hot) holds only the posts ranked ahead of hot, and the newest
        // plain post must not be among them.
        assertTrue(hot in hotList && plain.last() !in hotList.subList(0, hotList.indexOf(hot)))
    }

    @Test
    fun followFeedAsksForLoginThenShowsFollowedAuthors() {
        Session.login("13980000211")
        val theirs = post("被关注者的帖子")
        // The author's id is read from storage while still logged in, before the session is
        // cleared and the next start() runs as a guest.
        val author = com.evlalor.pettalk.utils.SpUtils.getInstance().getValue("userId", 0)
        Session.clear()
        val guest = start()
        // Pager page 0 is the follow tab; as a guest, choosing it starts LoginActivity instead of
        // loading posts.
        guest.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
            .requireView().findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
        assertTrue(guest.follow().postList.isEmpty())
        val strip = guest.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single().requireView()
        assertEquals(listOf("关注", "发现", "同城", "热门"), texts(strip.findViewById(R.id.tab_layout)))
        // Torn down here so the next start() builds a fresh activity under the new login; close()
        // then handles only the second activity.
        main!!.pause().stop().destroy()

        Session.login("13980000212")
        // The follow is made through the service before the activity starts, so the follow feed
        // loads with it already in place.
        runBlocking { service.followUser(ReqFollowUserBean(author)) }
        val ids = start().follow().postList.map { it.id }
        assertTrue(theirs in ids)
        assertFalse(4 in ids)
    }

    @Test
    fun sameCityFeedUsesTheLocatedCity() {
        Session.login("13980000221")
        val here = post("珠海的帖子", city = "珠海市")
        // Set before start and cleared in close(); its city field matches the city of the post
        // above.
        System.setProperty("pettalk.location", "22.27,113.57,广东省,珠海市,香洲区,广东省珠海市香洲区情侣路1号")
        // Location and Wi-Fi permissions are granted on the application shadow before the activity
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)
        val feed = start().feed(2)
        assertEquals(listOf(here), feed.postList.map { it.id })
        // With a located city, the open-location tip stays hidden.
        assertEquals(View.GONE, feed.requireView().findViewById<View>(R.id.ll_location_open_tip).visibility)
    }

    @Test
    fun withLocationOffTheTipShowsAndTheDefaultCityLoads() {
        Session.login("13980000222")
        val gps = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider disabled, starting the page shows DialogOpneLoactionTip, which the
        // test dismisses with its cancel button.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val page = start()
        tap(DialogOpneLoactionTip.getInstance().requireView().findViewById<View>(R.id.ll_cancel))
        settle()
        val feed = page.feed(2)
        assertEquals(View.VISIBLE, feed.requireView().findViewById<View>(R.id.ll_location_open_tip).visibility)
        // Without a location, the same-city feed must equal the service's type-3 page for 广州.
        assertEquals(serverPage(3, 1, "广州"), feed.postList.map { it.id })
        assertTrue(feed.postList.isNotEmpty() && feed.postList.none { it.id == 2 || it.id == 4 })
    }

    @Test
    fun searchPostsByKeyword() {
        Session.login("13980000231")
        val found = post("独一无二的柯尔鸭")
        val page = start()
        val box = page.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
            .requireView().findViewById<EditText>(R.id.et_input)
        type(box, "柯尔鸭")
        // The search runs on the IME search action, not while typing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val discover = page.feed(1)
        assertEquals(listOf(found), discover.searchPostList.map { it.id })
        assertEquals(1, discover.shown())
        // The hot feed receives the same keyword results, so one search box drives both feeds.
        assertEquals(listOf(found), page.feed(3).searchPostList.map { it.id })
        type(box, "没有这样的帖子")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(View.VISIBLE, discover.requireView().findViewById<View>(R.id.ll_no_data).visibility)
        // Clearing the box, without a search action, brings back the normal list with more than
        // one row.
        type(box, "")
        settle()
        assertEquals(View.VISIBLE, discover.requireView().findViewById<View>(R.id.rv).visibility)
        assertTrue(discover.shown() > 1)
    }

    @Test
    fun followFeedSearchLoadsEachMoreHitOnce() {
        Session.login("13980000251")
        // Eleven hits need a second page of search results.
        val hits = (1..11).map { post("翻页搜索的帖子$it") }
        val page = start()
        val community = page.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single().requireView()
        community.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 0
        settle()
        val box = community.findViewById<EditText>(R.id.et_input)
        type(box, "翻页搜索")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val follow = page.follow()
        pull(follow.requireView().findViewById(R.id.smartRefreshLayout), more = true)
        // Sorted comparison ignores order; because the eleven ids are distinct, equality with
        // eleven rows shows that load-more repeated no hit from the first page.
        assertEquals(hits.sorted(), follow.searchPostList.map { it.id }.sorted())
        assertEquals(11, follow.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun likeOnACardAndDetailActionsReachTheFeed() {
        Session.login("13980000241")
        val mine = post("卡片和详情")
        val page = start()
        val discover = page.feed(1)
        val rv = discover.requireView().findViewById<RecyclerView>(R.id.rv)
        tapApart(row(rv, 0).findViewById(R.id.ll_like))
        assertEquals("1", row(rv, 0).findViewById<TextView>(R.id.tv_like_count).text.toString())
        // The like must reach the server, not only the card's count.
        assertTrue(serverPost(mine).is_like)
        tap(row(rv, 0))
        val details = next<PublishDetailsActivity>(page)
        settle()
        // The details screen opened from the card shows the same like count.
        assertEquals("1", details.get().findViewById<TextView>(R.id.tx_like_count).text.toString())
        tapApart(details.get().findViewById(R.id.ll_like_body))
        // Unliking on the details screen changes the feed's own postList entry back to 0.
        assertEquals(0, discover.postList.first { it.id == mine }.total_like)
        longPressBanner(row(details.get().findViewById(R.id.rv), 0))
        confirm()
        // The confirmed long-press action on the details screen removes the post from the feed's
        // list.
        assertFalse(discover.postList.any { it.id == mine })
        // The details activity is torn down here because close() only handles the main controller.
        details.pause().stop().destroy()
    }
}
