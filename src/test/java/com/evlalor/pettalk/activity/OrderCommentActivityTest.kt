/*
 * Tests writing a review for a received order. Each test goes from the review button on tab 4 of
 * the order tabs, through OrderCommentActivity, to the server's comment list. pick taps the grid's
 * add cell, then hands a LocalMedia to the result listener that tap left in the selector config,
 * so the screen receives the file as a gallery choice. comments reads back a goods item's comments
 * as JSON text for contains checks. The photo test also walks through the screen's refusals in
 * order: first a missing rating, then missing text.
 */
package com.evlalor.pettalk.activity

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.openTabs
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.rows
import com.evlalor.pettalk.activity.OrderTabActivityTest.Companion.tapAfterGuard
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Reviewing a received order with a photo or a video, uploaded to the server. */
@RunWith(RobolectricTestRunner::class)
class OrderCommentActivityTest {
    private fun reviewScreen(): Pair<OrderTabActivity, OrderCommentActivity> {
        val tabs = openTabs(4)
        val row = rows(tabs, 1)[0]
        // The first row of tab 4 offers 去评价, the review action.
        assertEquals("去评价", row.findViewById<TextView>(R.id.tv_order_status_operate).text.toString())
        tapAfterGuard(row.findViewById(R.id.tv_order_status_operate))
        return tabs to Robolectric.buildActivity(OrderCommentActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
    }

    /** The user picks [file] in the gallery: the add cell opens the picker, which hands back the file. */
    private fun pick(screen: OrderCommentActivity, file: File, mime: String) {
        val grid = screen.findViewById<RecyclerView>(R.id.rv)
        // the picker ignores a tap within 600 ms of its last one, timed by Robolectric's clock, which restarts each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // With lastClickTime at 0 and the clock moved on one second, the tap lands at least 1000
        // ms after the last recorded click, past the 600 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tap(row(grid, 0).findViewById<View>(R.id.iv_item))
        val media = LocalMedia().apply { path = file.path; mimeType = mime; fileName = file.name; duration = 5_000 }
        // Calling the listener directly delivers the media as the picker's result, without any
        // gallery screen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    private fun comments(goodsId: Int): String =
        runBlocking { Gson().toJson(NetRepository.instance.service.getCommentList(2, goodsId, 1, 10).data) }

    /**
     * The file's name reappears in the uploaded path, e.g. uploads/images/bowl_13.png.
     */
    private fun file(name: String, bytes: ByteArray) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(bytes) }

    @Test
    fun reviewWithAPhoto() {
        Session.login("13910000013")
        ShopSetup.order(61, 3)
        val (tabs, screen) = reviewScreen()
        // A 4×4 bitmap compressed to PNG gives a small decodable image file.
        val photo = file("bowl_13.png", java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray())
        pick(screen, photo, "image/png")

        tap(screen.findViewById<View>(R.id.ll_publish))
        // With a photo but no rating, the screen asks for a score before anything else.
        assertEquals("请为商品评分", ShadowToast.getTextOfLatestToast())
        screen.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        tap(screen.findViewById<View>(R.id.ll_publish))
        // With a rating but no text, it refuses empty content.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "发布的内容不能为空" })

        type(screen.findViewById<EditText>(R.id.et_dynamic), "磨牙棒很耐咬")
        tap(screen.findViewById<View>(R.id.ll_publish))
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "发布成功" })
        val saved = comments(6)
        // The first argument prints the saved JSON if the check fails; goods_comment 4 is the
        // rating set above.
        assertTrue(saved, saved.contains("磨牙棒很耐咬") && saved.contains("uploads/images/bowl_13.png") && saved.contains("\"goods_comment\":4"))
        // the row no longer offers a review
        val row = rows(tabs, 1)[0]
        // The operate button is hidden once the order has been reviewed.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_order_status_operate).visibility)
    }

    @Test
    fun reviewWithAVideoUploadsItsCover() {
        Session.login("13910000014")
        ShopSetup.order(41, 3)
        val (_, screen) = reviewScreen()
        val video = file("play_14.mp4", "stand-in video".toByteArray())
        // The shadow retriever returns this frame at time 1 for the video's path, giving the
        // screen a cover bitmap to upload.
        ShadowMediaMetadataRetriever.addFrame(screen, Uri.parse(video.path), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        pick(screen, video, "video/mp4")
        screen.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        type(screen.findViewById<EditText>(R.id.et_dynamic), "剪得很顺手")
        tap(screen.findViewById<View>(R.id.ll_publish))
        assertTrue(idleUntil { screen.isFinishing })
        val saved = comments(4)
        // The saved comment holds the video's upload path, media_type 2 and a cover image whose
        // name starts with cover_.
        assertTrue(saved, saved.contains("uploads/video/play_14.mp4") && saved.contains("\"media_type\":2")
            && saved.contains("uploads/images/cover_"))
    }
}
