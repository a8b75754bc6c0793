/*
 * Presents a rounded bottom sheet with a four-column grid of share and post actions, and forwards
 * each tapped action to one listener before closing. The grid is filled from a fixed list through
 * a lazily built adapter. Its callbacks call the fragment's listener and then dismiss, so a
 * listener must be set before the sheet is shown. getInstance hands back one shared fragment,
 * which is released in onDestroy.
 */
package com.evlalor.pettalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.ShareAdapter
import com.evlalor.pettalk.bean.ShareBean
import com.evlalor.pettalk.databinding.DialogBottomSheetShareBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomSheetShareBinding

    /**
     * Must be set before any grid item is tapped: every adapter callback dereferences it with !!,
     * which throws if it is still null.
     */
    internal var itemCallBack: OnItemClickListener? = null

    interface OnItemClickListener {
        fun share(index: Int, bean: ShareBean)
        fun delete()
        fun onResport()
        fun onNoLike()
    }

    companion object {
        private var instance: ShareBottomSheetDialog? = null
        /**
         * Returns the same fragment object until that fragment is destroyed, so the listener and
         * adapter are reused while it lives.
         */
        fun getInstance(): ShareBottomSheetDialog {
            if (null == instance) {
                instance = ShareBottomSheetDialog()
            }
            return instance!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBottomSheetShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be in place before the dialog itself is
        // built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogMarkAndRound)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.let {
            // Four columns with the seven entries of shareList give two rows: four icons, then
            // three.
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = shareAdapter

            shareAdapter.addShareData(shareList)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }

    /**
     * These are the fixed entries fed to the adapter in onViewCreated. Property initializers run
     * at construction, so the list is ready even though it is declared after that method.
     */
    private val shareList: List<ShareBean> = listOf(
        ShareBean(icon = R.mipmap.icon_wechat, title = "微信"),
        ShareBean(icon = R.mipmap.icon_qq, title = "QQ"),
        ShareBean(icon = R.mipmap.icon_friends, title = "朋友圈"),
        ShareBean(icon = R.mipmap.icon_sina, title = "微博"),
        ShareBean(icon = R.mipmap.icon_del, title = "删除"),
        ShareBean(icon = R.mipmap.icon_report, title = "举报"),
        ShareBean(icon = R.mipmap.icon_no_like_post, title = "不感兴趣"),
    )

    /**
     * Built once per fragment object on first access in onViewCreated. Each callback forwards to
     * itemCallBack and then dismisses, so the sheet closes after any action.
     */
    private val shareAdapter: ShareAdapter by lazy {

        ShareAdapter().apply {
            this.callBack = (object : ShareAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, bean: ShareBean) {
                    itemCallBack!!.share(index, bean)
                    dismiss()
                }

                override fun onDelete(index: Int, bean: ShareBean) {
                    // The adapter's index and bean are not passed on, because the listener's
                    // delete takes no arguments.
                    itemCallBack!!.delete()
                    dismiss()
                }

                override fun onResport() {
                    itemCallBack!!.onResport()
                    dismiss()
                }

                override fun onNoLike() {
                    itemCallBack!!.onNoLike()
                    dismiss()
                }
            })
        }
    }
}
