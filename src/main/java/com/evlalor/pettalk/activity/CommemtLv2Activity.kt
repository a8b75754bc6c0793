/*
 * Shows one comment with its paged replies, and lets the user like or unlike the comment or any
 * reply, delete a reply, post a reply, and open a user's profile. The companion start() stores the
 * ids, reply count and listener, and onViewBing reads the ids back from the intent, requests page
 * one and wires the clicks. Every request goes through LikeViewModel. Results come back through
 * the LiveData observers registered in onDate, which update commentInfo, the adapter and the
 * count. The likeActivity/unLikeActivity flags and the likeIndex/unLikeIndex/delIndex positions
 * must be set before a request is sent, because the observers and the failure callbacks read them
 * to pick the header or a row.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.CommentLv2Adapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.ReqDelCommentBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.commentList.Comment
import com.evlalor.pettalk.bean.commentList.CommentInfo
import com.evlalor.pettalk.bean.commentList.ReqCommentListBean
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.ActivityCommentLv2Binding
import com.evlalor.pettalk.dialog.DelBottomSheetDailog
import com.evlalor.pettalk.dialog.DialogTip
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CommemtLv2Activity : BaseActivity<ActivityCommentLv2Binding>() {

    /**
     * Adapter position of the last like started from a reply row. A second tap before the first
     * reply arrives overwrites it, so the response updates the newer position.
     */
    var likeIndex = 0
    var unLikeIndex = 0
    var delIndex = 0
    /**
     * Set on the first load-more and never cleared, so from then on every list completion calls
     * finishLoadMore.
     */
    private var isLoadMore = false
    /**
     * Scoped to this activity through ViewModelProvider. Its LiveData fields are observed in
     * onDate, and its request methods are called throughout the class.
     */
    internal val likeViewModel : LikeViewModel by lazy { ViewModelProvider(this).get(LikeViewModel::class.java) }

    /**
     * String.replace swaps every "000" in the template for the count, so a count of 12 puts "12"
     * there. A count of zero or less shows the noComment text instead.
     */
    private fun setCommentCountTip() {
        if (countComment > 0) {
            binding.tvReplyCount.text = getString(R.string.commentCount).replace("000", countComment.toString())
        } else {
            binding.tvReplyCount.text = getString(R.string.noComment)
        }
    }

    /**
     * Stays null until the first page arrives. The click handlers test for null, but the observers
     * and failure callbacks use !! and assume a page has already loaded.
     */
    private var commentInfo: CommentInfo? = null
    override fun onDate(savedInstanceState: Bundle?) {
        // Each page response rewrites the whole header from comment_info, including is_like and
        // total_like, so it replaces any local toggles made before it arrived.
        likeViewModel.commentLv2.observe(this) {
            commentInfo = it.comment_info
            Glide.with(this).load(commentInfo!!.reply_avatar).placeholder(R.mipmap.icon_placeholder).into(binding.ivCommentHeader)
            binding.tvCommentName.text = commentInfo!!.reply_username
            binding.tvCommentContent.text = commentInfo!!.reply_content
            binding.tvCommentTime.text = commentInfo!!.create_date
            // Shows the number only when it is positive. For example, 3 shows "3", and 0 shows the
            // like label.
            binding.tvLikeCount.text =
                if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
            if (commentInfo!!.is_like) {
                loadIcon(R.mipmap.icon_like, binding.ivCommentLike, R.mipmap.icon_like)
            } else {
                loadIcon(
                    R.mipmap.icon_details_un_like_black,
                    binding.ivCommentLike,
                    R.mipmap.icon_details_un_like_black
                )
            }

            // The adapter receives only the new page's items.
            lv2.addAll(it.comment_list)
            lv2Adapter.setCommentLv2ListData(it.comment_list)
        }

        // The flag picks the target. For a row, the adapter gets the new like_id at likeIndex. For
        // the header, the id is stored so a later header unlike can send it. The header's count
        // and icon were already changed on click.
        likeViewModel.like.observe(this) {
            if (!likeActivity){
                lv2Adapter.setNotifyItemChanged(likeIndex, true, UserOperation.LIKE, it.like_id)
            }else{
                commentInfo!!.like_id = it.like_id
            }

            ToastUtil.showShort(this, getString(R.string.likeSuccess))
        }

        // Only the row path needs work here, because a header unlike already updated its count and
        // icon on click.
        likeViewModel.unLike.observe(this) {
            if (!unLikeActivity){
                lv2Adapter.setNotifyItemChanged(unLikeIndex, true, UserOperation.UNLIKE, null)
            }
            ToastUtil.showShort(this, getString(R.string.unlikeSuccess))
        }

        // Marks the row at delIndex as deleted once the server confirms.
        likeViewModel.delComment.observe(this){
            lv2Adapter.setNotifyItemChanged(delIndex,true,UserOperation.DELETE,null)
            ToastUtil.showShort(this,getString(R.string.delSuccess))
        }
        // A published reply raises the static count, inserts a Comment built from the response
        // fields with 0 in its sixth argument, and tells the opener through LV2.
        likeViewModel.comment.observe(this){
            countComment++
            setCommentCountTip()
            lv2Adapter.insertCommentLv2Data(Comment(it.comment_avatar,it.comment_conent,
            it.comment_user_id,it.comment_username,it.create_date,0,it.id,
            it.is_like,it.level,it.like_id,it.post_id,
            it.reply_avatar,it.reply_content,it.reply_user_id,
            it.reply_username,it.total_comment,it.total_like,it.is_delete))
            // The ?. call skips the callback when no listener was ever set through start().
            LV2?.onComplete()
            ToastUtil.showShort(this,getString(R.string.commentSuccess))
        }

        // The profile lookup result opens the other user's screen with the returned id.
        likeViewModel.otherUserInfo.observe(this){
            OtherUserInfoActivity.start(this, it.id)
        }

    }

    override fun onViewBing() {
        // Intent extras win over the static values, which serve only as defaults. This is how a
        // re-created activity still gets its ids.
        commentId = intent.getIntExtra("commentId", commentId)
        postId = intent.getIntExtra("postId", postId)
        Companion.userId = intent.getIntExtra("userId", Companion.userId)
        // The comment id, not the post id, keys the reply list request.
        getPostCommentListLv2(commentId)
        // 0x00000000 is fully transparent ARGB. Together with the bottom_in transition at the end
        // of this method, it makes the screen slide up over the previous one.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = lv2Adapter
        setCommentCountTip()
        // Pull-to-refresh is off, so only load-more fetches data. Each load-more raises lv2Page
        // before the request, and the page stays raised even if the request fails.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isLoadMore = true
                ++lv2Page
                getPostCommentListLv2(commentId)
            }

        })
        binding.llBack.setOnClickListener{

            finish()
        }
        // Header toggle, applied before the request is sent. For example, total_like 4 and not
        // liked becomes 5 and liked; if the request fails, like() sets the count back to 4 and
        // is_like back to false. The flag set to true sends the response to commentInfo instead of
        // a row. is_like flips last, after the request is sent.
        binding.ivCommentLike.setOnClickListener {
            if (commentInfo == null) return@setOnClickListener
            if (commentInfo!!.is_like) {
                commentInfo!!.total_like--
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                loadIcon(
                    R.mipmap.icon_details_un_like_black,
                    binding.ivCommentLike,
                    R.mipmap.icon_details_un_like_black
                ) //切换喜欢图标
                val req = UnlikeBeanReq(commentInfo!!.like_id)
                unLikeActivity = true
                unLike(req)
            } else {
                commentInfo!!.total_like++ //喜欢数+1
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                loadIcon(R.mipmap.icon_like, binding.ivCommentLike, R.mipmap.icon_like) //切换喜欢图标
                val req = LikeBeanReq(2,null,commentInfo!!.id)
                likeActivity = true
                like(req)
            }
            commentInfo!!.is_like = !commentInfo!!.is_like
        }
        // Repeats the icon's toggle logic for the surrounding layout, so any change must be made
        // in both handlers.
        binding.llLike.setOnClickListener {
            if (commentInfo == null) return@setOnClickListener
            if (commentInfo!!.is_like) {
                commentInfo!!.total_like-- //取消 喜欢数-1
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                loadIcon(
                    R.mipmap.icon_details_un_like_black,
                    binding.ivCommentLike,
                    R.mipmap.icon_details_un_like_black
                ) //切换喜欢图标
                val req = UnlikeBeanReq(commentInfo!!.like_id)
                unLikeActivity = true
                unLike(req)
            } else {
                commentInfo!!.total_like++ //喜欢数+1
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                loadIcon(R.mipmap.icon_like, binding.ivCommentLike, R.mipmap.icon_like) //切换喜欢图标
                val req = LikeBeanReq(2,null,commentInfo!!.id)
                likeActivity = true
                like(req)
            }
            commentInfo!!.is_like = !commentInfo!!.is_like
        }

        // Replies to the top comment, with commentId as the parent. The result arrives in the
        // comment observer.
        binding.llInput.setOnClickListener{
            EditInputActivity.start(this,object :EditInputActivity.OnInputFinishListen{
                override fun onComplete(content: String) {
                    val bean = ReqPublishCommentBean(2, content, postId, commentId)
                    commentPost(bean)
                }

            })
        }

        binding.tvInputTxt.setOnClickListener{
            EditInputActivity.start(this,object :EditInputActivity.OnInputFinishListen{
                override fun onComplete(content: String) {
                    val bean = ReqPublishCommentBean(2, content, postId, commentId)
                    commentPost(bean)
                }

            })
        }

        // Looks up the user id passed to start() or the intent. Lookup errors are ignored.
        binding.ivCommentHeader.setOnClickListener {
            val bean = ReqOtherUserInfoBean(Companion.userId)
            likeViewModel.otherUserInfo(bean, { i, s -> }, {})
        }
        this.overridePendingTransition(R.anim.bottom_in, 0)
    }

    /**
     * Each row callback records its position and sends the request with the matching flag set to
     * false, so the shared observers and failure callbacks update that row instead of the header.
     */
    private val lv2Adapter: CommentLv2Adapter by lazy {
        CommentLv2Adapter(this).apply {
            callBack = (object : CommentLv2Adapter.OnItemClickListener {
                override fun onLike(position: Int, type: UserOperation, bean: Comment) {
                    likeIndex = position
                    val req = LikeBeanReq(2,null,bean.id)
                    likeActivity = false
                    like(req)
                }

                override fun onUnLike(position: Int, type: UserOperation, bean: Comment) {
                    unLikeIndex = position
                    val req = UnlikeBeanReq(bean.like_id)
                    unLikeActivity = false
                    unLike(req)
                }

                override fun onItemClick() {

                }

                // Deletion takes two steps: a bottom sheet, then a tip dialog. Both come from
                // getInstance(), so each long press replaces their listeners. On confirm, the row
                // is marked deleted before the request, and delComment's failure callback passes
                // false for the same position.
                override fun onLongClikcView(position: Int, type: UserOperation, bean: Comment) {
                    delIndex = position
                    val bottomDailog = DelBottomSheetDailog.getInstance()
                    bottomDailog.setTitle(getString(R.string.delComment))
                    DelBottomSheetDailog.getInstance().show(supportFragmentManager, "DELCOMMENT")
                    DelBottomSheetDailog.getInstance().setOnItemClickListener(object :DelBottomSheetDailog.OnItemClickListener{
                        override fun deletePost() {
                            val delBean= ReqDelCommentBean(bean.id)
                            DialogTip.getInstance().setContent(getString(R.string.delComment))
                            DialogTip.getInstance().show(supportFragmentManager,"DEL_POST")
                            DialogTip.getInstance().setOnItemClickListener(object : DialogTip.OnItemClickListener{
                                override fun confirm() {
                                    lv2Adapter.setNotifyItemChanged(position, true,UserOperation.DELETE,null);
                                    delComment(delBean)
                                }

                                override fun cancle() {

                                }

                            })
                        }

                    })

                }

                // A reply to a reply uses that reply's id as the parent instead of commentId.
                override fun onReply(position: Int, type: UserOperation, bean: Comment) {
                    EditInputActivity.start(this@CommemtLv2Activity,object :EditInputActivity.OnInputFinishListen{
                        override fun onComplete(content: String) {
                            val reqBean = ReqPublishCommentBean(2, content, postId, bean.id)
                            commentPost(reqBean)
                        }

                    })
                }


                override fun onCommentPost() {

                }

                // Only userId is used; index is ignored.
                override fun openOtherUserInfo(index: Int, userId: Int) {
                    val bean = ReqOtherUserInfoBean(userId)
                    likeViewModel.otherUserInfo(bean, { i, s -> }, {})
                }


                override fun onLoadMore() {

                }

            })
        }
    }

    private var likeActivity = false
    private var unLikeActivity = false
    /**
     * Paging starts at page 1 with 10 replies per page.
     */
    private var lv2Page = 1
    private var lv2Limit = 10
    private val lv2 : MutableList<Comment> by lazy{ mutableListOf() }


    /**
     * The first callback shows the error message. The second dismisses the loading dialog and,
     * once load-more has been used, stops the load-more indicator.
     */
    private fun getPostCommentListLv2(postId: Int) {
        val bean =  ReqCommentListBean(postId, lv2Page, lv2Limit)
        likeViewModel.getPostCommentListLv2(bean, { code, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
            if (isLoadMore){
                binding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * Success is handled by the like observer. On failure, the header path takes back the added
     * like and flips is_like back, and the row path asks the adapter, with false, to revert the
     * row at likeIndex.
     */
    internal fun like(beanReq : LikeBeanReq){
        likeViewModel.like(beanReq,{code, msg ->
            ToastUtil.showShort(this, msg)
            if (likeActivity){
                commentInfo!!.total_like--
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                commentInfo!!.is_like = !commentInfo!!.is_like
            }else{
                lv2Adapter.setNotifyItemChanged(likeIndex, false, UserOperation.UNLIKE, null)
            }
        },{
            dismissLoadingDialog()
        })
    }

    /**
     * Mirrors like(): on failure, the header path restores the removed like and flips is_like
     * back, and the row path reverts the row at unLikeIndex.
     */
    internal fun unLike(beanReq : UnlikeBeanReq){
        likeViewModel.unlike(beanReq,{code, msg ->
            ToastUtil.showShort(this, msg)
            if (unLikeActivity){
                commentInfo!!.total_like++
                binding.tvLikeCount.text =
                    if (commentInfo!!.total_like > 0) commentInfo!!.total_like.toString() else getString(R.string.like)
                commentInfo!!.is_like = !commentInfo!!.is_like
            }else{
                lv2Adapter.setNotifyItemChanged(unLikeIndex, false, UserOperation.UNLIKE, null)
            }
        },{
            dismissLoadingDialog()
        })
    }

    /**
     * On failure, passes false for the row at delIndex so the adapter can undo the deletion shown
     * on confirm.
     */
    internal fun delComment(bean : ReqDelCommentBean){
       likeViewModel.delComment(bean,{code,msg ->
            ToastUtil.showShort(this, msg)
           lv2Adapter.setNotifyItemChanged(delIndex,false,UserOperation.DELETE,null)
        },{
            dismissLoadingDialog()
        })
    }

    /**
     * Success is handled by the comment observer, which inserts the reply and raises the count.
     */
    internal  fun commentPost(bean : ReqPublishCommentBean){
        likeViewModel.publishComment(bean,{code,msg ->
            ToastUtil.showShort(this,msg)
        },{
            dismissLoadingDialog()
        })
    }

    /**
     * These are static, so each start() call overwrites them for every instance. The activity
     * reads them after it is created; one that the system re-creates in a new process takes the
     * ids from the intent and tells no opener.
     */
    companion object{
        public var commentId = 0
        public var postId = 0
        /**
         * The count travels only through start(), not the intent, and seeds the header text in
         * setCommentCountTip.
         */
        private var countComment = 0
        private var userId = 0
        private  lateinit var activity: Activity
        private var LV2: OnLv2CommentSuccess? = null
        /**
         * Stores every argument before launching. Only the two ids and the user id are put in the
         * intent.
         */
        public fun start( context : Activity,id : Int,count : Int,postId: Int,userId: Int,listen : OnLv2CommentSuccess ) {
            activity = context
            commentId = id
            this.userId = userId
            this.countComment = count
            this.postId = postId
            this.LV2 = listen
            context.startActivity(Intent(context,CommemtLv2Activity::class.java)
                .putExtra("commentId", id).putExtra("postId", postId).putExtra("userId", userId))
        }
    }
    /**
     * Pairs the exit slide bottom_out with the bottom_in entry transition in onViewBing.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, R.anim.bottom_out)
    }
    /**
     * Sets the status bar to the tr color with modification enabled.
     */
    override fun setStatusBarColor(): Boolean {
        setStatusBarColor(R.color.tr)
        setModifyStatusBarColor(true)
        return true
    }


    /**
     * The opener's callback, called once for each successfully published reply.
     */
    interface  OnLv2CommentSuccess {
        public fun onComplete()
    }

    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(this).asBitmap().load(url).placeholder(placeholder).into(iv)
    }

    /**
     * Loads a drawable resource id as a bitmap. The same resource is the placeholder, so the icon
     * shows at once.
     */
    private fun loadIcon(url: Int, iv: ImageView, placeholder: Int) {
        Glide.with(this).asBitmap().load(url).placeholder(placeholder).into(iv)
    }
    /**
     * The binding that BaseActivity inflates and exposes as binding.
     */
    override fun getViewBind(): ActivityCommentLv2Binding {
        return ActivityCommentLv2Binding.inflate(layoutInflater)
    }



    override fun onDestroy() {
        super.onDestroy()
    }

}
