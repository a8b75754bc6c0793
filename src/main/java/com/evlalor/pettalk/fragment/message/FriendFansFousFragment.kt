/*
 * Shows one paged list of the user's friends, follows or fans, chosen by the tab index passed to
 * newInstance, and lets the user follow, unfollow, open a profile or start a private chat from a
 * row. List requests go through messageBooks to the view model, and the bookListData observer in
 * onDate either replaces or appends rows. Which one it does depends on the isRefresh, isSearch,
 * isFrist and isLoadMore flags that the refresh, load-more and search handlers set just before
 * each request. Row actions store item and mIndex first, so the later asynchronous success or
 * failure callbacks can update the right adapter row.
 */
package com.evlalor.pettalk.fragment.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.OtherUserInfoActivity
import com.evlalor.pettalk.adapter.FriendFansFousAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.bookList.Item0
import com.evlalor.pettalk.bean.bookList.ReqBookListBean
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.databinding.FragmentFriendsFansFousBinding
import com.evlalor.pettalk.model.FriendsFansFousViewModel
import com.evlalor.pettalk.utils.IMUtils
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import io.rong.imkit.RongIM

/**
 * 类描述：我的好友、关注、粉丝
 */
class FriendFansFousFragment : BaseFragment<FragmentFriendsFansFousBinding>() {
    //碎片类型（1:好友，2:关注，3:粉丝）
    private var TYPE_FRAGMENT = 0
    /**
     * Scoped to this fragment; the LiveData it exposes is observed in onDate and filled by the
     * request methods below.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FriendsFansFousViewModel::class.java]
    }
    /**
     * Mirrors the rows handed to the adapter; setDataView uses it to decide between the list and
     * the empty placeholder.
     */
    private val dataList by lazy { ArrayList<Item0>() }
    private val searchList by lazy { ArrayList<Item0>() }
    /**
     * These flags are set just before a list request and read by the bookListData observer to
     * choose replace or append; the observer resets all four afterwards.
     */
    private var isLoadMore = false
    private var isRefresh = false
    private var isSearch = false
    /**
     * True only while a profile request comes from openOtherUserInfo, so the otherUserInfo
     * observer knows to navigate instead of posting a chat event.
     */
    private var jumpOtherInfoPage = false
    internal var item: Item0? = null
    /**
     * Total count from the last list response, shown in the header as "tip(total)".
     */
    private var mFousTotals = 0
    internal var mIndex = 0
    /**
     * Page numbers start at 1; limit is the page size sent with every request.
     */
    private var page: Int = 1
    private var limit: Int = 10
    private var isFrist: Boolean = true

