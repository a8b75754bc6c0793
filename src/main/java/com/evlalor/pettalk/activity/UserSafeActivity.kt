/*
 * Runs the account security screen. It loads the user profile through UserSafeViewModel, shows the
 * stored phone number with four digits masked, and lets the user cancel the account, change the
 * phone number, or bind and unbind four third-party login accounts. Clicking a platform row sets
 * platformType, then either sends an unbind request or confirms in a dialog and starts Umeng
 * authorization, whose authListener sends a bind request. LiveData observers then update the
 * isBind flags and the cached third_list for platformType, and redraw the rows, so platformType is
 * shared state that each result handler reads as left by the last click.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.login.ReqThridLoginBean
import com.evlalor.pettalk.bean.login.ReqUnBindThirdBean
import com.evlalor.pettalk.bean.userInfo.RespUserInfoBean
import com.evlalor.pettalk.databinding.ActivityUserSafeBinding
import com.evlalor.pettalk.dialog.DialogOpneLoactionTip
import com.evlalor.pettalk.dialog.DialogSecondConfirm
import com.evlalor.pettalk.model.UserSafeViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.CleanDataUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户安全
 */
class UserSafeActivity: BaseActivity<ActivityUserSafeBinding>() {

    companion object{

        /**
         * Holds the Activity passed to the last start call; onDestroy sets it back to null.
         */
        private var activity : Activity? = null

        fun start(context: Activity){
            activity = context
            context.startActivity(Intent(context, UserSafeActivity::class.java))
        }
    }

    /**
     * Built on first access and scoped to this activity by ViewModelProvider, so the same instance
     * and its LiveData survive configuration changes.
     */
    private val viewModel: UserSafeViewModel by lazy {
        ViewModelProvider(this).get(UserSafeViewModel::class.java)
    }

    /** 第三方ID **/
    private lateinit var  uid : String

    /** union id **/
    private lateinit var unionid: String

    /** 昵称**/
    private lateinit var name : String

    /** 头像**/
    private lateinit var avatar: String

    /** 登陆类型 1微信 2QQ 3微博 4抖音**/
    private var platformType : Int  = 0

    /**
     * The four isBind flags start false and are filled from the profile in showViewStatus, then
     * flipped by bind and unbind results; bindingClick uses them to choose between unbinding and
     * binding, and showTextStatus uses them for the row labels.
     */
    private var isBindWechat = false

    private var isBindQQ = false

    private var isBindSINA = false

    private var isBindTiktok = false

    /**
     * Stays null until the first userInfo response arrives; getBindingId reads its third_list, and
     * the tip text methods change entries in it in place so that later clicks see the new state
     * without a reload.
     */
    private var mRespUserInfoBean : RespUserInfoBean? = null

    override fun getViewBind(): ActivityUserSafeBinding {
        return ActivityUserSafeBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Each profile response replaces the cached bean and rebuilds all four flags from it,
        // which overwrites any local changes made since.
        viewModel.userInfo.observe(this){
            LogHelper.d("===111=======" + it.toJson())
            mRespUserInfoBean = it
            showViewStatus(it)
        }
        // The bind response carries the new bind_id, which getBindAccountTipText stores in the
        // cached entry, so an unbind click right after a bind can send that id without fetching
        // the profile again.
        viewModel.bindThirdAccount.observe(this){
            ToastUtil.showShort(this@UserSafeActivity, getBindAccountTipText(it.bind_id))
            showTextStatus()
        }
        viewModel.unBindThirdAccount.observe(this){
            ToastUtil.showShort(this@UserSafeActivity, getUnBindAccountTipText())
            showTextStatus()
        }
        // After cancellation succeeds, the cache is cleared, each stored login key is reset to
        // false, an empty string or 0, and the login screen is opened.
        viewModel.userCancel.observe(this){
                CleanDataUtils.getInstance().clearAllCache(this@UserSafeActivity)
                SpUtils.getInstance().setValue("login", false)
                SpUtils.getInstance().setValue("phoneNumber" , "")
                SpUtils.getInstance().setValue("access_token", "")
                SpUtils.getInstance().setValue("refresh_token","")
                SpUtils.getInstance().setValue("PetInfo",false)
                SpUtils.getInstance().setValue("avatar","")
                SpUtils.getInstance().setValue("userId" , 0)
                SpUtils.getInstance().setValue("userName" , "")
                SpUtils.getInstance().setValue("RONGYUNTOKEN" , "")
                SpUtils.getInstance().setValue("MESSAGE_LIST_RELEASE" , "")

                LoginActivity.start(this@UserSafeActivity)

        }
    }

