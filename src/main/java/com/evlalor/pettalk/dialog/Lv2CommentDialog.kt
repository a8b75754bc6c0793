/*
 * Shows a bottom sheet listing second-level comments, with a header showing the total count and
 * more comments loaded on pull-up. A caller takes the single shared fragment from getInstance,
 * sets an OnItemClickListener, and calls setData before the view exists, because onViewCreated
 * reads the stored bean and gives comment2List to the adapter. Like, comment and load-more events
 * go to that listener. The caller then passes the next page to loadMoreData, which appends it and
 * stops the loading spinner.
 */
package com.evlalor.pettalk.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.Comment2Adapter
import com.evlalor.pettalk.bean.commentList.Comment
import com.evlalor.pettalk.bean.commentList.RespCommentListBean
import com.evlalor.pettalk.databinding.DialogBottomSheetCommentBinding
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class Lv2CommentDialog : BottomSheetDialogFragment() {
    companion object {
        private var instance: Lv2CommentDialog? = null
        /**
         * Creates the fragment on the first call and returns that same object after that, so
         * comment2List and bean carry over between showings until setData replaces them.
         */
        fun getInstance(): Lv2CommentDialog {
            if (instance == null)
                instance = Lv2CommentDialog()
            return instance!!
        }
    }

    private lateinit var binding: DialogBottomSheetCommentBinding
    private var context: Context = AppGlobals.application
    /**
     * Must be set before any like, comment or load-more event, because each forward uses !! and
     * throws while this is null.
     */
    internal var itemCallBack: OnItemClickListener? = null
    val comment2List: MutableList<Comment> by lazy {
        mutableListOf<Comment>()
    }
    private val comment2Adapter: Comment2Adapter by lazy {
        Comment2Adapter().also {
            it.callBack = (object : Comment2Adapter.OnItemClickListener {
                override fun onLike() {
                    itemCallBack!!.like()
                }

                override fun onComment() {
                    itemCallBack!!.comment()
                }

                override fun onItemClick() {

                }

            })
        }
    }
    private lateinit var bean: RespCommentListBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = comment2Adapter
        }
        comment2Adapter.setComment2ListData(comment2List)
        // Every "000" in the string resource is replaced by the total count, so a total of 12 puts
        // "12" wherever "000" stood.
        binding.tvCommentCount.text =
            requireContext().getString(R.string.commentNumber)
                .replace("000", bean.comment_info.total_comment.toString())

        // Only the bottom load-more gesture is active, and its spinner keeps running until
        // loadMoreData calls finishLoadMore.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                itemCallBack!!.loadMoreComent2()
            }

        })
        binding.llClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnItemClickListener {
        fun like()
        fun comment()
        fun loadMoreComent2()
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    /**
     * Clears and refills the same list object in place, so the list given to the adapter stays
     * shared. Call this before the view is created, since bean is read there.
     */
    fun setData(bean: RespCommentListBean) {
        this.bean = bean
        comment2List.clear()
        LogHelper.d(bean.comment_list.toJson())
        comment2List.addAll(bean.comment_list)
    }

    /**
     * Needs the view to exist because binding is lateinit, and appends the page through the
     * adapter rather than through comment2List.
     */
    fun loadMoreData(bean: RespCommentListBean) {
        comment2Adapter.loadMoreDate(bean.comment_list)
        binding.smartRefreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
