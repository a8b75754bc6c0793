/*
 * Runs the message-center screen: four unread counters, each opening its own list, plus the user's
 * group chats. loadData asks MessageViewModel for counts and IMViewModel for groups. The observers
 * registered in onDate then write the results into the views and GroupAdapter. Loading happens
 * when the view is bound, on each resume and after a login event with login set. It is skipped
 * entirely while the stored login flag is false.
 */
package com.evlalor.pettalk.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.MessageLikeFansCollectActivity
import com.evlalor.pettalk.activity.NewGroupChatActivity
import com.evlalor.pettalk.activity.OfficialMessageActivity
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.groupList.GroupItem
import com.evlalor.pettalk.bean.groupList.ReqGroupListBean
import com.evlalor.pettalk.databinding.FragmentMessageBinding
import com.evlalor.pettalk.databinding.RvMessageFragmentItemLayoutBinding
import com.evlalor.pettalk.model.IMViewModel
import com.evlalor.pettalk.model.MessageViewModel
import com.evlalor.pettalk.utils.IMUtils
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

/**
 * 消息中心：赞和收藏、新增粉丝、评论、官方消息的入口与未读数，以及我的群聊
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this), not to its
     * activity. lazy creates each on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MessageViewModel::class.java] }
    private val imViewModel by lazy { ViewModelProvider(this)[IMViewModel::class.java] }
    private val groupAdapter by lazy { GroupAdapter() }

    override fun getViewBind(): FragmentMessageBinding = FragmentMessageBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.messageNumberData.observe(viewLifecycleOwner) {
            showCount(binding.tvLikeCount, it.like_collect_total)
            showCount(binding.tvFansCount, it.fan_total)
            showCount(binding.tvCommentCount, it.comment_total)
            showCount(binding.tvTipCount, it.system_total)
            binding.tvTime.text = it.system_date
            // Example: likes 2, fans 0, comments 1, system 0 give total 3. The event then carries
            // true only while the fragment is not resumed.
            val total = it.like_collect_total + it.fan_total + it.comment_total + it.system_total
            // MainActivity hides the tab dot while this page shows, so the dot is only asked for from elsewhere.
            EventBusUtil.getEventBus().post(Event.NotReadMessage(total > 0 && !isResumed))
        }
        imViewModel.groupList.observe(viewLifecycleOwner) {
            groupAdapter.setData(it.list)
            // The empty-list tip is shown only when the returned list has no groups, and hidden
            // otherwise.
            binding.tvNoDataTip.visibility = if (it.list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onViewBing() {
        binding.llLike.setOnClickListener {
            // Rows pass 1, 2 or 3 with the matching title: likes and collects, new fans, comments.
            MessageLikeFansCollectActivity.start(requireActivity(), getString(R.string.havaLikeAndCollect), 1)
        }
        binding.llFans.setOnClickListener {
            MessageLikeFansCollectActivity.start(requireActivity(), getString(R.string.newFans), 2)
        }
        binding.llComment.setOnClickListener {
            MessageLikeFansCollectActivity.start(requireActivity(), getString(R.string.havaComment), 3)
        }
        binding.llMessage.setOnClickListener {
            OfficialMessageActivity.start(requireActivity())
        }
        binding.ivAdd.setOnClickListener {
            NewGroupChatActivity.start(requireActivity())
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = groupAdapter
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Back from a list the server has marked read, or from a new group chat.
        loadData()
    }

    @Subscribe
    fun onAfterLogin(event: Event.AfterLogin) {
        if (event.login) loadData()
    }

    override fun isRegisterEvent(): Boolean = true

    private fun loadData() {
        // Without the login flag nothing is requested, so counters and groups keep what they last
        // showed.
        if (!SpUtils.getInstance().getValue("login", false)) return
        // Errors show a short toast with the message. The success callbacks are empty because the
        // screen changes only through the LiveData observed in onDate.
        viewModel.messageNumber({ _, msg -> ToastUtil.showShort(requireContext(), msg) }, {})
        imViewModel.groupList(ReqGroupListBean("", 1, 100), { _, msg ->
            ToastUtil.showShort(requireContext(), msg)
        }, {})
    }

    private fun showCount(view: TextView, count: Int) {
        view.text = count.toString()
        // Example: 3 sets the text to 3 and shows it, while 0 hides the badge. The text is written
        // in both cases.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** 我的群聊；点一行进入群聊 */
    inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.GroupItemView>() {
        /**
         * The adapter keeps its own list. setData copies the given items in, so later changes to
         * the caller's list do not reach it.
         */
        private val groups = mutableListOf<GroupItem>()

        fun setData(data: List<GroupItem>) {
            groups.clear()
            groups.addAll(data)
            // The whole list is redrawn on every update; no per-item diff is made.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupItemView {
            return GroupItemView(RvMessageFragmentItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = groups.size

        override fun onBindViewHolder(holder: GroupItemView, position: Int) {
            val bean = groups[position]
            holder.binding.tvName.text = bean.group_name
            // Example: a group_total of 12 shows as 12人.
            holder.binding.tvCount.text = "${bean.group_total}人"
            // The listener is set again on every bind. A recycled holder therefore opens the group
            // now at its position, not the one it showed before.
            holder.itemView.setOnClickListener {
                IMUtils.getInstance().groupMessage(bean.group_id.toString(), bean.group_name)
            }
        }

        inner class GroupItemView(val binding: RvMessageFragmentItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
