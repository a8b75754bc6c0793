/*
 * Lets the user pick one weight string from a caller-supplied list on a wheel inside a bottom
 * sheet, and reports it through a listener. Callers pass the options with setData before showing
 * the sheet. The current choice starts at the first option, follows wheel selections, and is
 * handed to onConfirmCallBack when confirm is tapped. Neither button dismisses the sheet here;
 * both only notify the listener.
 */
package com.evlalor.pettalk.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogBottomPickWeightBinding
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WeightPickerBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomPickWeightBinding

    private var itemCallBack: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onCancel()
        fun onConfirmCallBack(result: String)
    }

    companion object {
        private var instance: WeightPickerBottomSheetDialog? = null
        /**
         * Same shared-fragment pattern: one object is returned until its onDestroy clears the
         * reference.
         */
        fun getInstance(): WeightPickerBottomSheetDialog {
            if (null == instance) {
                instance = WeightPickerBottomSheetDialog()
            }
            return instance!!
        }
    }

    /**
     * Holds the currently selected option; it stays empty until setData receives a non-empty list.
     */
    private var weight: String = ""

    private val dataList: MutableList<String> by lazy { mutableListOf() }
    private var context: Context = AppGlobals.getApplication()

    fun setData(list: List<String>) {
        try {
            dataList.clear()
            dataList.addAll(list)
            // An empty list makes this index throw; the catch prints the exception, and weight
            // keeps its previous value.
            weight = dataList[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBottomPickWeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wheelWeight.let {
            // The wheel receives dataList when the view is created, so the options must already be
            // set by then.
            it.setData(dataList)
            it.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrolled(view: WheelView?, offset: Int) {

                }

                override fun onWheelSelected(view: WheelView?, position: Int) {
                    // position indexes dataList directly: with options "3kg", "4kg", "5kg",
                    // selecting position 2 sets weight to "5kg".
                    weight = dataList[position]
                }

                override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

                }

                override fun onWheelLoopFinished(view: WheelView?) {

                }

            })
        }

        binding.llCancel.setOnClickListener() {
            // Requires a listener; the !! throws if setOnItemClickListener was never called.
            itemCallBack!!.onCancel()
        }

        binding.llConfirm.setOnClickListener {
            itemCallBack!!.onConfirmCallBack(weight)
        }
    }


    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null

    }

}
