/*
 * Shows a paged list of FollowBeanRespData items in a two-column grid, loaded through
 * MineViewModel.userAction and mirrored in actionList, and forwards like, unlike, collect,
 * uncollect and comment taps from MineOtherAdapter to LikeViewModel. Each tap first stores the
 * item's position in the index field for its operation. The matching LiveData observer in onDate,
 * or the request's failure callback, then uses that index to update the adapter row. Event-bus
 * subscribers reload from page one through refreshData, and the "type" argument chooses which list
 * is requested.
 */
package com.evlalor.pettalk.fragment.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EditInputActivity
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.activity.TikTokActivity
import com.evlalor.pettalk.adapter.MineOtherAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.action.ReqActionBean
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.FragmentOtherBinding
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.MineViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class MineOtherFragment : BaseFragment<FragmentOtherBinding>() {

    companion object {
        /**
         * Stores the tab position under "type"; onCreate adds one to it, so position 0 requests
         * type 1 and position 1 requests type 2.
         */
        fun newInstance(position: Int): MineOtherFragment {
            val fragment = MineOtherFragment()
            val bundle = Bundle()
            bundle.putInt("type", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ViewModelProvider(this) scopes both view models to this fragment, so they are kept while the
     * fragment lives and are not shared with the activity.
     */
    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    private val actionList: ArrayList<FollowBeanRespData> by lazy {
        ArrayList<FollowBeanRespData>()
    }
    /**
     * Sent as the first field of ReqActionBean on every request; the default 1 is replaced in
     * onCreate before any request is made.
     */
    private var type: Int = 1

    private val likeViewModel: LikeViewModel by lazy {
        ViewModelProvider(this).get(LikeViewModel::class.java)
    }

    /**
     * Each field holds only the most recent tapped position for its operation, and observers and
     * failure callbacks read it when the response arrives, so a response is applied to the latest
     * tap of that kind.
     */
    var commentIndex = 0
    var likeIndex = 0
    var unLikeIndex = 0
    var collectIndex = 0
    var unCollectIndex = 0

    val videoListData: ArrayList<FollowBeanRespData> by lazy {
        ArrayList<FollowBeanRespData>()
    }
    /**
     * Built lazily with requireActivity(), so it must first be touched while the fragment is
     * attached; onViewBing does this when it sets the adapter on rv.
     */
    private val otherFragmentAdapter: MineOtherAdapter by lazy {
        MineOtherAdapter(requireActivity()).apply {
            callBack = (object : MineOtherAdapter.OnItemClickListener {
                override fun onItemClick(bean: FollowBeanRespData, index: Int) {
                    // A media_type of 1 opens the details screen with the tapped index; any other
                    // value opens the video screen.
                    if (bean.media_type == 1) {
                        PublishDetailsActivity.start(
                            requireActivity(),
                            bean.id,
                            index,
                            "MINEOHTER",
                            bean.total_comment,
                            bean.media_type
                        )
                    } else {
                        // the clicked video is passed first, then taken out again
                        videoListData.add(0, bean)
                        TikTokActivity.start(
                            requireActivity(),
                            bean.id,
                            "OTHER",
                            0,
                            bean.total_comment,
                            videoListData,
                            bean
                        )
                        // Removing the bean right after start returns leaves videoListData as it
                        // was before the click, so repeated clicks do not pile up entries at the
                        // front.
                        videoListData.removeAt(0)
                    }
                }

                override fun onLike(likeId: Int, position: Int, type: UserOperation) {
                    likeIndex = position
                    val bean = LikeBeanReq(1, likeId, null)
                    like(bean)
                }

                override fun onUnLike(likeId: Int, position: Int, type: UserOperation) {
                    unLikeIndex = position
                    val bean = UnlikeBeanReq(likeId)
                    unLike(bean)
                }

                override fun onCollect(postId: Int, position: Int, type: UserOperation) {
                    collectIndex = position
                    val bean = ReqCollectionBean(postId)
                    collect(bean)
                }

                override fun onUnCollect(collectId: Int, position: Int, type: UserOperation) {
                    val bean = ReqUnCollectBean(collectId)
                    unCollectIndex = position
                    unCollect(bean)
                }

                override fun onInputClike(postId: Int, position: Int, type: UserOperation) {
                    commentIndex = position
                    // The typed text arrives in onComplete and is sent as a comment on postId,
                    // while commentIndex keeps the row to update when the result comes back.
                    EditInputActivity.start(
                        requireActivity(),
                        object : EditInputActivity.OnInputFinishListen {
                            override fun onComplete(content: String) {
                                LogHelper.d(content)
                                val bean = ReqPublishCommentBean(1, content, postId, null)
                                commentPost(bean)
                            }
                        })
                }
            })
        }
    }

    private fun showContentView() {
        // An empty actionList shows llNoData and hides rv; any item reverses this.
        if (!actionList.isNullOrEmpty()) {
            binding!!.llNoData.visibility = View.GONE
            binding!!.rv.visibility = View.VISIBLE
        } else {
            binding!!.llNoData.visibility = View.VISIBLE
            binding!!.rv.visibility = View.GONE
        }
    }

    private var isLoadMore = false
    private var isRefresh = false
    private var page = 1
    private var limit = 10
    private var isFrist = true
    override fun onResume() {
        super.onResume()
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Every path that requests data sets exactly one of isFrist and isLoadMore, so each
        // response either replaces the list or appends to it. For example, page 1 with 10 items
        // leaves actionList at 10, and a load-more page with 4 items makes it 14.
        viewModel.action.observe(this) {
            if (isFrist) {
                otherFragmentAdapter.setFollowListData(it, isLoadMore)
                actionList.clear()
                actionList.addAll(it)
            }
            if (isLoadMore) {
                binding!!.smartRefreshLayout.finishLoadMore()
                otherFragmentAdapter.setFollowListData(it, isLoadMore)
                actionList.addAll(it)
            }

            showContentView()
        }
        // On comment success the row at commentIndex is updated with true; the failure callback in
        // commentPost uses false for the same row.
        likeViewModel.comment.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.commentSuccess))
            otherFragmentAdapter.setNotifyItemChanged(commentIndex, true, UserOperation.COMMENT, null)
        }

        likeViewModel.like.observe(this) {
        }
        likeViewModel.unLike.observe(this) {
        }
        // The returned collection_id is handed to the adapter with the row, so that row has the id
        // that onUnCollect later receives.
        likeViewModel.collect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.collectSuccess))
            otherFragmentAdapter.setNotifyItemChanged(collectIndex, true, UserOperation.COLLECT, it.collection_id)
        }
        likeViewModel.unCollect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.unCollectSuccess))
            otherFragmentAdapter.setNotifyItemChanged(unCollectIndex, true, UserOperation.UNCOLLECT, null)
        }

    }

    fun commentPost(bean: ReqPublishCommentBean) {
        // The first callback gets a code and message, shows the message and updates the row with
        // false; the second only dismisses the dialog.
        likeViewModel.publishComment(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(commentIndex, false, UserOperation.COMMENT, null)
        }, {
            dismissDialog()
        })
    }

    fun like(beanReq: LikeBeanReq) {
        likeViewModel.like(beanReq, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(likeIndex, false, UserOperation.LIKE, null)
        }, {
            dismissDialog()
        })
    }

    fun unLike(beanReq: UnlikeBeanReq) {
        likeViewModel.unlike(beanReq, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(unLikeIndex, false, UserOperation.UNLIKE, null)
        }, {
            dismissDialog()
        })
    }

    fun collect(bean: ReqCollectionBean) {
        likeViewModel.collection(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(collectIndex, false, UserOperation.COLLECT, null)
        }, {
            dismissDialog()
        })
    }

    fun unCollect(bean: ReqUnCollectBean) {
        likeViewModel.unCollection(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(unCollectIndex, false, UserOperation.UNCOLLECT, null)
        }, {
            dismissDialog()
        })
    }

    private fun userAction() {

        val bean = ReqActionBean(type, page, limit)
        // The request uses the current type, page and limit, so callers set paging fields before
        // calling; the first callback dereferences msg with !!, so a null message throws there.
        viewModel.userAction(bean, { code, msg ->
            // "not logged in" errors are not shown to the user
            val string = requireActivity().getString(R.string.notLogin)
            if (!msg!!.contains(string)) ToastUtil.showShort(requireActivity(), msg)

        }, {
            // Ends the load-more footer and recomputes the empty view here as well as in the
            // action observer.
            dismissDialog()
            if (isLoadMore) {
                binding!!.smartRefreshLayout.finishLoadMore()
            }
            showContentView()
        })
    }

    /**
     * Restores first-page state so the next response replaces actionList instead of appending to
     * it.
     */
    private fun refreshData() {
        page = 1
        limit = 10
        isFrist = true
        isLoadMore = false
        userAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the tab position starts at 0, the request type at 1
        type = (arguments?.getInt("type") ?: 0) + 1
    }

    /**
     * Each subscriber below reloads from page one; OnAfterLogin only reloads when the event
     * reports a successful login.
     */
    @Subscribe
    fun RefreshData(event: Event.RefreshOtherData) {
        refreshData()
    }

    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin) {
        if (event.login) refreshData()
    }

    @Subscribe
    fun synchronizePastData(event: Event.SynchronizePastData) {
        refreshData()
    }

    @Subscribe
    fun delPost(event: Event.DelPostMineOhter) {
        // Repeats the same reset as refreshData, inline.
        page = 1
        limit = 10
        isFrist = true
        isLoadMore = false
        userAction()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }


    override fun getViewBind(): FragmentOtherBinding {
        return FragmentOtherBinding.inflate(layoutInflater)
    }


    override fun onViewBing() {
        // Two vertical columns; pull-to-refresh is turned off, so reloading happens only through
        // load-more and the event subscribers.
        binding!!.rv.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding!!.rv.adapter = otherFragmentAdapter
        binding!!.smartRefreshLayout.setEnableRefresh(false)
        // Advances to the next page, for example from 1 to 2, and sets isLoadMore so the observer
        // appends the result and finishes the footer.
        binding!!.smartRefreshLayout.setOnLoadMoreListener {
            page++
            isLoadMore = true
            isFrist = false
            userAction()
        }
        // load only when the user is logged in
        if (SpUtils.getInstance().getValue("login", false) == true) {
            // Initial first-page load; when the stored login flag is not true, no request runs
            // until an event triggers refreshData.
            userAction()
        }
    }

}
