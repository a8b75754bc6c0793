/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getTotalCacheSize sums both trees with the recursive getFolderSize
 * and turns the byte count into a readable string with getFormatSize. clearAllCache empties the
 * same two places through the recursive deleteDir. Instances hold no state.
 */
package com.evlalor.pettalk.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

/**
 * 缓存相关工具
 */
class CleanDataUtils {

    companion object{
        private var instance: CleanDataUtils? = null
        fun getInstance() =
            instance ?: CleanDataUtils().also { instance = it }
    }

    /**
     * 获取全部缓存
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String{
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除所有缓存（内部缓存、外部缓存）
     */
    fun clearAllCache(context: Context){
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 递归删除文件
     */
    private fun deleteDir(dir: File?): Boolean{
        // Children are deleted first because File.delete fails on a non-empty directory. The first
        // failure stops the walk and returns false, and the remaining entries stay in place.
        if (dir != null && dir.isDirectory){
            val children = dir.list()
            for (i in children.indices){
                val success: Boolean = deleteDir(File(dir, children[i]))
                if (!success){
                    return false
                }
            }
        }
        // This also removes the cache root itself, not just its contents.
        return dir!!.delete()
    }

    /**
     * 递归获取文件夹大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long{
        var size: Long = 0
        try {
            // listFiles gives null for a plain file, so a file passed here counts as 0. A null
            // file throws inside the try, is caught and also yields 0. A failure partway through
            // returns the bytes summed so far.
            val files = file!!.listFiles()
            if (files != null) {
                for (i in files.indices) {
                    size = if (files[i].isDirectory) {
                        size + getFolderSize(files[i])
                    } else {
                        size + files[i].length()
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return size
    }

    /**
     * Divides by 1024 until the next unit would fall below 1, then rounds half-up to two places.
     * For example, 1536.0 gives kiloByte 1.5 and megaByte under 1, so the result is "1.50KB".
     * Anything under 1024 is returned unrounded, e.g. "512.0B".
     */
    fun getFormatSize(size: Double): String{
        val kiloByte = size/1024
        if (kiloByte < 1){
            return "${size}B"
        }
        val megaByte = kiloByte/1024
        if (megaByte < 1){
            val result = BigDecimal(kiloByte.toString())
            return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
        }
        val gigaByte = megaByte/1024
        if (gigaByte < 1){
            val result = BigDecimal(megaByte.toString())
            return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
        }
        val teraBytes = gigaByte/1024
        if (teraBytes < 1){
            val result = BigDecimal(gigaByte.toString())
            return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
        }
        val result = BigDecimal(teraBytes.toDouble())
        return "${result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
    }

}
