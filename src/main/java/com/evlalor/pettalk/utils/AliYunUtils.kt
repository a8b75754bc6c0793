package com.evlalor.pettalk.utils

import android.net.Uri
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.interceptor.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Stands in for Aliyun OSS storage: files go to the app's own server (`POST upload?name=`, raw bytes,
 * with the login token), which answers with the stored file's URL.
 */
class AliYunUtils private constructor() {

    private val client by lazy { OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build() }

    /** Uploads the files in order; success gets their URLs in the same order. */
    fun upLoadFile(
        list: List<LocalMedia>,
        success: (MutableList<String>) -> Unit,
        error: (String) -> Unit,
        complete: () -> Unit
    ) {
        upload({ list.map { put(nameOf(it), read(it.availablePath)) }.toMutableList() }, success, error, complete)
    }

    fun uploadVideoCoverFile(
        bytes: ByteArray,
        success: (String) -> Unit,
        error: (String) -> Unit,
        complete: () -> Unit
    ) {
        upload({ put("uploads/images/cover_${System.currentTimeMillis()}.jpg", bytes) }, success, error, complete)
    }

    /** Runs block on IO; the callbacks run on Main, complete last. */
    private fun <T> upload(block: () -> T, success: (T) -> Unit, error: (String) -> Unit, complete: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = runCatching(block)
            withContext(Dispatchers.Main) {
                result.onSuccess(success).onFailure { error(it.message ?: "未知异常") }
                complete()
            }
        }
    }

    /** Object keys keep the storage layout the callers read back: videos under uploads/video/. */
    private fun nameOf(media: LocalMedia): String {
        val file = if (PictureMimeType.isContent(media.availablePath)) media.fileName ?: "file" else File(media.availablePath).name
        return (if (PictureMimeType.isHasVideo(media.mimeType)) "uploads/video/" else "uploads/images/") + file
    }

    private fun read(path: String): ByteArray {
        val stream = if (PictureMimeType.isContent(path)) {
            AppGlobals.application.contentResolver.openInputStream(Uri.parse(path))
        } else {
            FileInputStream(path)
        }
        return stream!!.use { it.readBytes() }
    }

    /** Sends one file and returns the URL the server stored it under. */
    private fun put(name: String, bytes: ByteArray): String {
        val url = (Constants.URL + "upload").toHttpUrl().newBuilder().addQueryParameter("name", name).build()
        val request = Request.Builder().url(url)
            .post(bytes.toRequestBody("application/octet-stream".toMediaType())).build()
        val body = client.newCall(request).execute().use { it.body!!.string() }
        val respone: BaseRespone<String> = Gson().fromJson(body, object : TypeToken<BaseRespone<String>>() {}.type)
        if (respone.code != 200) {
            throw IOException(respone.msg)
        }
        return respone.data
    }

    companion object {
        private val instance = AliYunUtils()

        fun getInstance(): AliYunUtils = instance
    }
}
