/*
 * Shows a flat list of replies under a comment in a RecyclerView, with each row bound to one
 * Comment from the internal list. Rows whose level is above 2 use the nested-reply block that
 * quotes the replied-to user, lower levels use the plain block, and deleted rows switch to a
 * greyed placeholder. Like taps change the count and icon at once and then report to callBack, and
 * the host later calls setNotifyItemChanged with the server result so a failed like or unlike can
 * be rolled back. Every public data method ends in notifyDataSetChanged, which rebinds all rows so
 * their click handlers capture current positions.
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
import com.evlalor.pettalk.bean.commentList.Comment
import com.evlalor.pettalk.databinding.Lv1CommentItemLayoutBinding
import com.evlalor.pettalk.utils.UserOperation

class CommentLv2Adapter(
    private var activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows. It is only appended to or prepended to, so repeated calls to
     * setCommentLv2ListData add pages rather than replace them.
     */
    private val lv1 by lazy { ArrayList<Comment>() }

    /**
     * Must be set before the user can tap a row, because every click handler dereferences it with
     * !! and would throw if it is null.
     */
    var callBack: OnItemClickListener? = null

    fun setCommentLv2ListData(data: List<Comment>) {
        // Appends after the existing rows, for example 10 loaded rows plus 5 new ones gives 15, so
        // this suits paging but not a reload.
        lv1.addAll(data)
        notifyDataSetChanged()
    }

    fun insertCommentLv2Data(data: Comment) {
        // Puts the new reply at index 0 so it shows first; this shifts every older row down by
        // one, and the full refresh rebinds their handlers with the new positions.
        lv1.add(0, data)
        notifyDataSetChanged()
    }

    /**
     * Reconciles an optimistic change with the server result for the row at position. Failed likes
     * and unlikes are undone, a successful like stores its id, and comment and delete results
     * update counters and flags. Any other operation changes nothing but still refreshes.
     */
    fun setNotifyItemChanged(position: Int, success: Boolean, type: UserOperation, id: Int?) {
        when (type) {
            UserOperation.LIKE -> {
                if (success.not()) {
                    // The like handler already flipped is_like and added one, so a failure flips
                    // it back and subtracts one; for example, 4 liked goes back to 3 unliked.
                    lv1[position].is_like = lv1[position].is_like.not()
                    lv1[position].total_like--
                } else {
                    // On success, id must be non-null or !! throws.
                    lv1[position].like_id = id!!
                }
            }

            UserOperation.UNLIKE -> {
                if (success.not()) {
                    lv1[position].is_like = lv1[position].is_like.not()
                    // Mirror of the LIKE rollback: the unlike handler subtracted one, so a failure
                    // adds it back and restores is_like.
                    lv1[position].total_like++
                }
            }

            UserOperation.COMMENT -> {
                if (success) {
                    lv1[position].total_comment++
                }
            }

            UserOperation.DELETE -> {
                if (success) {
                    // A failed delete writes 0, so the row renders as not deleted after the
                    // refresh.
                    lv1[position].is_delete = 1
                } else {
                    lv1[position].is_delete = 0

                }
            }
            else -> {}
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Lv2View(
            LayoutInflater.from(parent.context).inflate(R.layout.lv1_comment_item_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return lv1.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Lv2View) {
            // Captured once per bind. It is the same object as lv1[position], so later writes
            // through lv1[position] are also visible through data.
            val data = lv1[position]
            // Tied to the activity, so Glide stops this avatar load when the activity is
            // destroyed.
            Glide.with(activity)
                .load(data.reply_avatar)
                .placeholder(R.mipmap.icon_placeholder)
                .into(holder.binding.ivCommentHeader)

            holder.binding.ivCommentHeader.setOnClickListener {
                callBack!!.openOtherUserInfo(position, data.reply_user_id)
            }


            // Levels above 2 show the llLv3 layout, which quotes the replied-to user and their
            // text above this reply; all other levels show the plain llNoDel layout.
            if (data.level > 2) {
                if (data.is_delete == 0) {
                    //未删除
                    holder.binding.llNoDel.visibility = View.GONE
                    holder.binding.llDel.visibility = View.GONE

                    holder.binding.llLv3.visibility = View.VISIBLE

                    holder.binding.tvLv3CommentName.text = data.reply_username
                    // Builds "@name:text" from the comment being answered, while
                    // tvLv3CommentContentReply below carries this reply's own text.
                    holder.binding.tvLv3CommentContent.text = "@${data.comment_username}" + ":" + data.comment_conent
                    holder.binding.tvLv3CommentTime.text = data.create_date

                    holder.binding.tvLikeCount.text = data.total_like.toString()

                    holder.binding.tvLv3CommentContentReply.text = data.reply_content
                    holder.binding.tvLv3Reply.text = activity.getString(R.string.reply)

                    holder.binding.llLv3Reply.setOnClickListener {
                        // Checked when the tap happens, not at bind time, so the flag is read from
                        // the shared object at that moment.
                        if (data.is_delete == 0) {
                            callBack!!.onReply(position, UserOperation.COMMENT, data)
                        }
                    }
                    holder.binding.tvLv3Reply.setOnClickListener {
                        if (data.is_delete == 0) {
                            callBack!!.onReply(position, UserOperation.COMMENT, data)
                        }
                    }


                } else {
                    //删除
                    holder.binding.llNoDel.visibility = View.GONE
                    holder.binding.llDel.visibility = View.VISIBLE

                    holder.binding.llLv3.visibility = View.GONE
                    // The deleted layout hides its body block, leaving only the name, time and a
                    // greyed reply label with a tinted arrow.
                    holder.binding.llDelCommentBody.visibility = View.GONE

                    holder.binding.tvDelCommentName.text = data.reply_username
                    holder.binding.tvDelCommentTime.text = data.create_date
                    holder.binding.tvDelCommentCount.text = activity.getString(R.string.reply)
                    // getColor(int) on Context needs API 23 or higher; the arrow tint below uses
                    // the ContextCompat form.
                    holder.binding.tvDelCommentCount.setTextColor(activity.getColor(R.color.FF9C9C9B))
                    holder.binding.ivDetailsRight.setColorFilter(
                        ContextCompat.getColor(activity, R.color.FF9C9C9B),
                        PorterDuff.Mode.SRC_IN
                    )

                }
            } else {
                if (data.is_delete == 0) {
                    //未删除
                    holder.binding.llNoDel.visibility = View.VISIBLE
                    holder.binding.llDel.visibility = View.GONE

                    holder.binding.llLv3.visibility = View.GONE

                    holder.binding.tvCommentName.text = data.reply_username
                    holder.binding.tvCommentContent.text = data.reply_content
                    holder.binding.tvCommentTime.text = data.create_date

                    holder.binding.tvLikeCount.text = data.total_like.toString()

                    holder.binding.tvCommentCount.text = activity.getString(R.string.reply)

                    holder.binding.llReply.setOnClickListener {
                        if (data.is_delete == 0) {
                            callBack!!.onReply(position, UserOperation.COMMENT, data)
                        }
                    }


                } else {
                    //删除
                    holder.binding.llNoDel.visibility = View.GONE
                    holder.binding.llDel.visibility = View.VISIBLE

                    holder.binding.llLv3.visibility = View.GONE
                    holder.binding.llDelCommentBody.visibility = View.GONE

                    holder.binding.tvDelCommentName.text = data.reply_username
                    holder.binding.tvDelCommentContent.text = data.reply_content
                    holder.binding.tvDelCommentTime.text = data.create_date
                    holder.binding.tvDelCommentCount.text = activity.getString(R.string.reply)
                    holder.binding.tvDelCommentCount.setTextColor(activity.getColor(R.color.FF9C9C9B))
                    holder.binding.ivDetailsRight.setColorFilter(
                        ContextCompat.getColor(activity, R.color.FF9C9C9B),
                        PorterDuff.Mode.SRC_IN
                    )

                }
            }

            // Replaces the plain count set in the branches above: a total of 0 shows the like
            // label, while 3 shows "3".
            holder.binding.tvLikeCount.text = if (data.total_like > 0) data.total_like.toString()
            else activity.getString(R.string.like)

            if (data.is_like) {
                loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
            } else {
                loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivCommentLike, R.mipmap.icon_details_un_like_black)
            }

            // Optimistic toggle: it adjusts the count, redraws the label and icon, and calls the
            // listener before flipping is_like. The listener therefore still sees the old is_like
            // value on the bean.
            holder.binding.ivCommentLike.setOnClickListener {
                if (data.is_like) {
                    // Because data and lv1[position] are the same object, the label below reads
                    // the count after this decrement; for example, 1 becomes 0 and shows the like
                    // label.
                    lv1[position].total_like--
                    (holder as Lv2View).binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivCommentLike, R.mipmap.icon_details_un_like_black)
                    holder.let {
                        callBack!!.onUnLike(position, UserOperation.UNLIKE, data)
                    }
                } else {
                    lv1[position].total_like++
                    (holder as Lv2View).binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
                    holder.let {
                        callBack!!.onLike(position, UserOperation.LIKE, data)
                    }
                }
                // Runs after either branch, so the flag ends up opposite to what the branch
                // tested.
                lv1[position].is_like = lv1[position].is_like.not()
            }

            // Gives the whole like area the same toggle as the icon, so a tap on either one
            // updates the count and calls the listener once.
            holder.binding.llLike.setOnClickListener {
                if (data.is_like) {
                    lv1[position].total_like--
                    (holder as Lv2View).binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_details_un_like_black, holder.binding.ivCommentLike, R.mipmap.icon_details_un_like_black)
                    holder.let {
                        callBack!!.onUnLike(position, UserOperation.UNLIKE, data)
                    }
                } else {
                    lv1[position].total_like++
                    (holder as Lv2View).binding.tvLikeCount.text =
                        if (data.total_like > 0) data.total_like.toString() else activity.getString(R.string.like)
                    loadIcon(R.mipmap.icon_like, holder.binding.ivCommentLike, R.mipmap.icon_like)
                    holder.let {
                        callBack!!.onLike(position, UserOperation.LIKE, data)
                    }
                }
                lv1[position].is_like = lv1[position].is_like.not()

            }

            // Returns true so the long press is consumed; for a deleted row it is consumed with no
            // callback.
            holder.binding.root.setOnLongClickListener {
                if (data.is_delete == 0) {
                    callBack!!.onLongClikcView(position, UserOperation.DELETE, data)
                }
                true
            }


            // Set for every level, so it replaces the llReply handler set in the non-deleted
            // low-level branch with the same behaviour.
            holder.binding.llReply.setOnClickListener {
                if (data.is_delete == 0) {
                    callBack!!.onReply(position, UserOperation.COMMENT, data)
                }
            }


        }
    }

    inner class Lv2View(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is created on its first access from the inflated row, and the same instance
         * is then reused on every later bind of this holder.
         */
        val binding by lazy { Lv1CommentItemLayoutBinding.bind(item) }
    }
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication()!!)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Loads a drawable resource as a bitmap, centre-cropped with corners of radius 13. It uses the
     * application context, so the load is not tied to the activity, and it throws if AppGlobals
     * returns null.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.getApplication()!!)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Callbacks receive the adapter position and the row's Comment, and the host is expected to
     * answer each one through setNotifyItemChanged with the same position and type.
     */
    interface OnItemClickListener {
        fun onItemClick()

        fun onCommentPost()

        fun onLoadMore()

        fun onLike(position: Int, type: UserOperation, bean: Comment)

        fun onUnLike(position: Int, type: UserOperation, bean: Comment)

        fun onLongClikcView(position: Int, type: UserOperation, bean: Comment)

        fun onReply(position: Int, type: UserOperation, bean: Comment)

        fun openOtherUserInfo(index: Int, userId: Int)
    }
}
