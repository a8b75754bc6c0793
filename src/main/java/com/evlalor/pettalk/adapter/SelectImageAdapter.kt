/*
 * Shows a grid of picked photos or one video for a post, ending in an "add" cell that opens the
 * gallery picker. The init block builds the picker's look once and seeds the list with a
 * placeholder item whose path is EMPTY_PATH; that placeholder is the add cell. The picker result
 * and the delete button both rebuild the list and recompute maxSelectCount so photos plus
 * remaining picks never pass nine. They then report the whole list to itemCallBack and rebind
 * every row. hasEndIv records whether the placeholder is present.
 */
package com.evlalor.pettalk.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlalor.pettalk.databinding.RvSelectIvItemLayoutBinding
import com.evlalor.pettalk.utils.CompressEngine
import com.evlalor.pettalk.utils.GlideEngine
import com.evlalor.pettalk.utils.ToastUtil
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil

/**
 * The activity is needed at construction, because init reads colours and converts dp sizes through
 * it; it also hosts the picker and its toasts.
 */
class SelectImageAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 图片集合
     */
    private val ivList by lazy {
        // Picked media in display order, followed by at most one placeholder; when present, the
        // placeholder is always the last element.
        ArrayList<LocalMedia>()
    }
    /**
     * True exactly while the last list item is the EMPTY_PATH placeholder, so the list holds fewer
     * than nine photos.
     */
    private var hasEndIv = true

    /**
     * Set true after a video is picked and false after photos or a reset; nothing in this class
     * reads it.
     */
    private var isVideoFile = false

    /**
     * 图片选择器样式
     */
    private var selectorStyle = PictureSelectorStyle()

    //最大数量
    var maxSelectCount = 9

    //最小数量
    private var minSelectCount = 1

    /**
     * Holds the same activity as the constructor parameter; Glide and the picker are started from
     * it.
     */
    private lateinit var content: Activity

    /**
     * Runs before any cell can be tapped, so selectorStyle is complete when showPictuerSelect
     * passes it to the picker.
     */
    init {
        // 窗口动画
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
        windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_down_out
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle)

        // 主界面
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectNumberStyle(true)
        selectMainStyle.setPreviewSelectNumberStyle(false)
        selectMainStyle.setPreviewDisplaySelectGallery(true)
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        selectMainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_53575e
            )
        )
        selectMainStyle.setSelectNormalText(R.string.ps_send)
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
        selectMainStyle.setAdapterPreviewGalleryItemSize(
            DensityUtil.dip2px(
                activity,
                52f
            )
        )
        selectMainStyle.setPreviewSelectText(R.string.ps_select)
        selectMainStyle.setPreviewSelectTextSize(14)
        selectMainStyle.setPreviewSelectTextColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_white
            )
        )
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(activity, 6f))
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
        selectMainStyle.setSelectText(R.string.ps_send_num)
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(activity, R.color.ps_color_white))
        selectMainStyle.setMainListBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_black
            )
        )
        selectMainStyle.setCompleteSelectRelativeTop(true)
        selectMainStyle.setPreviewSelectRelativeBottom(true)
        selectMainStyle.setAdapterItemIncludeEdge(false)

        // 标题栏样式
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setAlbumTitleRelativeLeft(true)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)

        // 底部导航栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_half_grey
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.setBottomPreviewNormalTextColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_9b
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(
                activity,
                R.color.ps_color_white
            )
        )

        // 设置样式
        selectorStyle.setTitleBarStyle(titleBarStyle)
        selectorStyle.setBottomBarStyle(bottomNavBarStyle)
        selectorStyle.setSelectMainStyle(selectMainStyle)
        this.content = activity
        // Seeds the empty list with the placeholder so a new adapter shows one add cell.
        val localMedia = LocalMedia()
        localMedia.id = 0
        localMedia.path = "EMPTY_PATH"
        ivList.add(localMedia)
    }

    /**
     * Must be set before the user deletes an item or finishes a pick, because both paths
     * dereference it with !!.
     */
    var itemCallBack: OnItemClickListener? = null

    /**
     * Receives the live list, including the trailing placeholder when hasEndIv is true, so a
     * receiver counting real media must drop that last item.
     */
    interface OnItemClickListener {
        fun onItemClick(ivList: MutableList<LocalMedia>, hasEndIv: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(com.evlalor.pettalk.R.layout.rv_select_iv_item_layout, parent, false)
        return SelectImage(inflate)
    }

    override fun getItemCount(): Int {
        return ivList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //更新发布动态图片列表
        if (holder is SelectImage) {
            // The placeholder is recognised only by this path string, not by its id.
            if (ivList[position].path == "EMPTY_PATH") {
                //数据源中的最后一位（添加选项）
                holder.binding.ivDel.visibility = View.GONE
                holder.binding.ivVideo.visibility = View.GONE
                // the add cell's word sits where a video shows its length
                holder.binding.tvVideoTime.visibility = View.VISIBLE
                holder.binding.tvVideoTime.text = "添加"
                Glide.with(content).load(com.evlalor.pettalk.R.mipmap.icon_select_bg).into(holder.binding.ivItem)
                // This is the only place the picker is opened, so a pick can only start while the
                // placeholder is in the list.
                holder.binding.ivItem.setOnClickListener {
                    //打开选择器
                    showPictuerSelect()
                }
            } else {
                //本地图片
                holder.binding.ivDel.visibility = View.VISIBLE
                // Holders are recycled, so a view that last showed the add cell would otherwise
                // keep opening the picker.
                holder.binding.ivItem.setOnClickListener(null)

                val media: LocalMedia = ivList[position]

                val chooseModel = media.chooseModel

                //图片地址
                val availablePath = media.availablePath

                // The play icon and the duration label both follow the same video check on the
                // media's MIME type.
                holder.binding.ivVideo
                    .visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE

                if (PictureMimeType.isHasVideo(media.mimeType)) {
                    holder.binding.tvVideoTime.visibility = View.VISIBLE
                    holder.binding.tvVideoTime
                        .text = DateUtils.formatDurationTime(media.duration)
                } else {
                    holder.binding.tvVideoTime.visibility = View.GONE
                }

                // Items whose chooseModel is 3 are not loaded; they are taken out of the list and
                // every row is rebound.
                if (chooseModel != 3) {
                    Glide.with(content)
                        .load(if (PictureMimeType.isContent(availablePath) && !media.isCut && !media.isCompressed) Uri.parse(
                            availablePath
                        ) else availablePath)
                        .centerCrop()
                        .placeholder(com.evlalor.pettalk.R.mipmap.icon_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.binding.ivItem)
                } else {
                    ivList.removeAt(position)
                    notifyDataSetChanged()
                }


                //点击删除图片按钮
                holder.binding.ivDel.setOnClickListener {
                    // A full list of nine photos, or a video, has no placeholder, so one is
                    // appended first. Example: with nine photos, deleting index 2 appends the
                    // placeholder (size 10) and then removes index 2, leaving eight photos plus
                    // the add cell.
                    if (!hasEndIv) {
                        //有位置空余出来的时候直接加一个空白地址占位
                        val localMedia = LocalMedia()
                        localMedia.id = 0
                        localMedia.path = "EMPTY_PATH"
                        ivList.add(localMedia)
                        isVideoFile = false
                        hasEndIv = true
                    }
                    //点击删除图片，直接移除该删除按钮本身对应的图片地址
                    ivList.removeAt(position)
                    if (hasEndIv) {
                        // With the placeholder present the list size counts one extra item.
                        // Example: eight photos plus the placeholder give size 9, so 10 - 9 = 1
                        // more photo may be picked.
                        maxSelectCount = 10 - ivList.size
                    } else {
                        maxSelectCount = 9 - ivList.size
                    }
                    itemCallBack!!.onItemClick(ivList, hasEndIv)
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class SelectImage(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Bound lazily on first access and then reused for the holder's lifetime.
         */
        val binding: RvSelectIvItemLayoutBinding by lazy {
            RvSelectIvItemLayoutBinding.bind(
                item
            )
        }
    }

    /**
     * 清空列表
     */
    fun clearData() {
        // Restores the starting state: an empty list with a single add cell, a limit of nine, and
        // the flags reset.
        ivList.clear()
        hasEndIv = true
        isVideoFile = false
        maxSelectCount = 9
        val localMedia = LocalMedia()
        localMedia.id = 0
        localMedia.path = "EMPTY_PATH"
        ivList.add(localMedia)
        notifyDataSetChanged()
    }

    /**
     * 通过调用打开PictureSelector选择器
     */
    private fun showPictuerSelect() {
        // Accepts images and videos, and caps a pick at maxSelectCount items and at most one
        // video.
        PictureSelector.create(content)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressEngine.getCompressEngine())
            .setSelectorUIStyle(selectorStyle)
            .isPreviewImage(true)
            .isGif(true)
            .isWebp(true)
            .isBmp(true)
            .isFilterSizeDuration(true)
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectCount)
            .setMinSelectNum(minSelectCount)
            .setMaxVideoSelectNum(1)
            .setMinVideoSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is checked for length and type, so it decides how the
                    // whole pick is handled.
                    val localMedia = result[0]
                    // Integer division truncates the duration to whole seconds. Example: 26999
                    // gives 26 and is accepted, while 27000 gives 27 and is rejected, leaving the
                    // list unchanged.
                    if (PictureMimeType.isHasVideo(localMedia.mimeType) && (localMedia.duration / 1000) > 26) {
                        ToastUtil.showShort(activity, activity.getString(com.evlalor.pettalk.R.string.maxVideoTime))
                        return
                    }

                    // A video replaces the whole list, placeholder included, so no add cell
                    // remains; maxSelectCount is left as it was.
                    if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                        //发布选择的是视频时数据源只会是1位（视频和图片不能同时选），所以清空列表后再添加
                        ivList.clear()
                        hasEndIv = false
                        ivList.addAll(result)
                        isVideoFile = true
                    } else {
                        //最大图片9张时，如果第10位和上一张插入动态有一个最后空余就没了，占位
                        ivList.removeLast()

                        isVideoFile = false
                        hasEndIv = false
                        ivList.addAll(result)
                        //如果未塞满9张就空添加1位

                        if (ivList.size < 9) {
                            val localMedia = LocalMedia()
                            localMedia.id = 0
                            localMedia.path = "EMPTY_PATH"
                            ivList.add(localMedia)

                            hasEndIv = true
                        }
                        if (hasEndIv) {
                            maxSelectCount = 10 - ivList.size
                        } else {
                            maxSelectCount = 9 - ivList.size
                        }
                    }
                    itemCallBack!!.onItemClick(ivList, hasEndIv)
                    notifyDataSetChanged()
                }

                // Cancelling leaves the list, the flags and the limit untouched.
                override fun onCancel() {

                }

            })

    }
}
