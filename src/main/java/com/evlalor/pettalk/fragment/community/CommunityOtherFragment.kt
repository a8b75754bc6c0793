/*
 * Shows one tab of community posts in a two-column staggered grid, paging them from
 * PostListViewModel and sending like, unlike, collect, uncollect and comment requests through
 * LikeViewModel. The tab kind comes from the "type" argument, and kind 3 first works through GPS
 * state, location permission and a Baidu location fix, so that the city it finds goes into every
 * list request. Refresh, load-more, search and event-bus handlers set page and the
 * isRefresh/isLoadMore/isSearch/isFrist flags before calling getPostList_2. The postList observer
 * reads those same flags to decide whether to replace or append. Adapter callbacks store the
 * tapped position in an index field, and the matching LiveData observer uses it to update that
 * item once the result arrives.
 */
package com.evlalor.pettalk.fragment.community

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.activity.EditInputActivity
import com.evlalor.pettalk.activity.LoginActivity
import com.evlalor.pettalk.activity.PublishDetailsActivity
import com.evlalor.pettalk.activity.TikTokActivity
import com.evlalor.pettalk.adapter.OtherFragmentAdapter
import com.evlalor.pettalk.base.BaseFragment
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.ReqUnCollectBean
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.like.LikeBeanReq
import com.evlalor.pettalk.bean.postList.PostListReq
import com.evlalor.pettalk.bean.unlike.UnlikeBeanReq
import com.evlalor.pettalk.databinding.FragmentOtherBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.model.LikeViewModel
import com.evlalor.pettalk.model.PostListViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.UserOperation
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import androidx.lifecycle.ViewModelProvider

