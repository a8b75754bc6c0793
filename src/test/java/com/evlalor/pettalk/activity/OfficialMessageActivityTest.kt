/*
 * Checks that OfficialMessageActivity lists the one system notice a new user has, and that the
 * server's unread system count drops from 1 to 0 once the list is shown.
 */
package com.evlalor.pettalk.activity

import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfficialMessageActivityTest {
    @Test
    fun systemNoticesAreListedAndCountAsRead() {
        Session.login("13920000040")
        assertEquals(1, api { messageNumber() }.data.system_total)
        val screen = launch<OfficialMessageActivity> { OfficialMessageActivity.start(it) }
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rows(rv).isNotEmpty() })
        assertTrue(rows(rv).single().containsAll(listOf("欢迎加入", "欢迎来到宠物社区，签到和发帖都能赚积分哦。")))
        // Showing the list is enough to mark the notice read; no row is tapped.
        assertEquals(0, api { messageNumber() }.data.system_total)
    }
}
