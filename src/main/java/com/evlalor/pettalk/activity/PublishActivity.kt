/*
 * Runs the screen for composing and publishing a post with text, selected media and a location. On
 * open it may show a one-time tip dialog, then checks whether GPS is on: if so it asks for
 * location permissions and uses Baidu location to fill province, city, district and address and to
 * search nearby places for the address list; if not it offers the system location settings or a
 * manual region picker. The fields mProvince, mCity, mDistrict, address and inputText are shared
 * by all these paths and are validated when publishing. Publishing uploads the media through
 * AliYunUtils, plus a frame-grabbed cover for videos, then hands a ReqPublishBean to
 * PublishViewModel, whose publishData result posts events and closes the screen.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.PublishAddressAdapter
import com.evlalor.pettalk.adapter.SelectImageAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestA
import com.evlalor.pettalk.bean.baiduSuggestBean.BaiDuSuggestBean
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.publish.ReqPublishBean
import com.evlalor.pettalk.databinding.ActivityPublishBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.PublishTipDialog
import com.evlalor.pettalk.dialog.RegionPickerDialog
import com.evlalor.pettalk.model.PublishViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.AliYunUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishActivity : BaseActivity<ActivityPublishBinding>() {
    /**
     * Set only when the tip icon is tapped; it makes the first-visit tip dialog's confirm skip
     * saving the preference and starting the location flow once the user has opened the tip
     * manually.
     */
    private var isPublishTipDialogClick = false

    override fun getViewBind(): ActivityPublishBinding {
        return ActivityPublishBinding.inflate(layoutInflater)
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Fires after a successful publish: it dismisses the "PUBLISH" loading dialog, notifies
        // other screens through EventBus and closes this one.
        viewModel.publishData.observe(this, Observer {
            dismissLoadingDialog()
            // publishMediaType is set in publish() just before the request, so it still holds 1
            // for image posts or 2 for video posts here; only image posts are pushed to the
            // community tab.
            if (publishMediaType == 1) {
                // Built from the server response, with the remaining fields given fixed values of
                // 0, false or true.
                val data = FollowBeanRespData(
                    it.avatar,
                    0,
                    it.content,
                    it.create_date,
                    0,
                    it.id,
                    false,
                    false,
                    false,
                    0,
                    it.media_list,
                    it.media_type,
                    it.status,
                    it.title,
                    0,
                    0,
                    0,
                    0,
                    it.user_id,
                    it.username,
                    it.video_cover_url,
                    true,
                    false
                )
                EventBusUtil.eventBus.post(Event.PostCommunityTab(data, publishMediaType))
            }
            // These two events and the toast are posted for both image and video posts.
            EventBusUtil.eventBus.post(Event.ChangeMainTab(0))
            EventBusUtil.eventBus.post(Event.FinishEarnPointsActivity())
            ToastUtil.showShort(this, "发布成功")
            finish()
        })
    }

    override fun onViewBing() {
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // The hardware back key is consumed and does nothing, so the screen can only be left
            // through llBack or by finish() after publishing.
            KeyEvent.KEYCODE_BACK -> {
                return true
            }
        }
        // Other keys return false without reaching super.onKeyDown.
        return false
    }

    override fun finish() {
        super.finish()
        // Applied on every finish() call, so the back button and a successful publish both leave
        // with the slide_out animation.
        overridePendingTransition(0, R.anim.slide_out);
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    private fun initView() {
        try {
            val rv = binding.rv
            // Three-column grid for the picked images or video; the adapter reports its list back
            // through itemCallBack, which fills ivList.
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            rv.adapter = selectImageAdapter
            // 设置FlexboxLayoutManager作为LayoutManager
            val rvAddress = binding.rvAddress
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW //主轴为水平方向，左对齐
            layoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
            layoutManager.justifyContent = JustifyContent.FLEX_START //左对齐
            rvAddress.layoutManager = layoutManager
            rvAddress.adapter = addressAdapter
            binding.llBack.setOnClickListener {
                finish()
            }
            //点击定位
            binding.llLocation.setOnClickListener {
                // GPS on leads to the permission check and the map picker; GPS off asks the user
                // to open location settings first.
                if (checkLocationOpen()) {
                    requestPermission()
                } else {
                    showOpenLocationDialog()
                }
            }
            binding.etDynamic.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // inputText is what the publish check and ReqPublishBean read, so it is kept
                    // in step with the field on every edit.
                    inputText = s.toString()
                }

            })
            binding.llOpenLocation.setOnClickListener {
                // Handled in onActivityResult under REQUEST_LOCATION_SETTING, which switches the
                // view depending on whether GPS is on when the user returns.
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING)
            }
            binding.llPublish.setOnClickListener {
                // The checks run in order (content, detailed address, then
                // province/city/district), and only the first failure is shown.
                if (inputText.isEmpty()) {
                    ToastUtil.showShort(this, "发布的内容不能为空")
                    return@setOnClickListener
                }
                if (address.isEmpty()) {
                    ToastUtil.showShort(this, "详细地址不能为空")
                    return@setOnClickListener
                }
                if (mProvince.isEmpty() || mCity.isEmpty() || mDistrict.isEmpty()) {
                    ToastUtil.showShort(this, "省市区不能为空")
                    return@setOnClickListener
                }
                // The "PUBLISH" loading dialog is dismissed by the publishData observer, by
                // loadingErrorFun, or when there is nothing to upload or the upload fails.
                showLoadingDialog(getString(R.string.publishLoading), "PUBLISH")
                // The upload is started on the IO dispatcher; the video cover callbacks below
                // switch back to Main before touching the UI.
                lifecycleScope.launch(Dispatchers.IO) {
                    upLoadFile({
                        // The first picked item decides the type, matching the check upLoadFile
                        // uses to choose which items to send.
                        val localMedia = ivList[0]
                        if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
                            LogHelper.d("===1===视频封面上传成功:" + localMedia.cutPath)
                            val uri = Uri.parse(localMedia.availablePath)
                            //获取视频缩略图
                            val byteArray = getFirstFrameAsByteArray(uri)
                            if (byteArray == null) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    ToastUtil.showShort(this@PublishActivity, "视频封面获取失败")
                                    dismissLoadingDialog()
                                }
                                // Leaves only this success lambda, so publish is never called and
                                // the post is not sent without a cover.
                                return@upLoadFile
                            }
                            // After the cover upload succeeds, the post is published with the
                            // uploaded media URLs and the cover URL.
                            AliYunUtils.getInstance().uploadVideoCoverFile(byteArray, { imgUrl ->
                                publish(it, imgUrl)
                            }, {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    ToastUtil.showShort(this@PublishActivity, "视频封面上传失败")
                                    dismissLoadingDialog()
                                }
                            }, {

                            })
                        } else {
                            // Image posts carry an empty cover URL.
                            publish(it, "")
                        }
                    }, {
                        ToastUtil.showShort(this@PublishActivity, it)
                        dismissLoadingDialog()
                    }, {

                    })
                }
            }
            binding.rlInputAddress.setOnClickListener {
                // The region picker is the manual path used when location is off or denied; it
                // fills mProvince, mCity and mDistrict.
                pickRegion()
            }
            binding.etAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Holds the detailed address typed by the user; location results, suggestion
                    // clicks and the map picker also overwrite this same field.
                    address = s.toString()
                }

            })
            //点击提示
            binding.ivTip.setOnClickListener {
                isPublishTipDialogClick = true
                PublishTipDialog.getInstance().show(supportFragmentManager, "")
            }
            // The preference defaults to true, so the tip dialog shows on the first visit and is
            // stored as false only when that dialog is confirmed.
            val isFirst = SpUtils.getInstance().getValue("PublishTipDialog", true)
            if (isFirst) {
                PublishTipDialog.getInstance().show(supportFragmentManager, "")
                PublishTipDialog.getInstance().setOnItemClickListener(object : PublishTipDialog.OnItemClickListener {
                    override fun confirm() {
                        if (!isPublishTipDialogClick) {
                            SpUtils.getInstance().setValue("PublishTipDialog", false)
                            // On the first visit the location flow waits for the tip to be
                            // confirmed; on later visits it starts at once in the else branch.
                            contentViewDataLoad()
                        }
                    }
                })
            } else {
                contentViewDataLoad()
            }
        } catch (e: Exception) {
            // Any exception during setup is only logged, so the screen stays open with whatever
            // part of the setup already ran.
            e.printStackTrace()
            LogHelper.d(e.toString())
        }
    }

    /**
     * Chooses the starting location flow: GPS on leads to the permission request and automatic
     * location; GPS off shows the settings prompt the first time, or the manual address view once
     * the LOCATION_DIALOG flag has been stored.
     */
    fun contentViewDataLoad() {
        if (checkLocationOpen()) {
            startRequestPermissions()
        } else {
            val hasLocationDialog = SpUtils.getInstance().getValue("LOCATION_DIALOG", false)
            //第一次没有跳转到定位页面
            if (!hasLocationDialog) {
                showTipDialog()
            } else {
                //已经跳转去打开定位页面但是没有打开定位时
                showInputAddressView()
            }
        }
    }

    /**
     * Lists the nearby places returned by the suggestion search in a wrapping, left-aligned
     * layout.
     */
    private val addressAdapter by lazy {
        val publishAddressAdapter = PublishAddressAdapter()
        publishAddressAdapter.callBack = (object : PublishAddressAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: BaiDuSuggestA) {
                // A suggestion with an empty address leaves city, district and address unchanged,
                // but the label below is still refreshed.
                if (!item.address.isNullOrEmpty()) {
                    mCity = item.city!!
                    mDistrict = item.district!!
                    address = item.address!!
                }
                binding.tvSelectAddress.visibility = View.VISIBLE
                // mProvince is not taken from the suggestion, so it keeps the value set by the
                // last location fix or region pick.
                binding.tvSelectAddress.text = mProvince + mCity + mDistrict + address
            }

        })
        publishAddressAdapter
    }

    fun pickRegion() {
        // The picker starts with all three indices at 0; its callback overwrites the province,
        // city and district fields.
        RegionPickerDialog(this, 0, 0, 0) { province, city, district ->
            // 处理回调结果
            mProvince = province.name!!
            mCity = city.name!!
            mDistrict = district.name!!
            // 显示地址信息
            if (mCity.contains(mProvince)) {
                binding.tvInputAddress.text = mCity + mDistrict
            } else {
                binding.tvInputAddress.text = mProvince + mCity + mDistrict
            }
        }.show(supportFragmentManager, "region")
    }

    /**
     * Manual mode: shows the location-off tip and the region input, and hides the location button
     * and the suggestion list.
     */
    private fun showInputAddressView() {
        binding.llLocationOpenTip.visibility = View.VISIBLE
        binding.llLocation.visibility = View.GONE
        binding.rvAddress.visibility = View.GONE
        binding.llInputAddressView.visibility = View.VISIBLE
    }

    /**
     * Opposite of showInputAddressView: location button and suggestion list shown, manual input
     * hidden.
     */
    private fun showLoactiaonAddressView() {
        binding.llLocationOpenTip.visibility = View.GONE
        binding.llLocation.visibility = View.VISIBLE
        binding.rvAddress.visibility = View.VISIBLE
        binding.llInputAddressView.visibility = View.GONE
    }

    private fun checkLocationOpen(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-only location counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * First-run prompt: confirm opens location settings under REQUEST_LOCATION_SETTING, cancel
     * stores LOCATION_DIALOG so later visits go straight to manual input.
     */
    private fun showTipDialog() {
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object : DialogOpneLoactionTip.OnItemClickListener {
            override fun confirm() {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING)
            }

            override fun cancle() {
                SpUtils.getInstance().setValue("LOCATION_DIALOG", true)
                showInputAddressView()
            }

        })
    }

    /**
     * Prompt shown when the location button is tapped with GPS off; its result code
     * REQUEST_LOCATION_SETTING2 makes onActivityResult start both the automatic location and the
     * map picker, and cancel changes nothing.
     */
    private fun showOpenLocationDialog() {
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.nextTip))
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "RQ")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object : DialogOpneLoactionTip.OnItemClickListener {
            override fun confirm() {
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING2)
            }

            override fun cancle() {

            }

        })
    }

    private var mLocationClient: LocationClient? = null
    /**
     * Stay 0.0 until the first location fix arrives in onReceiveLocation.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var mBaiDuSuggestBean: BaiDuSuggestBean? = null
    private var mSuggestionSearch: SuggestionSearch? = null

    /**
     * Uses request code 1002, so a grant from the system dialog goes to initBaiDuMapInfo through
     * onRequestPermissionsResult; the grant path here shows a loading dialog that the suggestion
     * result dismisses.
     */
    private fun startRequestPermissions() {
        PermissionHelper.checkAndRequestPermissions(
            this,
            supportFragmentManager,
            requiredPermissions,
            permissionRequestCode2,
            "我们需要 定位权限 用于实现相关功能。",
            object : PermissionHelper.Callback {
                override fun onGranted() {
                    showLoadingDialog(getString(R.string.loading), "TAG")
                    initBaiDuMapInfo()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    dismissLoadingDialog()
                    ToastUtil.showShort(this@PublishActivity, getString(R.string.deniedLocationTip))
                    showInputAddressView()
                }
            }
        )
    }

    /**
     * Order matters: the suggestion search is created before the location client starts, because
     * every location fix calls searchNear, which uses mSuggestionSearch.
     */
    private fun initBaiDuMapInfo() {
        try {
                //周边地点检索
                mSuggestionSearch = SuggestionSearch.newInstance()
                mSuggestionSearch!!.setOnGetSuggestionResultListener {
                    val gson = Gson()
                    // The SDK result is serialised to JSON and parsed again into BaiDuSuggestBean,
                    // whose list a feeds the address adapter.
                    val json = it!!.toJson()
                    mBaiDuSuggestBean = gson.fromJson(json, BaiDuSuggestBean::class.java)
                    LogHelper.d(mBaiDuSuggestBean!!.toJson())
                    addressAdapter.addAddressData(mBaiDuSuggestBean!!.a)
                    // Closes the loading dialog opened in startRequestPermissions, so it stays up
                    // until suggestions arrive.
                    dismissLoadingDialog()
                }
                mLocationClient = LocationClient(AppGlobals.application) //声明LocationClient类
                mLocationClient!!.registerLocationListener(object : BDAbstractLocationListener() {
                    override fun onReceiveLocation(location: BDLocation) {
                        println("定位结果错误码" + location.locType)

                        address = location.addrStr ?: ""
                        if (address.contains(getString(R.string.china))) {
                            // When the address contains the R.string.china text, the first two
                            // characters and the last one are cut off; e.g. a 10-character address
                            // keeps characters 2 to 8.
                            address = address.substring(2, address.length - 1)
                        }
                        country = location.country ?: ""
                        mProvince = location.province ?: ""
                        mCity = location.city ?: ""
                        mDistrict = location.district ?: ""
                        street = location.street ?: ""
                        adcode = location.adCode ?: ""
                        town = location.town ?: ""
                        latitude = location.latitude
                        longitude = location.longitude
                        // The listener may be called off the main thread, so the label is updated
                        // on Main.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvSelectAddress.visibility = View.VISIBLE
                            binding.tvSelectAddress.text = address
                        }
                        // The keyword string joins several place categories with '$' for the
                        // nearby search.
                        searchNear(latitude, longitude, "餐厅\$公司\$美食\$小区\$酒店\$医院\$银行")
                    }
                }) //注册监听函数
                // The options must be set before start(), otherwise the client would run without
                // the address and GPS settings.
                initLocation()
            mLocationClient!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchNear(latitude: Double, longitude: Double, world: String) {
        val center = LatLng(latitude, longitude)
        // citylimit(true) keeps results inside mCity, which the location listener has just set
        // from the fix.
        mSuggestionSearch!!.requestSuggestion(
            SuggestionSearchOption().location(center).city(mCity)
                .keyword(world)
                .citylimit(true)
        )
    }


    private fun initLocation() {
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Device_Sensors
        option.isOpenGps = true //设置是否使用gps
        //需要获得当前点的地址信息
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)

        mLocationClient!!.locOption = option
    }

    /**
     * Stops location updates and frees the search before the Activity goes, and clears the static
     * reference stored by start().
     */
    override fun onDestroy() {
        mLocationClient?.stop()
        mSuggestionSearch?.destroy()
        activity = null
        super.onDestroy()
    }

    private var inputText = ""

    /**
     * Reported by SelectImageAdapter; when true and at most nine items are present, upLoadFile
     * drops the last list entry before uploading.
     */
    var hasEndIv: Boolean = true

    private val selectImageAdapter by lazy {
        val selectImageAdapter = SelectImageAdapter(this)
        selectImageAdapter.itemCallBack = (object : SelectImageAdapter.OnItemClickListener {
            // ivList is replaced with the adapter's whole list on every callback, so it always
            // mirrors what the grid holds.
            override fun onItemClick(datas: MutableList<LocalMedia>, hasEndIv: Boolean) {
                this@PublishActivity.hasEndIv = hasEndIv
                ivList.clear()
                ivList.addAll(datas)
            }

        })
        selectImageAdapter
    }

    /**
     * -1 until publish() sets it to 1 (images) or 2 (video) for the publishData observer.
     */
    private var publishMediaType = -1

    /**
     * Returns null when the video has no frame or reading fails; the retriever is released in all
     * cases.
     */
    fun getFirstFrameAsByteArray(uri: Uri): ByteArray? {
        val retriever = MediaMetadataRetriever()
        var byteArray: ByteArray? = null
        try {
            retriever.setDataSource(this, uri)
            // 取视频的一帧作为封面
            val bitmap = retriever.getFrameAtTime()
            bitmap?.let {
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                byteArray = stream.toByteArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return byteArray
    }


    /**
     * Runs inside the upload callbacks with the list of uploaded URLs; the URLs are joined with
     * ';' and no trailing separator, e.g. ["a","b","c"] gives "a;b;c".
     */
    private fun publish(data: List<String>, videoCoverImgUrl: String) {
        var url = ""
        for (i in data.indices) {
            url = if (i == data.size - 1) {
                url + data[i]
            } else {
                url + data[i] + ";"
            }
        }
        // The type comes from the first uploaded URL: a path containing uploads/video/ gives 2,
        // anything else gives 1.
        publishMediaType = if (data[0].contains("uploads/video/")) 2 else 1
        val reqPublishBean = ReqPublishBean(
            content = inputText,
            media_type = publishMediaType,
            media_url = url,
            province = mProvince,
            city = mCity,
            region = mDistrict,
            address = address,
            video_cover_url = videoCoverImgUrl
        )
        // On failure the screen stays open with its input kept, and the "PUBLISH" loading dialog
        // is closed.
        val loadingErrorFun: (Int, String) -> Unit = { code, msg ->
            ToastUtil.showShort(this, msg)
            dismissLoadingDialog()
        }
        // On success the text, the picked media list and the grid are cleared before the
        // publishData observer closes the screen.
        val successFun: () -> Unit = {
            binding.etDynamic.text!!.clear()
            ivList.clear()
            selectImageAdapter.clearData()
        }
        viewModel.publish(reqPublishBean, loadingErrorFun, successFun)
    }

    /**
     * The two codes tell onActivityResult which prompt opened the location settings.
     */
    private val REQUEST_LOCATION_SETTING = 10086
    private val REQUEST_LOCATION_SETTING2 = 10087
    /**
     * The upload source; it is filled only by selectImageAdapter's callback.
     */
    private val ivList by lazy { mutableListOf<LocalMedia>() }
    private val viewModel by lazy {
        ViewModelProvider(this).get(PublishViewModel::class.java)
    }

    /**
     * internal, so code elsewhere in the module can read or set the city and address.
     */
    internal var mCity = ""
    internal var address = ""
    private var country = ""
    private var mProvince = ""
    private var mDistrict = ""
    private var street = ""
    private var adcode = ""
    private var town = ""
    /**
     * Wi-Fi state and both location permissions are requested together in each location permission
     * request.
     */
    private val requiredPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val permissionRequestCode = 1001
    private val permissionRequestCode2 = 1002
    /**
     * Uses request code 1001; when granted it opens BaiDuMapActivity so the user can pick an
     * address on the map.
     */
    private fun requestPermission() {
        PermissionHelper.checkAndRequestPermissions(
            this,
            supportFragmentManager,
            requiredPermissions,
            permissionRequestCode,
            "我们需要 定位权限 用于实现相关功能。",
            object : PermissionHelper.Callback {
                override fun onGranted() {
                    BaiDuMapActivity.start(this@PublishActivity, object : BaiDuMapActivity.OnAdressChecked {
                        override fun onComplete(address: BaiDuSuggestA) {
                            // Same rule as the suggestion list: an empty address keeps the current
                            // fields, and mProvince is never taken from the pick.
                            if (!address.address.isNullOrEmpty()) {
                                this@PublishActivity.address = address.address!!
                                mCity = address.city!!
                                mDistrict = address.district!!
                            }
                            binding.tvSelectAddress.visibility = View.VISIBLE
                            binding.tvSelectAddress.text = mProvince + address.city + address.district + this@PublishActivity.address
                        }

                    })
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    ToastUtil.showShort(this@PublishActivity, "请先授予定位权限")
                }
            }
        )
    }

    /**
     * Handles system dialog results: 1001 opens the map picker and 1002 starts automatic location;
     * denial does nothing in both cases.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            PermissionHelper.onRequestPermissionsResult(
                this,
                permissions,
                grantResults, {
                    BaiDuMapActivity.start(this@PublishActivity, object : BaiDuMapActivity.OnAdressChecked {
                        override fun onComplete(address: BaiDuSuggestA) {
                            if (!address.address.isNullOrEmpty()) {
                                mCity = address.city!!
                                mDistrict = address.district!!
                                this@PublishActivity.address = address.address!!
                            }
                            binding.tvSelectAddress.visibility = View.VISIBLE
                            // Unlike the grant path in requestPermission, this label ends with
                            // address.key instead of the stored address.
                            binding.tvSelectAddress.text = mProvince + address.city + address.district + address.key
                        }

                    })
                }, {

                })
        }
        if (requestCode == permissionRequestCode2) {
            PermissionHelper.onRequestPermissionsResult(
                this,
                permissions,
                grantResults, {
                    initBaiDuMapInfo()
                }, {

                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from settings after the first-run prompt: GPS on starts automatic location,
        // otherwise manual input is shown.
        if (requestCode == REQUEST_LOCATION_SETTING) {
            if (checkLocationOpen()) {
                showLoactiaonAddressView()
                startRequestPermissions()
            } else {
                showInputAddressView()
            }
        }
        if (requestCode == REQUEST_LOCATION_SETTING2) {
            if (checkLocationOpen()) {
                showLoactiaonAddressView()
                startRequestPermissions()
                // Both requests are started, so automatic location runs and the map picker opens
                // once permission is granted.
                requestPermission()
            }
        }
    }

    /**
     * The three callbacks go straight to AliYunUtils.upLoadFile; if nothing is left to upload,
     * none of them runs and the loading dialog is closed here.
     */
    private fun upLoadFile(
        success: (MutableList<String>) -> Unit,
        error: (String) -> Unit,
        complete: () -> Unit
    ) {
        if (ivList.isNotEmpty()) {
            val localMedia = ivList[0]
            val iv = mutableListOf<LocalMedia>()
            if (!PictureMimeType.isHasVideo(localMedia.mimeType)) {
                // With more than nine images every item is sent; otherwise, when hasEndIv is true
                // the last entry is dropped, e.g. four entries become three uploads.
                if (ivList.size > 9) {
                    iv.addAll(ivList)
                } else {
                    if (hasEndIv) {
                        iv.addAll(ivList)
                        iv.removeLast()
                    } else {
                        iv.addAll(ivList)
                    }
                }
            } else {
                // Video items are always sent in full.
                iv.addAll(ivList)
            }
            // Catches the case where dropping the last entry leaves nothing, e.g. a list holding
            // only that entry.
            if (iv.isEmpty()) {
                ToastUtil.showShort(this, "上传文件不能为空")
                dismissLoadingDialog()
                return
            }
            AliYunUtils.getInstance().upLoadFile(
                list = iv,
                success = success,
                error = error,
                complete = complete
            )
        } else {
            ToastUtil.showShort(this, "上传文件不能为空")
            dismissLoadingDialog()
        }
    }

    companion object {
        /**
         * Set by start() and cleared in onDestroy.
         */
        private var activity: Activity? = null
        fun start(context: Activity) {
            activity = context
            val starter = Intent(context, PublishActivity::class.java)
            context.startActivity(starter)
        }
    }
}
