/*
 * Shows popular breeds for one pet kind at a time and lets the user highlight a single breed.
 * addData must run first with the cat and dog lists; it keeps both, and changeHotVarietyData later
 * swaps which one is copied into the displayed list. The selected breed is held as breedId and
 * breedName, seeded from the constructor. Each bind derives a row's isCheck from these two fields,
 * so a selection carries over when the list is switched or refreshed.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.petList.Breed
import com.evlalor.pettalk.bean.petList.RespPetListBean
import com.evlalor.pettalk.databinding.RvHotVarietyItemLayoutBinding

/**
 * These values pre-select a breed; a null or empty breedName means nothing is highlighted.
 */
class HotListAdapter(
    private var breedId: Int?,
    private var breedName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val hotVarietyCatList: MutableList<Breed> by lazy {
        mutableListOf<Breed>()
    }
    private val hotVarietyDogList: MutableList<Breed> by lazy {
        mutableListOf<Breed>()
    }
    private val hotVarietyTempList: MutableList<Breed> by lazy {
        mutableListOf<Breed>()
    }

    var itemCallBack: OnItemClickListener? = null

    // hotList[0] holds cat breeds, hotList[1] dog breeds; petId 1 selects cats
    fun addData(petId: Int, hotList: MutableList<RespPetListBean>) {
        hotVarietyTempList.clear()
        hotVarietyCatList.clear()
        hotVarietyDogList.clear()
        // hotList needs at least two entries, or indexing throws; null breeds are dropped.
        hotVarietyCatList.addAll(hotList[0].breed_list.filterNotNull())
        hotVarietyDogList.addAll(hotList[1].breed_list.filterNotNull())
        // Any petId other than 1, including 0, shows the dog list.
        if (petId == 1) {
            hotVarietyTempList.addAll(hotVarietyCatList)
        } else {
            hotVarietyTempList.addAll(hotVarietyDogList)
        }
        notifyDataSetChanged()
    }

    fun changeHotVarietyData(petId: Int) {
        if (petId == 1) {
            hotVarietyTempList.clear()
            hotVarietyTempList.addAll(hotVarietyCatList)
        } else {
            hotVarietyTempList.clear()
            hotVarietyTempList.addAll(hotVarietyDogList)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears the stored selection as well as the flags, because the next bind would otherwise
     * recompute the flags from breedId and breedName.
     */
    fun setAllDataNoCheck() {
        breedId = null
        breedName = null
        hotVarietyTempList.forEach {
            it.isCheck = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_hot_variety_item_layout, parent, false)
        return HotVarietyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hotVarietyTempList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotVarietyViewHolder) {
            val hotVariety = hotVarietyTempList[position]
            holder.binding.tvCatName.text = hotVariety.breed_name
            // For example, with breedId 3 and breedName set, only a row whose id is 3 and whose
            // name equals breedName is checked; a row with id 3 but a different name is not.
            if (!breedName.isNullOrEmpty()) {
                if (hotVariety.id == breedId && hotVariety.breed_name == breedName) {
                    hotVarietyTempList[position].isCheck = true
                } else hotVarietyTempList[position].isCheck = false
            } else hotVarietyTempList[position].isCheck = false
            if (hotVariety.isCheck) {
                holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_1139_f8d42d)
            } else {
                holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_1139_ececec)
            }
            holder.binding.root.setOnClickListener {
                // hotVariety is the list entry itself, so toggling it changes the flag stored in
                // hotVarietyTempList.
                hotVariety.isCheck = !hotVariety.isCheck
                if (hotVariety.isCheck) {
                    holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_1139_f8d42d)
                    breedId = hotVariety.id
                    breedName = hotVariety.breed_name
                    // itemCallBack is dereferenced with !!, so it must be set first; it is called
                    // only when a row becomes checked.
                    itemCallBack!!.onItemClick(hotVariety)
                } else {
                    holder.binding.llBg.setBackgroundResource(R.drawable.radius_share_1139_ececec)
                }
                // Runs on both check and uncheck. It then rebinds the whole list, which re-derives
                // every row's flag from breedId and breedName.
                setOtherNoCheck(position)
            }
        }
    }


    private fun setOtherNoCheck(position: Int) {
        for (i in 0 until hotVarietyTempList.size) {
            if (i != position) {
                hotVarietyTempList[i].isCheck = false
            }
        }
        notifyDataSetChanged()
    }

    inner class HotVarietyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: RvHotVarietyItemLayoutBinding by lazy {
            RvHotVarietyItemLayoutBinding.bind(item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(breed: Breed)
    }
}
