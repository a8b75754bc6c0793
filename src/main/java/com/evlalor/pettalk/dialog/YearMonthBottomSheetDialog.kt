/*
 * Shows a bottom-sheet date wheel covering 1 January fifty years back through today, and hands the
 * chosen date to a listener the caller supplies. A caller takes the shared instance from
 * getInstance, seeds year, month and day with setTime, and sets the listener before showing it.
 * onViewCreated then builds the wheel with those fields as its default value. Each wheel change
 * overwrites the same three fields through onDateSelected. Confirm passes their current values to
 * the listener, while cancel only calls onCancel.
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

class YearMonthBottomSheetDialog : BottomSheetDialogFragment(),
    OnDateSelectedListener {

    private var context: Context = AppGlobals.getApplication()
    /**
     * These start at 0, so without a setTime call both the wheel default and the date sent on
     * confirm are 0, 0, 0.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private lateinit var binding: DialogBottomPickDateBinding

    /**
     * 回调接口
     */
    interface OnItemClickListener {
        /**
         * 取消
         */
        fun onCancel()

        /**
         * 确定
         *
         */
        fun onDateSelected(year: Int, month: Int, day: Int)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the bottom-sheet style to take
        // effect, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet2)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomPickDateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cal = Calendar.getInstance()
        val currentYear = cal[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so March reads 2 and becomes 3 here, matching the 1-based
        // months passed to DateEntity.target.
        val currentMonth = cal[Calendar.MONTH] + 1
        val currentDay = cal[Calendar.DAY_OF_MONTH]
        val minDate = DateEntity.target(currentYear - 50, 1, 1)
        val maxDate =
            DateEntity.target(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DAY_OF_MONTH])
        binding.wheelDate.setRange(minDate, maxDate, DateEntity.target(currentYear, currentMonth, currentDay))
        binding.wheelDate.setDateMode(1)
        binding.wheelDate.setDateFormatter(BirthdayFormatter())
        // The fields hold whatever setTime stored, so reopening the shared instance shows the last
        // date that was set or confirmed.
        binding.wheelDate.setDefaultValue(DateEntity.target(year,month,day))
        binding.wheelDate.setOnDateSelectedListener(this)
        // Both buttons need setOnItemClickListener to have been called first, because the !!
        // throws on a null listener.
        binding.llCancel.setOnClickListener { itemCallBack!!.onCancel() }
        // Reports the fields as they are at the moment of the tap, which is the setTime value if
        // the wheel was never moved.
        binding.llConfirm.setOnClickListener { itemCallBack!!.onDateSelected(year,month,day) }
    }


    // 监听接口
    private var itemCallBack: OnItemClickListener? = null

    /**
     * 暴露接口监听
     */
    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    /**
     * 供外界传值
     */

    fun setTime(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is cleared only when it points to this dialog, so destroying a
        // separately created dialog leaves the shared one in place.
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        private var instance: YearMonthBottomSheetDialog? = null

        /**
         * Callers share one instance until it is destroyed, so the time and listener from an
         * earlier call stay in place until they are set again or the dialog is destroyed.
         */
        fun getInstance(): YearMonthBottomSheetDialog {
            if (instance == null) {
                instance = YearMonthBottomSheetDialog()
            }
            return instance!!
        }
    }

    /**
     * Wheel callback that only records the selection; the listener is not told until confirm is
     * tapped.
     */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }
}
