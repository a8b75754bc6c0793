/*
 * Checks the Mine tab of MainActivity against the stub service. Each test logs in, prepares data
 * by calling the service directly inside runBlocking, opens the tab with openMine and waits with
 * idleUntil for the header or the lists to fill. The first test checks the header figures, the
 * identity values stored in SpUtils and the one-time offer of the pet form. The second reads the
 * three MineOtherFragment lists by their type argument and deletes a post through the share sheet
 * of its details screen.
 */
package com.evlalor.pettalk.fragment.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.activity.MainActivity
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.activity.SetPetInfoActivity
import com.evlalor.pettalk.activity.allRows
import com.evlalor.pettalk.bean.action.ReqActionBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.utils.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * A getter, so each use reads NetRepository.instance as it is at that moment.
     */
    private val service get() = NetRepository.instance.service

    private fun openMine(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById<View>(R.id.txt_mine))
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun headerShowsProfileStoresIdentityAndOffersFirstPet() {
        // answers still on their way to an earlier test's Mine tab land first: its observer would
        // otherwise take this test's one-time pet offer
        idleUntil(1500) { false }
        val id = Session.login("13930000001")
        val sp = SpUtils.getInstance()
        // Both values are reset so that the checks below prove the Mine tab stores them itself.
        sp.setValue("userId", 0)
        sp.setValue("RONGYUNTOKEN", "")
        val user = runBlocking {
            // Following user 1 here is why the follow count below reads 1.
            service.followUser(ReqFollowUserBean(1))
            service.getUserInfo().data
        }
        val main = openMine()
        assertTrue(idleUntil { text(main, R.id.txt_name) == user.username })
        assertEquals("139****0001", text(main, R.id.txt_phone))
        assertEquals("1", text(main, R.id.tv_follow_count))
        assertEquals("0", text(main, R.id.tv_fans_count))
        assertEquals(user.total_point.toString(), text(main, R.id.tv_points_count))
        // The pet count is shown in brackets with a leading space.
        assertEquals(" (0)", text(main, R.id.tv_pet_count))
        assertEquals(id, sp.getValue("userId", 0))
        assertEquals(user.rong_token, sp.getValue("RONGYUNTOKEN", ""))
        // no pet yet: the pet form is offered once
        assertTrue(idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SetPetInfoActivity::class.java.name, next.component!!.className)
        assertEquals("LOGIN", next.getStringExtra("where"))
    }

    /**
     * Position 0 lists my posts, 1 my collections and 2 my likes, as the checks below show.
     */
    private fun tab(main: MainActivity, position: Int): RecyclerView =
        main.supportFragmentManager.fragments.filterIsInstance<MineOtherFragment>()
            .first { it.arguments?.getInt("type") == position }.binding.rv

    private fun contents(rv: RecyclerView) = allRows(rv).map { it.findViewById<TextView>(R.id.tv_content).text.toString() }

    @Test
    fun tabsListMyPostsCollectionsAndLikesAndDeleteFromThere() {
        Session.login("13930000002")
        SpUtils.getInstance().setValue("PetInfo", true)
        // An absolute URL on the stub server, built from its base address.
        val media = TestApp.server.baseUrl() + "files/pet_cat.png"
        runBlocking {
            service.publish(ReqPublishBean("我的第一帖", 1, media, "", "", "", "", ""))
            service.collection(ReqCollectionBean(1))
            service.like(LikeBeanReq(1, 2, null))
        }
        val main = openMine()
        // Tabs 0 and 2 are waited for; tab 1 is read straight after.
        assertTrue(idleUntil { tab(main, 0).adapter!!.itemCount == 1 && tab(main, 2).adapter!!.itemCount == 1 })
        assertEquals(listOf("我的第一帖"), contents(tab(main, 0)))
        assertEquals(listOf("今天给小白换了新猫砂，开心得打滚"), contents(tab(main, 1)))
        assertEquals(listOf("旺财第一次下水游泳"), contents(tab(main, 2)))

        // open my post and delete it from its share sheet: the tab is left empty
        tap(allRows(tab(main, 0))[0])
        val intent = shadowOf(main).nextStartedActivity
        val details = Robolectric.buildActivity(PublishDetailsActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { PublishDetailsActivity.mPostDetails?.content == "我的第一帖" })
        tap(details.findViewById<View>(R.id.iv_share))
        // The wait's result is not asserted; the cast below fails if the sheet never appeared.
        idleUntil { details.supportFragmentManager.findFragmentByTag("SHARE")?.view != null }
        val sheet = details.supportFragmentManager.findFragmentByTag("SHARE") as DialogFragment
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.rv)
        // The fifth cell of the share grid is the entry that opens the DEL_POST dialog.
        tap(allRows(grid)[4])
        idleUntil { details.supportFragmentManager.findFragmentByTag("DEL_POST")?.view != null }
        val tip = details.supportFragmentManager.findFragmentByTag("DEL_POST") as DialogFragment
        tap(tip.requireView().findViewById<View>(R.id.ll_confirm))
        // Deleting both finishes the details screen and empties my-posts tab on the still-open
        // main activity.
        assertTrue(idleUntil { details.isFinishing && tab(main, 0).adapter!!.itemCount == 0 })
        val page = main.supportFragmentManager.fragments.filterIsInstance<MineOtherFragment>().first { it.arguments?.getInt("type") == 0 }
        assertEquals(View.VISIBLE, page.binding.llNoData.visibility)
        // The service's own list for the same query must also be empty.
        assertEquals(0, (runBlocking { service.userAction(ReqActionBean(1, 1, 10)).data } as List<*>).size)
    }
}
