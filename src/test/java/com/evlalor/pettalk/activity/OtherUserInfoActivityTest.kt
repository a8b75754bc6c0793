/*
 * Holds helpers shared by this package's activity tests, plus the tests of OtherUserInfoActivity.
 * asUser logs a user in and lets it act through ApiService, while api asks as whoever is logged in
 * at the time, so a test lets one user act and then logs in as the viewer. launch starts a screen
 * from a bare host activity and builds it from the recorded intent. texts and rows read what a
 * view tree or a list's adapter shows. The tests compare the follow buttons on view with the
 * relation the server reports to the viewer.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.google.android.material.tabs.TabLayout
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.fragment.otherUserInfo.OtherUserInfoFragment
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.ApiService
import com.evlalor.pettalk.net.NetRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.pull
import com.evlalor.pettalk.tap

/** Logs [phone] in, lets that user act through the app's own API service, and returns its id. */
internal fun asUser(phone: String, act: suspend ApiService.() -> Unit = {}): Int {
    // The actions below run under this session; a later Session.login switches every following
    // call to another user.
    val id = Session.login(phone)
    // runBlocking holds the test until act finishes, so its changes are on the server before the
    // next step.
    runBlocking { NetRepository.instance.service.act() }
    return id
}

/** A request of the logged-in user, answered by the server (its state, seen from the app's side). */
internal fun <T> api(call: suspend ApiService.() -> T): T = runBlocking { NetRepository.instance.service.call() }

/** Runs [start] from a plain host screen and builds the activity it started. */
internal fun <T : Activity> launch(start: (Activity) -> Unit): T {
    // The plain host exists only to make the start call, so Robolectric records the intent on it.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    return open(shadowOf(host).nextStartedActivity)
}

internal fun <T : Activity> open(intent: Intent): T {
    // The class comes from the intent's explicit component, and the cast to T is unchecked, so a
    // wrong T shows up as a ClassCastException where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** The texts of a view tree, leaving out what is not set visible. */
internal fun texts(view: View): List<String> = when {
    // A view that is INVISIBLE or GONE drops its whole subtree; texts come out in depth-first
    // order.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // EditText and Button are TextViews too, so their texts are included.
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Each row of [rv] as its adapter binds it: the row's texts. */
internal fun rows(rv: RecyclerView): List<List<String>> {
    // Every adapter position is bound into a fresh holder that is never attached to rv. Rows
    // beyond the screen count too, and the visibility each binding sets decides which texts
    // appear.
    @Suppress("UNCHECKED_CAST")
    val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map {
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(it))
        adapter.bindViewHolder(holder, it)
        texts(holder.itemView)
    }
}

/** Clicks the view [id] in row [index] (the row itself when null) as the list shows it. */
internal fun clickInRow(rv: RecyclerView, index: Int, id: Int? = null) {
    // Unlike rows, this waits until the row is laid out in rv, so the index must be one the list
    // can show.
    assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(index) != null })
    val row = rv.findViewHolderForAdapterPosition(index)!!.itemView
    val view = if (id == null) row else row.findViewById<View>(id)
    // isShown also needs every ancestor visible and the view attached to a window.
    assertTrue("not shown", view.isShown)
    tap(view)
}

/**
 * Returns the wait's result instead of asserting, so callers wrap it in assertTrue.
 */
