/*
 * Shows another user's profile: a header with follow and fan counts, avatar, name, masked phone
 * and one relation button, above a pager with three tabs. start puts the target id in the intent.
 * onViewBing shows a loading dialog, builds the pager and requests the profile, and the onDate
 * observers store each response in mBean and redraw the header. Relation buttons change mBean's
 * relation code at once; if the request then fails, the saved code is restored. The loading dialog
 * closes when the profile request completes or when all three pages report that they have loaded.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.OtherUserInfoPagerAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.followUser.ReqFollowUserBean
import com.evlalor.pettalk.bean.followUser.ReqUnFollowUserBean
import com.evlalor.pettalk.bean.messageBind.ReqMessageBindBean
import com.evlalor.pettalk.bean.otherUserInfo.ReqOtherUserInfoBean
import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean
import com.evlalor.pettalk.bean.unFriends.ReqUnFollowFriendsBean
import com.evlalor.pettalk.databinding.ActivityOtherUserInfoBinding
import com.evlalor.pettalk.model.OtherInfoViewModel
import com.evlalor.pettalk.utils.IMUtils
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class OtherUserInfoActivity: BaseActivity<ActivityOtherUserInfoBinding>() {

    companion object{

        /**
         * Holds the id from the latest start call; otherUserId falls back to it only when the
         * intent carries no "otherUserId" extra.
         */
        private var OTHER_USER_ID: Int = 0

        private lateinit var activity: Activity

        /**
         * The target id is passed in the intent. The info request, the pager adapter and the
         * private-message check read it from this screen's own intent.
         */
        fun start(context: Activity, id: Int){

            activity = context

            OTHER_USER_ID = id

            val intent = Intent(context, OtherUserInfoActivity::class.java)

            intent.putExtra("otherUserId", id)


            context.startActivity(intent)

        }

    }

    /**
     * Created lazily on first access and scoped to this activity, so the observers in onDate and
     * the request helpers share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OtherInfoViewModel::class.java)
    }

    private var currentTabIndex: Int = 0

    /**
     * The latest profile response. It stays null until the first info observer call, and the
     * relation buttons edit its relation code in place.
     */
    private var mBean: RespOtherUserInfoBean? = null

    private val tabTitle: MutableList<String> = ArrayList()

    private var preTabaIndex: Int = 0

    /**
     * Holds the relation code saved just before a button tap changes it. Each request's error
     * callback writes it back, so the buttons return to the state shown before the tap.
     */
    private var preRelation: Int = 0

    private val otherUserId: Int by lazy { intent.getIntExtra("otherUserId", OTHER_USER_ID) }

    /**
     * Set by OnFragmentLoadDataFinish for event types 1, 2 and 3; nothing here sets them back to
     * false.
     */
    private var FRAGMENT_TYPE1 = false

    private var FRAGMENT_TYPE2 = false

    private var FRAGMENT_TYPE3 = false

    override fun getViewBind(): ActivityOtherUserInfoBinding {
        return ActivityOtherUserInfoBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {

        // Each info response, from the first load or a pull-to-refresh, replaces mBean and redraws
        // the header and relation buttons.
        viewModel.otherUserInfo.observe(this){ bean ->

            mBean = bean

            showViewByType()



        }

        // On a successful bind, opens a private chat using the current user's name, avatar and id
        // from SpUtils and the other user's id, name and avatar from mBean, then posts that bean
        // on the event bus.
        viewModel.messageBind.observe(this){ bean ->


            IMUtils.getInstance().privateMessage(SpUtils.getInstance().getValue("userName", ""),
                SpUtils.getInstance().getValue("avatar", ""),
                SpUtils.getInstance().getValue("userId", 0 ).toString(),
                mBean!!.id.toString(),
                mBean!!.username,
                mBean!!.avatar)

            EventBusUtil.getEventBus().post(Event.PrivateMessage(mBean!!))


        }

        viewModel.followUser.observe(this){ bean ->

            ToastUtil.showShort(this, getString(R.string.followSuccess))

            // The follow id from the response is stored because a later cancel-follow tap sends it
            // in ReqUnFollowUserBean.
            mBean!!.follow_id = bean.follow_id

        }


        viewModel.unFollowUser.observe(this){ bean ->

            ToastUtil.showShort(this, getString(R.string.unFollowSucces))


        }


        viewModel.unFollowFriends.observe(this){ bean ->


            ToastUtil.showShort(this, getString(R.string.unFriendsSuccess))


        }


        viewModel.bakcFollow.observe(this){ bean ->

            ToastUtil.showShort(this, getString(R.string.backFollowSucces))

            // The friend id is kept so that a later cancel-friends tap can send it in
            // ReqUnFollowFriendsBean.
            mBean!!.friend_id = bean.friend_id


        }



    }


    override fun onViewBing() {

        // The dialog is closed by otherUserInfo's second callback, by the bind or follow-back
        // completion, or once all three pages report in OnFragmentLoadDataFinish.
        showLoadingDialog(getString(R.string.loading),"TAG")

        initViewPage()

        otherUserInfo()

        binding!!.llBack.setOnClickListener { finish() }

        binding!!.smartRefreshLayout.setEnableLoadMore(false)

        // A refresh requests the header info again and posts RefreshOtherInfoData; the spinner
        // stops in otherUserInfo's second callback.
        binding!!.smartRefreshLayout.setOnRefreshListener {

            otherUserInfo()

            EventBusUtil.getEventBus().post(Event.RefreshOtherInfoData())

        }

        // Private messaging is hidden when the viewed id equals the signed-in user's stored id.
        if ((SpUtils.getInstance().getValue("userId", 0 ) as Int) == otherUserId){

            binding!!.llPraviteMessage.visibility = View.GONE

        }else {

            binding!!.llPraviteMessage.visibility = View.VISIBLE

        }

        // Taps before the first info response arrives are ignored.
        binding!!.llPraviteMessage.setOnClickListener { mBean?.let { bingMessage(ReqMessageBindBean(it.id)) } }


        // All four relation buttons follow the same order: save the current code, set the target
        // code, redraw, then send the request. For example, relation 1 shows Follow, and tapping
        // it sets 2 so that Cancel-follows appears at once; if the request fails, followUser
        // restores 1.
        binding!!.llFollow.setOnClickListener {

            if (mBean == null) return@setOnClickListener

            preRelation = mBean!!.user_relation

            mBean!!.user_relation = 2

            val bean = ReqFollowUserBean(mBean!!.id)

            showViewByType()

            followUser(bean)

        }

        binding!!.llFollowBack.setOnClickListener {

            if (mBean == null) return@setOnClickListener

            preRelation = mBean!!.user_relation

            // Follow back moves the relation to 4, the friends state.
            mBean!!.user_relation = 4

            showViewByType()

            bakcFollow(ReqFollowUserBean(mBean!!.id))


        }

        binding!!.llCancelFollows.setOnClickListener {

            if (mBean == null) return@setOnClickListener

            preRelation = mBean!!.user_relation

            // Cancel-follow returns to 1. Cancel-friends below returns to 3, where Follow back is
            // offered again.
            mBean!!.user_relation = 1

            showViewByType()

            unFollowUser(ReqUnFollowUserBean(mBean!!.follow_id))
        }

        binding!!.llCancelFriends.setOnClickListener {

            if (mBean == null) return@setOnClickListener

            preRelation = mBean!!.user_relation

            mBean!!.user_relation = 3

            showViewByType()

            unFollowFriends(ReqUnFollowFriendsBean(mBean!!.friend_id))

        }

        binding!!.ivHeader.setOnClickListener {
        }

    }


    private fun bakcFollow(bean: ReqFollowUserBean){

        // The first callback gets an error code and message; it shows the message and rolls the
        // relation back to preRelation. The second callback closes the loading dialog.
        viewModel.bakcFollow(bean,{ code, message ->

            ToastUtil.showShort(this, message)

            mBean!!.user_relation = preRelation

            showViewByType()

        },{

            dismissLoadingDialog()

        })


    }



    private fun bingMessage(item: ReqMessageBindBean){

        viewModel.messageBind(item,{ code, message ->

            ToastUtil.showShort(this, message)

        },{

            dismissLoadingDialog()

        })

    }


    private fun unFollowFriends(bean: ReqUnFollowFriendsBean){

        // On error this rolls back the same way as bakcFollow. The second callback does nothing
        // here, nor in followUser or unFollowUser.
        viewModel.unFollowFriends(bean,{ code, message ->

            ToastUtil.showShort(this, message)

            mBean!!.user_relation = preRelation

            showViewByType()

        },{

        })

    }




    private fun followUser(bean: ReqFollowUserBean){

        viewModel.followUser(bean,{ code, message ->

            ToastUtil.showShort(this, message)

            mBean!!.user_relation = preRelation

            showViewByType()

        },{

        })

    }



    private fun unFollowUser(bean: ReqUnFollowUserBean){

        viewModel.unFollowUser(bean,{ code, message ->

            ToastUtil.showShort(this, message)

            mBean!!.user_relation = preRelation

            showViewByType()

        },{

        })

    }


    private fun otherUserInfo(){

        // Errors only show a toast, so mBean and the buttons keep their previous state. The second
        // callback ends any refresh and closes the loading dialog.
        viewModel.otherUserInfo(ReqOtherUserInfoBean(otherUserId),{ code, message ->

            ToastUtil.showShort(this, message)

        },

        {

            stopRefreshAndLoadMore()

            dismissLoadingDialog()

        })

    }





    /**
     * Needs a non-null mBean. The relation checks test distinct codes, so at most one matches; a
     * code outside 1 to 4 leaves the four buttons as they were.
     */
    private fun showViewByType(){

        binding!!.tvFollowCount.text = mBean!!.total_follow.toString()

        binding!!.tvFansCount.text = mBean!!.total_fans.toString()

        loadIv(mBean!!.avatar, binding!!.ivHeader, R.mipmap.icon_placeholder)

        binding!!.tvName.text = mBean!!.username

        // Digits 3–6 are masked; a phone shorter than 7 characters is shown as is. For
        // example, "13812345678" shows as "138****5678".
        val maskedPhone = if (mBean!!.phone.length >= 7) mBean!!.phone.replaceRange(3, 7, "****") else mBean!!.phone

        binding!!.tvPhone.text = maskedPhone


        if (mBean!!.user_relation == 1) { //未关注

            binding!!.llFollow.visibility = View.VISIBLE

            binding!!.llFollowBack.visibility = View.GONE

            binding!!.llCancelFollows.visibility = View.GONE

            binding!!.llCancelFriends.visibility = View.GONE

        }



        if (mBean!!.user_relation == 2){ //取消关注

            binding!!.llFollow.visibility = View.GONE

            binding!!.llFollowBack.visibility = View.GONE

            binding!!.llCancelFollows.visibility = View.VISIBLE

            binding!!.llCancelFriends.visibility = View.GONE

        }


        if (mBean!!.user_relation == 3){ //回关

            binding!!.llFollow.visibility = View.GONE

            binding!!.llFollowBack.visibility = View.VISIBLE

            binding!!.llCancelFriends.visibility = View.GONE

            binding!!.llCancelFollows.visibility = View.GONE

        }



        if (mBean!!.user_relation == 4){ //取消朋友

            binding!!.llFollow.visibility = View.GONE

            binding!!.llFollowBack.visibility = View.GONE

            binding!!.llCancelFollows.visibility = View.GONE

            binding!!.llCancelFriends.visibility = View.VISIBLE

        }


    }



    private fun loadIv(url: String?, iv: ImageView, placeholder: Int) {

        // Uses the application context, so the load is not tied to this activity's lifecycle. The
        // image is center-cropped, then given rounded corners with a radius of 13 pixels.
        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(url).transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }


    private fun loadIcon(icon: Int, iv: ImageView, placeholder: Int) {

        Glide.with(AppGlobals.getApplication())
            .asBitmap()
            .load(icon).transform(CenterCrop(), RoundedCorners(13))
            .placeholder(placeholder)
            .into(iv)
    }


    private fun initViewPage(){

        // The mediator looks titles up by page position, so their order must match the pages of
        // OtherUserInfoPagerAdapter.
        tabTitle.add(getString(R.string.dynamics))
        tabTitle.add(getString(R.string.collect))
        tabTitle.add(getString(R.string.likeIt))

        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextSize(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }

        })


        // With three pages and a limit of 3, every page stays built beside the current one, not
        // only once the user swipes to it.
        binding!!.viewPage.offscreenPageLimit = 3

        binding!!.viewPage.isUserInputEnabled = true

        binding!!.viewPage.adapter = OtherUserInfoPagerAdapter(this, otherUserId)

        binding!!.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Both indexes follow the page being shown.
                preTabaIndex = position

                currentTabIndex = position

            }
        })

        // currentTabIndex is 0 here, so the first page is selected before the mediator attaches.
        binding!!.tabLayout.getTabAt(currentTabIndex)?.select()

        binding!!.viewPage.setCurrentItem(currentTabIndex)

        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPage){

            tab, position -> tab.text = tabTitle[position]

        }.attach()

    }


    private fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {

        // Each call replaces the tab's custom view with a new TextView that keeps the tab's
        // current text. Selected tabs get 14dp bold in FF332218, and unselected tabs get 13dp
        // regular in FF9C9C9B.
        val textView = TextView(AppGlobals.getApplication())

        textView.setTypeface(if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (select) 14f else 13f)

        textView.setTextColor(ContextCompat.getColor(textView.getContext(),if (select) R.color.FF332218 else R.color.FF9C9C9B))

        textView.gravity = Gravity.CENTER

        textView.text = tabFirst?.text // 设置标题文本

        tabFirst?.customView = null // material 1.4.0 adds a new custom view beside the old one

        tabFirst?.customView = textView // 改变字体

    }


    private fun stopRefreshAndLoadMore(){

        // Load-more is disabled in onViewBing, so in practice only an active refresh gets
        // finished.
        if (binding!!.smartRefreshLayout.isRefreshing()) { binding!!.smartRefreshLayout.finishRefresh()}

        if (binding!!.smartRefreshLayout.isLoading()) { binding!!.smartRefreshLayout.finishLoadMore()}



    }



    /**
     * The loading dialog closes only after types 1, 2 and 3 have each arrived at least once, in
     * any order. A repeated type or any other type changes nothing beyond its own flag.
     */
    @Subscribe
    fun OnFragmentLoadDataFinish(event: Event.OtherInfoFragmentLoadFinishData){


        val type = event.type

        if (type == 1){

            FRAGMENT_TYPE1 = true

        }else if (type == 2){

            FRAGMENT_TYPE2 = true

        }else if (type == 3){

            FRAGMENT_TYPE3 = true

        }


        if (FRAGMENT_TYPE1 && FRAGMENT_TYPE2 && FRAGMENT_TYPE3){

            dismissLoadingDialog()

        }

    }



    override fun onDestroy() {
        super.onDestroy()
    }


    override fun showWhitAnima(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }


    override fun isRegisterEvent(): Boolean {
        return true
    }


}
