/*
 * Shows a single-choice list of breed names, each with a background that marks whether it is the
 * selected breed. Names and ids sit in two lists matched by position, and each id carries a check
 * flag. addData loads rows with nothing selected. addDataOnChecked loads rows and records one id
 * and name as the selection. Each bind recomputes a row's flag from the stored breedId and
 * breedName; a click that turns a row on stores that selection, reports it to itemCallBack, then
 * clears the other rows and refreshes the whole list.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.RvBreedItemLayoutBinding

class BreedItemAdapter(
    private var breedId: Int?,
    private var breedName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched to nameList and idList by position, and getItemCount counts only nameList,
     * so both lists must be the same length.
     */
    private val nameList: MutableList<String> by lazy {
        mutableListOf<String>()
    }
    private val idList: MutableList<BreedIdItem> by lazy {
        mutableListOf()
    }

    var itemCallBack: OnItemClickListener? = null

    /**
     * Replaces all rows with every row unchecked; each id string goes through toInt, so an id that
     * is not a number throws NumberFormatException.
     */
    fun addData(idList: List<String>, nameList: List<String>) {
        this.idList.clear()
        this.nameList.clear()
        this.nameList.addAll(nameList)
        for (i in idList.indices) {
            val idItem = BreedIdItem(idList[i].toInt(), false)
            this.idList.add(idItem)
        }
        notifyDataSetChanged()

    }

    /**
     * Marks checked the rows whose name equals name, e.g. names ["A","B"] with ids ["3","7"] and
     * name "B" gives (3,false),(7,true); the loop walks nameList, so idList must be at least as
     * long.
     */
    fun addDataOnChecked(
        idList: List<String>,
        nameList: List<String>,
        id: Int,
        name: String,
        position: Int,
    ) {
        this.breedId = id
        this.breedName = name
        this.idList.clear()
        this.nameList.clear()
        this.nameList.addAll(nameList)
        for (i in nameList.indices) {
            if (nameList[i] == name) {
                val idItem = BreedIdItem(idList[i].toInt(), true)
                this.idList.add(idItem)
            }else{
                val idItem = BreedIdItem(idList[i].toInt(), false)
                this.idList.add(idItem)
            }
        }

        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_breed_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val id = idList[position].id
            val name = nameList[position]

            // A row ends up checked only if both its id and its name match the stored selection;
            // with breedId 7 and breedName "B", the row (7,"B") is checked but (7,"C") is not.
            if (breedName.isNullOrEmpty()) {
                idList[position].isCheck = false
            } else {
                if (breedId == null || id != breedId || breedName != name) {
                    idList[position].isCheck = false
                } else {
                    idList[position].isCheck = true
                }
            }

            if (idList[position].isCheck) {
                holder.itemBinding.llBreedItemBg.setBackgroundResource(R.color.FFF7F8FC)
            } else {
                holder.itemBinding.llBreedItemBg.setBackgroundResource(R.color.white)
            }
            (holder as ItemViewHolder).itemBinding.tvBreedPetName.text = name
            holder.itemBinding.llBreedItemBg.setOnClickListener {
                // Only a click that turns the flag on changes the stored selection and reports it
                // to the listener, with isHost passed as false.
                idList[position].isCheck = !idList[position].isCheck
                if (idList[position].isCheck) {
                    breedId = idList[position].id
                    breedName = nameList[position]
                    itemCallBack!!.onItemClick(id,name,position,false)
                    holder.itemBinding.llBreedItemBg.setBackgroundResource(R.color.FFF7F8FC)
                } else {

                    holder.itemBinding.llBreedItemBg.setBackgroundResource(R.color.white)
                }
                //设置其他选项不能被选
                setOtherNoCheck(position)
            }
        }
    }

    /**
     * The list refresh rebinds every row, and each bind recomputes its flag from breedId and
     * breedName.
     */
    private fun setOtherNoCheck(position: Int) {
        for (i in idList.indices) {
            if (i != position) {
                idList[i].isCheck = false
            }
        }
        notifyDataSetChanged()
    }


    inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val itemBinding by lazy {
            RvBreedItemLayoutBinding.bind(item)
        }
    }

    /**
     * The check flag is mutable so that both binding and clicks can change it in place.
     */
    data class BreedIdItem(
        var id: Int,
        var isCheck: Boolean,
    )

    interface OnItemClickListener {
        fun onItemClick(id: Int, name: String, position: Int, isHost: Boolean)
    }
}