internal fun toastIs(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

@RunWith(RobolectricTestRunner::class)
class OtherUserInfoActivityTest {
    private fun profile(id: Int): OtherUserInfoActivity {
        val screen = launch<OtherUserInfoActivity> { OtherUserInfoActivity.start(it, id) }
        // tv_name stays empty until the profile has loaded.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        return screen
    }

    /**
     * At most one of these is expected at a time; the result keeps this list's order.
     */
    private fun shown(screen: Activity) =
        listOf(R.id.ll_follow, R.id.ll_cancel_follows, R.id.ll_follow_back, R.id.ll_cancel_friends)
            .filter { screen.findViewById<View>(it).visibility == View.VISIBLE }

    private fun relation(other: Int) = api { otherUserInfo(ReqOtherUserInfoBean(other)) }.data.user_relation

    @Test
    fun showsTheOtherUsersPostsCollectionsAndLikes() {
        // One post, one collection and one like by this user give each of the three tabs a single
        // row.
        val other = asUser("13920000001") {
            publish(ReqPublishBean("小橘第一次洗澡", 1, "files/a.png", "", "", "", "", ""))
            collection(ReqCollectionBean(4))
            like(LikeBeanReq(1, 3, null))
        }
        Session.login("13920000002")
        val screen = profile(other)
        // The phone keeps its first three and last four digits: 13920000001 shows as 139****0001.
        assertEquals("139****0001", screen.findViewById<TextView>(R.id.tv_phone).text.toString())
        val tabs = screen.supportFragmentManager.fragments.filterIsInstance<OtherUserInfoFragment>()
        assertTrue(idleUntil { tabs.size == 3 && tabs.all { rows(it.requireView().findViewById(R.id.rv)).isNotEmpty() } })
        // Each tab fragment carries a "type" argument; the checks below read 0 as posts, 1 as
        // collections and 2 as likes.
        val byType = tabs.associate { it.requireArguments().getInt("type") to rows(it.requireView().findViewById(R.id.rv)) }
        assertTrue(byType[0]!!.single().contains("小橘第一次洗澡"))
        assertTrue(byType[1]!!.single().contains("金毛的午睡时间"))
        assertTrue(byType[2]!!.single().contains("短腿冲刺，谁能追上我"))
        val strip = screen.findViewById<TabLayout>(R.id.tab_layout)
        tap(strip.getTabAt(2)!!.view)
        tap(strip.getTabAt(1)!!.view)
        // After switching tabs the strip still shows its three labels in order.
        assertEquals(listOf("动态", "收藏", "喜欢"), texts(strip))
    }

    @Test
    fun followThenUnfollow() {
        val other = asUser("13920000003")
        Session.login("13920000004")
        val screen = profile(other)
        // A stranger's profile offers only the follow button.
        assertEquals(listOf(R.id.ll_follow), shown(screen))
        tap(screen.findViewById<View>(R.id.ll_follow))
        assertTrue(toastIs("关注成功"))
        assertEquals(listOf(R.id.ll_cancel_follows), shown(screen))
        // The server reports relation 2 after the follow and 1 again after the unfollow.
        assertEquals(2, relation(other))
        tap(screen.findViewById<View>(R.id.ll_cancel_follows))
        assertTrue(toastIs("已取消关注"))
        assertEquals(listOf(R.id.ll_follow), shown(screen))
        assertEquals(1, relation(other))
    }

    @Test
    fun followBackThenUnfriend() {
        val me = asUser("13920000006")
        // The fan follows this user first, so this user's view of the fan offers to follow back.
        val fan = asUser("13920000005") { followUser(ReqFollowUserBean(me)) }
        Session.login("13920000006")
        val screen = profile(fan)
        assertEquals(listOf(R.id.ll_follow_back), shown(screen))
        tap(screen.findViewById<View>(R.id.ll_follow_back))
        assertTrue(toastIs("回关成功"))
        assertEquals(listOf(R.id.ll_cancel_friends), shown(screen))
        // Following back gives relation 4, and ending the friendship gives 3 and brings the
        // follow-back button back.
        assertEquals(4, relation(fan))
        tap(screen.findViewById<View>(R.id.ll_cancel_friends))
        assertTrue(toastIs("已解除好友关系"))
        assertEquals(listOf(R.id.ll_follow_back), shown(screen))
        assertEquals(3, relation(fan))
    }

    @Test
    fun aProfileRefreshedAfterAnotherWasOpenedStillShowsItsUser() {
        val first = asUser("13920000091")
        val second = asUser("13920000092")
        Session.login("13920000093")
        val screen = profile(first)
        profile(second)
        // Refreshing the first screen after a second profile was opened must still load the first
        // user: 13920000091 shows as 139****0091.
        pull(screen.findViewById(R.id.smartRefreshLayout), more = false)
        assertEquals("139****0091", screen.findViewById<TextView>(R.id.tv_phone).text.toString())
    }

    @Test
    fun refusedFollowPutsTheButtonBackWithTheServersMessage() {
        val me = Session.login("13920000007")
        val screen = profile(me)
        // On a user's own profile the private message entry is hidden, while the follow button
        // still shows.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_pravite_message).visibility)
        tap(screen.findViewById<View>(R.id.ll_follow))
        // The server refuses a follow of oneself; its message is toasted and the button stays as
        // it was.
        assertTrue(toastIs("不能关注自己"))
        assertEquals(listOf(R.id.ll_follow), shown(screen))
    }
}
