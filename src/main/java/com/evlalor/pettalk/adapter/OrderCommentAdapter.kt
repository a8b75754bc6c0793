/*
 * Binds each Comment to a review row: avatar, name, date, text, a read-only star rating and an
 * optional nested media strip. The media strip gets a fresh CommentPhotoAdapter on each bind,
 * filled either from media_list or from a single Media built from the video cover. As in the order
 * list, an exception during binding is printed and the rest of the row is left as it was.
 */
package com.evlalor.pettalk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.order.Comment
import com.evlalor.pettalk.bean.order.Media

class OrderCommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.rv_order_comment_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Comment) {
        try {
            val img = holder.getView<ImageView>(R.id.iv_comment_avatar)
            //头像
            loadIv(item.avatar,img,R.mipmap.icon_placeholder)
            holder.getView<TextView>(R.id.tv_comment_name).text = item.username
            holder.getView<TextView>(R.id.tv_comment_time).text = item.create_date
            holder.getView<TextView>(R.id.tv_comment_content).text = item.comment
            // goods_comment becomes the star value as a Float; disabling the bar on the next line
            // keeps users from changing it.
            holder.getView<RatingBar>(R.id.ratingBar).rating = item.goods_comment.toFloat()
            holder.getView<RatingBar>(R.id.ratingBar).isEnabled = false
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_comment_photo)
            //1图片列表 2视频  0 空
            if (item.media_type == 0){
                recyclerView.visibility = View.GONE
            }else{
                recyclerView.visibility = View.VISIBLE
                // A new adapter is created on each bind, so no media list is shared between
                // recycled rows.
                val adapter = CommentPhotoAdapter()
                recyclerView.adapter = adapter
                if (item.media_type == 1){
                    adapter.setList(item.media_list)
                }else{
                    // Any non-zero type other than 1 is handled as video: one Media holding
                    // video_cover_url, or an empty string when the cover is null.
                    adapter.setList(mutableListOf(Media(item.video_cover_url ?: "")))
                }
                adapter.notifyDataSetChanged()
            }
        }catch (t : Exception){
            t.printStackTrace()
        }

    }
    /**
     * Same loader as in OrderAdapter: Glide through the application context, centre crop, 13-pixel
     * corners, and the placeholder until the image loads.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int){
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url)
            .transform(CenterCrop(),RoundedCorners(13))
            .placeholder(
                placeholder
            )
            .into(iv)
    }
}
