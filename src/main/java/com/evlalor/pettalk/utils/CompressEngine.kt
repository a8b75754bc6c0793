package com.evlalor.pettalk.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector's compression: each picked image is re-encoded as a JPEG in the cache dir,
 * keeping the photo's orientation tag.
 */
class CompressEngine private constructor() : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        source.forEachIndexed { index, uri ->
            // The picker looks its media up by the path it gave: a content uri as is, else the file path.
            val srcPath = if (uri.scheme == ContentResolver.SCHEME_CONTENT) uri.toString() else uri.path
            call.onCallback(srcPath, compress(context, uri, index))
        }
    }

    /** The compressed file's path, or null to keep the original (unreadable image or a GIF). */
    private fun compress(context: Context, uri: Uri, index: Int): String? {
        return try {
            val options = BitmapFactory.Options()
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: return null
            if (options.outMimeType == "image/gif") {
                return null
            }
            val orientation = context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttribute(ExifInterface.TAG_ORIENTATION)
            }
            val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}_$index.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            orientation?.let {
                ExifInterface(file.absolutePath).apply { setAttribute(ExifInterface.TAG_ORIENTATION, it) }.saveAttributes()
            }
            bitmap.recycle()
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private const val QUALITY = 80
        private val instance by lazy { CompressEngine() }

        fun getCompressEngine(): CompressEngine = instance
    }
}
