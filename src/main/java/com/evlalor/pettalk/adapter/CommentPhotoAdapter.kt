/*
 * Binds each Media item to a single image cell by loading its media_url as a centre-cropped bitmap
 * with rounded corners and a placeholder.
 */
package com.evlalor.pettalk.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.order.Media

class CommentPhotoAdapter :
    BaseQuickAdapter<Media, BaseViewHolder>(R.layout.rv_comment_photo_item) {
    override fun convert(holder: BaseViewHolder, item: Media) {
        // Any exception thrown while binding is printed and swallowed, so one bad item leaves its
        // cell empty instead of crashing the list.
        try {
            val photo = holder.getView<ImageView>(R.id.iv_comment_photo)
            loadIv(item.media_url, photo, R.mipmap.icon_placeholder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        // Uses the application context and throws if AppGlobals returns null.
        Glide.with(AppGlobals.getApplication()!!)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }
}
