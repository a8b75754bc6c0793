/*
 * Lists the task rules of a sign-in response as rows with an icon, a name and a description, which
 * may be split into a text and a points tag. addRuleData swaps in the rule_list of a new response
 * and keeps that response in signBean. Binding then fills each row, and only the last row shows
 * the bottom block. A tap on a row goes to callBack with the row index and its rule.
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
import com.evlalor.pettalk.bean.signList.RespSignListBean
import com.evlalor.pettalk.bean.signList.Rule
import com.evlalor.pettalk.databinding.RvRuleItemLayoutBinding
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper

class RvRuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mRuleList = ArrayList<Rule>()
    var callBack: OnItemClickListener? = null
    var signBean: RespSignListBean? = null
    /**
     * Clears before adding, so after each call the list holds exactly the new response's rules.
     */
    fun addRuleData(bean: RespSignListBean) {
        mRuleList.clear()
        mRuleList.addAll(bean.rule_list)
        this.signBean = bean
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_rule_item_layout, parent, false)
        return RuleItme(inflate)
    }

    override fun getItemCount(): Int = mRuleList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RuleItme) {
            val rule = mRuleList[position]
            loadIv(rule.task_icon, holder.binding.ivSingIvtxt, R.mipmap.icon_placeholder)
            holder.binding.tvSingIvtxtTitle.text = rule.task_name
            LogHelper.d("===11===${rule.toJson()}")
            // A description of the form "text + points" is shown as text and points separately
            if (rule.task_desc.contains("+")) {
                // For "Sign in daily + 10" the split gives "Sign in daily " and " 10", which show
                // as "Sign in daily" and " +10". Both branches set visibility because recycled
                // rows may still show an earlier row's points.
                var split = rule.task_desc.split("+")
                holder.binding.tvContent.text = split[0].trim()
                holder.binding.tvPoints.text = " +" + split[1].trim()
                holder.binding.tvPoints.visibility = View.VISIBLE
            } else{
                holder.binding.tvContent.text =  rule.task_desc
                holder.binding.tvPoints.visibility=View.GONE
            }
            // callBack has to be assigned before any tap, because it is read with !!.
            holder.binding.llSignIvtxt.setOnClickListener {
                callBack!!.onItemClick(position, rule)
            }
            // position + 1 equals the size only for the final row. With 4 rules, only position 3
            // shows llBottom, and the else branch hides it again on recycled views.
            if (position + 1 == mRuleList.size) {
                holder.binding.llBottom.visibility = View.VISIBLE
            } else {
                holder.binding.llBottom.visibility = View.GONE
            }

        }
    }

    /**
     * Loads the rule's task_icon string through the application context. icon_placeholder shows
     * until the bitmap arrives, and the bitmap is centre-cropped with 13 pixel corners.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder).into(iv)
    }

    inner class RuleItme(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by lazy {
            RvRuleItemLayoutBinding.bind(itemView)
        }

    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: Rule)

    }
}
