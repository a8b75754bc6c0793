/*
 * Lists point records, where each row gets an icon, a signed amount in a colour, a date line and a
 * title chosen by record type. addData replaces the held list, addLoadMoreData appends a page to
 * it and onUnFollowSuccess drops one row by index, and each then refreshes every row. Titles are
 * resolved from string resources through AppGlobals.application once, when the adapter is built.
 * The activity passed in is kept as content and supplies the amount colours during binding.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.bookList.Item0
import com.evlalor.pettalk.bean.integralList.RespIntegralListBean
import com.evlalor.pettalk.databinding.RvPointsItemsLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date

class OperatePointsAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnItemClickListener? = null
    private val dataList: MutableList<RespIntegralListBean> by lazy {
        mutableListOf()
    }
    /**
     * Order is the mapping: entry i is the title for type i + 1, so these 11 entries serve types 1
     * through 11.
     */
    val titleText = listOf<String>(
        AppGlobals.application.getString(R.string.publishPostPoints),
        AppGlobals.application.getString(R.string.publishVideoPoints),
        AppGlobals.application.getString(R.string.forwardPostPoints),
        AppGlobals.application.getString(R.string.signinPoints),
        AppGlobals.application.getString(R.string.exchangeShopPoints),
        AppGlobals.application.getString(R.string.returnPoints),
        AppGlobals.application.getString(R.string.SystemGiftPoints),
        AppGlobals.application.getString(R.string.likePost),
        AppGlobals.application.getString(R.string.likeComment),
        AppGlobals.application.getString(R.string.commentPost),
        AppGlobals.application.getString(R.string.commentComment)
    )
    /**
     * Set from the constructor argument in init and read in onBindViewHolder to resolve colour
     * resources.
     */
    private lateinit var content: Activity

    init {
        content = activity
    }

    /**
     * Clears before adding, so the list then matches the given records exactly.
     */
    fun addData(data: MutableList<RespIntegralListBean>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun addLoadMoreData(data: MutableList<RespIntegralListBean>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Removes by position, so index must lie within 0 until the current item count.
     */
    fun onUnFollowSuccess(index: Int, item: Item0) {
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PointsItem(LayoutInflater.from(parent.context).inflate(R.layout.rv_points_items_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The record is read before the holder type check, so position must be valid for dataList
        // either way.
        val bean = dataList[position]
        if (holder is PointsItem) {
            // integral_type 1 is treated as a credit and every other value as a debit. For
            // example, point 20 displays "+20" with the expiry date when the type is 1, and "-20"
            // with the creation date when it is 2.
            if (bean.integral_type == 1) {
                loadIcon(R.mipmap.icon_add_points, holder.binding.ivHeader, R.mipmap.icon_placeholder)
                holder.binding.tvPoints.text = "+" + bean.point
                // Colour is resolved through the activity kept in content, not through the
                // application.
                holder.binding.tvPoints.setTextColor(content.getColor(R.color.FFFB4D4D))
                holder.binding.tvTime.text = bean.expire_date + " " + "到期"
            } else {
                loadIcon(R.mipmap.icon_minus_points, holder.binding.ivHeader, R.mipmap.icon_placeholder)
                holder.binding.tvPoints.text = "-" + bean.point
                holder.binding.tvPoints.setTextColor(content.getColor(R.color.FF309D2B))
                holder.binding.tvTime.text = bean.create_date + " " + "支出"
            }
            // bean.type picks the title one-based: type 1 shows the first entry (post publishing)
            // and type 11 the last (comment on comment).
            holder.binding.tvTitle.text = titleText[bean.type - 1]

        }
    }

    fun formatTimestamp(timestamp: Long): String {
        // 创建SimpleDateFormat对象，设置日期和时间格式
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 将时间戳转换为Date对象
        val date = Date(timestamp)
        // 格式化
        return sdf.format(date)
    }

    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Loads a drawable resource id as a static bitmap, centre-cropped with corners rounded by 13
     * pixels. The placeholder shows until the image is ready. Because the request goes through the
     * application context, it is not tied to the activity's lifecycle.
     */
    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application)
            .asBitmap() // 确保作为静态图像加载
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv);
    }

    inner class PointsItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound lazily on first access from the item view and kept for later rebinds of the same
         * holder.
         */
        val binding: RvPointsItemsLayoutBinding by lazy {
            RvPointsItemsLayoutBinding.bind(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: Item0)
        fun onFollow(index: Int, bean: Item0)
        fun onUnFollow(index: Int, bean: Item0)
        fun onPrivateMessage(index: Int, bean: Item0)
    }
}
