/*
 * Shows a group chat's details and lets the current user leave the group or, as its owner, disband
 * it. onViewBing reads the group id, wires the views and the exit button, and requests the member
 * list. onDate registers observers on the view model's LiveData results. The member-list result
 * fills the name, the address and the member grid, and decides ownership, which in turn picks the
 * exit label and the exit action. A successful leave or disband posts Event.ExitGroup and closes
 * the screen, and tapping a member fetches that user's profile and opens it.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.MemberAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.im.Member
import com.evlalor.pettalk.bean.im.ReqGroupDisBandBean
import com.evlalor.pettalk.bean.im.ReqGroupLogoutBean
import com.evlalor.pettalk.bean.im.ReqMemberListBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.databinding.ActivityGroupDetailBinding
import com.evlalor.pettalk.model.IMViewModel
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class GroupDetailActivity : BaseActivity<ActivityGroupDetailBinding>() {
    /**
     * Together with limit, this asks for a single page of up to 5000 members in memberList().
     */
    private var page = 1
    private var limit = 5000
    /**
     * Stays false until the member list arrives, so a tap on exit before then takes the leave
     * path, not the disband path.
     */
    var owner = false
    /**
     * Read once when the activity is constructed, with 0 passed as the fallback to SpUtils.
     */
    private var myUserId: Int = SpUtils.getInstance().getValue("userId", 0) as Int
    /**
     * Collects the members from each list result and is scanned to find the current user's entry.
     */
    private val memberList: MutableList<Member> by lazy { mutableListOf<Member>() }
    private val viewModel: IMViewModel by lazy { ViewModelProvider(this).get(IMViewModel::class.java) }

    companion object {
        /**
         * The group id travels in the Intent and is copied into this static field when the
         * screen sets up its views.
         */
        private var mGroupId: Int = 0
        private var activity: Activity? = null
        fun start(context: Activity, groupId: Int) {
            activity = context
            mGroupId = groupId
            context.startActivity(Intent(context, GroupDetailActivity::class.java).putExtra("groupId", groupId))
        }
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun getViewBind(): ActivityGroupDetailBinding {
        return ActivityGroupDetailBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // 成员
        viewModel.memberList.observe(this) { bean ->
            binding.etInputGroupChatName.setText(bean.group_name)
            binding.tvAddress.setText(bean.address)
            memberAdapter.addMenberData(bean.member_list.toMutableList())
            memberList.addAll(bean.member_list)
            // Stops at the first member whose user_id equals myUserId. If that member's type is 3,
            // owner becomes true, and any other type sets it false. If no member matches, owner
            // keeps its earlier value.
            for (i in 0 until memberList.size) {
                if (myUserId == memberList[i].user_id) {
                    owner = memberList[i].type == 3
                    break
                }
            }
            // The label matches the action the exit click will take: disband for the owner, leave
            // for everyone else.
            if (owner) {
                binding.tvExit.setText(getString(R.string.disbandGroup))
            } else {
                binding.tvExit.setText(getString(R.string.exitGroup))
            }
        }

        // 群聊退出
        viewModel.groupLogout.observe(this) {
            EventBusUtil.getEventBus().post(Event.ExitGroup(true))
            ToastUtil.showShort(this, getString(R.string.groupLogoutSuccess))
            finish()
        }

        // 解散群
        viewModel.groupDisband.observe(this) {
            EventBusUtil.getEventBus().post(Event.ExitGroup(true))
            ToastUtil.showShort(this, getString(R.string.groupDisbandSuccess))
            finish()
        }

        // The profile requested by otherUserInof answers here and opens that user's screen with
        // the returned id.
        viewModel.otherUserInfo.observe(this) {
            OtherUserInfoActivity.start(this, it.id)
        }

    }

    override fun onViewBing() {
        // The Intent extra wins, and the static value set by start() is used only when the extra
        // is missing.
        mGroupId = intent.getIntExtra("groupId", mGroupId)
        binding.llBack.setOnClickListener { finish() }
        // Members are laid out four per row.
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.adapter = memberAdapter
        binding.llExit.setOnClickListener {
            // Unread messages are cleared before leaving, and the leave or disband request runs
            // whether or not that succeeds.
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, mGroupId.toString(), System.currentTimeMillis(), object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    // The exit event is posted once the server request succeeds.
                    if (owner) {
                        groupDisband()
                    } else {
                        groupLogout()
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    if (owner) {
                        groupDisband()
                    } else {
                        groupLogout()
                    }
                }
            })
        }

        // The trailing callback passed in memberList() dismisses this dialog.
        showLoadingDialog(getString(R.string.loading), "")

        //获取成员列表
        memberList()
    }

    private fun memberList() {
        // A server error shows its message as a toast, and the last lambda dismisses the loading
        // dialog.
        val bean = ReqMemberListBean(mGroupId, page, limit)
        viewModel.memberList(bean, error = { code, msg ->
            ToastUtil.showShort(this, msg)
        }, { dismissLoadingDialog() })
    }

    /**
     * 个人资料
     */
    fun otherUserInof(bean: ReqOtherUserInfoBean) {
        viewModel.otherUserInfo(bean, error = { code, msg ->
            ToastUtil.showShort(this, msg)
        }, { dismissLoadingDialog() })
    }

    /**
     * 解散群
     */
    fun groupDisband() {
        // Each request shows its own loading dialog, which the trailing lambda of the view-model
        // call dismisses.
        showLoadingDialog(getString(R.string.loading), "")
        val bean = ReqGroupDisBandBean(mGroupId)
        viewModel.groupDisband(bean, { code, msg ->
            ToastUtil.showShort(this, msg)
        }, { dismissLoadingDialog() })
    }

    /**
     * 退出群聊
     */
    fun groupLogout() {
        showLoadingDialog(getString(R.string.loading), "")
        val bean = ReqGroupLogoutBean(mGroupId)
        viewModel.groupLogout(bean, { code, msg ->
            ToastUtil.showShort(this, msg)
        }, { dismissLoadingDialog() })
    }

    private val memberAdapter: MemberAdapter by lazy {
        val adapter = MemberAdapter()
        adapter.callBack = (object : MemberAdapter.OnItemClickListener {
            override fun onItemClick(index: Int, bean: Member) {
                val bean = ReqOtherUserInfoBean(bean.user_id)
                otherUserInof(bean)
            }
        })
        adapter
    }

    override fun onDestroy() {
        // Clears the static reference to the launching Activity that start() stored, so it is not
        // kept after this screen is destroyed.
        activity = null
        super.onDestroy()
    }
}
