/*
 * Fills a list with a fixed number of rows that all show the same app icon, with no backing data
 * behind them. A click callback type is declared and can be assigned, but binding a row only loads
 * the image.
 */
package com.evlalor.pettalk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.RvTestItemBinding

class TestActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callBack: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(index: Int, bean: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_test_item, parent, false)
        return TestItem(view)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TestItem) {
            // The icon is loaded through the application context, so the request is not tied to
            // the lifecycle of the screen showing the list.
            Glide.with(AppGlobals.getApplication()).load(R.mipmap.icon_app).into(holder.binding.iv)
        }
    }
    override fun getItemCount(): Int {
        // The count is constant, so the list always has 24 identical cells whatever the caller
        // does.
        return 24
    }
    inner class TestItem(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvTestItemBinding by lazy { RvTestItemBinding.bind(item) }
    }
}
