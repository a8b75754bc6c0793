/*
 * Shows first-level comments in a RecyclerView and binds each row either as a normal comment or as
 * a deleted placeholder. Rows come in through setCommentLv1ListData and insertCommentLv1Data. Taps
 * on the avatar, reply area and like button, and long presses, are passed to callBack, which must
 * be set before any row is tapped. A like tap changes the count and icon at once; the caller later
 * reports the server result through setNotifyItemChanged, which keeps or reverts the stored item
 * and redraws the list.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.databinding.Lv1CommentItemLayoutBinding
import com.evlalor.pettalk.utils.UserOperation

//评论 -Lv1, 子评论 - Lv2. 主界面显示Lv1数据
class CommentLv1Adapter (private var activity: Activity):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that binding, the click handlers and setNotifyItemChanged all change; every
     * position handed to callBack is an index into it.
     */
    private val lv1:MutableList<ReqCommentLv1> by lazy {
        mutableListOf()
    }
    /**
     * Appends instead of replacing, so each call adds its items after the ones already shown, then
     * redraws every row.
     */
    fun setCommentLv1ListData(data: MutableList<ReqCommentLv1>){
        lv1.addAll(data)
        notifyDataSetChanged()
    }
    /**
     * Inserting at index 0 puts the new comment at the top and moves every existing item down by
     * one position.
     */
    fun insertCommentLv1Data(data: ReqCommentLv1){
        lv1.add(0,data)
        notifyDataSetChanged()
    }
    /**
     * Applies the server result for an operation at a position. The like tap has already flipped
     * is_like and changed total_like, so a failure undoes it: a tap on an unliked comment with 5
     * likes shows 6, and a failed LIKE flips is_like back and drops the count to 5. COMMENT and
     * DELETE change the item only on success, and any other operation changes nothing but still
     * redraws.
     */
    fun setNotifyItemChanged(position: Int ,success:Boolean,type: UserOperation, id:Int?){
        when(type){
            UserOperation.LIKE -> {
                if(!success){
                    lv1[position].is_like = !lv1[position].is_like
                    lv1[position].total_like --
                }else{
                    // A successful LIKE must come with a non-null id, because the !! throws
                    // otherwise; the id is stored as like_id.
                    lv1[position].like_id = id!!
                }
            }
            UserOperation.UNLIKE ->{
                if(!success){
                    lv1[position].is_like = !lv1[position].is_like
                    lv1[position].total_like ++
                }
            }
            UserOperation.COMMENT ->{
                if(success){
                    lv1[position].total_comment++
                }
            }
            UserOperation.DELETE -> {
                if(success){
                    lv1[position].is_delete = 1
                }
            }
            else -> {}
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lv1_comment_item_layout, parent, false)
        // Every row uses the same layout and holder type, so viewType is not read.
        return Lv2View(view)
    }

    override fun getItemCount(): Int {
        return lv1.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is Lv2View){
            val lv = lv1[position]
            holder.binding.ivCommentHeader.setOnClickListener {
                // Throws if callBack was never assigned, because of the !!.
                callBack!!.openOtherUserInfo(position, lv.reply_user_id)
            }
            Glide.with(activity).load(lv.reply_avatar).placeholder(R.mipmap.icon_placeholder).into(holder.binding.ivCommentHeader)
            // Only is_delete == 0 shows the normal body; any other value shows the deleted layout.
            if(lv.is_delete == 0){
                holder.binding.llNoDel.visibility = View.VISIBLE
                holder.binding.llDel.visibility = View.GONE
                holder.binding.llLv3.visibility = View.GONE
                holder.binding.tvCommentName.text = lv.reply_username
                holder.binding.tvCommentContent.text = lv.reply_content
                holder.binding.tvCommentTime.text = lv.create_date
                holder.binding.tvLikeCount.text = lv.total_like.toString()

                // A count of zero or less shows the plain reply label. Otherwise the "000" in the
                // commentCount string is replaced by the count, so 3 replies puts 3 where 000 was.
                if(lv.total_comment <= 0){
                    holder.binding.tvCommentCount.text = activity.getString(R.string.reply)
                }else{
                    holder.binding.tvCommentCount.text = activity.getString(R.string.commentCount).replace("000",lv.total_comment.toString())
                }

                holder.binding.llReply.setOnClickListener {
                    callBack!!.showReply(position,lv)
                }
            }else{ // 删除
                holder.binding.llNoDel.visibility = View.GONE
                holder.binding.llDel.visibility = View.VISIBLE
                holder.binding.llLv3.visibility = View.GONE
                holder.binding.llDelCommentBody.visibility = View.GONE

                holder.binding.tvDelCommentName.text = lv.reply_username
                holder.binding.tvDelCommentContent.text = lv.reply_content
                holder.binding.tvDelCommentCount.text = lv.reply_content
                holder.binding.tvDelCommentTime.text = lv.create_date

                // In the deleted state, the label depends on whether the nested list is empty, not
                // on total_comment.
                if(lv.second_comment_list.isEmpty()){
                    holder.binding.tvDelCommentCount.text = activity.getString(R.string.reply)
                }else{
                    holder.binding.tvDelCommentCount.text = activity.getString(R.string.commentCount).replace("000",lv.total_comment.toString())
                }
                // Deleted rows show the reply count text and the arrow icon tinted grey.
                holder.binding.tvDelCommentCount.setTextColor(activity.getColor(R.color.FF9C9C9B))
                holder.binding.ivDetailsRight.setColorFilter(
                    ContextCompat.getColor(activity, R.color.FF9C9C9B),
                    PorterDuff.Mode.SRC_IN
                )
            }

            // Runs for both states and sets the like text again: any count above zero is shown as
            // a number, and zero or less shows the like label.
            holder.binding.tvLikeCount.text =
                if(lv.total_like > 0)
                    lv.total_like.toString()
                else activity.getString(R.string.like)
            if(lv.is_like){
                loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
            }else{
                loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivCommentLike, R.mipmap.icon_details_un_like_black)
            }

            // Acts only on comments that are not deleted. lv is the same object as lv1[position],
            // so the count read back through lv already holds the change. The counter and icon
            // change before the callback, and is_like is flipped last, so each branch reads the
            // state from before the tap.
            holder.binding.llLike.setOnClickListener {
                if(lv.is_delete == 0){
                    if(lv.is_like){
                        lv1[position].total_like--
                        holder.binding.tvLikeCount.text =
                            if(lv.total_like > 0)
                                lv.total_like.toString()
                            else activity.getString(R.string.like)
                        loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivCommentLike, R.mipmap.icon_details_un_like_black)
                        callBack!!.onUnLike(position, UserOperation.UNLIKE, lv!!)
                    }else{
                        lv1[position].total_like++
                        holder.binding.tvLikeCount.text =
                            if(lv.total_like > 0)
                                lv.total_like.toString()
                            else activity.getString(R.string.like)
                        loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
                        callBack!!.onLike(position, UserOperation.LIKE, lv!!)
                    }
                    lv1[position]?.is_like = !lv1[position]?.is_like!!
                }
            }
            // A view keeps a single click listener, so this handler replaces the one set just
            // above and is the one taps reach.
            holder.binding.llLike.setOnClickListener {
                if(lv.is_delete == 0) {
                    if (lv.is_like) {
                        lv1[position].total_like--
                        holder.binding.tvLikeCount.text =
                            if (lv.total_like > 0)
                                lv.total_like.toString()
                            else activity.getString(R.string.like)
                        loadIcon(
                            R.mipmap.icon_details_un_like_black,
                            holder.binding.ivCommentLike,
                            R.mipmap.icon_details_un_like_black
                        )
                        callBack!!.onUnLike(position, UserOperation.UNLIKE, lv!!)
                    } else {
                        lv1[position].total_like++
                        holder.binding.tvLikeCount.text =
                            if (lv.total_like > 0)
                                lv.total_like.toString()
                            else activity.getString(R.string.like)
                        loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
                        callBack!!.onLike(position, UserOperation.LIKE, lv!!)
                    }
                    // The flip happens after onLike or onUnLike returns, so code inside those
                    // callbacks still sees the old is_like on the bean.
                    lv1[position]?.is_like = !lv1[position]?.is_like!!
                }
            }
            // Reports a delete request only for comments that are not deleted. Returning true uses
            // up the long press in both cases.
            holder.binding.root.setOnLongClickListener {
                if(lv.is_delete == 0){
                    callBack!!.onLongClikcView(position, UserOperation.DELETE, lv)
                }
                true
            }
        }
    }

    /**
     * Holder for every row; the binding is made on first access and reused for later binds of that
     * holder.
     */
    inner class Lv2View(item:View):RecyclerView.ViewHolder(item){
        val binding by lazy{
            Lv1CommentItemLayoutBinding.bind(item)
        }
    }

    /**
     * Loads a URL as a bitmap, centre-cropped with corners rounded by 13 pixels. Glide is given
     * the application context, so the request follows the application lifecycle rather than the
     * activity's.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder:Int){
        Glide.with(AppGlobals.application).asBitmap()
            .load(url)
            .transform(
                CenterCrop(),
                RoundedCorners(13),
            )
            .placeholder(placeholder)
            .into(iv)
    }
    /**
     * Same pipeline as loadIv, but for a drawable resource id; the placeholder stays until the
     * load finishes.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder:Int){
        Glide.with(AppGlobals.application).asBitmap()
            .load(icon)
            .transform(
                CenterCrop(),
                RoundedCorners(13),
            )
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Stays null until the host assigns it; every handler calls it through !!.
     */
    var callBack : OnItemClickListener?= null
    /**
     * Positions are indices into lv1. The UserOperation passed to onLike, onUnLike and
     * onLongClikcView matches a case handled by setNotifyItemChanged, so the host can pass the
     * same position and type back with the result.
     */
    interface OnItemClickListener{
        fun onItemClick()
        fun onLoadMore()
        fun onCommentPost()
        fun onLike(position: Int ,type: UserOperation, bean:ReqCommentLv1)
        fun onUnLike(position: Int ,type: UserOperation, bean:ReqCommentLv1)
        fun onLongClikcView(position: Int ,type: UserOperation, bean:ReqCommentLv1)
        fun showReply(position: Int, bean: ReqCommentLv1)
        fun openOtherUserInfo(index:Int, userId:Int)
    }
}
