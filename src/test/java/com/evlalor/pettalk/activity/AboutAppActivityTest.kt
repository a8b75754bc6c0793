/*
 * Drives AboutAppActivity under Robolectric. Each test builds the screen from a cleared Session,
 * waits until the list R.id.rv has children, and then taps rows by adapter position. Row 4 opens
 * DialogAppUpData. Confirming that dialog must leave one .apk in filesDir whose bytes equal the
 * file at the download_url the version endpoint reports. Recreating the activity must keep the
 * dialog's fragment under its tag. Rows 1 to 3 each start SystemArticleActivity, which is built
 * from the intent the shadow recorded.
 */
package com.evlalor.pettalk.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.dialog.DialogAppUpData
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import com.evlalor.pettalk.tap

/** The update check on demand, the about page and its articles. */
@RunWith(RobolectricTestRunner::class)
class AboutAppActivityTest {
    /**
     * The idle wait fails the test if the list never gets a child. Every later tap looks up a view
     * holder that must already be laid out.
     */
    private fun open(): AboutAppActivity {
        Session.clear()
        val about = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        assertTrue(idleUntil { about.findViewById<RecyclerView>(R.id.rv).childCount > 0 })
        return about
    }

    /**
     * The double bang throws as soon as the position has no bound view holder, for example one
     * that is not on screen.
     */
    private fun tapItem(about: AboutAppActivity, index: Int) =
        tap(about.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(index)!!.itemView)

    @Test
    fun confirmingTheUpdateCheckDownloadsTheNewerVersion() {
        val about = open()
        tapItem(about, 4)
        val dialog = DialogAppUpData.getInstance()
        assertTrue(idleUntil { dialog.view != null })
        tap(dialog.requireView().findViewById<View>(R.id.ll_confirm))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("下载完成") })
        val apk = about.filesDir.listFiles()!!.single { it.name.endsWith(".apk") }
        val latest = serverCall("api/system/version", "")["data"].asJsonObject
        // Compares every byte rather than the length, so a truncated or different download fails.
        assertTrue(apk.readBytes().contentEquals(URL(latest["download_url"].asString).readBytes()))
    }

    @Test
    fun theUpdateDialogSurvivesRecreation() {
        Session.clear()
        val controller = Robolectric.buildActivity(AboutAppActivity::class.java).setup()
        val about = controller.get()
        assertTrue(idleUntil { about.findViewById<RecyclerView>(R.id.rv).childCount > 0 })
        tapItem(about, 4)
        assertTrue(idleUntil { DialogAppUpData.getInstance().view != null })
        controller.recreate()
        // The fragment is looked up by the tag APP_UPDATA in the new activity's manager, because
        // controller.get() returns the recreated activity, not the one tapped.
        assertTrue(idleUntil { controller.get().supportFragmentManager.findFragmentByTag("APP_UPDATA") != null })
    }

    @Test
    fun aboutPageShowsTheVersionAndOpensTheArticles() {
        val about = open()
        assertEquals("版本号：1.0.0", about.binding.tvVersion.text.toString())
        val articles = listOf(
            Triple(1, "广场自律公约", "友善交流"),
            Triple(2, "用户服务条款", "使用本应用即表示同意遵守社区规范"),
            Triple(3, "用户隐私政策", "我们仅收集提供服务所必需的信息"),
        )
        for ((index, title, text) in articles) {
            tapItem(about, index)
            // Each tap records one started intent. nextStartedActivity returns them in order, so
            // each pass builds the article its own tap opened.
            val article = Robolectric.buildActivity(SystemArticleActivity::class.java, shadowOf(about).nextStartedActivity)
                .setup().get()
            assertEquals(title, article.binding.tvTitle.text.toString())
            assertTrue(idleUntil { article.binding.tvContent.text.contains(text) })
        }
    }
}
