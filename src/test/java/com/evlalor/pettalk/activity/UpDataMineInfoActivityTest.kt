/*
 * Tests the profile edit screen: the full flow from the Mine tab, the picture compression engine,
 * and the save checks. Gallery is a fake ContentProvider registered under the "media" authority.
 * It answers PictureSelector's queries with one image file, whose bytes come from an input-stream
 * supplier registered on the resolver. The full flow first saves with a replaced token to see the
 * refusal, then restores the token and saves again. Results are read back through getUserInfo and
 * SpUtils.
 */
package com.evlalor.pettalk.activity

import com.luck.picture.lib.utils.DoubleUtils
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.TestApp
import com.evlalor.pettalk.bean.mine.ReqUpDataUserInfoBean
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.utils.CompressEngine
import com.evlalor.pettalk.utils.SpUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import com.evlalor.pettalk.tap
import com.evlalor.pettalk.type

@RunWith(RobolectricTestRunner::class)
class UpDataMineInfoActivityTest {

    /**
     * The device's media store as PictureSelector queries it, holding the one image file a test
     * makes (its bytes are read through the resolver's registered stream).
     */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
            // With no projection, the cursor falls back to the id, path and MIME type columns.
            val cursor = MatrixCursor(projection ?: arrayOf("_id", "_data", "mime_type"))
            // the first page holds it
            if (args?.getString("android:query-arg-sql-limit")?.endsWith(" offset 0") == false) return cursor
            // Each requested column gets a value, and unknown columns get 0. Dates are in seconds,
            // so 1 700 000 000 123 ms of lastModified becomes 1 700 000 000.
            cursor.addRow(cursor.columnNames.map { c ->
                when (c) {
                    "_id" -> 1L
                    "_data" -> file.absolutePath
                    "mime_type" -> "image/png"
                    "width", "height" -> 64
                    "_size" -> file.length()
                    "bucket_display_name" -> "Camera"
                    "_display_name" -> file.name
                    "bucket_id" -> 1L
                    "count" -> 1
                    "date_added", "date_modified" -> file.lastModified() / 1000
                    else -> 0
                }
            })
            return cursor
        }
        /**
         * The legacy overload ignores selection and order and delegates, so every query returns
         * the same single row.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            query(uri, p, null as Bundle?, null)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Set by the test before the provider is registered; a query before that throws,
             * because the field is lateinit.
             */
            lateinit var file: File
        }
    }

    @Test
    fun editProfileFromMineHeader() {
        Session.login("13930000011")
        SpUtils.getInstance().setValue("PetInfo", true)
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "avatar.png")
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Gallery.file = file
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { file.inputStream() }
        // Granted up front, so the picker finds both media permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById<View>(R.id.txt_mine))
        val header = main.findViewById<TextView>(R.id.txt_name)
        // The header shows the account's starting name before editing begins.
        assertTrue(idleUntil { header.text.toString() == "用户0011" })
        tap(main.findViewById<View>(R.id.ll_edit_info))
        val screen = Robolectric.buildActivity(UpDataMineInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(idleUntil { screen.binding.etInputName.text.toString() == "用户0011" })

        // avatar: the picker's grid shows the gallery's image; it is checked and confirmed
        // (the picker's guard against double taps is reset and the clock moved past it first)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(screen.binding.ivHeader)
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The grid holds two children, and the gallery's image is the second, which is checked.
        assertTrue(idleUntil { grid.childCount == 2 })
        tap(grid.getChildAt(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck))
        tap(picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select))
        assertTrue(idleUntil { picker.isFinishing })

        type(screen.binding.etInputName, "小白的主人")
        type(screen.binding.etInputBridf, "养猫三年")
        tap(screen.binding.llSex)
        // The sex sheet reuses the "WEIGTH" tag and wheel_weight, so the helpers shared with the
        // pet form work unchanged.
        pickWheel(sheetView(screen, "WEIGTH").findViewById(R.id.wheel_weight), "女")
        tap(sheetView(screen, "WEIGTH").findViewById<View>(R.id.ll_confirm))
        assertEquals("女", screen.binding.tvSex.text.toString())
        tap(screen.binding.llBirthday)
        val date = sheetView(screen, "DATA").findViewById<ViewGroup>(R.id.wheel_date)
        pickWheel(date.getChildAt(0) as NumberPicker, "2015年")
        pickWheel(date.getChildAt(1) as NumberPicker, "6月")
        pickWheel(date.getChildAt(2) as NumberPicker, "15日")
        tap(sheetView(screen, "DATA").findViewById<View>(R.id.ll_confirm))
        // The screen shows the date unpadded, while the server later returns it zero-padded as
        // "2015-06-15".
        assertEquals("2015-6-15", screen.binding.tvBirthday.text.toString())
        // the picture refused (the login has run out): the reason shows and the loading dialog goes
        val token = SpUtils.getInstance().getValue("access_token", "")
        SpUtils.getInstance().setValue("access_token", "expired")
        tap(screen.binding.llSave)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" })
        // The loading dialog is a fragment tagged "SAVAUSERINFO"; its removal shows the failure
        // path closes it.
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("SAVAUSERINFO") == null })
        assertFalse(screen.isFinishing)
        SpUtils.getInstance().setValue("access_token", token)
        tap(screen.binding.llSave)
        assertTrue(idleUntil { screen.isFinishing })

        val user = runBlocking { NetRepository.instance.service.getUserInfo().data }
        assertEquals(listOf("小白的主人", "养猫三年", 0, "2015-06-15"), listOf(user.username, user.intro, user.sex, user.birthday))
        // The avatar must have been uploaded under the test server's files/ path and still be
        // downloadable, and the same address is cached in SpUtils.
        assertTrue(user.avatar, user.avatar.startsWith(TestApp.server.baseUrl() + "files/"))
        assertTrue(URL(user.avatar).readBytes().isNotEmpty())
        assertTrue(idleUntil { header.text.toString() == "小白的主人" })
        assertEquals(user.avatar, SpUtils.getInstance().getValue("avatar", ""))
    }

    /** The picker's compression, as it hands the engine a picked camera photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompressedPhotoKeepsItsOrientation() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "photo.jpg")
        // A 64x32 JPEG is tagged with EXIF orientation "6", and the compressed file must carry the
        // same value.
        photo.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.absolutePath).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        var compressed: String? = null
        // The callback has to run before onStartCompress returns, because compressed is read right
        // after.
        CompressEngine.getCompressEngine().onStartCompress(app, arrayListOf(Uri.fromFile(photo))) { _, path -> compressed = path }
        assertTrue(compressed!!.endsWith(".jpg"))
        assertEquals("6", ExifInterface(compressed!!).getAttribute(ExifInterface.TAG_ORIENTATION))
    }

    private fun saveShows(screen: UpDataMineInfoActivity, message: String) {
        tap(screen.binding.llSave)
        assertTrue(message, idleUntil { ShadowToast.getTextOfLatestToast() == message })
        assertFalse(screen.isFinishing)
    }

    /**
     * The checks run in order: name, then intro, then birthday, each refused save naming the next
     * missing field. A birthday is then stored through the API, and a 21-character name is refused
     * on a second screen.
     */
    @Test
    fun saveChecksTheFormAndShowsTheServersRefusal() {
        Session.login("13930000012")
        val first = Robolectric.buildActivity(UpDataMineInfoActivity::class.java).setup().get()
        assertTrue(idleUntil { first.binding.etInputName.text.toString() == "用户0012" })
        type(first.binding.etInputName, "")
        saveShows(first, "昵称不能为空")
        type(first.binding.etInputName, "小黑")
        saveShows(first, "简介不能为空")
        type(first.binding.etInputBridf, "喜欢狗")
        saveShows(first, "生日不能为空")

        val service = NetRepository.instance.service
        // Stores a birthday directly through the API so that the second screen loads with one and
        // reaches the name-length check.
        runBlocking { service.upDataUserInfo(ReqUpDataUserInfoBean("", "小黑", "喜欢狗", 1, 1_400_000_000)) }
        val second = Robolectric.buildActivity(UpDataMineInfoActivity::class.java).setup().get()
        assertTrue(idleUntil { second.binding.tvBirthday.text.isNotEmpty() })
        type(second.binding.etInputName, "小".repeat(21))
        saveShows(second, "昵称不能超过20个字")
        // The refused save left the stored name unchanged.
        assertEquals("小黑", runBlocking { service.getUserInfo().data.username })
    }
}
