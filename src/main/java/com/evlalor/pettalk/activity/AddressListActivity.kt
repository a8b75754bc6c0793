/*
 * Lists the user's saved addresses in a paged, pull-to-refresh view, lets the user select one and
 * return it to the caller, and opens AddAddressActivity to add or edit entries. fetchAddressList
 * asks the view model for the current page, and the addressList LiveData observer merges each
 * result into the local list and hands it to the adapter. The page field is shared state: resume,
 * refresh and delete set it to 1, load-more increments it, and the observer clears the list only
 * on page 1. The chosen address is held until the confirm button sends it back with RESULT_OK.
 */
package com.evlalor.pettalk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.AddressAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.address.AddressResp
import com.evlalor.pettalk.databinding.ActivityAddressListBinding
import com.evlalor.pettalk.model.AddressViewModel
import com.evlalor.pettalk.utils.ToastUtil

class AddressListActivity : BaseActivity<ActivityAddressListBinding>(), View.OnClickListener {

    /**
     * Set only by pickAddress(); while null, confirm shows a toast instead of finishing.
     */
    private var pickAddress: AddressResp? = null
    private lateinit var addressAdapter: AddressAdapter
    /**
     * 1-based page sent to getAddressList; the observer reads it to decide between replacing and
     * appending.
     */
    private var page = 1
    private var isLoadMore = true
    private var isRefresh = true
    /**
     * Taken from the "ADDRESS_ID" extra in onViewBing, -1 when absent.
     */
    private var checkedAddressId = -1
    private val addressList: MutableList<AddressResp> by lazy { mutableListOf() }
    /**
     * Empty when the "where" extra is missing, which makes pickMode false.
     */
    private val where: String by lazy { intent?.getStringExtra("where")?:"" }
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    override fun getViewBind(): ActivityAddressListBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    /**
     * Reloading page 1 here brings back edits made in AddAddressActivity.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        fetchAddressList()
    }

    override fun onDate(savedInstanceState: Bundle?) {

        // On page 1 the list is replaced; on later pages rows are appended, e.g. 10 held plus 5
        // from page 2 gives 15.
        viewModel.addressList.observe(this, Observer {
            if (page == 1) {
                addressList.clear()
            }
            addressList.addAll(it)
            // Each load clears every selection flag, though the pickAddress field keeps its value.
            for (addressResp in addressList) {
                addressResp.isSelect = false
            }
            if (addressList.isEmpty()) {
                binding.llEmptyAddress.visibility = View.VISIBLE
                binding.rvAddress.visibility = View.GONE
            } else {
                binding.llEmptyAddress.visibility = View.GONE
                binding.rvAddress.visibility = View.VISIBLE
            }
            addressAdapter.setList(addressList)
            addressAdapter.notifyDataSetChanged()
        })

        // Any delete result reloads from page 1, so the list shows the server's current state.
        viewModel.deleteAddress.observe(this,{
            page = 1
            fetchAddressList()
        })
    }




    override fun onViewBing() {
        checkedAddressId = intent.getIntExtra("ADDRESS_ID",-1)
        initData()
        initEvent()
    }


    private fun initData() {
        // For example, where "manage" with id -1 gives pick mode and hides the bottom bar, while
        // id 5 does not.
        val pickMode = (where == "manage" && checkedAddressId<=0)
        addressAdapter = AddressAdapter(pickMode, checkedAddressId)
        binding.rvAddress.adapter = addressAdapter
        if (pickMode) {
            binding.llBottom.visibility = View.GONE
        }
        fetchAddressList()
    }

    private fun fetchAddressList() {
        // The third callback ends whichever refresh or load-more animation is running.
        viewModel.getAddressList(page, { _, _ -> }, {
            stopRefreshAndLoadMore()
        })
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)

        // Position indexes addressList, the same list given to the adapter with setList.
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            pickAddress(addressList[position])
        }

        addressAdapter.listener = (object : AddressAdapter.OnAddressClickListener {
            override fun onAddressEditClick(addressBean: AddressResp) {
                toAddressDetail(addressBean)
            }

            override fun onAddressSelectClick(addressBean: AddressResp) {
                pickAddress(addressBean)
            }

            override fun onDelectClick(addressBean: AddressResp) {
                deleteAddrees(addressBean)
            }
        })

        // Page is advanced before fetching, so the observer appends rather than replaces.
        binding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            page++
            isRefresh = false
            isLoadMore = true
            fetchAddressList()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            isRefresh = true
            isLoadMore = false
            fetchAddressList()
        }

    }

    private fun deleteAddrees(addressBean: AddressResp?) {
        viewModel.deleteAddress(addressBean?.id,
            { _, _ ->
            },
            {

            })
    }

    /**
     * Matching is by id, and the passed object, not the list entry, is stored for confirm.
     */
    private fun pickAddress(addressBean: AddressResp) {
        for (addressResp in addressList) {
            addressResp.isSelect = false
            if (addressBean.id == addressResp.id) {
                addressResp.isSelect = true
                pickAddress = addressBean
            }
        }
        addressAdapter.notifyDataSetChanged()
    }

    private fun toAddressDetail(addressBean: AddressResp) {
        // The address goes in the "data" extra, the same key confirm uses for its result.
        startActivity(Intent(this,AddAddressActivity::class.java).putExtra("data", addressBean))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each finish call is made only if that animation is active.
     */
    private fun stopRefreshAndLoadMore() {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isLoading) {
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_back -> finish()

            R.id.btn_confirm -> {
                pickAddress?.also {
                    val intent = Intent()
                    intent.putExtra("data", it)
                    setResult(RESULT_OK, intent)
                    finish()
                } ?: ToastUtil.showLong(this,R.string.pick_address_tips)
            }

            // Starts AddAddressActivity without a "data" extra, unlike the edit path.
            R.id.tv_action -> {
                startActivity(Intent(this,AddAddressActivity::class.java))
            }
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

}
