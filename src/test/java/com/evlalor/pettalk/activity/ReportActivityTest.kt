/*
 * Walks a report from the post detail page's share sheet into the report screen, then checks the
 * screen's two validation toasts and a successful submit. One account makes the post and a second
 * account reports it. Afterwards a direct reportPost call shows that the server refuses a repeat
 * report from the same user.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.Session
import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.report.ReqRepostBean
import com.evlalor.pettalk.dialog.ShareBottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Report a post from the detail page's share sheet, with the reasons the screen asks for. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Unlike the detail page test's open, this settles before returning, so the screen's first
     * requests have answered.
     */
    private fun <T : Activity> open(from: Activity): T = next<T>(from).also { opened.add(it); settle() }.get()

    @Test
    fun reportWithReasonsAndDescription() {
        Session.login("13980000401")
        val id = post("要被举报的帖子")
        Session.login("13980000402")
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { opened.add(it) }.get()
        // Builds the detail page as the feed does; open() then picks up the recorded intent.
        PublishDetailsActivity.start(host, id, 0, "OTHER", 0, 1)
        val details = open<PublishDetailsActivity>(host)
        tapApart(details.findViewById(R.id.iv_share))
        // Share sheet row 5 starts the report screen.
        tap(row(ShareBottomSheetDialog.getInstance().requireView().findViewById(R.id.rv), 5))
        val report = open<ReportActivity>(details)
        val reasons = report.findViewById<RecyclerView>(R.id.rv)
        // The reasons list holds four entries.
        assertEquals(4, reasons.adapter!!.itemCount)

        // Submitting with nothing chosen is stopped by the reason check first.
        tapApart(report.findViewById(R.id.ll_publish))
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        tap(row(reasons, 0).findViewById<android.view.View>(R.id.ll_check))
        // Two reasons are chosen, rows 0 and 2, so the next submit gets past the reason check and
        // stops at the description check.
        tap(row(reasons, 2).findViewById<android.view.View>(R.id.ll_check))
        tapApart(report.findViewById(R.id.ll_publish))
        assertEquals("请填写举报说明", ShadowToast.getTextOfLatestToast())
        type(report.findViewById<EditText>(R.id.et_input_content), "虐待动物的内容")
        tapApart(report.findViewById(R.id.ll_publish))
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
        // The same user reporting the same post again is refused with this message.
        assertEquals("您已举报过该内容", runBlocking { service.reportPost(ReqRepostBean(id, "1", "again")).msg })
    }
}
