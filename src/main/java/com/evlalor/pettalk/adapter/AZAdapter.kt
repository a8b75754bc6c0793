/*
 * Shows a fixed alphabet index, A to Z plus "#", as a RecyclerView list. setChoose clears every
 * flag, marks one position and redraws the whole list, leaving exactly one letter chosen.
 * onBindViewHolder then paints the chosen row with a rounded background and the others white. A
 * tap reports its position first to the OnItemListener and then, with the letter, to itemCallBack,
 * so both must be set before any click.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.LetterBean
import com.evlalor.pettalk.databinding.RvAzItemBinding

class AZAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemCallBack: OnItemClickListener? = null
    private var listener: OnItemListener? = null

    /**
     * 27 entries. The list itself is read-only, but setChoose changes each LetterBean's chose flag
     * in place.
     */
    private val azList = listOf(
        LetterBean("A", false), LetterBean("B", false), LetterBean("C", false), LetterBean("D", false), LetterBean("E", false), LetterBean("F", false), LetterBean("G", false), LetterBean("H", false), LetterBean("I", false),
        LetterBean("J", false), LetterBean("K", false), LetterBean("L", false), LetterBean("M", false), LetterBean("N", false), LetterBean("O", false), LetterBean("P", false), LetterBean("Q", false), LetterBean("R", false),
        LetterBean("S", false), LetterBean("T", false), LetterBean("U", false), LetterBean("V", false), LetterBean("W", false), LetterBean("X", false), LetterBean("Y", false), LetterBean("Z", false), LetterBean("#", false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_az_item, parent, false)
        return AzItem(view)
    }

    override fun getItemCount(): Int {
        return azList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AzItem) {
            val bean = azList[position]
            holder.binding.tvLetter.text = bean.letter
            if (bean.chose) {
                holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_round_f8d42d)
            } else {
                holder.binding.llBg.setBackgroundColor(AppGlobals.getApplication().getColor(R.color.white))
            }

            holder.itemView.setOnClickListener {
                // Both listeners are force-unwrapped, so a tap before setOnItemClickListener and
                // itemCallBack are assigned throws NullPointerException. position is the value
                // captured at bind time.
                listener!!.onItemClick(position)
                itemCallBack!!.onItemClick(position, bean.letter)
            }

        }
    }

    /**
     * 设置选中
     */
    fun setChoose(position: Int) {
        azList.forEach {
            it.chose = false
        }
        // An index outside 0..26 throws IndexOutOfBoundsException after every flag has already
        // been cleared.
        azList[position].chose = true
        notifyDataSetChanged()
    }


    inner class AzItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Created on first access and then cached for the holder's lifetime.
         */
        val binding:RvAzItemBinding by lazy {
            RvAzItemBinding.bind(item)
        }
    }


    interface OnItemClickListener {
        fun onItemClick(index: Int, title: String)
    }

    interface OnItemListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemListener) {
        this.listener = onItemClickListener
    }


}