    companion object {
        /**
         * The tab index is stored under "type"; onCreate adds 1 to it to get the list kind.
         */
        fun newInstance(tabType: Int): FriendFansFousFragment {
            val fragment = FriendFansFousFragment()
            val bundle = Bundle()
            bundle.putInt("type", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built lazily with TYPE_FRAGMENT, so it must first be touched after onCreate has set that
     * value; onViewBing is where it is attached.
     */
    private val mAdapter by lazy {
        FriendFansFousAdapter(requireActivity(), TYPE_FRAGMENT).apply {
            callBack = (object : FriendFansFousAdapter.OnItemClickListener {

                //整条item点击事件
                override fun onItemClick(index: Int, bean: Item0) {
                    // Opens the profile directly from the row's user_id without a request, unlike
                    // openOtherUserInfo.
                    mIndex = index
                    item = bean
                    OtherUserInfoActivity.start(requireActivity(), item!!.user_id)
                }

                //私信
                override fun onPrivateMessage(index: Int, bean: Item0) {
                    item = bean
                    // Only starts the bind request; the messageBind observer in onDate continues
                    // the chat flow with the stored item.
                    bingMessage(bean)
                }

                // 关注
                override fun onFollow(index: Int, bean: Item0) {
                    mIndex = index
                    item = bean
                    val bean = ReqFollowUserBean(bean.user_id)
                    followUser(bean)
                }

                //取消关注
                override fun onUnFollow(index: Int, bean: Item0) {
                    mIndex = index
                    item = bean
                    // Unfollow is sent with the row's follow_id, whereas follow is sent with
                    // user_id.
                    val bean = ReqUnFollowUserBean(bean.follow_id)
                    unFollowUser(bean)
                }

                //打开他人主页
                override fun openOtherUserInfo(index: Int, userId: Int) {
                    // Set before the request so the otherUserInfo observer opens the page; reset
                    // on failure so a later profile result is not mistaken for navigation.
                    jumpOtherInfoPage = true
                    val bean = ReqOtherUserInfoBean(userId)
                    viewModel.otherUserInfo(bean, { _, _ ->
                        //执行失败的错误码和错误信息
                        jumpOtherInfoPage = false
                    }, {
                        //代码执行结束操作
                    })
                }
            })
        }
    }

    /**
     * 创建View之前
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives 0; after the increment tab 0 becomes 1 (friends), tab 1 becomes
        // 2 (follows) and tab 2 becomes 3 (fans).
        TYPE_FRAGMENT = arguments?.getInt("type") ?: 0
        TYPE_FRAGMENT += 1
        LogUtils.d("TYPE_FRAGMENT:  $TYPE_FRAGMENT")
    }

    /**
     * 备注消息
     */
    internal fun bingMessage(itme0: Item0) {
        val user_id = itme0.user_id
        val bean = ReqMessageBindBean(user_id)
        viewModel.messageBind(bean, { _, msg ->
            //执行失败的错误码和错误信息
            ToastUtil.showShort(requireActivity(), msg.toString())
        }, {
            //代码执行结束操作
            dismissDialog()
        })
    }

    /**
     * 用戶信息
     */
    private fun otherUserInfo(bean: ReqOtherUserInfoBean) {
        // Called from the messageBind observer while jumpOtherInfoPage is false, so its result
        // reaches the else branch and posts a PrivateMessage event.
        viewModel.otherUserInfo(bean, { _, msg ->
            //执行失败的错误码和错误信息
            ToastUtil.showShort(requireActivity(), msg.toString())
        }, {
            //代码执行结束操作
            dismissDialog()
        })
    }

    override fun getViewBind(): FragmentFriendsFansFousBinding {
        return FragmentFriendsFansFousBinding.inflate(layoutInflater)
    }

    /**
     * All observers use the fragment as lifecycle owner and react to results from the request
     * methods.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        //他人主页
        viewModel.otherUserInfo.observe(this) { bean ->
            if (jumpOtherInfoPage) {
                jumpOtherInfoPage = false
                OtherUserInfoActivity.start(requireActivity(), bean.id)
            } else {
                EventBusUtil.eventBus.post(Event.PrivateMessage(bean!!))
            }
        }
        //数据
        viewModel.bookListData.observe(this) { bean ->
            stopRefreshAndLoadMore()
            // Any of these flags makes the response replace the list, for example the first load
            // or a pull-to-refresh returning page 1.
            if (isRefresh || isSearch || isFrist){
                mAdapter.addData(bean.list.toMutableList())
                dataList.clear()
                dataList.addAll(bean.list)
            }
            // For load more, the page is appended to both the adapter and dataList.
            if (isLoadMore) {
                mAdapter.addLoadMoreData(bean.list.toMutableList())
                dataList.addAll(bean.list)
            }
            mFousTotals = bean.total
            isSearch = false
            isLoadMore = false
            isRefresh = false
            isFrist = false
            setDataView()
        }
        //关注成功
        viewModel.followUser.observe(this) { bean ->
            ToastUtil.showShort(requireActivity(), getString(R.string.followSuccess))
            // The new follow_id from the response is handed to the adapter for the row at mIndex.
            mAdapter.onFollowSuccess(mIndex, bean.follow_id)
        }
        //取消关注成功
        viewModel.unFollowUser.observe(this) { bean ->
            ToastUtil.showShort(requireActivity(), getString(R.string.unFollowSucces))
            // The header text is rewritten from mFousTotals, which stays at the value from the
            // last list response.
            mAdapter.onUnFollowSuccess(mIndex, item!!)
            binding.tvTip.text = "$tip(${mFousTotals})"
        }
        //备注消息
        viewModel.messageBind.observe(this) { bean ->
            otherUserInfo(ReqOtherUserInfoBean(item!!.user_id))
            targetId = item!!.user_id.toString()
            IMUtils.getInstance().privateMessage(
                myUserName,
                myAvatar,
                myUserId,
                targetId,
                item!!.username,
                item!!.avatar
            )
        }
    }

    /**
     * 显示内容还是占位符
     */
    private fun showSearchContentView() {
        // Same toggle as showContentView, but based on searchList.
        if (searchList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }

    /**
     * 显示内容还是占位符
     */
    private fun showContentView() {
        if (dataList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }
    
    private var tip = "我的好友"

    /**
     * 设置页面的数据
     */
    private fun setDataView() {
        // Switches between llHaveData and llNoData; for an empty list the placeholder text follows
        // the list kind.
        if (dataList.isNotEmpty()) {
            binding.llNoData.visibility = View.GONE
            binding.llHaveData.visibility = View.VISIBLE
        } else {
            binding.llNoData.visibility = View.VISIBLE
            binding.llHaveData.visibility = View.GONE
            if (TYPE_FRAGMENT == 1) binding.tvNoDataTip.text = requireActivity().getString(R.string.no_friends)
            if (TYPE_FRAGMENT == 2) binding.tvNoDataTip.text = requireActivity().getString(R.string.no_follows)
            if (TYPE_FRAGMENT == 3) binding.tvNoDataTip.text = requireActivity().getString(R.string.no_fans)
        }
        // The header label is chosen again on every call, so the default "我的好友" is shown only
        // before the first response.
        if (TYPE_FRAGMENT == 1) tip = requireActivity().getString(R.string.myFriends)
        if (TYPE_FRAGMENT == 2) tip = requireActivity().getString(R.string.myFous)
        if (TYPE_FRAGMENT == 3) tip = requireActivity().getString(R.string.myFans)
        binding.tvTip.text = "$tip(${mFousTotals})"
    }

    /**
     * 消息列表
     */
    private fun messageBooks(bean: ReqBookListBean) {
        viewModel.bookList(bean, { _, msg ->
            //执行失败的错误码和错误信息
            if (isLoadMore) {
                // Undoes the page++ from the load-more handler, so the next attempt asks for the
                // same page again; for example, a failed page 2 resets page to 1, and the next
                // load more requests 2.
                page--
                isLoadMore = false
            }
            ToastUtil.showShort(requireActivity(), msg.toString())
        }, {
            //代码执行结束操作
            stopRefreshAndLoadMore()
            dismissDialog()
        })
    }

    /**
     * 关注
     */
    internal fun followUser(bean: ReqFollowUserBean) {
        viewModel.followUser(bean, { _, msg ->
            ToastUtil.showShort(requireActivity(), msg.toString())
            // Lets the adapter revert the row at mIndex after a failed follow.
            mAdapter.onFollowFail(this.mIndex, item!!)
        }, {
            dismissDialog()
        })
    }

    /**
     * 取消关注
     */
    internal fun unFollowUser(bean: ReqUnFollowUserBean) {
        viewModel.unFollowUser(bean, { _, msg ->
            ToastUtil.showShort(requireActivity(), msg.toString())
            mAdapter.onUnFollowFail(this.mIndex, item!!)
        }, {
            dismissDialog()
        })
    }

    override fun onViewBing() {
        // The first load uses page 1 with isFrist still true, so its response replaces the list.
        val bean = ReqBookListBean(TYPE_FRAGMENT, keyWord, page, limit)
        messageBooks(bean)
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = mAdapter
        //加载更多数据
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Advances the page before requesting; messageBooks decrements it again if the request
            // fails.
            page++
            isRefresh = false
            isLoadMore = true
            isFrist = false
            val bean = ReqBookListBean(TYPE_FRAGMENT, keyWord, page, limit)
            messageBooks(bean)
        }
        //下拉刷新，清空关键字重新加载第一页
        binding.smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh drops any search keyword and reloads the first page.
            page = 1
            limit = 10
            isRefresh = true
            isLoadMore = false
            keyWord = ""
            isFrist = false
            val bean = ReqBookListBean(TYPE_FRAGMENT, keyWord, page, limit)
            messageBooks(bean)
        }
    }

    /**
     * 结束下拉刷新或上拉加载
     */
    private fun stopRefreshAndLoadMore() {
        // Finishes only the indicator that is active.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isLoading) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * 搜索关键字
     */
    private var keyWord: String = ""

    @Subscribe
    fun getSearchFriends(event: Event.SearchFriends) {
        // A search restarts at page 1 with the event's keyword.
        keyWord = event.keyword
        isSearch = event.isSearch
        isLoadMore = false
        isFrist = false
        // When the event is not a search (isSearch false), the request is treated as a refresh;
        // either way the response replaces the list.
        isRefresh = !event.isSearch
        page = 1
        limit = 10
        messageBooks(ReqBookListBean(TYPE_FRAGMENT, keyWord, page, limit))
    }

    /**
     * 当前登录的用户的id
     */
    private var myUserId = SpUtils.getInstance().getValue("userId", 0).toString()
    /**
     * Read once when the fragment instance is constructed; they are passed to the IM chat as the
     * sender's details.
     */
    private var myAvatar = SpUtils.getInstance().getValue("avatar", "")
    private var myUserName = SpUtils.getInstance().getValue("userName", "")
    private var targetId = ""

    //断开IM连接
    override fun onDestroy() {
        super.onDestroy()
        // Destroying any instance of this fragment disconnects the RongIM client.
        RongIM.getInstance().disconnect()
    }

    override fun isRegisterEvent() = true
}