    /**
     * Starts the profile request first, so the observers registered in onDate receive it, then
     * wires the click listeners.
     */
    override fun onViewBing() {
        getUserInfo()
        binding.llBack.setOnClickListener { finish() }
        binding.llUserCancle.setOnClickListener {
            showUserCancleDialog()
        }

        binding.llChangePhone.setOnClickListener {
            showChangePhoneDailog()
        }

        // Masks four digits starting at index 3, for example "13812345678" gives substring "1234"
        // and is shown as "138****5678". The number must have at least seven characters, or
        // substring throws. Only the four digits at index 3 are masked, even if they occur again
        // later.
        val phoneNumber = SpUtils.getInstance().getValue("phoneNumber" , "")
        if (!phoneNumber.isNullOrEmpty()){
            val substring = phoneNumber.substring(3, 7)
            binding.tvPhone.text = phoneNumber.replaceRange(3, 7, "****")
        }

        bindingClick()
    }

    /**
     * If the profile has not loaded yet, mRespUserInfoBean?.phone.toString() passes the text
     * "null" to ChangePhoneActivity.
     */
    private fun showChangePhoneDailog() {
        DialogSecondConfirm.getInstance().show(supportFragmentManager, "")
        DialogSecondConfirm.getInstance().setOnItemClickListener(object : DialogSecondConfirm.OnItemClickListener{
            override fun confirm() {
                DialogSecondConfirm.getInstance().dismiss()
                ChangePhoneActivity.start(this@UserSafeActivity, mRespUserInfoBean?.phone.toString())
            }

            override fun cancle() {
                DialogSecondConfirm.getInstance().dismiss()
            }

        })
    }

    /**
     * The first lambda receives an error code and message and shows only the message; the second
     * lambda closes the loading dialog opened just before.
     */
    private fun getUserInfo() {
        this.showLoadingDialog(getString(R.string.loading), "")
        viewModel.getUserInfo({ code, msg ->
            ToastUtil.showShort(this@UserSafeActivity, msg)
        }) {
            this.dismissLoadingDialog()
        }
    }


