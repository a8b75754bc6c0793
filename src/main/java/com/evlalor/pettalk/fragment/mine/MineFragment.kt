/*
 * Shows the signed-in user's profile screen: it asks MineViewModel for user info and fills the
 * header, counters and cached preferences from the observed LiveData. onViewBing builds three tab
 * titles, sizes and wires the tab pager, and attaches click routing to order, points, friends and
 * edit screens. A reload through initData happens on first bind and on every resume while the
 * "login" flag is set, on pull-to-refresh, and on the login and profile-update events. The tab
 * titles must be filled before initEvent attaches the TabLayoutMediator, because the mediator
 * reads them by position.
 */
package com.evlalor.pettalk.fragment.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.DeviceHomeActivity
import com.evlalor.pettalk.activity.EarnPointsActivity
import com.evlalor.pettalk.activity.FriendsFousFansActivity
import com.evlalor.pettalk.activity.MainActivity
import com.evlalor.pettalk.activity.OrderTabActivity
import com.evlalor.pettalk.activity.PetListActivity
import com.evlalor.pettalk.activity.PointsActivity
import com.evlalor.pettalk.activity.SetPetInfoActivity
import com.evlalor.pettalk.activity.TestActivity
import com.evlalor.pettalk.activity.UpDataMineInfoActivity
import com.evlalor.pettalk.adapter.MineOtherPagerAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.userInfo.User
import com.evlalor.pettalk.databinding.FragmentMineBinding
import com.evlalor.pettalk.model.MineViewModel
import com.evlalor.pettalk.utils.DisplayUtil
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 我的 视图
 */
