/*
 * Shows a paged list of points records for one tab type, read from the "type" argument. Page 1 is
 * requested when the view is set up, and each load-more asks for the next page. A RefreshPoints
 * event resets paging with a new date, in either refresh or search mode. Requests go through
 * PointsViewModel.integralList, and results arrive on its integralList LiveData. There the mode
 * flags decide whether the received page replaces or extends dataList and the adapter, so they
 * must be set before every request.
 */
package com.evlalor.pettalk.fragment.points

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.adapter.OperatePointsAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.bookList.Item0
import com.evlalor.pettalk.bean.integralList.ReqIntegralListBean
import com.evlalor.pettalk.bean.integralList.RespIntegralListBean
import com.evlalor.pettalk.databinding.FragmentOperatePointsBinding
import com.evlalor.pettalk.model.PointsViewModel
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class OperatePointsFragment : BaseFragment<FragmentOperatePointsBinding>() {
    /**
     * Tab type taken from arguments in onCreate; it is the first field of every request.
     */
    private var TYPE_FRAGMENT = 0
    /**
     * With isRefresh, isSearch and isFrist, this tells the observer what to do with the next
     * response. If an event has neither search nor refresh set, all four end false, so the
     * observer leaves the list alone.
     */
    private var isLoadMore: Boolean = false
    private var isRefresh: Boolean = false
    private var isSearch: Boolean = false
    /**
     * Pages start at 1; load-more raises this before requesting, and the error handler lowers it
     * again.
     */
    private var page: Int = 1
    private var limit: Int = 10
    /**
     * Stays true until the first load-more or event, so the first response replaces the list.
     */
    private var isFrist: Boolean = true
    /**
     * Date filter sent with each request; it stays empty until a RefreshPoints event supplies one.
     */
    private var date: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when no arguments were set.
        TYPE_FRAGMENT = arguments?.getInt("type") ?: 0
    }

    companion object {
        fun newInstance(position: Int): OperatePointsFragment {
            val fragment = OperatePointsFragment()
            val bundle = Bundle()
            bundle.putInt("type", position) // Fragment 接收参数
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBind(): FragmentOperatePointsBinding {
        return FragmentOperatePointsBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so each tab instance gets its own ViewModel and LiveData.
     */
    private val viewModel: PointsViewModel by lazy {
        ViewModelProvider(this).get(PointsViewModel::class.java)
    }

    /**
     * Mirrors the rows shown; showContentView reads it to choose between the list and the no-data
     * view.
     */
    private val dataList: MutableList<RespIntegralListBean> by lazy { ArrayList<RespIntegralListBean>() }
    private val searchList: MutableList<RespIntegralListBean> by lazy { ArrayList<RespIntegralListBean>() }

    private val mAdapter: OperatePointsAdapter by lazy {
        OperatePointsAdapter(requireActivity()).also {
            it.callBack = (
                object : OperatePointsAdapter.OnItemClickListener {
                    override fun onFollow(index: Int, bean: Item0) {

                    }

                    override fun onItemClick(index: Int, bean: Item0) {

                    }

                    override fun onPrivateMessage(index: Int, bean: Item0) {

                    }

                    override fun onUnFollow(index: Int, bean: Item0) {

                    }
                }
            )
        }
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Uses the fragment itself as the lifecycle owner, and stops the refresh and load
        // indicators on each emission.
        viewModel.integralList.observe(this, Observer { list ->
            stopRefreshAndLoadMore()
            if (isRefresh || isFrist) {
                dataList.clear()
                dataList.addAll(list!!)
                mAdapter.addData(list)
            }
            // Load-more appends the new page instead of replacing the rows.
            if (isLoadMore) {
                dataList.addAll(list!!)
                mAdapter.addLoadMoreData(list)
            }
            if (isSearch) {
                dataList.clear()
                dataList.addAll(list!!)
                mAdapter.addData(list)
            }
            // Visibility is recomputed after every emission, including an empty page.
            showContentView()
        })
    }

    private fun showContentView() {
        if (dataList.isNotEmpty()) {
            binding.smartRefreshLayout.visibility = View.VISIBLE
            binding.llNoData.visibility = View.GONE
        } else {
            binding.smartRefreshLayout.visibility = View.GONE
            binding.llNoData.visibility = View.VISIBLE
        }
    }


    private fun integralList(bean: ReqIntegralListBean) {
        // The first lambda handles errors and the second one dismisses the dialog, stops
        // indicators, updates visibility and posts RefreshPointsNeedStop.
        viewModel.integralList(bean, { errorCode, errorMsg ->
            if (isLoadMore && page > 1) page--
            ToastUtil.showShort(AppGlobals.getApplication(), errorMsg!!)
        }, {
            dismissDialog()
            stopRefreshAndLoadMore()
            showContentView()
            EventBusUtil.getEventBus().post(Event.RefreshPointsNeedStop())
        })
    }

    override fun onViewBing() {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = mAdapter
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                isRefresh = false
                isLoadMore = true
                isFrist = false
                isSearch = false
                integralList(ReqIntegralListBean(TYPE_FRAGMENT, date, page, limit))
            }
        })
        // Pull-to-refresh is off; refreshing happens only through the RefreshPoints event.
        binding.smartRefreshLayout.setEnableRefresh(false)
        val bean = ReqIntegralListBean(TYPE_FRAGMENT, date, page, limit)
        dataList.clear()
        integralList(bean)
    }

    @Subscribe
    fun onNeedRefresh(event: Event.RefreshPoints) {
        date = event.time
        page = 1
        isRefresh = false
        isLoadMore = false
        isFrist = false
        isSearch = event.isSearch
        if (isSearch) {
            dataList.clear()
        }
        // A refresh flag wins over search: only isRefresh stays set, and the old rows are cleared.
        if (event.isRefrsh) {
            isRefresh = event.isRefrsh
            isLoadMore = false
            isFrist = false
            isSearch = false
            dataList.clear()
        }
        integralList(ReqIntegralListBean(TYPE_FRAGMENT, date, page, limit))
    }

    /**
     * 停止刷新和加载更多
     */
    private fun stopRefreshAndLoadMore() {
        // Each finish call is made only while that indicator is active.
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isLoading) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
