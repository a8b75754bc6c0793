/*
 * Shows another user's posts in a two-column staggered grid, ten per page, and lets the viewer
 * open, like, collect, uncollect or comment on each one. onViewBing sets up the list and requests
 * the first page. onLoadMore and the event-bus handlers change the paging fields and call
 * otherUserAction again. Pages come back through the otherAction LiveData, which onDate observes
 * and feeds to the adapter and to actionList. For each action, the adapter position is saved in an
 * index field, and the response callbacks or observers use it to refresh that row.
 */
package com.evlalor.pettalk.fragment.otherUserInfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EditInputActivity
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.activity.TikTokActivity
import com.evlalor.pettalk.adapter.OtherUserInfoAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherActionBean
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.FragmentOtherUserInfoBinding
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.OtherInfoViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class OtherUserInfoFragment :
    BaseFragment<FragmentOtherUserInfoBinding>() {

    /**
     * Read from the "other_id" argument, or 0 if there are no arguments, and sent with every page
     * request.
     */
    private var OTHER_USER_ID: Int = 0
    /**
     * One-based page number: load-more advances it and refreshData sets it back to 1.
     */
    private var page = 1
    private var limit = 10
    /**
     * While true, the next result replaces the adapter contents and actionList instead of being
     * appended.
     */
    private var isFrist = true

    /**
     * Derived in onCreate as the "type" argument plus one, and sent as the first field of each
     * page request.
     */
    private var type = 1

    private var isLoadMore = false
    private var isRefresh = false

    /**
     * Each index holds the adapter position of the last item tapped for that action, so the row
     * can be refreshed when the response arrives. A second tap of the same kind overwrites it
     * before the first request returns.
     */
    var likeIndex = 0
    var unLikeIndex = 0
    var collectIndex = 0
    var unCollectIndex = 0
    var commentIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: newInstance(0, id) stores 0, so type becomes 1; without arguments the elvis
        // gives 0, and type is again 1.
        type = (arguments?.getInt("type") ?: 0) + 1
        OTHER_USER_ID = arguments?.getInt("other_id") ?: 0
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[OtherInfoViewModel::class.java]
    }

    private val likeViewModel by lazy {
        ViewModelProvider(this)[LikeViewModel::class.java]
    }

    private val actionList: MutableList<FollowBeanRespData> by lazy {
        mutableListOf()
    }

    private val otherFragmentAdapter by lazy {
        OtherUserInfoAdapter(
            requireActivity()
        ).apply {
            callBack = (object : OtherUserInfoAdapter.OnItemClickListener {
                override fun onItemClick(bean: FollowBeanRespData, index: Int) {
                    bean.is_follow = true
                    // A media_type of 1 opens the details screen with the adapter index. Any other
                    // value opens the video player with videoListData.
                    if (bean.media_type == 1) {
                        PublishDetailsActivity.start(
                            requireActivity(),
                            bean.id,
                            index,
                            "OTHERUSERINFO",
                            bean.total_comment, bean.media_type
                        )
                    } else {
                        // The tapped item is put in front of the list only for the duration of the start call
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
                        videoListData.removeAt(0)
                    }
                }

                // Only the position is recorded here; the like and unLike callbacks and observers
                // do not touch the adapter.
                override fun onLike(
                    likeId: Int,
                    position: Int,
                    type: UserOperation
                ) {
                    likeIndex = position
                    val req = LikeBeanReq(1, likeId, null)
                    like(req)
                }


                override fun onUnLike(
                    likeId: Int,
                    position: Int,
                    type: UserOperation
                ) {
                    unLikeIndex = position
                    val req = UnlikeBeanReq(likeId)
                    unLike(req)
                }

                override fun onCollect(
                    postId: Int,
                    position: Int,
                    type: UserOperation
                ) {
                    collectIndex = position
                    val bean =
                        ReqCollectionBean(postId)
                    collect(bean)
                }

                override fun onUnCollect(
                    collectId: Int,
                    position: Int,
                    type: UserOperation
                ) {
                    val bean =
                        ReqUnCollectBean(collectId)
                    unCollectIndex = position
                    unCollect(bean)
                }

                // commentIndex is saved before the input screen opens. The comment is only sent
                // once onComplete delivers text.
                override fun onInputClike(
                    postId: Int,
                    position: Int,
                    type: UserOperation
                ) {
                    commentIndex = position
                    EditInputActivity.start(requireActivity(), object :
                        EditInputActivity.OnInputFinishListen {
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

    private val videoListData: MutableList<FollowBeanRespData> by lazy {
        mutableListOf()
    }

    /**
     * The code/message lambda shows the message and refreshes the row with false. A successful
     * comment reaches the comment observer in onDate, which refreshes the same row with true. The
     * last lambda only closes the dialog.
     */
    fun commentPost(bean: ReqPublishCommentBean) {
        likeViewModel.publishComment(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(
                commentIndex,
                false,
                UserOperation.COMMENT,
                null
            )
        }, {
            dismissDialog()
        })
    }

    /**
     * The code and message are ignored here, so a like gives no toast and no row refresh from this
     * method.
     */
    fun like(beanReq: LikeBeanReq) {
        likeViewModel.like(beanReq, { code, msg ->
        }, {
            dismissDialog()
        })
    }

    fun unLike(beanReq: UnlikeBeanReq) {
        likeViewModel.unlike(beanReq, { code, msg ->
        }, {
            dismissDialog()
        })
    }

    /**
     * As with commentPost, this lambda refreshes the row with false, and the collect observer
     * refreshes it with true and the new collection id.
     */
    fun collect(bean: ReqCollectionBean) {
        likeViewModel.collection(bean, { code, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(
                collectIndex,
                false,
                UserOperation.COLLECT,
                null
            )
        }, {
            dismissDialog()
        })
    }

    fun unCollect(bean: ReqUnCollectBean) {
        likeViewModel.unCollection(bean, { rCode, msg ->
            ToastUtil.showShort(requireActivity(), msg)
            otherFragmentAdapter.setNotifyItemChanged(
                unCollectIndex,
                false,
                UserOperation.UNCOLLECT,
                null
            )
        }, {
            dismissDialog()
        })
    }

    /**
     * The request is built from the current type, user id, page and limit, so callers must set
     * page and the flags before calling. The trailing lambda closes the dialog, ends the load-more
     * animation when paging, and re-evaluates the empty view.
     */
    private fun otherUserAction() {
        var bean = ReqOtherActionBean(type, OTHER_USER_ID, page, limit)
        viewModel.otherUserAction(bean, { rCode, msg ->
            ToastUtil.showShort(requireActivity(), msg)
        }) {
            dismissDialog()
            if (isLoadMore) {
                binding.smartRefreshLayout.finishLoadMore()
            }
            showContentView()
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.otherAction.observe(this) {
            // Starting from isFrist true and isLoadMore false, and with onLoadMore and refreshData
            // always flipping the two together, exactly one branch runs. The first page replaces
            // the data with append false, and later pages append with true.
            if (isFrist) {
                actionList.clear()
                otherFragmentAdapter.setFollowListData(it, isLoadMore)
            }
            if (isLoadMore) {
                binding.smartRefreshLayout.finishLoadMore()
                otherFragmentAdapter.setFollowListData(it, isLoadMore)
            }
            // actionList starts over on the first page or a refresh. It is read only by showContentView to
            // choose between the list and the empty view.
            actionList.addAll(it)
            showContentView()
            // Sends the type with a true flag on the event bus after every page, whether or not it
            // had items.
            EventBusUtil.getEventBus()
                .post(Event.OtherInfoFragmentLoadFinishData(type, true))
        }


        likeViewModel.comment.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.commentSuccess))

            otherFragmentAdapter.setNotifyItemChanged(
                commentIndex,
                true,
                UserOperation.COMMENT,
                null
            )
        }

        likeViewModel.like.observe(this) {
        }

        likeViewModel.unLike.observe(this) {
        }

        // The collection_id from the response is handed to the row; onUnCollect later receives a
        // collectId for the reverse request.
        likeViewModel.collect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.collectSuccess))
            otherFragmentAdapter.setNotifyItemChanged(
                collectIndex,
                true,
                UserOperation.COLLECT,
                it.collection_id
            )
        }
        likeViewModel.unCollect.observe(this) {
            ToastUtil.showShort(requireActivity(), getString(R.string.unCollectSuccess))
            otherFragmentAdapter.setNotifyItemChanged(
                unCollectIndex,
                true,
                UserOperation.UNCOLLECT,
                null
            )
        }
    }

    /**
     * With no loaded items, the no-data layout replaces the grid.
     */
    private fun showContentView() {
        if (actionList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onViewBing() {
        binding.rv.apply {
            // Two vertical columns whose cells can differ in height.
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = otherFragmentAdapter
        }
        // Pull-to-refresh is off, so the list reloads from page 1 only through the two event-bus
        // handlers.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced and the flags switched to append mode before the request is
                // sent.
                page++
                isLoadMore = true
                isFrist = false
                otherUserAction()
            }
        })
        // Initial request; with the starting field values it asks for page 1 and replaces the
        // list.
        otherUserAction()
    }

    /**
     * Both events lead to the same reload from the first page.
     */
    @Subscribe
    fun refreshData(event: Event.RefreshOtherInfoData) {
        refreshData()
    }

    @Subscribe
    fun delPost(event: Event.DelPostMineOhter) {
        refreshData()
    }

    /**
     * Puts the paging fields back to their starting values so the next result replaces the list
     * rather than appending to it.
     */
    private fun refreshData() {
        page = 1
        limit = 10
        isFrist = true
        isLoadMore = false
        otherUserAction()
    }

    override fun isRegisterEvent(): Boolean = true
    override fun getViewBind(): FragmentOtherUserInfoBinding {
        return FragmentOtherUserInfoBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The tab position is stored as "type" and shifted by one in onCreate; other_id becomes
         * OTHER_USER_ID.
         */
        fun newInstance(position: Int, other_id: Int): OtherUserInfoFragment {
            val fragment = OtherUserInfoFragment()
            val bundle = Bundle()
            bundle.putInt("type", position)
            bundle.putInt("other_id", other_id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
