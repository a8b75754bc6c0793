/*
 * Lets the user tick friends from a list grouped by first letter and hands the ticked ones back to
 * whoever opened the screen. start parks the caller's listener in the companion, onViewBing wires
 * both lists and runs bookGroup, and results arrive through viewModel.bookGroup, whose observer
 * appends them to groups and the friends adapter. The letter index scrolls to a letter's group
 * through groups, checkedItem keeps checkedFriends in step with the ticks, and submit passes a
 * copy of checkedFriends to the listener before closing.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.AZAdapter
import com.evlalor.pettalk.adapter.IMFriendsListAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.FriendBean
import com.evlalor.pettalk.bean.im.ReqBookGroupBean
import com.evlalor.pettalk.bean.im.RespBookGroupBean
import com.evlalor.pettalk.databinding.ActivityImFriendsListBinding
import com.evlalor.pettalk.model.IMViewModel
import com.evlalor.pettalk.utils.ToastUtil

/**
 * 选择群聊成员：好友按首字母分组，右侧字母索引，确认后把勾选的好友交给 listen
 */
class IMFriendsListActivity : BaseActivity<ActivityImFriendsListBinding>() {

    companion object {
        /** Each start call replaces the previous listener. */
        private var listen: OnInputFinishListen? = null
        /**
         * The listener is kept in the companion, so it survives recreation of this activity and is
         * cleared only in onDestroy when the screen finishes.
         */
        fun start(context: Activity, onInputFinishListen: OnInputFinishListen) {
            listen = onInputFinishListen
            context.startActivity(Intent(context, IMFriendsListActivity::class.java))
        }
    }

    interface OnInputFinishListen {
        fun onComplete(result: MutableList<FriendBean>)
    }

    private val viewModel: IMViewModel by lazy { ViewModelProvider(this)[IMViewModel::class.java] }

    /** The letter groups on screen, for the index to find a letter's row. */
    private val groups = mutableListOf<RespBookGroupBean>()
    private val checkedFriends = mutableListOf<FriendBean>()

    private val friendsAdapter by lazy {
        IMFriendsListAdapter().apply {
            callBack = object : IMFriendsListAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, bean: RespBookGroupBean) {
                }

                // bean carries the new state: checked adds the friend, unchecked removes it.
                override fun checkedItem(bean: FriendBean) {
                    // Removing by id first means a friend appears at most once, however often it
                    // is ticked and unticked.
                    checkedFriends.removeAll { it.id == bean.id }
                    if (bean.isChecked) checkedFriends.add(bean)
                }
            }
        }
    }

    private val azAdapter by lazy {
        AZAdapter().apply {
            setOnItemClickListener(object : AZAdapter.OnItemListener {
                override fun onItemClick(position: Int) {
                    setChoose(position)
                }
            })
            itemCallBack = object : AZAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, title: String) {
                    // A letter with no group gives -1 and leaves the list where it is; a match is
                    // scrolled to the top with offset 0.
                    val row = groups.indexOfFirst { it.first_letter == title }
                    if (row >= 0) {
                        (binding.rvContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, 0)
                    }
                }
            }
        }
    }

    override fun getViewBind(): ActivityImFriendsListBinding = ActivityImFriendsListBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.bookGroup.observe(this) {
            // groups is appended to here; bookGroup clears it before each request, so a new search
            // does not mix old and new letters.
            groups.addAll(it)
            friendsAdapter.addFriendsListData(it)
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener { finish() }
        binding.tvNoDataTip.text = getString(R.string.no_friends)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = friendsAdapter
        binding.rvRight.layoutManager = LinearLayoutManager(this)
        binding.rvRight.adapter = azAdapter
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                bookGroup()
                true
            } else {
                false
            }
        }
        binding.llSubmit.setOnClickListener {
            // toMutableList gives the listener its own list, so later ticks here do not change
            // what it received.
            listen?.onComplete(checkedFriends.toMutableList())
            finish()
        }
        bookGroup()
    }

    private fun bookGroup() {
        // An empty answer leaves bookGroup unset, so the old groups go first.
        groups.clear()
        showLoadingDialog(getString(R.string.loading), "")
        viewModel.bookGroup(ReqBookGroupBean(binding.etInput.text.toString().trim()), { _, msg ->
            ToastUtil.showShort(this, msg)
        }) {
            dismissLoadingDialog()
            // With no groups the adapter is given the empty list itself, and the no-data tip shows
            // exactly when groups is empty.
            if (groups.isEmpty()) friendsAdapter.addFriendsListData(groups)
            binding.llNoData.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        // A configuration change destroys the activity without finishing it, so the listener is
        // kept for the recreated screen.
        if (isFinishing) listen = null
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean = true
}
