/*
 * Screen for creating or editing one address record. If an AddressResp arrives under the "data"
 * extra, its fields fill the form and its id is sent back on save; otherwise addressId stays 0.
 * The region ids come from RegionPickerDialog, the tag from a three-cell grid and the default flag
 * from a switch. saveAddress checks the inputs and passes an AddressReq to
 * AddressViewModel.editAddress, and the activity closes when the editAddress live data emits.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.TagAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.address.AddressReq
import com.evlalor.pettalk.bean.address.AddressResp
import com.evlalor.pettalk.bean.address.TagBean
import com.evlalor.pettalk.databinding.ActivityAddAddressBinding
import com.evlalor.pettalk.dialog.RegionPickerDialog
import com.evlalor.pettalk.model.AddressViewModel
import com.evlalor.pettalk.utils.ToastUtil
import java.util.regex.Pattern

class AddAddressActivity:BaseActivity<ActivityAddAddressBinding>(),
    View.OnClickListener {

    /**
     * Read once, on first use; null means a new address is being created.
     */
    private val addressBean by lazy { intent?.getParcelableExtra<AddressResp?>("data") }

    private val viewModel by lazy { ViewModelProvider(this)[AddressViewModel::class.java] }
    /**
     * Holds the picked province, city and district names joined by spaces; while empty, saving is
     * refused.
     */
    private var region = ""
    /**
     * These ids start at 0 and are passed to the picker as its starting selection.
     */
    private var providerId = 0;
    private var cityId = 0
    private var districtId = 0
    private var linkman = ""
    private var phone = ""
    private var tag_name = ""
    private var addressId = 0
    /**
     * Kept as 1 or 0 to match the switch.
     */
    private var is_default = 0
    lateinit var tagList: MutableList<TagBean>
    lateinit var tagAdapter: TagAdapter
    override fun getViewBind(): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(layoutInflater)
    }



    override fun onDate(savedInstanceState: Bundle?) {
        // Any emission closes the screen, whatever its value.
        viewModel.editAddress.observe(this) {
            finish()
        }

    }

    override fun onViewBing() {
        initData()
        initEvent()
    }

    private fun initData() {
        // The list order must match positions 0, 1 and 2 in the click handler.
        tagList = mutableListOf(
            TagBean(resources.getString(R.string.home), false),
            TagBean(resources.getString(R.string.company), false),
            TagBean(resources.getString(R.string.school), false)


        )
        tagAdapter = TagAdapter()
        tagAdapter.setNewData(tagList)
        // A span count of 3 puts the three tags in a single row.
        binding.rvTag.layoutManager = GridLayoutManager(this, 3)
        binding.rvTag.adapter = tagAdapter
        showAddressInfo()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.swDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            is_default = if (isChecked) {
                1
            } else {
                0
            }
        }

        // Only one tag can be selected: all are cleared, then the clicked one is marked. For
        // example, clicking position 1 selects the company tag and sets tag_name to its label.
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            resetData()
            tagList.get(position).isSelect = true
            tag_name = when (position) {
                0 -> {
                    resources.getString(R.string.home)
                }

                1 -> {
                    resources.getString(R.string.company)
                }

                2 -> {
                    resources.getString(R.string.school)
                }

                else -> {
                    resources.getString(R.string.home)
                }

            }
            tagAdapter.notifyDataSetChanged()
        }


    }

    fun resetData() {
        for (bean in tagList) {
            bean.isSelect = false
        }

    }

    private fun showAddressInfo() {
        addressBean?.apply {
            // Each !! throws NullPointerException if the stored address lacks that field.
            this@AddAddressActivity.region = this.region!!

            providerId = this.province_id!!
            cityId = this.city_id!!
            districtId = this.district_id!!
            this@AddAddressActivity.tag_name = this.tag_name!!
            this@AddAddressActivity.is_default = this.is_default!!
            binding.tvRegion.text = this.region!!
            binding.etAddress.setText(this.address)
            // A stored tag is matched to a label by string equality, so a tag equal to no label
            // leaves every tag unselected.
            for (bean in tagList) {
                if (this.tag_name==bean.tag){
                    bean.isSelect = true
                }

            }

            tagAdapter.notifyDataSetChanged()
            binding.etName.setText(this.linkman)
            binding.etPhone.setText(this.phone)
            if (is_default == 1) {
                binding.swDefault.isChecked = true
            } else {
                binding.swDefault.isChecked = false
            }

        }

    }

    fun saveAddress() {
        addressBean?.apply {
            // An edit keeps the stored id, so the request updates that record.
            addressId=id!!
        }
        // The phone is read here but checked last. The checks run in order: region, address,
        // contact, phone. The first failure shows a toast and stops the save.
        val phone = binding.etPhone.text.toString()
        if (region.isEmpty()) {
            ToastUtil.showLong(this, R.string.tips_region)
            return
        }
        val address = binding.etAddress.text.toString()
        if (address.isEmpty()) {
            ToastUtil.showLong(this, R.string.tips_address)
            return
        }

        val linkman = binding.etName.text.toString()
        if (linkman.isEmpty()) {
            ToastUtil.showLong(this, R.string.tips_contact_person)
            return
        }
        if (!isPhoneNum(phone)) {
            ToastUtil.showLong(this, R.string.tips_enter_phone)
            return
        }

        var req = AddressReq(
            addressId,
            region,
            address,
            providerId,
            cityId,
            districtId,
            linkman,
            phone,
            tag_name,
            is_default
        )
        // On failure the server message is shown. The success callback is empty because the
        // observer in onDate closes the screen.
        viewModel.editAddress(req, { code, msg ->
            ToastUtil.showLong(this, msg)
        }, {})

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {

        return true
    }

    override fun setStatusBarColor(): Boolean {

        return true
    }


    override fun onClick(v: View?) {
        // Clicks are routed by view id.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.ll_address -> {

                pickRegion()

            }

            R.id.btn_save -> {
                saveAddress()
            }

        }
    }

    fun pickRegion() {
        // The picker opens on the current ids. Its callback stores the new ids and the display
        // text, for example "A B C" for those three names.
        RegionPickerDialog(this,providerId, cityId, districtId) { province, city, district ->
            region=province.name +" "+city.name+" "+district.name;
            binding.tvRegion.text =region
            providerId=province.id!!
            cityId=city.id!!
            districtId=district.id!!
        }.show(supportFragmentManager, "region")
    }

    /**
     * 验证手机格式
     */
    fun isPhoneNum(phone: String): Boolean {
        // The pattern accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9.
        // A number whose second digit is 2, or one with a leading +86, fails.
        val match = "^1[3-9]\\d{9}\$"
        val p = Pattern.compile(match)
        val m = p.matcher(phone)
        return m.matches()
    }


}
