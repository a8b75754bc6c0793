/*
 * Shows a contact list grouped by first letter: each outer row holds one RespBookGroupBean, shows
 * its letter and hosts a nested RecyclerView driven by a FriendsListAdapter. That nested adapter
 * is built from the group's id, name, avatar and relation lists. Data arrives through
 * addFriendsListData, which replaces the list, or testDate, which appends sample groups. A friend
 * checked in any nested row is forwarded to this adapter's callBack through checkedItem.
 */
package com.evlalor.pettalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.FriendBean
import com.evlalor.pettalk.bean.LetterBean
import com.evlalor.pettalk.bean.im.RespBookGroupBean
import com.evlalor.pettalk.databinding.RvImFriendsItemBinding
import com.google.gson.Gson

class IMFriendsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list of groups, one group per outer row, kept in the order supplied.
     */
    private val friendsList by lazy { mutableListOf<RespBookGroupBean>() }

    var callBack: OnItemClickListener? = null

    /**
     * Twenty-seven entries, A to Z then "#"; here only their letter text is read, by testDate, to
     * label sample groups.
     */
    private val azList = listOf(
        LetterBean("A",false),
        LetterBean("B",false),
        LetterBean("C",false),
        LetterBean("D",false),
        LetterBean("E",false),
        LetterBean("F",false),
        LetterBean("G",false),
        LetterBean("H",false),
        LetterBean("I",false),
        LetterBean("J",false),
        LetterBean("K",false),
        LetterBean("L",false),
        LetterBean("M",false),
        LetterBean("N",false),
        LetterBean("O",false),
        LetterBean("P",false),
        LetterBean("Q",false),
        LetterBean("R",false),
        LetterBean("S",false),
        LetterBean("T",false),
        LetterBean("U",false),
        LetterBean("V",false),
        LetterBean("W",false),
        LetterBean("X",false),
        LetterBean("Y",false),
        LetterBean("Z",false),
        LetterBean("#",false),
    )

    // Sample group JSON used to fill the list with test data
    val str = "{\"avatar_list\":[\"http://images.example/uploads/images/20250530/20250530103903e41a58374.png\",\"http://images.example/uploads/images/20250530/20250530103903e41a58374.png\"],\"chose\":false,\"first_letter\":\"M\",\"id_list\":[\"31\",\"33\"],\"name_list\":[\"demoUser01\",\"demoUser02\"],\"relation_list\":[1,1]}"


    /**
     * Replaces the whole contents and redraws every row, so passing an empty list clears the view.
     */
    fun addFriendsListData(data:List<RespBookGroupBean>){

        friendsList.clear()

        friendsList.addAll(data)

        notifyDataSetChanged()

    }

    /**
     * Appends rather than replaces: each call adds 27 groups, one per azList entry, so two calls
     * give 54 rows.
     */
    fun testDate(){
        for (k in 0..azList.size-1){

            // Parsing inside the loop gives each row its own object; setting first_letter on one
            // shared instance would relabel every row with the last letter, "#".
            val friends = Gson().fromJson(str, RespBookGroupBean::class.java)
            friends.first_letter = azList[k].letter
            friendsList.add(friends)

        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_im_friends_item, parent, false)

        return FriendsItem(holder)
    }

    override fun getItemCount() = friendsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FriendsItem) {
            val bean = friendsList[position]

            val firstString = bean.first_letter

            holder.binding.tvItemLetter.text =firstString

            // A fresh inner adapter is built on every bind, so a recycled holder never keeps the
            // previous group's rows.
            val adapter = FriendsListAdapter()
            adapter.itemCallBack = (object :FriendsListAdapter.OnItemClickListener{
                override fun onItemClick() {

                }

                override fun checkedItem(bean: FriendBean) {
                    // callBack must be set before a friend is checked in any nested row, or the
                    // non-null assertion throws.
                    callBack!!.checkedItem(bean)

                }

            })

            holder.binding.rvItemtContent.layoutManager = LinearLayoutManager(holder.binding.rvItemtContent.context)
            // The group's data is loaded before the adapter is attached below, so the nested list
            // has its contents on its first layout.
            adapter.addData(bean.id_list,bean.name_list,bean.avatar_list,bean.relation_list)

            holder.binding.rvItemtContent.adapter = adapter

        }
    }

    inner class FriendsItem(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Created on first access and then reused for as long as the holder lives.
         */
        val binding by lazy { RvImFriendsItemBinding.bind(item) }
    }

    interface OnItemClickListener {

        fun onItemClick(index: Int,bean:RespBookGroupBean)

        fun checkedItem(bean:FriendBean)

    }
}
