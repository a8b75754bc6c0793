/*
 * Bottom sheet for picking one spec item from a three-column grid and a quantity, then handing
 * both to a listener. The caller fills skuData with addSkuData, sets onSkuDialogListener and
 * passes the starting quantity as number. initView builds the grid, copies number into num and
 * wires the buttons. The selection lives in each item's isSelect flag, and num is the quantity
 * that the minus, plus and exchange buttons report.
 */
package com.evlalor.pettalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.adapter.SkuAdapter
import com.evlalor.pettalk.bean.goodsDetail.GoodsSpecialItem
import com.evlalor.pettalk.databinding.DialogBottomGoodsSkuBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoodsSkuBottomSheetDialog(var number: Int = 1) : BottomSheetDialogFragment() {
    /**
     * This is lateinit, so it must be assigned before any minus, plus or exchange tap, or
     * UninitializedPropertyAccessException is thrown; the exchange tap catches it.
     */
    lateinit var onSkuDialogListener: OnSkuDialogListener
    private lateinit var binding:DialogBottomGoodsSkuBinding
    var skuData: MutableList<GoodsSpecialItem> = mutableListOf()
    var num: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework, it has lost its goods and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomGoodsSkuBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val adapter = SkuAdapter()
        binding.rvSku.adapter = adapter
        // num is reset from number here, so a defaultNum call made before the view exists is
        // overwritten, and one made afterwards changes num without updating tvQuantity.
        num = this.number
        binding.rvSku.layoutManager = GridLayoutManager(AppGlobals.getApplication(),3)
        adapter.setNewData(skuData)
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener{ adapter, view, position ->
            try {
                // Single selection: every flag is cleared and only the tapped item is marked; the
                // catch covers a position outside skuData.
                for (item in skuData){
                    item.isSelect = false
                }
                skuData[position].isSelect = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            adapter.notifyDataSetChanged()
        }
        val tvNum = binding.tvQuantity
        tvNum.text = num.toString()
        binding.btnMinus.setOnClickListener {
            // The quantity stops at 1; a minus tap at 1 still reports 1 to the listener.
            if(this.num == 1){
                this.num = 1
            } else {
                this.num--
            }
            tvNum.text = this.num.toString()
            onSkuDialogListener.onMinusClick(this.num)
        }
        binding.btnPlus.setOnClickListener {
            // No upper limit is applied to the quantity.
            this.num++
            tvNum.text = this.num.toString()
            onSkuDialogListener.onPlusClick(this.num)
        }
        binding.ivClose.setOnClickListener {
            this@GoodsSkuBottomSheetDialog.dismiss()
        }
        binding.buttonExchange.setOnClickListener {
            try {

                // This falls back to the first item when none is selected. If several items are
                // flagged, the last one wins, so with A, B, C and both B and C selected, C is
                // reported. An empty list makes skuData[0] throw, which is caught, and the
                // listener is not called.
                var goodsSpecialItem = skuData[0]
                skuData.forEach {skuItem ->
                    if(skuItem.isSelect){
                        goodsSpecialItem = skuItem
                    }
                }
                // This tap does not dismiss the sheet.
                onSkuDialogListener.onDialogClick(goodsSpecialItem,this.num)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addSkuData(list: List<GoodsSpecialItem>){
        // The contents are replaced in place, so the same list object is kept.
        skuData.clear()
        skuData.addAll(list)
    }
    fun defaultNum(goodNum: Int){
        this.num = goodNum
    }
    interface OnSkuDialogListener{
        fun onMinusClick(goodNum: Int)
        fun onPlusClick(goodNum: Int)
        fun onDialogClick(skuData: GoodsSpecialItem,num: Int)
    }
}