class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    private val mMineFragment: MineFragment by lazy { MineFragment() }

    private val tabTitle: MutableList<String> = ArrayList()

    /**手机号*/
    var mPhone = ""
    lateinit var users: LiveData<List<User>>

    /**
     * Created on first access and scoped to this fragment, so the observers in onDate and the
     * requests in initData share one instance.
     */
    private val viewModel : MineViewModel by lazy { ViewModelProvider(this).get(
        MineViewModel::class.java) }

    override fun getViewBind(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Runs each time a user record arrives, so every reload rewrites the header, the counters
        // and all cached SpUtils keys from the newest server data.
        viewModel.userInfo.observe(this) {
            Glide.with(this).load(it.avatar).placeholder(R.mipmap.icon_placeholder)
                .into(binding.ivMineHeader)
            mPhone = it.phone
            // Saves the profile fields to SpUtils so other screens can read them without this
            // fragment; "phone" and "phoneNumber" hold the same value.
            SpUtils.getInstance().setValue("avatar", it.avatar)
            SpUtils.getInstance().setValue("userId", it.id)
            SpUtils.getInstance().setValue("userName", it.username)
            SpUtils.getInstance().setValue("phone", it.phone)
            SpUtils.getInstance().setValue("phoneNumber", it.phone)
            SpUtils.getInstance().setValue("RONGYUNTOKEN", it.rong_token)
            binding.txtName.text = it.username
            // 隐藏手机号中间四位
            binding.txtPhone.text = it.phone.replaceRange(3, 7, "****")
            binding.tvFollowCount.text = it.total_follow.toString()
            binding.tvFansCount.text = it.total_fans.toString()
            binding.tvPointsCount.text = it.total_point.toString()
            binding.tvPetCount.text="（"+it.device_number+"）"
            binding.tvDeviceCount.text = "("+it.device_number+")"
            binding.tvPetCount.text=" ("+it.user_pet_number+")"
            bindTuyaUser()
            // The stored "PetInfo" flag makes the pet setup screen open at most once: a user with
            // zero pets and an unset flag gets the flag set to true, and later reloads skip the
            // launch.
            val value = SpUtils.getInstance().getValue("PetInfo", false)
            if (it.user_pet_number<=0&&!value){
                SpUtils.getInstance().setValue("PetInfo", true)
                SetPetInfoActivity.start(requireActivity(),"LOGIN")
            }
            // Closes the loading dialog only after the UI and cache are updated from this record.
            dismissDialog()
        }
        viewModel.bindTuyaUser.observe(this){
            Log.d("tkkkk", "bindTuyaUser 1111")
            Log.d("tkkkk", "bindTuyaUser return 1111  >>>> ${it.homeId}")
            // Stores the returned homeId as a Long under "home_id".
            SpUtils.getInstance().setValue("home_id",it.homeId.toLong())

        }
    }

    override fun onViewBing() {
        tabTitle.add(getString(R.string.dynamics))
        tabTitle.add(getString(R.string.collect))
        tabTitle.add(getString(R.string.likeIt))
        initView()
        initEvent()
        // Skips the request when no login is recorded, leaving the header empty until an
        // AfterLogin event arrives.
        if (SpUtils.getInstance().getValue("login", false)) {
            initData()
        }

        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Load-more is off, so refresh is the only gesture; it reloads the profile and posts
        // RefreshOtherData for listeners on the tab pages.
        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
                EventBusUtil.getEventBus().post(Event.RefreshOtherData())
            }
        })
    }

    private fun toTestActivity() {
        TestActivity.start(requireActivity())
    }

    private fun initData() {
        // The trailing callback ends the refresh animation only if a pull-to-refresh started it,
        // so reloads from onResume or events leave the layout untouched.
        viewModel.getUserInfo({it1, it2 ->}){
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }

        }
    }

    /**
     * Reloading on every resume shows changes made in screens opened from here, such as the
     * edit-info or points pages.
     */
    override fun onResume() {
        super.onResume()
        if (SpUtils.getInstance().getValue("login", false)) {
            initData()
        }

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun initEvent() {
        binding.vpTabPager.apply {
            // Keeps all three tab pages alive off-screen, so switching tabs does not rebuild them.
            offscreenPageLimit = 3
            isUserInputEnabled = true
            adapter = MineOtherPagerAdapter(requireActivity())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })

        }
        // Tab text comes from tabTitle[position], so the adapter must not report more pages than
        // the three titles added in onViewBing.
        TabLayoutMediator(binding.tabLayout, binding.vpTabPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitle[position]
        }.attach()
        binding.llEditInfo.setOnClickListener {
            UpDataMineInfoActivity.start(requireActivity())
        }
        binding.llPetInfo.setOnClickListener {
            PetListActivity.start(requireActivity())

        }


        binding.llAllOrder.setOnClickListener(this)
        binding.llRedeem.setOnClickListener(this)
        binding.llSend.setOnClickListener(this)
        binding.llTake.setOnClickListener(this)
        binding.llMessage.setOnClickListener(this)
        binding.llRefund.setOnClickListener(this)

        binding.ivTitiMenu.setOnClickListener(this)
        binding.llDevice.setOnClickListener(this)
        binding.llSignIn.setOnClickListener(this)

        // Both lists use FriendsFousFansActivity; the second argument selects the list, 2 for fans
        // and 1 for follows.
        binding.llFans.setOnClickListener {
            FriendsFousFansActivity.start(requireActivity(), 2)
        }
        binding.llFollow.setOnClickListener {
            FriendsFousFansActivity.start(requireActivity(), 1)
        }
        binding.llPoints.setOnClickListener {
            PointsActivity.start(requireActivity())
        }
    }


    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin) {
        // Reloads only for a successful login event; a false flag leaves the current display as it
        // is.
        if (event.login) {
            initData()
        }
    }

    @Subscribe
    fun OnUpUserInfoData(event: Event.UpUserInfoData) {
        initData()
    }

    /**
     * Gives the pager a fixed height of screen height minus 170 dp, so it fills the space below
     * the header inside the nested scroll view; for example, 2400 px minus 510 px gives 1890 px.
     */
    private fun initView() {
        binding.nestedScrollView.setNestedScrollingEnabled(true)
        val context: Context = AppGlobals.getApplication()
        val screenHeight: Int = DisplayUtil.getScreenHeight(context)
        val px2: Int = DisplayUtil.dip2px(170f, context)
        val layoutParams = binding.vpTabPager.layoutParams
        layoutParams.height = screenHeight - px2
        binding.vpTabPager.setLayoutParams(layoutParams)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The six order entries map to OrderTabActivity tab indexes 0 to 5 in this order: all,
            // redeem, send, take, comment, refund.
            R.id.ll_all_order -> {
                // 跳转全部订单
                toOrderList(0)
            }
            R.id.ll_redeem -> {
                // 跳转待兑换
                toOrderList(1)
            }
            R.id.ll_send -> {
                // 跳转待发货
                toOrderList(2)
            }
            R.id.ll_take -> {
                // 跳转待收货
                toOrderList(3)
            }
            R.id.ll_message -> {
                // 跳转评论
                toOrderList(4)
            }
            R.id.ll_refund -> {
                // 跳转 售后
                toOrderList(5)
            }
            R.id.iv_titi_menu -> {
                // 显示侧边栏
                showSiderBar()
            }
            R.id.ll_device -> {
                // 连接设备
                activity?.let { ToastUtil.showLong(it, "开发中") }
            }
            R.id.ll_sign_in -> {
                // 跳转签到页面
                EarnPointsActivity.start(requireActivity())
            }
        }
    }

    /**
     * The index goes in as the "data" extra, which OrderTabActivity can read to pick the starting
     * tab.
     */
    private fun toOrderList(int: Int?) {
        val intent = Intent(context, OrderTabActivity::class.java)
        intent.putExtra("data", int)
        startActivity(intent)
    }

    private fun toDeviceHome() {
        startActivity(Intent(context, DeviceHomeActivity::class.java))
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted there or the cast throws
     * ClassCastException.
     */
    private fun showSiderBar() {
        (activity as MainActivity).openDrawer()
    }


    private fun bindTuyaUser(){
        Log.d("tkkkk", "login start 1111  >>>> ")
        var phone = SpUtils.getInstance().getValue("phoneNumber", "")
        var userId = SpUtils.getInstance().getValue("userId", 0)

        if(phone==null || TextUtils.isEmpty(phone) || userId == null) return
    }


}