class CommunityOtherFragment : BaseFragment<FragmentOtherBinding>() {
    /**
     * Derived from the "type" argument in onCreate and sent as the first field of every
     * PostListReq; only the value 3 turns on the location flow.
     */
    private var TYPE_FRAGMENT = 1// 3 为同城
    private var page = 1
    private var limit = 10
    /**
     * Starts true so the first emission replaces the list; every refresh, load-more, search or
     * event handler sets it to false, and nothing sets it back.
     */
    private var isFrist = true
    private var isRefresh = false
    private var isLoadMore = false
    private var isSearch = false//是否是搜索界面
    private var keyWord = ""
    /**
     * Scratch list handed to TikTokActivity. It holds the tapped bean only while the start call
     * runs and is emptied again right after.
     */
    private val videoListData: MutableList<FollowBeanRespData> by lazy { ArrayList() }
    private val viewModel: PostListViewModel by lazy { ViewModelProvider(this).get(PostListViewModel::class.java) }
    private val likeViewModel: LikeViewModel by lazy { ViewModelProvider(this).get(LikeViewModel::class.java) }
    /**
     * Lazy, so the first access has to happen while the fragment is attached, because
     * requireActivity() is called here; initView is that first access.
     */
    private val otherFragmentAdapter: OtherFragmentAdapter by lazy { OtherFragmentAdapter(requireActivity() as Activity).apply {
        callBack = (object : OtherFragmentAdapter.OnItemClickListener {
            override fun video(bean: FollowBeanRespData) {

            }

            override fun onFollow(
                postId: Int,
                position: Int,
                type: UserOperation
            ) {

            }

            override fun onUnFollow(collectId: Int, position: Int, type: UserOperation) {

            }

            override fun onInputClike(
                postId: Int,
                position: Int,
                type: UserOperation
            ) {
                // Saved for the comment observer and the failure callback in commentPost, which
                // get no position of their own.
                commentIndex = position
                EditInputActivity.start(requireActivity(), object : EditInputActivity.OnInputFinishListen {
                    override fun onComplete(content: String) {
                        LogHelper.d(content)
                        val bean = ReqPublishCommentBean(1, content, postId, null)
                        commentPost(bean)
                    }
                })
            }

            override fun onItemClick(bean: FollowBeanRespData, index: Int) {

                // Without the "login" flag in SpUtils, a tap only opens LoginActivity. Media type
                // 1 opens the detail page, and any other media type opens the video player.
                if( SpUtils.getInstance().getValue("login",false)){
                    if(bean.media_type==1){
                        PublishDetailsActivity.start( requireActivity(),bean.id,index,"OTHER",bean.total_comment,bean.media_type)
                    }else{
                        videoListData.add(0,bean)
                        TikTokActivity.start(requireActivity(),bean.id,"OTHER",0,bean.total_comment,videoListData,bean)
                        videoListData.removeAt(0)
                    }
                }else{
                    LoginActivity.start(activity)
                }

            }

            override fun onLike(likeId: Int, position: Int,type: UserOperation) {
                // The like observer reads this position and passes it to the adapter together with
                // the like_id returned by the server.
                likeIndex = position
                val req = LikeBeanReq(1, likeId, null)
                like(req)
            }

            override fun onUnLike(likeId: Int, position: Int,type: UserOperation) {
                unLikeIndex = position
                val req = UnlikeBeanReq(
                    like_id = likeId
                )
                unLike(req)
            }

            override fun onCollect(postId: Int, position: Int,type: UserOperation) {
                // The collect observer reads this position and passes it to the adapter together
                // with the returned collection_id.
                collectIndex = position
                val bean = ReqCollectionBean(
                    post_id = postId
                )
                collect(bean)
            }

            override fun onUnCollect(collectId: Int, position: Int,type: UserOperation) {
                val bean = ReqUnCollectBean(
                    collection_id = collectId
                )
                unCollectIndex = position
                unCollect(bean)
            }

        })
    } }
    /**
     * Mirror of what the adapter shows outside search mode; showContentView uses its emptiness to
     * pick between the grid and the no-data view.
     */
    val postList:MutableList<FollowBeanRespData> by lazy { ArrayList() }
    val searchPostList:MutableList<FollowBeanRespData> by lazy { ArrayList() }
    private lateinit var mLocationClient: LocationClient
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * City sent in each list request. It keeps this initial value until a location fix supplies a
     * non-empty city.
     */
    private var mCity = "广州"
    private var address=""
    private var country=""
    private var province=""
    private var district=""
    private var street=""
    private var adcode=""
    private var town=""
    /**
     * Request code for the system location-settings screen, matched again in onActivityResult.
     */
    private val REQUEST_LOCATION_SETTING = 10086
    /**
     * Requested as a group; checkPermission only looks at ACCESS_FINE_LOCATION when deciding
     * whether location may be used.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val permissionRequestCode = 1002
    companion object {
        /**
         * The position is stored under "type" and remapped in onCreate; for example,
         * newInstance(2) yields TYPE_FRAGMENT 3.
         */
        fun newInstance(position: Int): CommunityOtherFragment {
            val fragment = CommunityOtherFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("type", position)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last tapped item positions. A later tap of the same kind overwrites the earlier one before
     * its result arrives.
     */
    var likeIndex =0
    var unLikeIndex =0
    var collectIndex =0
    var unCollectIndex =0
    var commentIndex =0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument 0 or 1 maps to 1, 2 maps to 3, 3 maps to 2, and anything else falls back to 1.
        // A missing bundle reads as 0, which gives 1.
        TYPE_FRAGMENT = when(arguments?.getInt("type")?:0){
            0,1-> 1
            2-> 3
            3-> 2
            else-> 1
        }
    }
    override fun getViewBind(): FragmentOtherBinding = FragmentOtherBinding.inflate(layoutInflater)

