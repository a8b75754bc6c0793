/*
 * Shows a header row followed by one row per breed group. The header holds a three-column grid of
 * popular breeds (a single lazily created HotListAdapter), two pet-type toggles built from the
 * first two entries of hotPetList, and a search box that posts a SearchPet event. Each content row
 * shows its group tag above a nested list that gets a fresh BreedItemAdapter on every bind. The
 * selection (breedId, breedName and the checked* fields) is changed by the setters and by clicks,
 * and is read whenever rows are bound. Every click is forwarded to callBack, so it must be set
 * before the user can tap anything.
 */
package com.evlalor.pettalk.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.breedList.RepBreedListBean
import com.evlalor.pettalk.bean.petList.Breed
import com.evlalor.pettalk.bean.petList.RespPetListBean
import com.evlalor.pettalk.databinding.RvPetVarietyHeaderLayoutBinding
import com.evlalor.pettalk.databinding.RvPetVarietyItemLayoutBinding
import com.evlalor.pettalk.utils.event.EventBusUtil

class BreadListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Breed groups; group i is drawn at adapter position i + 1, after the header.
     */
    private val breadList: MutableList<RepBreedListBean> by lazy { mutableListOf() }

    private val hotPetList: MutableList<RespPetListBean> by lazy { mutableListOf() }
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1
    /**
     * Only setBreedItemAdapterNoCheck sets these; while checkedName stays empty, rows are filled
     * without a checked item.
     */
    private var checkedId = 0
    private var checkedName = ""
    private var checkedPosition: Int = 0
    /**
     * The current selection, handed to each new BreedItemAdapter, and to HotListAdapter only once,
     * when it is first created.
     */
    private var breedId: Int? = 0
    private var findText = ""
    private var breedName: String? = null

    /**
     * A value of 1 highlights the cat toggle; any other value highlights the dog toggle.
     */
    private var petId: Int = 1

    var callBack: OnItemClickListener? = null

    /**
     * Replaces the groups and the selection, then redraws every row; the checked* fields are kept.
     */
    fun setBreedListData(breedList: List<RepBreedListBean>, breedId: Int?, breedName: String?) {
        breadList.clear()
        breadList.addAll(breedList)
        this.breedId = breedId
        this.breedName = breedName
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the header shows this data only the next time it is bound.
     */
    fun setHotPetListData(petId: Int, hotList: List<RespPetListBean>) {
        this.petId = petId
        hotPetList.clear()
        hotPetList.addAll(hotList)
    }

    /**
     * Reading hotVarietyAdapter here creates it if it does not exist yet.
     */
    fun setHotListAdapterNoCheckItem() {
        hotVarietyAdapter.setAllDataNoCheck()
    }

    /**
     * Stores the tapped item both as the checked item and as the selection; after the full
     * refresh, every row rebuilds with addDataOnChecked.
     */
    fun setBreedItemAdapterNoCheck(
        breedList: List<RepBreedListBean>,
        id: Int,
        name: String,
        position: Int,
    ) {
        breadList.clear()
        breadList.addAll(breedList)

        this.checkedId = id
        this.checkedName = name
        this.checkedPosition = position
        breedId = id
        breedName = name
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_pet_variety_header_layout, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_pet_variety_item_layout, parent, false)
            ItemViewHolder(view)
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        // An empty list hides the header too; for example, 3 groups give 4 rows.
        return if (breadList.isEmpty()) {
            0
        } else {
            breadList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_TYPE_HEADER
        }
        return ITEM_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Each header bind sets a new grid layout manager and refills the shared hot adapter
            // with the current petId and hotPetList.
            val layoutManager = GridLayoutManager(holder.headerBinding.rvHot.context, 3)
            holder.headerBinding.rvHot.layoutManager = layoutManager
            hotVarietyAdapter.addData(petId, hotPetList)
            holder.headerBinding.rvHot.adapter = hotVarietyAdapter
            // Index 0 feeds the cat image and index 1 the dog image, so hotPetList needs at least
            // two entries before a non-empty breed list is shown.
            Glide.with(AppGlobals.getApplication()).load(hotPetList[0].pet_avatar)
                .into(holder.headerBinding.ivCat)
            Glide.with(AppGlobals.getApplication()).load(hotPetList[1].pet_avatar)
                .into(holder.headerBinding.ivDog)
            // Restores the highlight from petId, so a rebind keeps the last toggle the user chose.
            if (petId == 1) {
                holder.headerBinding.llCat.setBackgroundResource(R.mipmap.icon_variety_bg)
                holder.headerBinding.llDog.setBackgroundResource(R.color.white)
            } else {
                holder.headerBinding.llDog.setBackgroundResource(R.mipmap.icon_variety_bg)
                holder.headerBinding.llCat.setBackgroundResource(R.color.white)
            }
            // Highlights the tapped toggle, switches the grid to that pet's breeds and reports the
            // choice. It then stores petId so later binds keep the highlight.
            holder.headerBinding.llCat.setOnClickListener {
                holder.headerBinding.llCat.setBackgroundResource(R.mipmap.icon_variety_bg)
                holder.headerBinding.llDog.setBackgroundResource(R.color.white)
                hotVarietyAdapter.changeHotVarietyData(hotPetList[0].id)
                callBack!!.onPetIdClick(hotPetList[0].id, hotPetList[0].pet_name)
                petId = hotPetList[0].id
            }
            holder.headerBinding.llDog.setOnClickListener {
                holder.headerBinding.llDog.setBackgroundResource(R.mipmap.icon_variety_bg)
                holder.headerBinding.llCat.setBackgroundResource(R.color.white)
                hotVarietyAdapter.changeHotVarietyData(hotPetList[1].id)
                callBack!!.onPetIdClick(hotPetList[1].id, hotPetList[1].pet_name)
                petId = hotPetList[1].id
            }
            // findText always holds the latest input; only the search action below reads it.
            holder.headerBinding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    findText = s.toString()
                }
            })
            // Only the search key is consumed: it posts the query and hides the keyboard. Other
            // actions return false and keep their default handling.
            holder.headerBinding.etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EventBusUtil.getEventBus().post(Event.SearchPet(findText))
                    holder.headerBinding.etInput.apply {
                        hideKeyboard(this)
                    }


                    return@setOnEditorActionListener true
                }

                return@setOnEditorActionListener false
            }
        }
        if (holder is ItemViewHolder) {
            // Subtracts one to skip the header, so position 1 reads breadList[0].
            val content: String =
                breadList[position - 1].tag
            holder.itemBinding.tvTag.text = content
            val layoutManager = LinearLayoutManager(holder.itemBinding.rvBreedItem.context)
            holder.itemBinding.rvBreedItem.layoutManager = layoutManager
            // A new adapter per bind picks up the selection as it stands at bind time.
            val breedItemAdapter = BreedItemAdapter(breedId,breedName)
            breedItemAdapter
                .itemCallBack = (object : BreedItemAdapter.OnItemClickListener {
                    override fun onItemClick(
                        id: Int,
                        name: String,
                        position: Int,
                        isHost: Boolean,
                    ) {
                        callBack!!.onBreedItemClick(id, name, position, isHost)
                    }
                })
            // An empty checkedName means no item is checked yet.
            if (checkedName.isNullOrEmpty()) {
                breedItemAdapter
                    .addData(
                        breadList[position - 1].id_list,
                        breadList[position - 1].name_list
                    )
            } else {
                // The outer row position is passed on, not the group index.
                breedItemAdapter
                    .addDataOnChecked(
                        breadList[position - 1].id_list,
                        breadList[position - 1].name_list, checkedId, checkedName, position
                    )
            }


            holder.itemBinding.rvBreedItem.adapter = breedItemAdapter
        }
    }

    fun hideKeyboard(view: View) {
        // Uses the application's input method service with the field's window token, so no
        // Activity reference is needed.
        val imm =
            AppGlobals.getApplication()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Created on first access; the breedId and breedName it is built with are the values at that
     * moment. A tap records the breed as the selection, so later content binds mark it, and
     * reports it to callBack with isHost set to true.
     */
    private val hotVarietyAdapter: HotListAdapter by lazy {
        HotListAdapter(breedId,breedName).apply {
            itemCallBack = (object : HotListAdapter.OnItemClickListener {
                override fun onItemClick(breed: Breed) {
                    this@BreadListAdapter.breedId = breed.id
                    this@BreadListAdapter.breedName = breed.breed_name
                    this@BreadListAdapter.callBack!!.onItemClick(breed, true)
                }
            })
        }
    }

    inner class ItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is made from the inflated view the first time it is read.
         */
        val itemBinding: RvPetVarietyItemLayoutBinding by lazy {
            RvPetVarietyItemLayoutBinding.bind(item)
        }

    }

    inner class HeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is made from the header view the first time it is read.
         */
        val headerBinding: RvPetVarietyHeaderLayoutBinding by lazy {
            RvPetVarietyHeaderLayoutBinding.bind(item)
        }


    }

    /**
     * onItemClick comes from the hot grid, onBreedItemClick from the nested group lists, and
     * onPetIdClick from the cat and dog toggles.
     */
    interface OnItemClickListener {
        fun onItemClick(breed: Breed, isHost: Boolean)
        fun onBreedItemClick(id: Int, name: String, position: Int, isHost: Boolean)
        fun onPetIdClick(id: Int, name: String)
    }
}
