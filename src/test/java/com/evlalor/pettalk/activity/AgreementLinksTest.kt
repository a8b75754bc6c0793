/*
 * Launches LaunchActivity, takes the dialog it shows, and clicks each ClickableSpan in the dialog
 * body the way a tap on the link text would. Each click must start WebViewActivity with the
 * expected title and loaded URL, which are read from the recorded intent in order. The dialog must
 * still be showing after both links.
 */
package com.evlalor.pettalk.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.evlalor.pettalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The privacy dialog's two agreement links open their pages, and the dialog stays for the choice. */
@RunWith(RobolectricTestRunner::class)
class AgreementLinksTest {
    @Test
    fun bothLinksOpenTheirPagesInTheWebView() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()!!
        val body = dialog.findViewById<TextView>(R.id.bodyText)
        val text = body.text as Spanned
        val links = listOf(
            Triple(R.string.privateAgreement, "隐私政策", "http://docs.example/user_privacy.php"),
            Triple(R.string.userServiceTerms, "用户服务协议", "http://docs.example/user_instructions.php"),
        )
        for ((link, title, url) in links) {
            // indexOf gives the start of the link text, and +1 moves inside it so getSpans finds
            // the span covering that character. If the text were missing, indexOf returns -1 and
            // the offset becomes 0.
            val at = text.indexOf(launch.getString(link)) + 1
            // single() fails if no span, or more than one span, covers that point.
            text.getSpans(at, at, ClickableSpan::class.java).single().onClick(body)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
            assertEquals(title, web.binding.tvTitle.text.toString())
            assertEquals(url, shadowOf(web.binding.webView).lastLoadedUrl)
        }
        // Opening the pages must not dismiss the dialog.
        assertTrue(dialog.isShowing)
    }
}