    private fun showSearchContentView(){
        if(searchPostList.isNotEmpty()){
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }else{
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }


    private fun showContentView() {
        if(postList.isNotEmpty()){
            binding.llNoData.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        }else{
            binding.llNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }


    override fun onDate(savedInstanceState: Bundle?) {

        // Each emission is one page. A first load or refresh replaces postList and the adapter
        // data, load-more appends with the adapter's append flag set to true, and search replaces
        // searchPostList. After any of these, an event announces that this tab finished loading.
        viewModel.postList.observe(this) {
            if(isRefresh || isFrist){
                postList.clear()
                postList.addAll(it)
                binding.smartRefreshLayout.finishRefresh()
                otherFragmentAdapter.setFollowListData(it,false)
                showContentView()

            }

            if(isLoadMore){
                postList.addAll(it)
                binding.smartRefreshLayout.finishLoadMore()
                otherFragmentAdapter.setFollowListData(it,true)
                showContentView()
            }


            if(isSearch){
                searchPostList.clear()
                searchPostList.addAll(it)
                otherFragmentAdapter.setFollowListData(it,false)
                showSearchContentView()
            }

            EventBusUtil.getEventBus().post(Event.CommunityFragmentLoadDataFinish(TYPE_FRAGMENT,true))
        }

        // The comment request succeeded, so the item at commentIndex is told to update its comment
        // state with true.
        likeViewModel.comment.observe(this){
            ToastUtil.showShort(requireActivity(),getString(R.string.commentSuccess))
            otherFragmentAdapter.setNotifyItemChanged(commentIndex,true, UserOperation.COMMENT, null)
        }

        likeViewModel.like.observe(this){
            otherFragmentAdapter.setNotifyItemChanged(likeIndex,true,UserOperation.LIKE,it.like_id)
        }
        likeViewModel.unLike.observe(this){
        }

        likeViewModel.collect.observe(this){
            ToastUtil.showShort(requireActivity(),getString(R.string.collectSuccess))
            otherFragmentAdapter.setNotifyItemChanged(collectIndex,true,UserOperation.COLLECT,it.collection_id)
        }
        likeViewModel.unCollect.observe(this){
            ToastUtil.showShort(requireActivity(),getString(R.string.unCollectSuccess))
        }
    }

    /**
     * The first callback receives a message and shows it as a toast, then marks the item at
     * commentIndex with false. The second callback only dismisses the dialog.
     */
    fun commentPost(bean: ReqPublishCommentBean){
        likeViewModel.publishComment(bean,{ i, s ->
            ToastUtil.showShort(requireActivity(), s)
            otherFragmentAdapter.setNotifyItemChanged(commentIndex,false,UserOperation.COMMENT, null)
        } ,{
            dismissDialog()
        } )
    }

    /**
     * like, unLike, collect and unCollect share one shape: a message callback that shows a toast,
     * and a second callback that dismisses the dialog. Success is handled by the LiveData
     * observers in onDate.
     */
    fun like(beanReq: LikeBeanReq){
        likeViewModel.like(beanReq,{i, s ->
            ToastUtil.showShort(requireActivity(), s)
        } ,{
            dismissDialog()
        } )
    }
    fun unLike(beanReq: UnlikeBeanReq){
        likeViewModel.unlike(beanReq,{i, s ->
            ToastUtil.showShort(requireActivity(), s)
        } ,{
            dismissDialog()
        } )
    }
    fun collect(bean: ReqCollectionBean){
        likeViewModel.collection(bean,{i, s ->
            ToastUtil.showShort(requireActivity(), s)
        } ,{
            dismissDialog()
        } )
    }
    fun unCollect(bean: ReqUnCollectBean){
        likeViewModel.unCollection(bean,{i, s ->
            ToastUtil.showShort(requireActivity(), s)
        } ,{
            dismissDialog()
        } )
    }

    /**
     * Builds the request from the current tab kind, keyWord, mCity, page and limit, so callers
     * must set these and the mode flags before calling.
     */
    private fun getPostList_2(){

        val  req = PostListReq(
            TYPE_FRAGMENT,
            keyWord,
            mCity,
            page,
            limit
        )
        viewModel.postList(req,{
                i, s ->
            if(!s.contains(requireActivity().getString(R.string.notLogin))){
                ToastUtil.showShort(requireActivity(),s)
            }
        },{
            // Runs whatever the outcome: it stops the active refresh or load-more animation and
            // re-evaluates the grid and no-data views from the list that matches the current mode.
            if(isRefresh){
                binding.smartRefreshLayout.finishRefresh()
            }
            if(isLoadMore){
                binding.smartRefreshLayout.finishLoadMore()
            }
            if(isSearch){
                showSearchContentView()
            }else{
                showContentView()
            }

            // For the same-city tab, the open-location banner follows the fine-location permission
            // after every load.
            if( TYPE_FRAGMENT == 3){
                if(checkPermission()){
                    hidenOpenLoactiaonTipView()
                }else{
                    showOpenLoactiaonTipView()
                }
            }

        })
    }

    override fun onViewBing() {

        // Same-city decision tree. With GPS off, the settings dialog is offered until the user
        // cancels it once (LOCATION_DIALOG3). With GPS on and permission granted, locating starts
        // and the list loads from the location callback. Without permission, the rationale request
        // is offered once (LOCATION_DIALOG4); after that the banner shows and loading goes ahead
        // with the current mCity.
        if(TYPE_FRAGMENT==3){

            if(!checkLocationOpen()){
                if(SpUtils.getInstance().getValue("LOCATION_DIALOG3",true)){
                    showTipDialog()
                }else{
                    showOpenLoactiaonTipView()
                    getPostList_2()
                }
            } else {
                //已经开启了定位
                if(checkPermission()){
                    //定位权限已经打开
                    hidenOpenLoactiaonTipView()
                    initBaiDuMapInfo()
                }else{
                    if(SpUtils.getInstance().getValue("LOCATION_DIALOG4",true)){
                        //请求定位权限
                        startRequestPermissionsHaveDialog()
                    }else{
                        showOpenLoactiaonTipView()
                        getPostList_2()
                    }
                }
            }

        }else{
            hidenOpenLoactiaonTipView()
            getPostList_2()
        }

        // Runs on every path, because some of those paths load only later through dialogs or
        // location callbacks.
        initView()
    }
//检测定位权限是否打开了
    private fun checkPermission(): Boolean {
        // Only the fine-location permission counts, even though four permissions are requested.
        return PermissionHelper.hasPermission(requireActivity(),Manifest.permission.ACCESS_FINE_LOCATION)
    }
//检测是否打开了gps
    private fun checkLocationOpen():Boolean{
        // Only the GPS provider is checked, so location through the network provider alone counts
        // as off.
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
         return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showOpenLoactiaonTipView(){
        binding.llLocationOpenTip.visibility = View.VISIBLE
    }private fun hidenOpenLoactiaonTipView(){
        binding.llLocationOpenTip.visibility = View.GONE
    }
    /**
     * The dialog is a shared instance. Confirm leaves for the location settings, and the reply
     * comes back in onActivityResult. Cancel records the refusal so onViewBing skips the dialog
     * next time, then loads without locating.
     */
    private fun showTipDialog() {
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance().show(parentFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object :
            DialogOpneLoactionTip.OnItemClickListener {
            override fun confirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, REQUEST_LOCATION_SETTING)
            }

            override fun cancle() {
                SpUtils.getInstance().setValue("LOCATION_DIALOG3", false)
                showOpenLoactiaonTipView()
                getPostList_2()
            }
        })
    }

    /**
     * Any earlier client is stopped before a new one replaces it, so repeated refreshes do not
     * leave old clients reporting. Every location delivered to the listener stores the address
     * parts and triggers a list request. If setup throws, the list loads with the current city
     * instead.
     */
    private fun initBaiDuMapInfo() {
        try {
            if (::mLocationClient.isInitialized) {
                mLocationClient.stop()
            }
            mLocationClient = LocationClient(AppGlobals.getApplication())
            mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation) {
                    val local = "定位结果错误码${location.locType}"
                    println(local)
                    address = location.addrStr?:""
                    country = location.country?:""
                    province = location.province?:""
                    // A missing city keeps the current one, so the request still carries a city.
                    val city = location.city
                    if (!city.isNullOrEmpty()) {
                        mCity = city
                        SpUtils.getInstance().setValue("city",mCity)
                    }
                    district = location.district?:""
                    street = location.street?:""
                    adcode = location.adCode?:""
                    town = location.town?:""
                    latitude = location.latitude
                    longitude = location.longitude


                    getPostList_2()

                }
            })
            // Options must be set before start() so the first fix already carries address fields
            // such as the city.
            initLocation()