    /**
     * On confirm, a loading dialog is shown and the cancellation request is sent; success is
     * handled by the userCancel observer in onDate, and the second lambda in userCancle closes the
     * dialog.
     */
    private fun showUserCancleDialog() {
        DialogOpneLoactionTip.getInstance().setContent(getString(R.string.userCancle))
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "userCancel")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object : DialogOpneLoactionTip.OnItemClickListener{
            override fun confirm() {
                this@UserSafeActivity.showLoadingDialog(getString(R.string.userCancleLoading) , "")
                userCancle()
            }

            override fun cancle() {
            }
        })
    }

    private fun userCancle() {
        viewModel.userCancel({ code, msg ->
            ToastUtil.showShort(this@UserSafeActivity, msg)
        }) {
            this.dismissLoadingDialog()
        }
    }

    /**
     * Clears the companion reference before the base class tears down.
     */
    override fun onDestroy() {
        activity = null
        super.onDestroy()
    }

    /**
     * Receives the new number after a phone change and masks it the same way as onViewBing, with
     * the same seven-character minimum. Launching on Dispatchers.Main puts the view update on the
     * main thread, whichever thread posts the event.
     */
    @Subscribe
    fun changeUserSafeActivityChangePhone(event: Event.UserSafeActivityChangePhone) {
        lifecycleScope.launch(Dispatchers.Main) {
            var substring = event.phone.substring(3, 7)
            binding.tvPhone.text = event.phone.replaceRange(3, 7, "****")
        }
    }


    /**
     * Each row stores its platformType before anything else, because getBindingId and the later
     * bind or unbind result handlers read that field. For example, tapping the QQ row while
     * isBindQQ is true sets type 2 and sends the bind_id of the cached type-2 entry.
     */
    private fun bindingClick() {
        binding.run {
            llBindingWechat.setOnClickListener {
                platformType = 1

                if (isBindWechat){
                    this@UserSafeActivity.showLoadingDialog(getString(R.string.accountUnBinding) , "")
                    unBindThirdAccount(ReqUnBindThirdBean(bind_id = getBindingId()))
                }else{
                    getPlatformInfo(getString(R.string.bindingWechat),SHARE_MEDIA.WEIXIN)
                }

            }
            llBindingQq.setOnClickListener {
                platformType = 2

                if (isBindQQ){
                    this@UserSafeActivity.showLoadingDialog(getString(R.string.accountUnBinding) , "")
                    unBindThirdAccount(ReqUnBindThirdBean(bind_id = getBindingId()))
                }else{
                    getPlatformInfo(getString(R.string.bindingQQ),SHARE_MEDIA.QQ)
                }
            }
            llBindingSina.setOnClickListener {
                platformType = 3

                if (isBindSINA){
                    this@UserSafeActivity.showLoadingDialog(getString(R.string.accountUnBinding) , "")
                    unBindThirdAccount(ReqUnBindThirdBean(bind_id = getBindingId()))
                }else{
                    getPlatformInfo(getString(R.string.bindingSINA),SHARE_MEDIA.SINA)
                }

            }
            llBindingTiktok.setOnClickListener {
                platformType = 4
                if (isBindTiktok){
                    this@UserSafeActivity.showLoadingDialog(getString(R.string.accountUnBinding) , "")
                    unBindThirdAccount(ReqUnBindThirdBean(bind_id = getBindingId()))
                }else{
                    getPlatformInfo(getString(R.string.bindingBYTEDANCE),SHARE_MEDIA.BYTEDANCE)
                }

            }
        }
    }

    /**
     * Scans the whole list and keeps the bind_id of the last entry whose type equals platformType.
     * For example, types [1, 2] with bind_ids [10, 20] and platformType 2 give 20. With no
     * profile, an empty list or no match, the result is -1.
     */
    private fun getBindingId() : Int{
        var id  = -1
        val third_list = mRespUserInfoBean?.third_list
        if (third_list != null && third_list.isNotEmpty()){
            for (item in third_list){
                if (item.type == platformType){
                   id =  item.bind_id
                }
            }
        }
        return  id
    }


    /** 绑定第三方账号 **/
    private fun bingThridAccount(reqThridLoginBean: ReqThridLoginBean) {
        // The loading dialog here was opened by authListener.onStart and is closed by the last
        // lambda; the result is handled by the bindThirdAccount observer.
        viewModel.bindThirdAccount(reqThridLoginBean, { code, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
        })
    }

    /** 解绑第三方账号**/
    private fun unBindThirdAccount(reqThridLoginBean: ReqUnBindThirdBean) {
        // The loading dialog here was opened by the row click; the result is handled by the
        // unBindThirdAccount observer.
        viewModel.unBindThirdAccount(reqThridLoginBean, { code, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
        })
    }

    /**
     * Passed to UMShareAPI.getPlatformInfo. onStart opens a loading dialog, and onError and
     * onCancel close it. onComplete leaves it open, because the bind request it starts closes it
     * when that request finishes.
     */
    val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            showLoadingDialog(getString(R.string.loading),"")
        }
        /**
         *
         *
         * @param platform 平台名称
         * @param i 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {

            // Each platform reports its fields under different map keys, and a missing key turns
            // into the text "null" through toString. WEIXIN and BYTEDANCE send a union id, while
            // QQ and SINA send an empty one. platformType is set again from the platform that
            // answered, not from the row.
            if (platform.name == "WEIXIN" ) {
                uid = data["uid"].toString()
                unionid = data["unionid"].toString()
                name = data["name"].toString()
                avatar = data["iconurl"].toString()
                platformType = 1
                val  request = ReqThridLoginBean(platformType , uid , unionid , name , avatar )
                bingThridAccount(request)

            }
            if (platform.name == "QQ") {
                uid = data["uid"].toString()
                unionid = ""
                name = data["name"].toString()
                avatar = data["iconurl"].toString()
                platformType = 2
                val  request = ReqThridLoginBean(platformType , uid , unionid , name , avatar )
                bingThridAccount(request)

            }
            if (platform.name == "SINA") {
                uid = data["id"].toString()
                unionid = ""
                name = data["name"].toString()
                avatar = data["avatar_hd"].toString()
                platformType = 3
                val  request = ReqThridLoginBean(platformType , uid , unionid , name , avatar )
                bingThridAccount(request)
            }
            if (platform.name == "BYTEDANCE") {
                uid = data["open_id"].toString()
                unionid = data["unionid"].toString()
                name = data["nickname"].toString()
                avatar = data["avatar"].toString()
                platformType = 4
                val  request = ReqThridLoginBean(platformType , uid , unionid , name , avatar )
                bingThridAccount(request)
            }
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            dismissLoadingDialog()
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            dismissLoadingDialog()
        }
    }

    /**
     * Marks every cached entry of the current type as bound, with the new bind_id, and sets the
     * matching flag. Type 1, 2 or 3 selects the first three branches, and any other value,
     * including 0, falls into the last one, which sets isBindTiktok.
     */
    private fun getBindAccountTipText(bind_id : Int) : String{

        mRespUserInfoBean?.third_list?.let {
            for (item in it){
                if (item.type == platformType ){
                    item.bind_id = bind_id
                   item.is_bind = true

                }
            }
        }

       return  if (platformType == 1){
            isBindWechat = true
            getString(R.string.bindingWechatSuccess)
        }else if ( platformType == 2){
            isBindQQ  = true
            getString(R.string.bindingQqSuccess)
        }else if (platformType == 3){
            isBindSINA = true
            getString(R.string.bindingSINASuccess)
        }else{
            isBindTiktok = true
            getString(R.string.bindingTikTokSuccess)
        }

    }

    /**
     * Marks the cached entries of the current type as unbound and leaves their bind_id as it was.
     * The flag and message follow the same type mapping as getBindAccountTipText, with the last
     * branch for any type other than 1, 2 or 3.
     */
    private fun getUnBindAccountTipText() : String{

        mRespUserInfoBean?.third_list?.let {
            for (item in it){
                if (item.type == platformType ){
                    item.is_bind = false
                }
            }
        }

        return  if (platformType == 1){
            isBindWechat = false
            getString(R.string.unBindingWechatSuccess)
        }else if ( platformType == 2){
            isBindQQ  = false
            getString(R.string.unBindingQqSuccess)
        }else if (platformType == 3){
            isBindSINA = false
            getString(R.string.unBindingSINASuccess)
        }else{
            isBindTiktok = false
            getString(R.string.unBindingTikTokSuccess)
        }

    }

    /**
     * The string parameter is the prompt shown in the shared confirm dialog. Confirm closes the
     * dialog and starts authorization for shareMedia with authListener, while cancel only closes
     * it.
     */
    private fun getPlatformInfo(context :String , shareMedia: SHARE_MEDIA) {
        DialogOpneLoactionTip.getInstance().setContent(context)
        DialogOpneLoactionTip.getInstance().show(supportFragmentManager, "")
        DialogOpneLoactionTip.getInstance().setOnItemClickListener(object : DialogOpneLoactionTip.OnItemClickListener{
            override fun confirm() {
                DialogOpneLoactionTip.getInstance().dismiss()
                UMShareAPI.get(this@UserSafeActivity).getPlatformInfo(this@UserSafeActivity, shareMedia, authListener);
            }

            override fun cancle() {
                DialogOpneLoactionTip.getInstance().dismiss()
            }

        })

    }

    /**
     * Matches entries by their name string, unlike the other methods, which match by numeric type.
     * Entries with any other name are ignored, and a flag with no matching entry keeps its
     * previous value, which is false on first load.
     */
    private fun showViewStatus(respUserInfoBean: RespUserInfoBean) {
        respUserInfoBean.third_list.forEach {
            if (it.name == "wechat"){
                isBindWechat = it.is_bind
            }
            if (it.name == "qq"){
                isBindQQ = it.is_bind
            }
            if (it.name == "douyin"){
                isBindTiktok = it.is_bind
            }
            if (it.name == "weibo"){
                isBindSINA = it.is_bind
            }
        }


        showTextStatus()
    }

    /**
     * Bound rows show the wasBinding text in color FF9C9C9B, and unbound rows show the binding
     * text in color FF332218. All four rows are redrawn on every call.
     */
    private fun showTextStatus(){

        if (isBindWechat){
            binding.tvBindingWechat.text = getString(R.string.wasBinding)
            binding.tvBindingWechat.setTextColor(getColor(R.color.FF9C9C9B))
        }else{
            binding.tvBindingWechat.text = getString(R.string.binding)
            binding.tvBindingWechat.setTextColor(getColor(R.color.FF332218))
        }

        if (isBindQQ){
            binding.tvBindingQq.text = getString(R.string.wasBinding)
            binding.tvBindingQq.setTextColor(getColor(R.color.FF9C9C9B))
        }else{
            binding.tvBindingQq.text = getString(R.string.binding)
            binding.tvBindingQq.setTextColor(getColor(R.color.FF332218))
        }

        if (isBindSINA){
            binding.tvBindingSina.text = getString(R.string.wasBinding)
            binding.tvBindingSina.setTextColor(getColor(R.color.FF9C9C9B))
        }else{
            binding.tvBindingSina.text = getString(R.string.binding)
            binding.tvBindingSina.setTextColor(getColor(R.color.FF332218))
        }

        if (isBindTiktok){
            binding.tvBindingTiktok.text = getString(R.string.wasBinding)
            binding.tvBindingTiktok.setTextColor(getColor(R.color.FF9C9C9B))
        }else{
            binding.tvBindingTiktok.text = getString(R.string.binding)
            binding.tvBindingTiktok.setTextColor(getColor(R.color.FF332218))
        }


    }

    override fun setStatusBarColor(): Boolean {
        return  true
    }

    override fun isRegisterEvent(): Boolean = true

}
