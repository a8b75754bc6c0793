/*
 * Shows the logged-in user's followed-feed posts in a RecyclerView with pull-to-refresh, load-more
 * and keyword search, and lets each row be liked, unliked, collected, uncollected or commented on.
 * Every page request goes through follow, which sends page, limit and keyword to FollowViewModel.
 * A single followList observer merges each result into postList or searchPostList according to the
 * isRefresh, isLoadMore, isFrist and isSearch flags, so each entry point sets those flags before
 * it calls follow. Row actions store the tapped position in a per-action index field and send the
 * request through LikeViewModel. The matching observer or failure callback then updates that
 * position in FollowAdapter, while @Subscribe handlers reset paging on search, login, deletion and
 * post changes.
 */
package com.evlalor.pettalk.fragment.community

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EditInputActivity
import com.evlalor.pettalk.activity.LoginActivity
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.activity.TikTokActivity
import com.evlalor.pettalk.adapter.FollowAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanReq
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.postComment.ReqPostCommentBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.FragmentCommunityFocusBinding
import com.evlalor.pettalk.model.FollowViewModel
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class CommunityFollowFragment : BaseFragment<FragmentCommunityFocusBinding>() {
    private var isLoadMore = false
    private var isRefresh = false
    private var likeId = 0
    private var position = 0
    /**
     * The page number starts at 1. Load more increments it, and every reset path sets it back to 1
     * before requesting.
     */
    private var page = 1
    private var limit = 10
    /**
     * This starts true, so the very first followList result replaces postList even though no
     * refresh flag was set. Each later entry point sets it to false.
     */
    private var isFrist = true
    /**
     * An empty keyword means the unfiltered follow list. Refresh and load more resend this field,
     * so paging during a search keeps the same filter.
     */
    private var keyWord = ""
    private var isSearch = false
    private var lv2Page = 1
    private var lv2Limit = 10
    private val mCommunityFocusFragment: CommunityFollowFragment by lazy {
        CommunityFollowFragment()
    }
    /**
     * This list is filled only around the TikTokActivity.start call below. The bean is inserted at
     * index 0 and removed right after, so the list is empty between clicks.
     */
    private val videoListData: MutableList<FollowBeanRespData> by lazy {
        ArrayList()
    }
    private val viewModel: FollowViewModel by lazy {
        ViewModelProvider(this)[FollowViewModel::class.java]
    }
    private val likeViewModel: LikeViewModel by lazy {
        ViewModelProvider(this)[LikeViewModel::class.java]
    }
    private var followBean: FollowBeanRespData? = null
    /**
     * Each index remembers the adapter position of the latest request of its kind. A second tap
     * before the first result arrives overwrites it, so the result is applied to the newer
     * position.
     */
    private var likeIndex = 0
    private var unLikeIndex = 0
    private var collectIndex = 0
    private var unCollectIndex = 0
    private var commentIndex = 0

    private val followAdapter: FollowAdapter by lazy {
        FollowAdapter(requireActivity()).apply {
            callBack = (object : FollowAdapter.OnItemClickListener {
                override fun onItemClick(bean: FollowBeanRespData, index: Int) {
                    // The login flag is read from SpUtils under the key "login" and defaults to
                    // false. A logged-out tap opens LoginActivity instead of the post.
                    if (SpUtils.getInstance().getValue("login", false)) {
                        // media_type 1 opens the detail page at the row index. Any other value
                        // opens the video player at position 0, because the tapped bean is placed
                        // first in the list.
                        if (bean.media_type == 1) {
                            PublishDetailsActivity.start(
                                requireActivity(), bean.id, index, "FOLLOW",
                                bean.total_comment,
                                bean.media_type
                            )
                        } else {
                            // the tapped video is put first in the list handed to the player
                            videoListData.add(0, bean)
                            TikTokActivity.start(
                                requireActivity(),
                                bean.id,
                                "FOLLOW",
                                0,
                                bean.total_comment, videoListData, bean
                            )
                            videoListData.removeAt(0)
                        }
                    } else {
                        LoginActivity.start(this@apply.activity)
                    }
                }

                override fun video(bean: FollowBeanRespData) {
                }

                override fun onLike(likeId: Int, position: Int, type: UserOperation) {
                    // The position is stored before the request so that both the like observer and
                    // the like failure callback know which row to update.
                    likeIndex = position
                    val req = LikeBeanReq(1, likeId, null)
                    like(req)
                }

                override fun onUnLike(likeId: Int, position: Int, type: UserOperation) {
                    unLikeIndex = position
                    val req = UnlikeBeanReq(
                        likeId
                    )
                    unLike(req)
                }

                override fun onCollect(postId: Int, position: Int, type: UserOperation) {
                    collectIndex = position
                    val bean = ReqCollectionBean(
                        postId
                    )
                    collect(bean)
                }

                override fun onUnCollect(collectId: Int, position: Int, type: UserOperation) {
                    val bean = ReqUnCollectBean(
                        collectId
                    )
                    unCollectIndex = position
                    unCollect(bean)
                }

                override fun onInputClike(postId: Int, postion: Int, type: UserOperation) {
                    // The comment is sent only when EditInputActivity reports the typed text
                    // through onComplete. commentIndex is set now, so a later tap can replace it
                    // before that happens.
                    commentIndex = postion
                    EditInputActivity.start(requireActivity(), object : EditInputActivity.OnInputFinishListen {
                        override fun onComplete(content: String) {
                            LogHelper.d(content)
                            val bean = ReqPublishCommentBean(
                                1,
                                content,
                                postId, null
                            )
                            commentPost(bean)
                        }

                    })
                }

            })
        }
    }
    val postList: MutableList<FollowBeanRespData> by lazy {
        ArrayList()
    }
    val searchPostList: MutableList<FollowBeanRespData> by lazy {
        ArrayList()
    }

    override fun getViewBind(): FragmentCommunityFocusBinding {
        return FragmentCommunityFocusBinding.inflate(layoutInflater)
    }

    private fun showSearchContentView() {
        if (searchPostList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }

    private fun showContentView() {
        if (postList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // The flags decide how a page is merged: refresh or first load replaces postList, load
        // more appends to it, and search replaces searchPostList. A search load-more sets both
        // isLoadMore and isSearch, so only the search block runs and appends to searchPostList.
        viewModel.followList.observe(this) {
            // For example, the first load has isFrist true and replaces postList. A following load
            // more has isFrist false, isLoadMore true and isSearch false, so only the next block
            // runs and appends the page. If a refresh happens while isSearch is still true, this
            // block and the search block both run, and both lists are replaced with the same page.
            if (isRefresh || isFrist) {
                binding.smartRefreshLayout.finishRefresh()
                // A null list here throws, because the result is force-unwrapped.
                followAdapter.setFollowListData(it!!,isLoadMore)
                postList.clear()
                postList.addAll(it)
                showContentView()
            }
            if (isLoadMore && !isSearch) {
                binding.smartRefreshLayout.finishLoadMore()
                followAdapter.setFollowListData(it!!,isLoadMore)
                postList.addAll(it)
                showContentView()
            }

            if (isSearch) {
                if (!isLoadMore) {
                    searchPostList.clear()
                }
                searchPostList.addAll(it!!)
                followAdapter.setFollowListData(it,isLoadMore)
                showSearchContentView()
            }
        }
        likeViewModel.like.observe(this) {
            // On success the row at likeIndex is marked as liked, and the returned like_id is
            // passed to the adapter.
            followAdapter.setNotifyItemChanged(likeIndex, true, UserOperation.LIKE, it.like_id)
        }
        likeViewModel.unLike.observe(this) {
        }
        likeViewModel.comment.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.commentSuccess))
            followAdapter.setNotifyItemChanged(commentIndex, true, UserOperation.COMMENT, null)
        }
        likeViewModel.collect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.collectSuccess))
            // On success the row at collectIndex is marked as collected, and the returned
            // collection_id is passed to the adapter.
            followAdapter.setNotifyItemChanged(
                collectIndex,
                true,
                UserOperation.COLLECT,
                it.collection_id
            )
        }
        likeViewModel.unCollect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.unCollectSuccess))
        }
        likeViewModel.commentLv1.observe(this) {
        }
    }

    override fun onViewBing() {
        initView()
        // The feed is requested only when the user is logged in. Otherwise the list stays empty
        // until an AfterLogin event calls follow.
        if (SpUtils.getInstance().getValue("login", false)) {
            initData()
        }
    }

    private fun initData() {
        follow(keyWord)
    }

    internal fun commentPost(bean: ReqPublishCommentBean) {
        // On failure the message is shown and the same row is updated with false for COMMENT. The
        // last lambda dismisses the dialog.
        likeViewModel.publishComment(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            followAdapter.setNotifyItemChanged(commentIndex, false, UserOperation.COMMENT, null)
        }, { dismissDialog() })
    }


    private fun getPostCommentListLv1(postId: Int) {
        val bean = ReqPostCommentBean(
            postId, lv2Page, lv2Limit
        )
        likeViewModel.getPostCommentListLv1(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
        }, { dismissDialog() })
    }

    internal fun like(beanReq: LikeBeanReq) {
        likeViewModel.like(beanReq, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            // On failure, false is passed for LIKE at likeIndex so the adapter can set the row
            // back.
            followAdapter.setNotifyItemChanged(likeIndex, false, UserOperation.LIKE, null)
        }, { dismissDialog() })
    }

    internal fun unLike(beanReq: UnlikeBeanReq) {
        likeViewModel.unlike(beanReq, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            // On failure, false is passed for UNLIKE at unLikeIndex. The unLike observer itself
            // does nothing on success.
            followAdapter.setNotifyItemChanged(unLikeIndex, false, UserOperation.UNLIKE, null)
        }, { dismissDialog() })
    }

    internal fun collect(bean: ReqCollectionBean) {
        // A collect failure only shows the message. The row at collectIndex is not updated.
        likeViewModel.collection(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
        }, { dismissDialog() })
    }

    internal fun unCollect(bean: ReqUnCollectBean) {
        likeViewModel.unCollection(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
        }, { dismissDialog() })
    }

    private fun follow(keyword: String) {
        val req = FollowBeanReq(keyword, page, limit)
        // Error messages that contain the notLogin string are not shown as a toast. The message is
        // force-unwrapped, so a null msg would throw.
        viewModel.follow(req, { code, msg ->
            if (!msg!!.contains(requireActivity().getString(R.string.notLogin))) {
                ToastUtil.showShort(requireActivity(), msg)
            }
        }, {
            // This last callback stops whichever spinner the flags say is running. It then
            // re-evaluates the empty or content view, so the screen settles even when no new page
            // arrives.
            if (isRefresh) {
                binding.smartRefreshLayout.finishRefresh()
            }
            if (isLoadMore) {
                binding.smartRefreshLayout.finishLoadMore()
            }
            dismissDialog()

            if (isSearch) {
                showSearchContentView()
            } else {
                showContentView()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This resets to page 1 and sets isRefresh, so the observer replaces postList. For example,
     * after two load-mores page is 3, and here it becomes 1 again. isSearch and keyWord are left
     * unchanged.
     */
    fun refreshData() {
        page = 1
        limit = 10
        isRefresh = true
        isLoadMore = false
        isFrist = false
        follow(keyWord)
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = followAdapter
        //加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // page is increased before the request, so the first load more asks for page 2 with
            // the current keyWord.
            page++
            isRefresh = false
            isLoadMore = true
            isFrist = false
            follow(keyWord)
        }
        //刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }


    @Subscribe
    fun getSearchWord(event: Event.PostSearchWord2Follow) {
        // Clearing a search empties keyWord and reloads the full list as a refresh. A new search
        // sets isRefresh to false, so only the observer's search block runs and replaces
        // searchPostList.
        if (!event.isSearch) {
            isSearch = false
            isRefresh = true
            isLoadMore = false
            isFrist = false
            page = 1
            keyWord = ""
            limit = 10
            follow("")
        } else {
            keyWord = event.keyword
            val keyword = keyWord
            isSearch = true
            isRefresh = false
            isLoadMore = false
            page = 1
            limit = 10
            isFrist = false
            follow(keyword)
        }
    }

    /** A post changed on its detail or video page: reload, as the Mine tabs do. */
    @Subscribe
    fun synchronizePastData(event: Event.SynchronizePastData) {
        refreshData()
    }

    @Subscribe
    fun delPost(event: Event.DelPostFollow) {
        // This reloads the current list from page 1, keeping the search keyWord if one is active.
        page = 1
        limit = 10
        // In search mode isRefresh stays false, so only searchPostList is replaced. Otherwise the
        // refresh block replaces postList.
        isRefresh = !isSearch
        isLoadMore = false
        isFrist = false
        follow(keyWord)
        ToastUtil.showShort(requireActivity(), "关注$keyWord")
    }

    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin) {
        // A successful login requests the unfiltered list from page 1. keyWord and isSearch are
        // not changed.
        if (event.login) {
            page = 1
            isRefresh = true
            isLoadMore = false
            isFrist = false
            follow("")
        }
    }

    @Subscribe
    fun OnRefreshFollow(event: Event.PostCommunityTab) {
        // Type 1 inserts the event's bean at the top of postList and pushes the whole list to the
        // adapter without a network request. The bean must be non-null in that case. Any other
        // type reloads from page 1.
        if (event.type == 1) {
            postList.add(0, event.bean!!)
            followAdapter.setFollowListData(postList, false)
        } else {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent() = true

}