            mLocationClient.start()

        } catch (e: Exception) {
            e.printStackTrace()
            getPostList_2()
        }
    }
    /**
     * Asks for bd09ll coordinates, device sensors only with GPS on, and address details; without
     * the address request, location.city could come back empty.
     */
    private fun initLocation() {
        val option = LocationClientOption()
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll")
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors)
        option.setOpenGps(true) //设置使用gps
        option.setIsNeedAddress(true) //设置需要地址信息
        option.setNeedNewVersionRgc(true)
        mLocationClient.setLocOption(option)
    }


    /**
     * Load-more raises page before fetching, so the nth swipe after a refresh asks for page n+1.
     */
    private fun initView() {

        binding.rv.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = otherFragmentAdapter
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page++
            isRefresh = false
            isLoadMore = true
            isSearch = false
            isFrist = false
            getPostList_2()
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Banner button: with GPS already on it goes straight to the permission request, otherwise
        // it opens location settings.
        binding.llOpenLocation.setOnClickListener {
            if(checkLocationOpen()){
                //已经打开gps了
                startRequestPermissionsNoDialog()
            }else{
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, REQUEST_LOCATION_SETTING)
            }
        }
    }


    /**
     * Asks without the rationale dialog. When permission is granted, the banner hides and locating
     * starts. When it is denied, nothing happens here, and the outcome can also come through
     * onRequestPermissionsResult.
     */
    private fun startRequestPermissionsNoDialog(){
        PermissionHelper.requestPermissions(requireActivity(),requiredPermissions, permissionRequestCode,object : PermissionHelper.Callback {
            override fun onGranted() {
                hidenOpenLoactiaonTipView()
                initBaiDuMapInfo()
            }
            override fun onDenied(deniedPermissions: List<String>) {

            }
        } )
    }


    /**
     * The flag is cleared before asking, so onViewBing offers this rationale only once. On later
     * visits without permission, it shows the banner instead.
     */
    private fun startRequestPermissionsHaveDialog(){
        SpUtils.getInstance().setValue("LOCATION_DIALOG4",false)
        PermissionHelper.checkAndRequestPermissions(requireActivity(),parentFragmentManager,requiredPermissions, permissionRequestCode,"我们需要 定位权限 用于实现相关功能,否则同城功能将无法使用。",object : PermissionHelper.Callback {
            override fun onGranted() {
                hidenOpenLoactiaonTipView()
                initBaiDuMapInfo()
            }
            override fun onDenied(deniedPermissions: List<String>) {
                showOpenLoactiaonTipView()
                getPostList_2()
            }
        } )
    }

    /**
     * resultCode is ignored; only the GPS state after returning from the settings screen decides
     * whether to ask for permission or fall back to loading without location.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_SETTING) {
            if( checkLocationOpen()){
                //打开了定位服务了
                startRequestPermissionsHaveDialog()
            }else{
                showOpenLoactiaonTipView()
                getPostList_2()
            }
        }
    }

    /**
     * Results for permissionRequestCode are forwarded to PermissionHelper. A grant hides the
     * banner and locates, and a denial shows the banner and loads with the current city.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == permissionRequestCode){
            PermissionHelper.onRequestPermissionsResult(requireActivity(),permissions, grantResults,{
                hidenOpenLoactiaonTipView()
                initBaiDuMapInfo()
            }, {
                showOpenLoactiaonTipView()
                getPostList_2()
            } )
        }
    }


    /**
     * Back to page 1 in refresh mode. The same-city tab locates again first, so its list request
     * comes from the location callback and not from this method.
     */
    private fun refreshData() {
        page = 1
        limit = 10
        isRefresh = true
        isLoadMore = false
        isSearch = false
        isFrist = false
        if(TYPE_FRAGMENT == 3){
            initBaiDuMapInfo()
        }else{
            getPostList_2()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun isRegisterEvent(): Boolean =true

    /**
     * Only a successful login reloads the tab.
     */
    @Subscribe
    fun OnAfterLogin(event: Event.AfterLogin){
        if(event.login){
            refreshData()
        }
    }

    /** A post changed on its detail or video page: reload, as the Mine tabs do. */
    @Subscribe
    fun synchronizePastData(event: Event.SynchronizePastData) {
        refreshData()
    }

    /**
     * Reloads page 1 in refresh mode without locating again and without clearing keyWord, so the
     * current city and keyword are reused.
     */
    @Subscribe
    fun delPost(event: Event.DelPostOhter){
        page = 1
        limit = 10
        isRefresh = true
        isLoadMore = false
        isFrist = false
        isSearch = false
        getPostList_2()
        ToastUtil.showShort(requireActivity(),"关注$keyWord")
    }

    /**
     * Leaving search clears the keyword and reloads the normal list. Entering search stores the
     * keyword, clears the old results, and lets the observer fill only searchPostList.
     */
    @Subscribe
    fun getSearchWord(event: Event.PostSearchWord2Follow){
        if (!event.isSearch){
            isSearch = false
            isLoadMore = false
            isFrist = false
            page = 1
            keyWord = ""
            limit = 10
            isRefresh = true
            getPostList_2()
        }else{
            keyWord = event.keyword ?:""
            isSearch = true
            page = 1
            limit = 10
            isLoadMore = false
            isRefresh = false
            isFrist = false
            searchPostList.clear()
            getPostList_2()
        }
    }

    /**
     * The client exists only if locating was started, so the initialization check is required
     * before stopping it.
     */
    override fun onDestroy() {
        if (::mLocationClient.isInitialized) {
            mLocationClient.stop()
        }
        super.onDestroy()
    }

}
