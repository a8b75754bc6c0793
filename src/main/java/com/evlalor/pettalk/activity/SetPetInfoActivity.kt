/*
 * Lets the user enter or edit a pet's profile (name, sex, breed, weight, age in days and linked
 * devices) and send it through SetPerInfoModel. The where extra picks the mode: INFO pre-fills the
 * fields and device choices from a RepMyPetListBean extra, and LOGIN shows a skip link instead of
 * back. Loading starts in initData; when setPetInfo delivers the option lists, its observer fills
 * the sex labels and device grid and, in INFO mode, restores the pet's stored values. Click
 * handlers, the breed event subscriber and the adapter callback write into the activity's fields,
 * which the save button packs into a ReqSavePetInfoBean; a successful save finishes the activity.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.SetPetInfoDeviceListAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.ChosePetInfo
import com.evlalor.pettalk.bean.mine.DeviceBean
import com.evlalor.pettalk.bean.mine.ReqSavePetInfoBean
import com.evlalor.pettalk.bean.mine.SexList
import com.evlalor.pettalk.bean.mine.WeightList
import com.evlalor.pettalk.bean.myPetList.RepMyPetListBean
import com.evlalor.pettalk.databinding.ActivitySetPetInfoBinding
import com.evlalor.pettalk.dialog.DatePickerBottomSheetDialog
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.model.SetPerInfoModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetPetInfoActivity : BaseActivity<ActivitySetPetInfoBinding>() {



    /**
     * Age in whole days, set by the date picker or by the INFO extra, and sent unchanged on save.
     */
    var age = 0
    private var sex: String = "GG"
    /**
     * The sexId, breedId and weightId defaults of 1 are what save sends if the user never picks
     * one and no INFO data overwrote them.
     */
    private var sexId: Int = 1;
    private var breedId: Int = 1;
    private var petId: Int = 1;
    private var equipment: String = ""
    lateinit var weight:String
    var weightId: Int = 1;
    private lateinit var cateName: String
    private lateinit var breedName: String
    /**
     * Stays 0 unless INFO mode copies the pet's user_pet_id, and is sent as user_pet_id on save.
     */
    private var userPetId: Int = 0;
    private var userPetName = ""
    /**
     * These three are assigned only in the setPetInfo observer, so code that reads them has to run
     * after the first response arrives.
     */
    private lateinit var netWeightList: WeightList
    private lateinit var setList: SexList
    private lateinit var netDeviceList: List<com.evlalor.pettalk.bean.mine.Device>
    private val infoDeviceData = mutableListOf<DeviceBean>()

    /**
     * Device names and ids kept in parallel: setCheckDeviceInfo adds and removes from both
     * together, and save joins only deviceIdList.
     */
    private val setdeviceList: MutableList<String> by lazy {
        mutableListOf()
    }
    private val deviceIdList: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * Defaults to LOGIN when no extra is given; the code checks for the values LOGIN and INFO.
     */
    private val where: String by lazy {
        intent.getStringExtra(EXTRA_WHERE) ?: "LOGIN"
    }
    /**
     * The cast fails if EXTRA_DATA is missing, which is why every read of intentData sits behind a
     * where == "INFO" check; only start2 supplies it.
     */
    private val intentData: RepMyPetListBean by lazy {
        intent.getSerializableExtra(EXTRA_DATA) as RepMyPetListBean
    }

    companion object {

        private const val EXTRA_DATA = "data"
        private const val EXTRA_WHERE = "where"


        /**
         * Opens the screen without pet data, so this entry must not be used with where set to
         * INFO.
         */
        fun start(context: Context, where: String) {
            val intent = Intent(context, SetPetInfoActivity::class.java)
            intent.putExtra(EXTRA_WHERE, where)
            context.startActivity(intent)
        }

        fun start2(context: Context, bean: RepMyPetListBean, where: String) {
            val intent = Intent(context, SetPetInfoActivity::class.java)
            intent.putExtra(EXTRA_DATA, bean)
            intent.putExtra(EXTRA_WHERE, where)
            context.startActivity(intent)
        }
    }


    private val viewModel: SetPerInfoModel by lazy {
        ViewModelProvider(this).get(SetPerInfoModel::class.java)
    }

    private val setPetInfoDeviceListAdapter: SetPetInfoDeviceListAdapter by lazy {
        SetPetInfoDeviceListAdapter().apply {
            // On each item tap the adapter passes the tapped bean, the selection lists are synced,
            // and the whole grid is redrawn.
            itemCallBack = (object : SetPetInfoDeviceListAdapter.OnItemClickListener {
                override fun onItemClick(bean: DeviceBean) {
                    setCheckDeviceInfo(bean)
                    this@apply.notifyDataSetChanged()
                }
            })
        }
    }



    /**
     * Reads bean.isCheck as it is at call time: a checked bean appends its id and name, while an
     * unchecked one removes the first matching entry from each list.
     */
    fun setCheckDeviceInfo(bean: DeviceBean) {
        if (bean.isCheck) {
            deviceIdList.add(bean.id.toString())
            setdeviceList.add(bean.deviceName)
        } else {
            setdeviceList.remove(bean.deviceName)
            deviceIdList.remove(bean.id.toString())
        }

    }

    override fun getViewBind() = ActivitySetPetInfoBinding.inflate(this.layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {

        // Runs when the option lists arrive. Every device starts unchecked here, and INFO
        // restoration must come after setList and netDeviceList are assigned, because
        // setPetInfoFromPetListItme reads both.
        viewModel.setPetInfo.observe(this) { bean ->
            setList = bean.sex_list
            netWeightList = bean.weight_list
            netDeviceList = bean.device_list
            val list = mutableListOf<DeviceBean>()
            for (device in bean.device_list) {
                list.add(DeviceBean(device.id, device.device_name, false))
            }
            // The four radio buttons take labels from keys `1` to `4`, the same numbers the radio
            // listener stores in sexId.
            binding.rbGg.text = bean.sex_list.`1`
            binding.rbMm.text = bean.sex_list.`2`
            binding.rbNoGg.text = bean.sex_list.`3`
            binding.rbNoMm.text = bean.sex_list.`4`

            setPetInfoDeviceListAdapter.addData(list)
            if (where == "INFO") setPetInfoFromPetListItme()
        }
        // Any value from savePetInfo closes the screen; errors go only to the error callback in
        // the save handler.
        viewModel.savePetInfo.observe(this) {
            finish()
        }
    }

    override fun onViewBing() {

        initData()
        initEvent()

    }

    private fun initData() {
        // The loading dialog is closed in the complete callback, whether the request succeeded or
        // failed.
        showLoadingDialog(getString(R.string.loading), "PetInfo")
        viewModel.getSetPetInfo(
            error = { error, message ->
                run {
                    ToastUtil.showShort(this, message)
                }
            },
            complete = {
                dismissLoadingDialog()
            }
        )


    }

    /**
     * Copies the INFO pet into the views only. The matching ids used for save are copied
     * separately in initEvent.
     */
    private fun setPetInfoFromPetListItme() {
        binding.etInputPetName.setText(intentData.pet_name)
        LogHelper.d(toJson(intentData))
        userPetId = intentData.user_pet_id

        binding.tvCateName.text = intentData.pet_cate_name
        binding.tvBreedName.text = intentData.breed_name
        binding.tvWeight.text = intentData.weight_name
        // For example, age 10 shows as "10" followed by the day string resource.
        binding.tvAge.text = intentData.age.toString() + getString(R.string.day)
        // Matches the stored sex label text against the server labels; if none match, no radio
        // button is checked.
        if (intentData.sex_name == setList.`1`) {
            binding.rbGg.isChecked = true
        }
        if (intentData.sex_name == setList.`2`) {
            binding.rbMm.isChecked = true
        }
        if (intentData.sex_name == setList.`3`) {
            binding.rbNoGg.isChecked = true
        }
        if (intentData.sex_name == setList.`4`) {
            binding.rbNoMm.isChecked = true
        }


        // A device counts as selected when its name appears in the pet's device_name_list, so
        // matching is by name and not by id.
        for (i in netDeviceList.indices) {
            val id = netDeviceList[i].id
            val name = netDeviceList[i].device_name
            var ids = false;
            for (j in 0 until intentData.device_name_list.size) {
                if (netDeviceList[i].device_name == intentData.device_name_list[j]) {
                    //证明这条数据 有选中
                    ids = true
                    break
                } else {
                    ids = false
                }
            }
            val bean = DeviceBean(id, name, ids)
            infoDeviceData.add(bean)



        }
        setPetInfoDeviceListAdapter.addData(infoDeviceData)


    }


    private fun initEvent() {

        // LOGIN hides back and shows a skip link, though both simply finish the activity.
        if (where == "LOGIN") {
            binding.llBack.visibility = View.GONE
            binding.llJump.visibility = View.VISIBLE
        } else {
            binding.llBack.visibility = View.VISIBLE
            binding.llJump.visibility = View.GONE
            if (where == "INFO") {
                userPetId = intentData.user_pet_id
                breedId = intentData.breed_id
                userPetName = intentData.pet_name
                sexId = intentData.sex
                weightId = intentData.weight
                age = intentData.age
                // Seeding the id and name lists here lets an INFO pet be saved without touching
                // the device grid, so the empty-selection check passes.
                deviceIdList.addAll(intentData.equipment_list)
                setdeviceList.addAll(intentData.device_name_list)
            }
        }

        binding.llBack.setOnClickListener {
            finish()
        }
        binding.llJump.setOnClickListener {
            finish()
        }
        binding.etInputPetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter shows the untrimmed length, for example "  Bo" gives 4/20, but text of
            // only whitespace shows 0/20. userPetName keeps the untrimmed text.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val textTrim = text.trim { it <= ' ' };
                if ("" != textTrim) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                        binding.tvInputCount.setText(s.toString().length.toString() + "/20")
                    } else binding.tvInputCount.setText("0/20")
                } else binding.tvInputCount.setText("0/20")
                userPetName = s.toString()
            }

        })

        binding.llSelectVariety.setOnClickListener {

            // In INFO mode the chooser gets the current breed, which the breed event keeps up to
            // date in intentData.
            if (where == "INFO") {
                val info = ChosePetInfo(
                    intentData.pet_cate_name,
                    intentData.pet_id,
                    intentData.breed_id,
                    intentData.breed_name
                )
                ChoosePetVarietyActivity.start(this, info, where)
            } else {
                val info = ChosePetInfo(null, null, null, null)
                ChoosePetVarietyActivity.start(this, info, where)
            }


        }

        // The IDs map to the sex_list keys: rbGg to 1, rbMm to 2, rbNoGg to 3 and rbNoMm to 4.
        binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            if (checkId == binding.rbGg.id) {
                sex = binding.rbGg.text.toString()
                sexId = 1
            } else if (checkId == binding.rbNoGg.id) {
                sex = binding.rbNoGg.text.toString()
                sexId = 3
            } else if (checkId == binding.rbMm.id) {
                sex = binding.rbMm.text.toString()
                sexId = 2
            } else if (checkId == binding.rbNoMm.id) {
                sex = binding.rbNoMm.text.toString()
                sexId = 4
            }
        }
        binding.llWeight.setOnClickListener {
            val sint1 = netWeightList.`1`
            val sint2 = netWeightList.`2`
            val sint3 = netWeightList.`3`
            val sint4 = netWeightList.`4`
            val sint5 = netWeightList.`5`
            // The picker shows the five server weight labels in key order.
            val list = listOf(sint1, sint2, sint3, sint4, sint5)

            // The dialog is a shared instance from getInstance, so its data and listener are set
            // again on each tap.
            WeightPickerBottomSheetDialog.getInstance().setData(list)
            WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "WEIGTH")
            WeightPickerBottomSheetDialog.getInstance()
                .setOnItemClickListener(object :
                    WeightPickerBottomSheetDialog.OnItemClickListener {
                    override fun onConfirmCallBack(result: String) {
                        weight = result
                        // weightId is the 1-based position of the chosen label, so picking
                        // netWeightList.`3` gives 3. If no label matches, the previous id is kept.
                        for (i in list.indices) {
                            if (result == list[i]) weightId = i + 1

                        }
                        binding.tvWeight.text = weight
                        WeightPickerBottomSheetDialog.getInstance().dismiss()
                    }

                    override fun onCancel() {
                        WeightPickerBottomSheetDialog.getInstance().dismiss()
                    }

                })


        }
        binding.llAge.setOnClickListener {
            DatePickerBottomSheetDialog.getInstance()
                .show(supportFragmentManager, "DATA")
            DatePickerBottomSheetDialog.getInstance().setOnItemClickListener(object :
                DatePickerBottomSheetDialog.OnItemClickListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // Today's month is made 1-based to fit LocalDate, which treats the picker's
                    // month the same way.
                    val calendar: Calendar = Calendar.getInstance()
                    val nYear = calendar[Calendar.YEAR]
                    val nMonth = calendar[Calendar.MONTH] + 1
                    val nDay = calendar[Calendar.DAY_OF_MONTH]

                    // 用户出生日期，未选的部分取今天
                    val birthMonth = LocalDate.of(
                        if (year == 0) nYear else year,
                        if (month == 0) nMonth else month,
                        1
                    )
                    // If no day is picked, today's day is used, limited to the month length: today
                    // being the 31st with a 30-day month gives the 30th.
                    val birthDate = birthMonth.withDayOfMonth(
                        if (day == 0) minOf(nDay, birthMonth.lengthOfMonth()) else day
                    )
                    //现在日期：
                    val now: LocalDate = LocalDate.of(nYear, nMonth, nDay)
                    // 计算两个日期之间的天数
                    val daysBetween = ChronoUnit.DAYS.between(birthDate, now)
                    // 输出结果
                    println("从 $birthDate 到 $now 的天数是：$daysBetween 天");

                    // The +1 counts the birth day itself, so a birth date 9 days before today
                    // gives daysBetween 9 and age 10. A future date gives zero or a negative
                    // value.
                    age = daysBetween.toInt() + 1
                    binding.tvAge.text = age.toString() + getString(R.string.day)
                    DatePickerBottomSheetDialog.getInstance().dismiss()

                }

                override fun onCancel() {
                    DatePickerBottomSheetDialog.getInstance().dismiss()
                }


            })
        }


        binding.rvDevice.apply {
            layoutManager = GridLayoutManager(this.context, 3)
            adapter = setPetInfoDeviceListAdapter
        }


        binding.llSave.setOnClickListener {
            try {

                // At least one device is required. This check also makes sure equipment is never
                // empty when its trailing comma is cut off below.
                if (deviceIdList.isEmpty()) {
                    ToastUtil.showShort(this, "最少要选择一个智能设备")
                    return@setOnClickListener
                }


                showLoadingDialog(getString(R.string.loading), "PetInfo")
                equipment = ""
                // Builds a comma-joined id string: ids "5" and "12" give "5,12".
                deviceIdList.forEach {
                    equipment = equipment + it.trim() + ","
                }
                equipment = equipment.substring(0, equipment.length - 1)
                LogHelper.d(equipment)


                // sexId, weightId and age come from the pickers or from INFO data, breedId from
                // the breed event, and userPetName from the text watcher.
                val bean = ReqSavePetInfoBean(
                    user_pet_id = userPetId,
                    breed_id = breedId,
                    pet_name = userPetName,
                    sex = sexId,
                    weight = weightId,
                    age = age,
                    equipment = equipment
                )
                viewModel.savePetInfo(
                    bean,
                    error = { code, message ->
                        run {
                            ToastUtil.showShort(this, message)
                        }
                    },
                    complete = {
                        dismissLoadingDialog()

                    }
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * Returning true tells the base class this activity has set its own status bar colour.
     */
    override fun setStatusBarColor(): Boolean {
        setStatusBarColor(R.color.tr)
        setModifyStatusBarColor(true)
        return true
    }

    /**
     * Gets the breed chosen in ChoosePetVarietyActivity. Only breedId is sent on save, while
     * petId, cateName and breedName are used for display and INFO state.
     */
    @Subscribe
    fun setPetInfo(event: Event.SetBreedInfo) {

        LogHelper.d(event.cateName);
        LogHelper.d(event.breedName);
        petId = event.petId
        cateName = event.cateName
        breedId = event.breedId
        breedName = event.breedName
        // Writing back into intentData means a second visit to the breed chooser starts from the
        // newly chosen breed.
        if (where == "INFO") {
            intentData.breed_id = breedId
            intentData.pet_id = petId
            intentData.breed_name = breedName
        }
        //切换至主线程进行UI更新
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvCateName.text = cateName
            binding.tvBreedName.text = breedName
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returning true asks the base class to register this activity for events such as
     * SetBreedInfo.
     */
    override fun isRegisterEvent() = true

}
