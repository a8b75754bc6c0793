/*
 * Shows the first-level comments of one post in a screen that slides up from the bottom, loads
 * more pages on scroll, and lets the user like, unlike, delete, reply to and add comments. Each
 * user action records the adapter position it came from and calls a LikeViewModel request. The
 * matching LiveData observer registered in onDate then updates that row through the adapter, while
 * the error callbacks call the adapter with false instead of true. The post id, running comment
 * total and the opener's success listener live in the companion object and are filled by start()
 * before launch. The count tip and the reply-thread callback both read and change that shared
 * state.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.CommentLv1Adapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.ActivityCommentLv1Binding
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CommemtLv1Activity : BaseActivity<ActivityCommentLv1Binding>() {

    /**
     * Lazy, so ViewModelProvider is only asked once the activity exists; this one LikeViewModel
     * serves every request and observer in the screen.
     */
    private val likeViewModel: LikeViewModel by lazy {
        ViewModelProvider(this)[LikeViewModel::class.java]
    }

    /**
     * Each holds the adapter position of the latest row for its kind of action, and the matching
     * observer in onDate reads it when the reply arrives; only the most recent position per action
     * is kept.
     */
    private var likeIndex: Int = 0
    private var unLikeIndex: Int = 0
    private var delIndex: Int = 0

    private val lv1Adapter: CommentLv1Adapter by lazy {
        CommentLv1Adapter(this).apply {
            callBack = (object : CommentLv1Adapter.OnItemClickListener {
                override fun onItemClick() {

                }

                override fun onLoadMore() {

                }

                override fun onCommentPost() {}

                override fun onLike(
                    position: Int,
                    type: UserOperation,
                    bean: ReqCommentLv1
                ) {
                    likeIndex = position
                    // Sends the comment's own id; the like observer later passes the response's
                    // like_id to the adapter for this row.
                    val req = LikeBeanReq(2, null, bean.id)
                    like(req)
                }

                override fun onUnLike(
                    position: Int,
                    type: UserOperation,
                    bean: ReqCommentLv1
                ) {
                    unLikeIndex = position
                    // Unliking is keyed by the row's like_id rather than by the comment id.
                    val req = UnlikeBeanReq(
                        bean.like_id
                    )

                    unLike(req)
                }

                override fun onLongClikcView(
                    position: Int,
                    type: UserOperation,
                    bean: ReqCommentLv1
                ) {
                    delIndex = position
                    // The shared bottom sheet gets its title and is shown first, then its listener
                    // is set. Delete opens the shared confirmation dialog, and only confirm calls
                    // delComment with the comment id captured at long press.
                    DelBottomSheetDailog.getInstance().setTitle(getString(R.string.delComment))
                    DelBottomSheetDailog.getInstance().show(supportFragmentManager, "DELCOMMENT")
                    DelBottomSheetDailog.getInstance()
                        .setOnItemClickListener(object : DelBottomSheetDailog.OnItemClickListener {
                            override fun deletePost() {
                                val delBean = ReqDelCommentBean(bean.id)
                                DialogTip.getInstance().setContent(getString(R.string.delComment))
                                DialogTip.getInstance().show(supportFragmentManager, "DEL_POST")
                                DialogTip.getInstance()
                                    .setOnItemClickListener(object : DialogTip.OnItemClickListener {
                                        override fun confirm() {
                                            delComment(delBean)
                                        }

                                        override fun cancle() {

                                        }
                                    })
                            }
                        })
                }

                override fun showReply(
                    position: Int,
                    bean: ReqCommentLv1
                ) {
                    // Opens the reply thread for this comment with its id, reply total, the post
                    // id and reply_user_id. When a reply succeeds there, the shared total goes up
                    // by one, the tip is redrawn, the row is marked as COMMENT and the opener's
                    // listener is told.
                    CommemtLv2Activity.start(
                        this@CommemtLv1Activity,
                        bean.id,
                        bean.total_comment,
                        postId,
                        bean.reply_user_id,
                        object : CommemtLv2Activity.OnLv2CommentSuccess {
                            override fun onComplete() {
                                countComment++
                                setCommentCountTip()
                                setNotifyItemChanged(position, true, UserOperation.COMMENT, bean.id)
                                lv1Listen?.onComplete()
                            }
                        }
                    )
                }

                override fun openOtherUserInfo(index: Int, userId: Int) {
                    val bean = ReqOtherUserInfoBean(userId)
                    // On success the otherUserInfo observer in onDate opens the profile screen; on
                    // failure the message is shown as a toast.
                    likeViewModel.otherUserInfo(bean, { code, msg ->
                        ToastUtil.showShort(this@CommemtLv1Activity, msg)
                    }, {
                        dismissLoadingDialog()
                    })
                }
            })
        }
    }

    /**
     * Collects every page that arrives, in arrival order.
     */
    private val lv1: MutableList<ReqCommentLv1> by lazy {
        mutableListOf()
    }

    /**
     * Page number for the next request; it starts at 1 and goes up before each load-more, so the
     * second scroll asks for page 3 with lv2Limit rows.
     */
    private var lv2Page = 1

    private var lv2Limit = 10

    override fun getViewBind(): ActivityCommentLv1Binding {
        return ActivityCommentLv1Binding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Each page is appended to lv1 and handed to the adapter, which appends it to its rows,
        // so loaded pages pile up instead of replacing one another.
        likeViewModel.commentLv1.observe(this) { data ->
            lv1.addAll(data)
            lv1Adapter.setCommentLv1ListData(data.toMutableList())
        }

        likeViewModel.like.observe(this) { resp ->
            lv1Adapter.setNotifyItemChanged(likeIndex, true, UserOperation.LIKE, resp.like_id)
        }

        likeViewModel.unLike.observe(this) { resp ->
            lv1Adapter.setNotifyItemChanged(unLikeIndex, true, UserOperation.UNLIKE, null)
        }

        likeViewModel.delComment.observe(this) { bean ->
            lv1Adapter.setNotifyItemChanged(delIndex, true, UserOperation.DELETE, null)
            ToastUtil.showShort(this@CommemtLv1Activity, getString(R.string.delSuccess))
        }

        likeViewModel.comment.observe(this) {
            // Turns the published comment into a list row; its reply list starts empty.
            val lv = ReqCommentLv1(
                it.create_date,
                it.id,
                it.is_delete,
                it.is_like,
                it.level,
                it.like_id,
                it.post_id,
                it.reply_avatar,
                it.reply_content,
                it.reply_user_id,
                it.reply_username,
                listOf(),
                it.total_comment,
                it.total_like
            )

            // The new row goes in through the adapter, and the shared total rises, e.g. 4 to 5,
            // before the tip is redrawn.
            lv1Adapter.insertCommentLv1Data(lv)

            countComment++

            setCommentCountTip()

            // Tells the opener a comment was added, then confirms it to the user.
            lv1Listen?.onComplete()
            ToastUtil.showShort(this, getString(R.string.commentSuccess))
        }

        likeViewModel.otherUserInfo.observe(this) {
            // Opens the profile of the user returned by the otherUserInfo request.
            OtherUserInfoActivity.start(this, it.id)
        }
    }

    private var isLoadMore = false

    override fun onViewBing() {
        // Takes the post id from the intent and falls back to the shared value when the extra is
        // missing, then requests the first page.
        postId = intent.getIntExtra("postId", postId)
        getPostCommentListLv1(postId)
        // Clears the window's background drawable to transparent.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = lv1Adapter

        setCommentCountTip()

        // Pull-to-refresh is turned off, so paging only moves forward. Load-more sets isLoadMore
        // so that the request's finish callback closes the footer.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                lv2Page++
                getPostCommentListLv1(CommemtLv1Activity.postId)
            }
        })

        // Both the close button and the empty area just finish the screen.
        binding.llClose.setOnClickListener(View.OnClickListener {
            finish()
        })

        binding.llEmpty.setOnClickListener(View.OnClickListener {
            finish()
        })

        // Opens the text input screen; the entered text is published for this post, and the
        // comment observer in onDate inserts the new row.
        binding.llInput.setOnClickListener(View.OnClickListener {
            EditInputActivity.start(
                this@CommemtLv1Activity,
                object : EditInputActivity.OnInputFinishListen {
                    override fun onComplete(content: String) {
                        val bean = ReqPublishCommentBean(1, content, postId, null)
                        commentPost(bean)
                    }
                }
            )
        })

        // Same publish flow as the input area above, started from the hint text.
        binding.tvInputTxt.setOnClickListener(View.OnClickListener {
            EditInputActivity.start(
                this@CommemtLv1Activity,
                object : EditInputActivity.OnInputFinishListen {
                    override fun onComplete(content: String) {
                        val bean = ReqPublishCommentBean(1, content, postId, null)
                        commentPost(bean)
                    }
                }
            )
        })

        // Enter animation; finish() plays the matching bottom_out exit.
        overridePendingTransition(R.anim.bottom_in, 0)
    }

    /**
     * start() fills these shared fields before launching, so it must run first: lv1Listen is read
     * whenever a comment succeeds. Every open instance reads the same values. A screen that the
     * system re-creates in a new process takes its post from the intent and tells no opener.
     */
    companion object {
        var postId: Int = 0
        var countComment: Int = 0
        var lv1Listen: OnLv1CommentSuccess? = null
        private var activity: Activity? = null
        fun start(
            context: Activity,
            id: Int,
            count: Int,
            listen: OnLv1CommentSuccess,
        ) {
            activity = context
            postId = id
            countComment = count
            lv1Listen = listen
            context.startActivity(Intent(context, CommemtLv1Activity::class.java).putExtra("postId", id))
        }
    }

    interface OnLv1CommentSuccess {
        fun onComplete()
    }

    /**
     * 设置评论数量Tip
     */
    fun setCommentCountTip() {
        // Swaps the literal "000" in the commentCount string for the total, e.g. 12 gives that
        // text with 12 in its place; zero or below shows noComment instead.
        if (countComment > 0) {
            binding.tvCommentCount.setText(
                getString(R.string.commentCount)
                    .replace("000", "${countComment}", false)
            )
        } else {
            binding.tvCommentCount.setText(getString(R.string.noComment))
        }
    }

    /**
     * 一级评论列表
     * @param postId 帖子ID
     */
    private fun getPostCommentListLv1(postId: Int) {
        // Requests page lv2Page with lv2Limit rows; rows come back through the commentLv1
        // observer, and errors only show a toast.
        val bean = ReqPostCommentBean(postId, lv2Page, lv2Limit)
        likeViewModel.getPostCommentListLv1(bean, { code, msg ->
            ToastUtil.showShort(this@CommemtLv1Activity, msg)
        }, {
            // Runs when the request ends; the load-more footer is closed only when paging was
            // triggered by a scroll.
            dismissLoadingDialog()
            if (isLoadMore) {
                binding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * 点赞
     */
    internal fun like(beanReq: LikeBeanReq) {
        // On failure a toast is shown and the adapter is called with false for the tapped row.
        likeViewModel.like(beanReq, { code, msg ->
            ToastUtil.showShort(this@CommemtLv1Activity, msg)
            lv1Adapter.setNotifyItemChanged(likeIndex, false, UserOperation.UNLIKE, null)
        }, {
            dismissLoadingDialog()
        })
    }

    /**
     * 取消点赞
     */
    internal fun unLike(beanReq: UnlikeBeanReq) {
        // On failure the adapter is called with false for the row, and no message is shown.
        likeViewModel.unlike(beanReq, { code, msg ->
            lv1Adapter.setNotifyItemChanged(unLikeIndex, false, UserOperation.UNLIKE, null)
        }, {
            dismissLoadingDialog()
        })
    }

    /**
     * 删除评论
     */
    internal fun delComment(bean: ReqDelCommentBean) {
        // Success arrives through the delComment observer; on failure a toast is shown and the
        // adapter is called with false for the row.
        likeViewModel.delComment(bean, { code, msg ->
            ToastUtil.showShort(this, msg)
            lv1Adapter.setNotifyItemChanged(delIndex, false, UserOperation.DELETE, null)
        }, {
            dismissLoadingDialog()
        })
    }

    /**
     * 发表评论
     */
    internal fun commentPost(bean: ReqPublishCommentBean) {
        // The new row and the count bump come from the comment observer; on failure the toast is
        // shown and the tip is redrawn with the unchanged total.
        likeViewModel.publishComment(bean, { code, msg ->
            ToastUtil.showShort(this@CommemtLv1Activity, msg)
            setCommentCountTip()
        }, {
            dismissLoadingDialog()
        })
    }

    override fun setStatusBarColor(): Boolean {
        // Sets the status bar to R.color.tr and returns true from the override.
        setStatusBarColor(R.color.tr)
        setModifyStatusBarColor(true)
        return true
    }

    override fun finish() {
        // The transition is set after super.finish() so the screen slides out downward.
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }

    override fun onDestroy() {
        // Clears the stored opener reference held by the companion object.
        activity = null
        super.onDestroy()
    }
}
