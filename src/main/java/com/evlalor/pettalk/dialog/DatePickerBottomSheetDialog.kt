/*
 * Shows a bottom-sheet year-month-day wheel and reports the chosen date to a listener when the
 * confirm row is tapped. Callers get the shared sheet, may call setTime and
 * setOnItemClickListener, then show it. onViewCreated picks the default date, limits the wheel to
 * the range up to today and routes wheel changes to onDateSelected, which keeps the fields
 * current. The companion reference is cleared in onDestroy, so the next getInstance after that
 * builds a new sheet with zeroed fields.
 */
package com.evlalor.pettalk.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogBottomPickDateBinding
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * Bottom-sheet date wheel. The year, month and day fields hold the setTime preset, then the date
 * the wheel shows when the view is created, then the latest wheel selection; month is 1-12.
 */
class DatePickerBottomSheetDialog : BottomSheetDialogFragment(), OnDateSelectedListener {
    private lateinit var binding : DialogBottomPickDateBinding
    private var itemCallBack : OnItemClickListener? = null
    private var context: Context = AppGlobals.application
    private var year = 0
    private var month = 0
    private var day = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is done here rather than in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = DialogBottomPickDateBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cal = Calendar.getInstance()
        var defaultDate = cal[Calendar.YEAR]
        var defaultMonth = cal[Calendar.MONTH] + 1
        var defaultDay = cal[Calendar.DAY_OF_MONTH]
        // The preset is used only when all three parts are positive, so setTime(2020, 0, 5) falls
        // back to today.
        if (year > 0 && month > 0 && day > 0) {
            defaultDate = year
            defaultMonth = month
            defaultDay = day
        }
        // 设置日期范围和默认选中日期
        val startDate = DateEntity.target(defaultDate -50, 1, 1) // 开始日期
        val endDate = DateEntity.target(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DAY_OF_MONTH])
        binding.wheelDate.setRange(startDate, endDate, DateEntity.target(year, month, day))

        // 设置日期选择模式：年-月-日
        binding.wheelDate.setDateMode(0)

        // 设置日期格式化器
        binding.wheelDate.setDateFormatter(BirthdayFormatter())

        // 设置日期选择的默认值
        binding.wheelDate.setDefaultValue(DateEntity.target(defaultDate, defaultMonth, defaultDay))
        // Storing the default means a confirm with no scrolling reports the date the wheel shows.
        year = defaultDate
        month = defaultMonth
        day = defaultDay

        // 设置日期选择监听器
        binding.wheelDate.setOnDateSelectedListener(this)

        binding.llCancel.setOnClickListener {
            this.itemCallBack!!.onCancel()
        }

        // Confirm reports the fields last stored above or by onDateSelected. Neither button
        // dismisses the sheet, and a listener must be set first or the click throws.
        binding.llConfirm.setOnClickListener {
            this.itemCallBack!!.onDateSelected(year,month,day)
        }

    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // An all-zero selection is read as today; Calendar.MONTH counts from 0, hence the +1.
        if (year == 0 && month == 0 && day == 0){
            val instance = Calendar.getInstance()
            this.year = instance[Calendar.YEAR]
            this.month = instance[Calendar.MONTH]+1
            this.day = instance[Calendar.DAY_OF_MONTH]
        }else{
            this.year = year
            this.month = month
            this.day = day
        }
    }

    interface OnItemClickListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
        fun onCancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a separately created sheet from clearing the shared reference.
        if (instance === this) instance = null
    }

    companion object {
        private var instance: DatePickerBottomSheetDialog? = null

        /**
         * Lazily created shared instance, so setTime values and the listener carry over between
         * shows until the sheet is destroyed.
         */
        fun getInstance(): DatePickerBottomSheetDialog {
            if (instance == null) {
                instance =
                    DatePickerBottomSheetDialog()
            }
            return instance!!
        }
    }

    /**
     * This takes effect only if called before the view is created; month is expected as 1-12.
     */
    fun setTime(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }
}
