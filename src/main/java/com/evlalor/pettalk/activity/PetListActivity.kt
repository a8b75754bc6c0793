/*
 * Shows the user's pets as a paged list with pull-to-refresh and load-more, and lets the user
 * open, add or delete a pet. Requests go through PetListViewModel, and results come back through
 * the LiveData observers registered in onDate. Those observers update both the adapter and
 * petInfolList, a local mirror that decides whether the empty view or the data view is shown. The
 * flags isRefresh, isLoadMore and isFrist are set before each getMyPetList call and tell the
 * observer whether to append a page or replace the list.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.PetInfoListAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.dePet.ReqDelPetBean
import com.evlalor.pettalk.bean.dePet.RespDelPetBean
import com.evlalor.pettalk.bean.myPetList.RepMyPetListBean
import com.evlalor.pettalk.bean.myPetList.ReqMyPetListBean
import com.evlalor.pettalk.databinding.ActivityPetListBinding
import com.evlalor.pettalk.model.PetListViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PetListActivity:BaseActivity<ActivityPetListBinding>() {
    companion object {
        fun start(context: Context){
            val intent = Intent(context,PetListActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * Set just before a delete request and read by the dePetList observer to remove the same row.
     * Being a single Int, it tracks only the latest delete.
     */
    var delPostion = 0
    private var isLoadMore = false
    private var isRefresh = false
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Sent with limit in ReqMyPetListBean; raised by load-more and reset to 1 by refreshData.
     */
    private var page = 1
    private var limit = 10
    /**
     * Lets the first result replace the list even when neither refresh nor load-more is set, as
     * with the initData request.
     */
    private var isFrist = true
    /**
     * Mirrors the adapter's rows so showEmpty can choose between llEmpty and llData.
     */
    private val petInfolList: MutableList<RepMyPetListBean> by lazy { mutableListOf()  }
    private val viewModel: PetListViewModel by lazy { ViewModelProvider(this).get(PetListViewModel::class.java)}
    private val petInfoListAdapter :PetInfoListAdapter by lazy {
        PetInfoListAdapter().apply {
            itemCallBack = (object :PetInfoListAdapter.OnItemClickListener{
                override fun onItemClick(bean: RepMyPetListBean) {
                    LogHelper.d("===1==${bean.toJson()}")
                    //查看编辑宠物信息
                    SetPetInfoActivity.start2(this@PetListActivity,bean,"INFO")
                }

                override fun delPetClick(position: Int, bean: RepMyPetListBean) {
                    this@PetListActivity.delPostion = position

                    val bean1 = ReqDelPetBean(bean.user_pet_id)
                    this@PetListActivity.dePet(bean1)


                }

            })
        }
    }


    override fun getViewBind(): ActivityPetListBinding {
        return ActivityPetListBinding.inflate(layoutInflater)
    }
    override fun onDate(savedInstanceState: Bundle?){
        viewModel.myPetList.observe(this){
            LogHelper.d(it.toJson())
            // A load-more page is appended to the mirror: after 10 pets, a page of 3 gives 13
            // entries.
            if (isLoadMore){
                petInfoListAdapter.addData(it,isRefresh)
                petInfolList.addAll(it)
            }
            // On refresh or first load, the mirror is cleared and refilled so it matches the new
            // first page.
            if (isRefresh|| isFrist) {
                isFrist = false
                petInfoListAdapter.addData(it, isRefresh)
                petInfolList.clear()
                petInfolList.addAll(it)
            }
            showEmpty()
        }
        viewModel.dePetList.observe(this){
            ToastUtil.showShort(this,getString(R.string.delPetSuccess))
            // Removes the row at delPostion from the adapter and from the mirror, keeping the two
            // aligned.
            petInfoListAdapter.delPetByPostion(delPostion)
            // petInfolList decides the empty view (showEmpty), so it loses the pet too.
            petInfolList.removeAt(delPostion)
        }
    }
    override fun onViewBing() {
        initView()
        initData()
    }

    private fun initData() {
        showLoadingDialog(getString(R.string.loading), "petList")
        getMyPetList()
    }
    fun getMyPetList(){
        val bean = ReqMyPetListBean(page, limit)
        viewModel.getMyPetList(bean, error = { code, String ->
            if (isLoadMore) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again: a failed page 3 returns page to 2, and the retry asks for 3 again.
                page--
            }
        }, complete = {
           if(isRefresh){
                binding.smartRefreshLayout.finishRefresh()
            }
            if (isLoadMore) {
                binding.smartRefreshLayout.finishLoadMore();
            }
            dismissLoadingDialog()

        })

    }
    fun dePet(bean:ReqDelPetBean){
        // Errors show the message passed to the callback; completion re-checks the empty view.
        viewModel.dePetList(bean, error = { code, msg ->
            ToastUtil.showShort(this, msg!!)
        }, complete = {
            dismissLoadingDialog()
            showEmpty()
        })

    }
    private fun showEmpty(){
        // Runs on the main dispatcher because it changes view visibility.
        lifecycleScope.launch (Dispatchers.Main){
            if (petInfolList.size > 0) {
                binding.llEmpty.visibility=(View.GONE)
                binding.llData.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility=(View.VISIBLE)
                binding.llData.visibility=(View.GONE)

            }
        }
    }
    private fun initView() {
        binding.rv.layoutManager=( LinearLayoutManager(binding.rv.context))
        binding.rv.adapter =petInfoListAdapter
        binding.llAdd.setOnClickListener {
            SetPetInfoActivity.start(this,"SAVE")
        }
        binding.llBack.setOnClickListener {
            finish()
        }

        // Load-more advances to the next page and marks the request as an append.
        binding.smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                isRefresh = false
                isLoadMore = true
                isFrist = false
                getMyPetList()

            }
        })
        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
    }
    /**
     * Resets to the first page of 10 and marks the request as a replace; used by pull-down and
     * onResume.
     */
    private fun refreshData(){
        page=1
        limit=10
        isRefresh=true
        isLoadMore=false
        isFrist = false
        getMyPetList()
    }
    override fun onResume() {
        // Reloads page one each time the screen comes to the front, for example after returning
        // from SetPetInfoActivity.
        super.onResume()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

}
