/*
 * Tests publishing a post from MainActivity's centre button, with media chosen in PictureSelector
 * and a place taken from the current location, the map search or a region picker. Gallery is a
 * ContentProvider registered under the authority "media"; it serves the files a test creates as
 * one album. add also registers a stream for each item's content uri, so the picker can read it.
 * Every screen is built through launch, which records its controller so the @After method can
 * destroy the screens in reverse order. Results are read back from the server through userAction,
 * and the toast and whether the screen finishes show if a publish was accepted.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.bean.action.ReqActionBean
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.PublishTipDialog
import com.evlalor.pettalk.fragment.community.CommunityFollowFragment
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.utils.SpUtils
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Random
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

/** Publish a post from the centre button, with media picked in PictureSelector and a place. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device's media store as PictureSelector reads it: the files a test makes, in one album. */
    class Gallery : ContentProvider() {
        // duration is in milliseconds; photos use 0.
        class Item(val file: File, val mime: String, val duration: Long)

        companion object {
            /**
             * Shared by all tests through the companion; device() clears it before each test.
             */
            val items = mutableListOf<Item>()

            /** The uri PictureSelector gives the item at [index]; reading it reads the file. */
            fun uri(index: Int): Uri = Uri.parse(
                "content://media/external/" + (if (items[index].mime.startsWith("video")) "video" else "images") + "/media/${index + 1}")
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = null

        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor? {
            // Only the files collection is answered; every other uri gets no cursor.
            if (uri.lastPathSegment != "file") return null
            val cursor = MatrixCursor(projection!!)
            // one page: a request for the next one ("60 offset 60") finds nothing
            if (args?.getString("android:query-arg-sql-limit")?.endsWith(" 0") == false) return cursor
            items.forEachIndexed { i, m ->
                cursor.addRow(projection.map {
                    // Each requested column is filled from the item. Width and height are 32 for
                    // videos too, and any column not named here gets 0.
                    when (it) {
                        "_id" -> i + 1L
                        "_data" -> m.file.absolutePath
                        "mime_type" -> m.mime
                        "duration" -> m.duration
                        "_size" -> m.file.length()
                        "bucket_id" -> 1L
                        "bucket_display_name" -> "Camera"
                        "_display_name" -> m.file.name
                        "width", "height" -> 32
                        else -> 0
                    }
                })
            }
            return cursor
        }

        // This overload passes no Bundle, so its queries carry no limit and get every item.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            query(uri, projection, null as Bundle?, null)

        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun device() {
        // Granted at the app level, so the screens' permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)
        Gallery.items.clear()
        Robolectric.buildContentProvider(Gallery::class.java).create("media")
        // the picker ignores a tap within 600 ms of its last one, and the clock restarts with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    private fun add(file: File, mime: String, duration: Long) {
        Gallery.items.add(Gallery.Item(file, mime, duration))
        // Opening the item's uri through the content resolver then streams the file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Gallery.uri(Gallery.items.size - 1)) { file.inputStream() }
    }

    /** A photo of noise (the picker hides files under 1 KB). */
    private fun addPhoto(name: String) {
        // Seeding with the name's hash gives a name the same pixels every run. The alpha byte is
        // forced to 0xff so each pixel is opaque, and the noise keeps the PNG above the picker's
        // size limit.
        val r = Random(name.hashCode().toLong())
        val bmp = Bitmap.createBitmap(IntArray(32 * 32) { r.nextInt() or (0xff shl 24) }, 32, 32, Bitmap.Config.ARGB_8888)
        val file = File(app.filesDir, "$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        add(file, "image/png", 0)
    }

    /** A video clip: no decoder reads it here, so its first frame is given to the retriever. */
    private fun addVideo(name: String, millis: Long) {
        // 4096 bytes of a repeating byte count: enough to pass the 1 KB limit without being a real
        // video.
        val file = File(app.filesDir, "$name.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        add(file, "video/mp4", millis)
        // at the time getFrameAtTime() asks for here
        ShadowMediaMetadataRetriever.addFrame(app, Gallery.uri(Gallery.items.size - 1), 1,
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
    }

    private fun <T : Fragment> FragmentActivity.fragment(cls: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()

    private fun click(root: View?, id: Int) {
        tap(root!!.findViewById<View>(id))
        // Idling the main looper lets the work posted by the tap run before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The started activity of class [cls], skipping others the app started meanwhile. */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        // If no match remains, the null next intent makes this line throw.
        while (intent.component!!.className != cls.name) intent = shadowOf(from).nextStartedActivity
        return launch(cls, intent)
    }

    private val launched = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { launched.add(it) }.setup().get()

    /** The screens go (the loading dialog they share is then free for the next test's screens). */
    @After
    fun close() {
        // The latest screen goes first; the looper is idled so the destroy callbacks run before
        // the next test.
        launched.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** MainActivity's centre button opens the screen; its first-visit tip is confirmed. */
    private fun openPublish(phone: String): Pair<MainActivity, PublishActivity> {
        Session.login(phone)
        val main = launch(MainActivity::class.java, null)
        click(main.window.decorView, R.id.ll_center)
        val publish = started(main, PublishActivity::class.java)
        // The tip dialog must be showing when the screen opens.
        click(publish.fragment(PublishTipDialog::class.java)!!.view, R.id.ll_confirm)
        return main to publish
    }

    /** Opens PictureSelector from the grid's add cell, ticks the gallery items at [indexes] and completes. */
    private fun pick(publish: PublishActivity, vararg indexes: Int) {
        // The main looper's clock moves one second on before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val grid = publish.findViewById<RecyclerView>(R.id.rv)
        // The last cell of the grid is the add cell.
        click(row(grid, grid.adapter!!.itemCount - 1), R.id.iv_item)
        val picker = started(publish, com.luck.picture.lib.basic.PictureSelectorSupporterActivity::class.java)
        val list = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The picker lists one cell more than the gallery holds, the camera.
        assertTrue(idleUntil { list.adapter!!.itemCount == Gallery.items.size + 1 })
        // position 0 is the camera
        for (i in indexes) click(row(list, i + 1), com.luck.picture.lib.R.id.btnCheck)
        // Completing hands the ticked items back to the publish screen and closes the picker.
        click(picker.window.decorView, com.luck.picture.lib.R.id.ps_complete_select)
        assertTrue(idleUntil { picker.isFinishing })
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The logged-in user's posts as the server keeps them. */
    @Suppress("UNCHECKED_CAST")
    private fun myPosts() = runBlocking { NetRepository.instance.service.userAction(ReqActionBean(1, 1, 10)) }.data as List<Map<String, Any>>

    private fun media(post: Map<String, Any>) = (post["media_list"] as List<Map<String, String>>).map { it["media_url"]!! }

    @Test
    fun publishPhotosAtANearbyPlace() {
        addPhoto("cat1")
        addPhoto("cat2")
        val (main, publish) = openPublish("13990000101")
        // location is on: the fix is shown and nearby places are offered
        assertTrue(idleUntil { text(publish, R.id.tv_select_address).startsWith("浙江省杭州市西湖区") })
        pick(publish, 0, 1)
        // Two photos plus the add cell make 3 cells.
        assertEquals(3, publish.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        type(publish.findViewById<EditText>(R.id.et_dynamic), "两只猫的午后")
        // The first nearby place becomes the post's place.
        tap(row(publish.findViewById(R.id.rv_address), 0))
        click(publish.window.decorView, R.id.ll_publish)

        assertTrue(idleUntil { publish.isFinishing })
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val post = myPosts().single()
        assertEquals("两只猫的午后", post["content"])
        assertEquals(1.0, post["media_type"])
        assertEquals(listOf("浙江省", "杭州市", "西湖区"), listOf(post["province"], post["city"], post["region"]))
        assertEquals(2, media(post).size)
        assertTrue(media(post).all { it.contains("uploads/images/") })
        // the new post leads the follow tab, which the main screen turns to
        assertTrue(idleUntil { main.fragment(CommunityFollowFragment::class.java)?.postList?.firstOrNull()?.id == (post["id"] as Double).toInt() })
    }

    @Test
    fun publishAVideoAtAPlaceSearchedOnTheMap() {
        addVideo("long", 30_000)
        addVideo("run", 12_000)
        val (_, publish) = openPublish("13990000102")
        // a clip over 26 s is refused
        pick(publish, 0)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.maxVideoTime) })
        pick(publish, 1)
        // After the 12 s clip the grid holds one cell, so no add cell is shown beside a video.
        assertEquals(1, publish.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)

        click(publish.window.decorView, R.id.ll_location)
        val map = started(publish, BaiDuMapActivity::class.java)
        assertTrue(idleUntil { text(map, R.id.tv_city) == "杭州市" })
        val input = map.findViewById<EditText>(R.id.et_input)
        type(input, "宠物医院")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val places = map.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { places.adapter!!.itemCount == 1 })
        tap(row(places, 0))
        // The map screen finishes at once on the tap, and the publish screen shows the place it
        // returned.
        assertTrue(map.isFinishing)
        assertEquals("浙江省杭州市西湖区定位点北约150米", text(publish, R.id.tv_select_address))

        type(publish.findViewById<EditText>(R.id.et_dynamic), "冲呀")
        click(publish.window.decorView, R.id.ll_publish)
        assertTrue(idleUntil { publish.isFinishing })
        val post = myPosts().single()
        assertEquals(2.0, post["media_type"])
        assertTrue(media(post).single().contains("uploads/video/run.mp4"))
        assertTrue((post["video_cover_url"] as String).contains("uploads/images/cover_"))
        // The part of the place after the district is stored as the post's address.
        assertEquals(listOf("杭州市", "西湖区", "定位点北约150米"), listOf(post["city"], post["region"], post["address"]))
    }

    @Test
    fun checksThenAPickedRegionWithoutLocation() {
        addPhoto("dog")
        // With GPS off, opening the screen asks for location to be turned on.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val (_, publish) = openPublish("13990000103")
        // location is off and the prompt to turn it on is declined: address by hand
        click(publish.fragment(DialogOpneLoactionTip::class.java)!!.view, R.id.ll_cancel)
        // Declining shows the fields for entering the address by hand.
        assertEquals(View.VISIBLE, publish.findViewById<View>(R.id.ll_input_address_view).visibility)

        fun publishSays(message: String) {
            click(publish.window.decorView, R.id.ll_publish)
            assertTrue(message, idleUntil { ShadowToast.getTextOfLatestToast() == message })
            assertFalse(publish.isFinishing)
        }
        // The checks run in this order: content, detailed address, region, files. Each message
        // appears only once the fields before it pass.
        publishSays("发布的内容不能为空")
        type(publish.findViewById<EditText>(R.id.et_dynamic), "散步")
        publishSays("详细地址不能为空")
        type(publish.findViewById<EditText>(R.id.et_address), "江边步道")
        publishSays("省市区不能为空")

        click(publish.window.decorView, R.id.rl_input_address)
        val region = publish.supportFragmentManager.findFragmentByTag("region")!!
        val district = region.view!!.findViewById<NumberPicker>(R.id.picker_district)
        // The wheels fill asynchronously; confirming without turning them takes their first
        // values.
        assertTrue(idleUntil { district.displayedValues?.firstOrNull() == "天河区" })
        click(region.view, R.id.ll_confirm)
        assertEquals("广东省广州市天河区", text(publish, R.id.tv_input_address))
        publishSays("上传文件不能为空")

        pick(publish, 0)
        // a refused upload shows the server's message
        val token = SpUtils.getInstance().getValue("access_token", "")
        // With the stored token replaced, the server refuses the upload and its message is shown;
        // the real token goes back before publishing again.
        SpUtils.getInstance().setValue("access_token", "expired")
        publishSays("请先登录")
        SpUtils.getInstance().setValue("access_token", token)
        click(publish.window.decorView, R.id.ll_publish)
        assertTrue(idleUntil { publish.isFinishing })
        val post = myPosts().single()
        // The hand-entered detail becomes the address, and the picked region gives the province,
        // city and region.
        assertEquals(listOf("广东省", "广州市", "天河区", "江边步道"), listOf(post["province"], post["city"], post["region"], post["address"]))
    }
}
