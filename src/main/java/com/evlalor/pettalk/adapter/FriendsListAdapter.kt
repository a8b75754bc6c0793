/*
 * Shows a selectable friends list in a RecyclerView. addData appends parallel lists of ids, names,
 * avatars and relation codes, and onBindViewHolder reads every list at the same position to fill a
 * row. Each row also has a checked flag that starts false and flips when the user taps either the
 * check area or the whole row. After each flip, the row's data and its new flag are sent as a
 * FriendBean through itemCallBack. The lists must stay the same length, because the item count
 * comes from the name list alone.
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
import com.evlalor.pettalk.bean.FriendBean
import com.evlalor.pettalk.databinding.RvFriendsBinding

class FriendsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Parallel row storage: index i of each list belongs to the same friend, and only addData
     * appends to them, so they grow together.
     */
    private val nameList: MutableList<String> by lazy { ArrayList<String>() }
    private val idList: MutableList<String> by lazy { ArrayList<String>() }
    private val avatarList: MutableList<String> by lazy { ArrayList<String>() }
    private val relationList: MutableList<Int> by lazy { ArrayList<Int>() }
    private val isChecked: MutableList<Boolean> by lazy { ArrayList<Boolean>() }
    var itemCallBack: OnItemClickListener? = null
    /**
     * Labels are indexed by relation code minus one, so codes 1 to 4 map to entries 0 to 3, e.g.
     * code 2 shows the second label.
     */
    val relationshipText = mutableListOf("陌生人", "已关","粉丝", "好友")

    fun addData(
        idList: List<String>,
        nameList: List<String>,
        avatarList: List<String>,
        relationList: List<Int>,
    ) {
        this.idList.addAll(idList)
        this.nameList.addAll(nameList)
        this.avatarList.addAll(avatarList)
        this.relationList.addAll(relationList)

        // Adds one unchecked flag per new name to keep isChecked aligned with the other lists,
        // e.g. 3 existing rows plus 2 added gives 5 flags.
        repeat(nameList.size){
            isChecked.add(false)
        }

        // Rebinds every row, since the new items are appended after the existing ones.
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_friends, parent, false)

        return FriendsItme(view)
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FriendsItme) {
            holder.binding.tvName.text = nameList[position]
            loadIv(avatarList[position], holder.binding.ivHeader, R.mipmap.icon_placeholder)
            // The same drawable is passed as the placeholder, so the icon does not go blank while
            // Glide loads it.
            val checkIcon = if (isChecked[position]) R.mipmap.icon_select_friend else R.mipmap.icon_un_select_friend
            loadIcon(checkIcon, holder.binding.ivChecked, checkIcon)



            // Each relation code from 1 to 4 picks a background and a matching text colour for the
            // label; any other code leaves whatever the recycled view last had.
            if (relationList[position] == 1){
                holder.binding.llMessageBg.setBackgroundResource(R.drawable.radius_share_7_ff5391fe)
                holder.binding.tvMessageIcon.setTextColor(AppGlobals.application.getColor(R.color.FF5391FE))
            }

            if (relationList[position] == 2){
                holder.binding.llMessageBg.setBackgroundResource(R.drawable.radius_share_7_ff59ca31)
                holder.binding.tvMessageIcon.setTextColor(AppGlobals.application.getColor(R.color.FF59CA31))
            }
            if (relationList[position] == 3){
                holder.binding.llMessageBg.setBackgroundResource(R.drawable.radius_share_7_ffffa400)
                holder.binding.tvMessageIcon.setTextColor(AppGlobals.application.getColor(R.color.FFFF8A00))
            }
            if (relationList[position] == 4){
                holder.binding.llMessageBg.setBackgroundResource(R.drawable.radius_share_7_ffe94949)
                holder.binding.tvMessageIcon.setTextColor(AppGlobals.application.getColor(R.color.FFF93A3A))

            }

            holder.binding.tvMessageIcon.setText(relationshipText[relationList[position]-1])
            holder.binding.llChecked.setOnClickListener{
                // The icon is swapped first and the flag flipped after, so the bean built below
                // carries the new state, e.g. false becomes true and the bean reports checked.
                if (!isChecked[position]){
                    loadIcon(R.mipmap.icon_select_friend,holder.binding.ivChecked,R.mipmap.icon_select_friend)
                }else{
                    loadIcon(R.mipmap.icon_un_select_friend,holder.binding.ivChecked,R.mipmap.icon_un_select_friend)
                }
                isChecked[position] = !isChecked[position]

                val bean = FriendBean(avatarList[position],nameList[position],idList[position],relationList[position],isChecked[position])

                itemCallBack!!.checkedItem(bean)

            }

            // Tapping anywhere on the row runs the same toggle and callback as the check area.
            holder.binding.root.setOnClickListener{

                if (!isChecked[position]){
                    loadIcon(R.mipmap.icon_select_friend,holder.binding.ivChecked,R.mipmap.icon_select_friend)
                }else{
                    loadIcon(R.mipmap.icon_un_select_friend,holder.binding.ivChecked,R.mipmap.icon_un_select_friend)
                }
                isChecked[position] = !isChecked[position]


                val bean = FriendBean(avatarList[position],nameList[position],idList[position],relationList[position],isChecked[position])
                itemCallBack!!.checkedItem(bean)
            }
        }
    }

    /**
     * Avatars are centre-cropped with 13 px rounded corners, and the placeholder shows until the
     * URL loads.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    private fun loadIcon(icon:Int, iv: ImageView, placeholder: Int) {
        Glide.with(AppGlobals.application)
            .asBitmap()
            .load(icon)
            .transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }

    inner class FriendsItme(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The binding is created on first access, from the row view inflated in
         * onCreateViewHolder.
         */
        val binding: RvFriendsBinding by lazy { RvFriendsBinding.bind(item) }
    }



    /**
     * checkedItem is called after every toggle with the row's data and its new checked state.
     */
    interface OnItemClickListener {
        fun checkedItem(bean: FriendBean)
        fun onItemClick()
    }

}
