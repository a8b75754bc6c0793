/*
 * Binds a list of pet records into RecyclerView rows, showing name, sex, breed, weight, age in
 * days and up to three device names, and tints each row by pet category and sex. Callers feed
 * records through addData and remove them with delPetByPostion, and both redraw the whole list.
 * onBindViewHolder fills the row, setColor picks the backgrounds and text color, and row and
 * delete taps go to itemCallBack. Each view holder keeps a copy of its first device slot's
 * inflated layout params, so a margin added for the no-device row can be undone when the view is
 * recycled.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.myPetList.RepMyPetListBean
import com.evlalor.pettalk.databinding.RvPetInfoListItemLayoutBinding
import com.evlalor.pettalk.utils.DisplayUtil

class PetInfoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing store for all rows; getItemCount and onBindViewHolder read it by adapter position,
     * so it should change only through addData and delPetByPostion, which notify the view.
     */
    private val petInfolList: MutableList<RepMyPetListBean> by lazy {
        mutableListOf()
    }
    /**
     * Receives row and delete taps; it must be set before the user taps a row, because the click
     * handlers dereference it with !!.
     */
    var itemCallBack: OnItemClickListener? = null

    /**
     * With isRefresh true the list is replaced; otherwise the records are appended after the
     * existing ones, e.g. 10 rows plus 5 records with isRefresh false gives 15 rows.
     */
    fun addData(data: List<RepMyPetListBean>, isRefresh: Boolean) {
        if (isRefresh) {
            petInfolList.clear()
        }
        petInfolList.addAll(data)
        notifyDataSetChanged()

    }

    /**
     * The position must lie in 0 until getItemCount(); the full notify rebinds every row, so the
     * positions captured by the delete listeners match the shortened list.
     */
    fun delPetByPostion(position: Int) {
        petInfolList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = PetInfoListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_pet_info_list_item_layout, parent, false
            )
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return petInfolList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PetInfoListViewHolder) {
            val bean = petInfolList[position]
            holder.binding.tvPetName.text = bean.pet_name
            holder.binding.tvSex.text = bean.sex_name
            holder.binding.tvVariety.text = bean.breed_name
            holder.binding.tvWeight.text = bean.weight_name
            // Age is shown as the number followed by the day string, e.g. age 30 gives "30"
            // followed by that text.
            holder.binding.tvBrithday.text = "${bean.age}${AppGlobals.getApplication().getString(R.string.day)}"
            val nameList = bean.device_name_list
            // Reading device1Params here, before setMargin can run below, captures the slot's
            // params as inflated on this holder's first bind.
            val defaultParams = holder.device1Params
            if (!nameList.isNullOrEmpty()) {
                // Restores the first slot's original params, dropping any left margin that an
                // earlier no-device bind put on this recycled view.
                holder.binding.tvDevice1.layoutParams = LinearLayout.LayoutParams(defaultParams)
                // One name fills slot 1, two fill slots 1 and 2, and three or more fill all three
                // slots with any names past the third not shown; in every case a null or empty
                // name hides its slot.
                when{
                    nameList.size == 1-> {
                        if (!nameList[0].isNullOrEmpty()) {
                            holder.binding.tvDevice1.text = nameList[0]
                            holder.binding.tvDevice1.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice1.visibility = View.GONE
                        }
                        holder.binding.ivRight.visibility = View.GONE
                        holder.binding.tvDevice2.visibility = View.GONE
                        holder.binding.tvDevice3.visibility = View.GONE
                    }
                    nameList.size == 2 -> {
                        if (!nameList[0].isNullOrEmpty()) {
                            holder.binding.tvDevice1.text = nameList[0]
                            holder.binding.tvDevice1.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice1.visibility = View.GONE
                        }
                        if (!nameList[1].isNullOrEmpty()) {
                            holder.binding.tvDevice2.text = nameList[1]
                            holder.binding.tvDevice2.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice2.visibility = View.GONE
                        }
                        holder.binding.ivRight.visibility = View.GONE
                        holder.binding.tvDevice3.visibility = View.GONE
                    }
                    else -> {
                        holder.binding.ivRight.visibility = View.GONE
                        if (!nameList[0].isNullOrEmpty()) {
                            holder.binding.tvDevice1.text = nameList[0]
                            holder.binding.tvDevice1.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice1.visibility = View.GONE
                        }
                        if (!nameList[1].isNullOrEmpty()) {
                            holder.binding.tvDevice2.text = nameList[1]
                            holder.binding.tvDevice2.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice2.visibility = View.GONE
                        }
                        if (!nameList[2].isNullOrEmpty()) {
                            holder.binding.tvDevice3.text = nameList[2]
                            holder.binding.tvDevice3.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvDevice3.visibility = View.GONE
                        }
                    }
                }
            } else {
                // With no device names, the first slot becomes a prompt with ivRight shown, and
                // the other two slots are hidden.
                holder.binding.ivRight.visibility = View.VISIBLE
                holder.binding.tvDevice1.visibility = View.VISIBLE
                holder.binding.tvDevice2.visibility = View.GONE
                holder.binding.tvDevice3.visibility = View.GONE
                // Shifts the prompt 10dp to the right; the non-empty branch above undoes this when
                // the view is reused.
                setMargin(holder.binding.tvDevice1)
                holder.binding.tvDevice1.text = AppGlobals.getApplication().getString(R.string.selectDevice)
            }

            // Colors are set on every bind because a recycled row keeps the colors of the record
            // it showed last.
            setColor(holder, bean.pet_cate_name, bean.sex)

            holder.binding.llItemBg.setOnClickListener {
                // Reports the record captured when this row was last bound.
                itemCallBack!!.onItemClick(bean)
            }

            holder.binding.ivDel.setOnClickListener {
                // Sends the bind-time position along with the record, which a caller can pass back
                // to delPetByPostion.
                itemCallBack!!.delPetClick(position,bean)
            }
        }
    }

    /**
     * Picks one of four row backgrounds by category and sex, while the device backgrounds and text
     * color depend only on sex: sex 1 uses the FF1E4075 palette, and any other value, including 0,
     * uses the FFF34777 palette.
     */
    private fun setColor(holder: PetInfoListViewHolder, petCateName: String, sex: Int) {
        // Only an exact match with this category literal selects the icon_cat backgrounds; every
        // other category, including an empty one, gets the icon_dog backgrounds.
        if (petCateName == "喵星人") {
            if (sex == 1) {
                setBackground(holder, R.mipmap.icon_cat_m_item_bg)
                setBackgroundDrawable(holder, R.drawable.radius_share_8_f41e4075)
                setTextColor(holder, R.color.FF1E4075)
            } else {
                setBackground(holder, R.mipmap.icon_cat_w_item_bg)
                setBackgroundDrawable(holder, R.drawable.radius_share_8_f4b55b80)
                setTextColor(holder, R.color.FFF34777)
            }
        } else {
            if (sex == 1) {
                setBackground(holder, R.mipmap.icon_dog_m_item_bg)
                setBackgroundDrawable(holder, R.drawable.radius_share_8_f41e4075)
                setTextColor(holder, R.color.FF1E4075)
            } else {
                setBackground(holder, R.mipmap.icon_dog_w_item_bg)
                setBackgroundDrawable(holder, R.drawable.radius_share_8_f4b55b80)
                setTextColor(holder, R.color.FFF34777)
            }
        }
    }

    /**
     * Applies one color resource to all eight text views and the three dot views, so the whole row
     * uses one palette.
     */
    private fun setTextColor(holder: PetInfoListViewHolder, color: Int) {
        holder.binding.tvPetName.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvSex.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvVariety.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvWeight.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvBrithday.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvDevice1.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvDevice2.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.tvDevice3.setTextColor(AppGlobals.getApplication().getColor(color))
        holder.binding.llDot1.setBackgroundColor(AppGlobals.getApplication().getColor(color))
        holder.binding.llDot2.setBackgroundColor(AppGlobals.getApplication().getColor(color))
        holder.binding.llDot3.setBackgroundColor(AppGlobals.getApplication().getColor(color))
    }

    private fun setBackground(holder: PetInfoListViewHolder, bg: Int) {
        holder.binding.llItemBg.setBackgroundResource(bg)
    }

    /**
     * Copies the current params and sets a 10dp left margin, converted to pixels by
     * DisplayUtil.dip2px, with the other margins at 0.
     */
    fun setMargin(txt: TextView) {
        val params = LinearLayout.LayoutParams(txt.layoutParams)
        params.setMargins(DisplayUtil.dip2px(10f,AppGlobals.getApplication()), 0, 0, 0)
        txt.layoutParams = params
    }

    /**
     * The same drawable goes on all three device backgrounds, including slots hidden for this
     * record.
     */
    private fun setBackgroundDrawable(holder: PetInfoListViewHolder, bg: Int) {
        holder.binding.llDeviceBg1.setBackgroundResource(bg)
        holder.binding.llDeviceBg2.setBackgroundResource(bg)
        holder.binding.llDeviceBg3.setBackgroundResource(bg)
    }

    /**
     * Callbacks for a row tap and a delete-icon tap; delPetClick also receives the row position.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: RepMyPetListBean)
        fun delPetClick(position: Int,bean: RepMyPetListBean)
    }

    /**
     * binding is bound lazily to the inflated row on first access, so each holder binds its view
     * once and reuses it on later binds.
     */
    inner class PetInfoListViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding by lazy {
            RvPetInfoListItemLayoutBinding.bind(item)
        }

        /**
         * The first device slot's layout params as inflated, read on the first bind.
         */
        val device1Params by lazy {
            LinearLayout.LayoutParams(binding.tvDevice1.layoutParams as LinearLayout.LayoutParams)
        }
    }


}
