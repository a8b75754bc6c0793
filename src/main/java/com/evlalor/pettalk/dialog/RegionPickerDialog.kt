/*
 * Shows a bottom sheet with three linked wheels for province, city and district, loads each level
 * from the network, and passes the three chosen regions to the callback when confirm is tapped.
 * Loading runs as a chain. setupPickers loads provinces and selects one, which calls
 * updateCityPicker, which in turn calls updateDistrictPicker. Turning a wheel clears the
 * selections below it and restarts the chain from that level. The three lists and three selected
 * fields are shared by all the listeners, and setNumberPicker is the only place that replaces a
 * wheel's entries.
 */
package com.evlalor.pettalk.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.address.Region
import com.evlalor.pettalk.databinding.DialogRegionPickerBinding
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The province, city and district arguments are region ids used to preselect entries. An id that
 * matches nothing, such as the default 0, gets index -1 from indexOfFirst, which is raised to 0,
 * so the first entry is chosen.
 */
class RegionPickerDialog(
    context: Context? = null,
    private val province: Int = 0, private val city: Int = 0, private val district: Int = 0,
    private val onRegionSelected: (Region, Region, Region) -> Unit = { _, _, _ -> }
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogRegionPickerBinding

    // Each list holds the loaded regions in the same order as its wheel's names, so a wheel value
    // is used directly as an index into its list.
    private val provinceList = mutableListOf<Region>()
    private val cityList = mutableListOf<Region>()
    private val districtList = mutableListOf<Region>()

    private lateinit var provincePicker: NumberPicker
    private lateinit var cityPicker: NumberPicker
    private lateinit var districtPicker: NumberPicker

    // These stay null until their level has loaded, and are cleared again whenever a higher level
    // changes.
    private var selectedProvince: Region? = null
    private var selectedCity: Region? = null
    private var selectedDistrict: Region? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet2)
        // Re-created by the framework, it has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRegionPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        provincePicker = binding.pickerProvince
        cityPicker = binding.pickerCity
        districtPicker = binding.pickerDistrict

        // With wrapping off, scrolling stops at the first and last entries instead of cycling
        // round.
        provincePicker.wrapSelectorWheel = false
        provincePicker.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS
        cityPicker.wrapSelectorWheel = false
        cityPicker.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS /// 输入框不可聚焦
        districtPicker.wrapSelectorWheel = false
        districtPicker.descendantFocusability =
            NumberPicker.FOCUS_BLOCK_DESCENDANTS

        // 初始化数据
        cityPicker.displayedValues = arrayOf("")
        // Each of these two wheels gets a single blank entry, which it shows until its data
        // arrives.
        districtPicker.displayedValues = arrayOf("")

        // 回调省份级联城市数据
        setupPickers()

        binding.llConfirm.setOnClickListener {
            // Until all three levels are selected a tap does nothing and the sheet stays open.
            if (selectedProvince != null && selectedCity != null && selectedDistrict != null) {
                onRegionSelected(selectedProvince!!, selectedCity!!, selectedDistrict!!)
                dismiss()
            }
        }
        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setupPickers() {
        // Only the success lambda does any work. The two later lambdas passed to httpRequest are
        // empty.
        httpRequest({
            NetRepository.instance.service.getProvince()
        }, { provinces ->
            try {
                provinceList.clear()
                provinceList.addAll(provinces)
                val values = provinceList.map { it.name }.toTypedArray()
                // maxValue is the last index, so 34 names give range 0..33. The province passed in
                // is selected, or the first entry when it is not in the list.
                val index = provinceList.indexOfFirst { it.id == province }.coerceAtLeast(0)
                setNumberPicker(provincePicker, values, values.size - 1, index)
                // Each new index maps into provinceList. City and district are cleared so confirm
                // stays inactive until the new chain has reloaded them.
                provincePicker.setOnValueChangedListener { _, _, newValue ->
                    try {
                        selectedProvince = provinceList[newValue]
                        selectedCity = null
                        selectedDistrict = null
                        Log.d("tkkkk", "Provice  1111  >>>> ${selectedProvince?.id} ${selectedProvince?.name}")
                        updateCityPicker(selectedProvince!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // An empty province list makes this lookup throw, and the catch leaves city and
                // district unloaded.
                selectedProvince = provinceList[index]
                updateCityPicker(selectedProvince!!)
            } catch (e: Exception) {
            }
        }, { _, _ -> }, {})
    }


    private fun updateCityPicker(province: Region) {
        httpRequest({
            NetRepository.instance.service.getCity(province.id)
        }, { cities ->
            try {
                cityList.clear()
                cityList.addAll(cities)
                val index = cityList.indexOfFirst { it.id == city }.coerceAtLeast(0)


                // When the list is empty the wheel is left as it was. getOrNull below then yields
                // null, so no district load follows and confirm stays inactive.
                if (cityList.size > 0) {
                    val cityValues = cityList.map { it.name }.toTypedArray()
                    setNumberPicker(cityPicker, cityValues, cityValues.size - 1, index)
                    Log.d("tkkkk", "city  222  >>>> ${selectedProvince?.name} ${toJson(cityValues)}")
                }

                // This is registered again on every response. Each call replaces the previous
                // listener, so only the latest cityList is read.
                cityPicker.setOnValueChangedListener { _, _, newValue ->
                    try {
                        selectedCity = cityList[newValue]
                        selectedDistrict = null
                        updateDistrictPicker(selectedCity ?: Region(110100, "北京市"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Selecting the city cascades into loading its districts, just as a manual change
                // does.
                selectedCity = cityList.getOrNull(index)
                selectedCity?.let { updateDistrictPicker(it) }

            } catch (e: Exception) {
            }
        }, { _, _ -> }, {})
    }

    private fun updateDistrictPicker(city: Region) {
        httpRequest({
            NetRepository.instance.service.getDistrict(city.id)
        }, { districts ->
            try {

                districtList.clear()
                districtList.addAll(districts)
                val index = districtList.indexOfFirst { it.id == district }.coerceAtLeast(0)

                if (districtList.size > 0) {
                    val districtValues = districtList.map { it.name }.toTypedArray()
                    setNumberPicker(districtPicker, districtValues, districtValues.size - 1, index)
                }
                districtPicker.setOnValueChangedListener { _, _, newValue ->
                    try {
                        // getOrNull turns an index outside the list into null rather than
                        // throwing.
                        selectedDistrict = districtList.getOrNull(newValue)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // If the district id passed in is not found, index 0 selects the first district.
                selectedDistrict = districtList.getOrNull(index)
            } catch (e: Exception) {
            }
        }, { _, _ -> }, {})
    }

    private fun setNumberPicker(
        numberPicker: NumberPicker,// 需要调整的Picker
        displayedValues: Array<String?>,// 调整后需要使用的字符串数组
        maxValue: Int,// 调整后最大索引
        value: Int       // 调整后默认选中的索引
    ) {
        // NumberPicker needs displayedValues to cover the whole min..max range. When the range
        // grows, the names are set before maxValue is raised, and when it shrinks, maxValue is
        // lowered first. Going from 16 cities (max 15) to 3 takes the else branch: max becomes 2,
        // then the 3 names are set. Going from 3 to 16 sets the 16 names, then max 15.
        if (maxValue > numberPicker.maxValue) {
            // Raising maxValue may change wrapSelectorWheel, so the earlier setting is saved here
            // and restored below.
            val customsWrapSelectorWheel = numberPicker.wrapSelectorWheel
            numberPicker.displayedValues = displayedValues
            numberPicker.maxValue = maxValue
            if (customsWrapSelectorWheel != numberPicker.wrapSelectorWheel) {
                numberPicker.wrapSelectorWheel = customsWrapSelectorWheel
                // If the wheel already sits at the target index, it is moved one step away, upward
                // when possible and otherwise downward, so the final assignment sets it again. For
                // example, with value 0 and max 15 it goes to 1, then back to 0.
                if (numberPicker.value == value) {
                    if (value < maxValue) {
                        numberPicker.value = value + 1
                    } else if (value > numberPicker.minValue) {
                        numberPicker.value = value - 1
                    }
                }
            }
        } else {
            numberPicker.maxValue = maxValue
            numberPicker.displayedValues = displayedValues
        }
        // The index is in range here, because each caller computes it from the same list it passes
        // in and only calls with a non-empty list.
        numberPicker.value = value
    }

}
