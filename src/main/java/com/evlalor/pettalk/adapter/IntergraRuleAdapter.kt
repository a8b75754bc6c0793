/*
 * Lists integral rules as numbered lines, each showing a task name and its description.
 * addRuleData replaces the whole list and redraws it. Binding only sets text, and no click
 * handling is attached to rows. The class also holds two Glide helpers that load a URL or a
 * resource id into an ImageView with a centre crop and 13-pixel rounded corners.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.integralRule.Rule
import com.evlalor.pettalk.bean.signList.Sign
import com.evlalor.pettalk.databinding.RvIntergraRuleItemBinding

class IntergraRuleAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val mRuleList by lazy { mutableListOf<Rule>() }

    /**
     * Clears before adding, so the rows always mirror the latest call, and an empty list empties
     * the view.
     */
    fun addRuleData(bean:List<Rule>){
        mRuleList.clear()
        mRuleList.addAll(bean)
        notifyDataSetChanged()

    }

    var callBack:OnItemClickListener? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.rv_intergra_rule_item, parent, false)

        return IntergraRuleItme(holder)
    }

    override fun getItemCount() = mRuleList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is IntergraRuleItme){

            val bean = mRuleList[position]
           // Numbers are one-based from the adapter position: position 0 shows "1." and position 4
           // shows "5.".
           holder.binding.tvNumber.text ="${position+1}."
            // Name and description are joined by a bare comma, e.g. name "Sign in" and description
            // "daily" show as "Sign in,daily".
            holder.binding.tvTaskName.text = "${bean.task_name},${bean.task_desc}"

        }
    }

    inner class IntergraRuleItme(item: View) :RecyclerView.ViewHolder(item){
        val binding by lazy { RvIntergraRuleItemBinding.bind(item) }
    }

    private fun loadIv(url:String,iv: ImageView,placeholder:Int){
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(),RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    /**
     * Works like loadIv but takes a drawable or mipmap resource id instead of a URL.
     */
    private fun loadIcon(icon:Int,iv: ImageView,placeholder:Int){
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(),RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }


    interface OnItemClickListener {

        fun onItemClick(index: Int,bean:Sign)

    }
}
