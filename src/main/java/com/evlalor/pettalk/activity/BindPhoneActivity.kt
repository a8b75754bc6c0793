/*
 * Binds a phone number to an account that signed in through a third-party platform. start()
 * records the platform's login values, and the screen shows a phone page. A valid number asks
 * LoginViewModel for an SMS code, and its response switches the screen to the code page. The code
 * can be typed, or filled in by an SMS receiver. Submitting sends the number, the code and the
 * login values. On a bind result the tokens are saved in SpUtils, an AfterLogin event is posted
 * and the screen closes. The phoneNumber and messageCode fields are kept in step with the two
 * inputs by text watchers.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.VerificationCode.RespMessageCodeBean
import com.evlalor.pettalk.bean.login.ReqBindPhoneBean
import com.evlalor.pettalk.bean.login.RespLoginBean
import com.evlalor.pettalk.databinding.ActivityBindPhoneBinding
import com.evlalor.pettalk.model.LoginViewModel
import com.evlalor.pettalk.utils.DialogUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SmsReceiver
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneActivity:BaseActivity<ActivityBindPhoneBinding>() {
    companion object{
        fun start(context: Context,uid:String,unionid:String,name:String,avatar:String,platformType:Int){
            // The login values live in the companion and are also put in the Intent, so a
            // recreated screen can read them back. This screen must be opened through start().
            // Until then uid, unionid, name and avatar are unset, and reading them throws.
            this.uid = uid
            this.unionid = unionid
            this.name = name
            this.avatar = avatar
            this.platformType = platformType
            LogHelper.d("===111====="+uid+"===="+unionid+"==="+name+"==="+avatar+"===="+platformType+"===========")
            context.startActivity(Intent(context,BindPhoneActivity::class.java)
                .putExtra("uid",uid).putExtra("unionid",unionid).putExtra("name",name)
                .putExtra("avatar",avatar).putExtra("platformType",platformType))
        }
        /**
         * Defaults to 1 when neither start() nor the Intent supplies a platform type.
         */
        private var platformType:Int = 1
        private lateinit var uid:String
        private lateinit var unionid:String
        private lateinit var name:String
        private lateinit var avatar:String
    }

    /**
     * Set by the phone input's watcher or restored from saved state. The code page, the code
     * request and submit all read it, so one of those must have set it first.
     */
    lateinit var phoneNumber: String
    /**
     * Mirrors the code input. An SMS autofill also updates it, because setText fires the same
     * watcher.
     */
    var messageCode = ""
    override fun getViewBind(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }
    private var smsReceiver: SmsReceiver? = null
    /**
     * Created on first use, which happens in onDate when the observers attach, and scoped to this
     * activity.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    override fun onDate(savedInstanceState: Bundle?) {
        // Intent extras overwrite the companion values. A missing extra leaves the value start()
        // set.
        intent.getStringExtra("uid")?.let { uid = it }
        intent.getStringExtra("unionid")?.let { unionid = it }
        intent.getStringExtra("name")?.let { name = it }
        intent.getStringExtra("avatar")?.let { avatar = it }
        // Falls back to the current companion value when the Intent has no platformType.
        platformType = intent.getIntExtra("platformType", platformType)
        // Only the field is restored here. Which page is visible is not restored.
        savedInstanceState?.getString("phoneNumber")?.let { phoneNumber = it }
        // Every value posted to respMsgCode switches to the code page, whatever its content.
        viewModel.respMsgCode.observe(this){
            showInputCodeView()
        }
        // Runs only on a bind result. It marks the user as logged in and stores the number and
        // both tokens before notifying listeners and closing.
        viewModel.thirdLoginBindPhone.observe(this){
            LogHelper.d("===111===============")
            SpUtils.getInstance().setValue("login",true)
            SpUtils.getInstance().setValue("phoneNumber",phoneNumber)
            SpUtils.getInstance().setValue("access_token",it.access_token)
            SpUtils.getInstance().setValue("refresh_token",it.refresh_token)
            EventBusUtil.getEventBus().post(Event.AfterLogin(true))
            this.finish()
        }
    }

    private fun showInputCodeView() {
        binding.llCodePage.visibility = View.VISIBLE
        binding.llPhonePage.visibility = View.GONE
        // Masks the fourth to seventh digits, e.g. "13812345678" yields "1234" and shows
        // "138****5678". Only that position is masked.
        val mobile = phoneNumber.substring(3,7)
        binding.tvSendTip.text = getString(R.string.inputCodeWasSend) + phoneNumber.replaceRange(3,7,"****")
    }

    override fun onViewBing() {
        // 运行时动态申请权限
        PermissionHelper.checkAndRequestPermissions(this,supportFragmentManager,
            requiredPermissions,
            permissionRequestCode2,
            "我们需要短信权限才能获取验证码",
            object : PermissionHelper.Callback {
                override fun onGranted() {
                }
                override fun onDenied(deniedPermissions: List<String>) {
                }
            })
        // Paired with the unregisterReceiver call in onDestroy.
        registerSmsReceiver()
        binding.llGetCode.setOnClickListener {
            // Checks the field's live text. It matches phoneNumber because the watcher copies
            // every edit into it.
            if (!binding.etInput.text.toString().isValidPhone()) {
                ToastUtil.showAtPosition(this, "请输入正确的手机号码", Gravity.BOTTOM, 0, 0)
                return@setOnClickListener
            }
            getMessageCode_2()
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Text that is non-blank after trimming shows the clear button, and blank or
                // whitespace-only text hides it. phoneNumber keeps the untrimmed text.
                if ("" != s.toString().trim()) {
                    if (s.toString().trim().length > 0) {
                        binding.llClearInput.visibility = View.VISIBLE
                    } else {
                        binding.llClearInput.visibility = View.INVISIBLE
                    }
                } else {
                    binding.llClearInput.visibility = View.INVISIBLE
                }
                phoneNumber = s.toString()
            }
        })

        binding.llClearInput.setOnClickListener {
            binding.etInput.text?.clear()
        }
        binding.llClearCode.setOnClickListener {
            binding.etCodeInput.text?.clear()
        }
        binding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if ("" != s.toString().trim()) {
                    if (s.toString().trim().length > 0) {
                        binding.llClearCode.visibility = View.VISIBLE
                    } else {
                        binding.llClearCode.visibility = View.INVISIBLE
                    }
                } else {
                    binding.llClearCode.visibility = View.INVISIBLE
                }
                messageCode = s.toString()
                LogHelper.d("====111=========="+"messageCode========="+messageCode)
            }

        })
        // An empty or non-numeric code is sent as 0, which the server refuses.
        binding.llSubmit.setOnClickListener {
            showLoadingDialog(getString(R.string.loading),"")
            // The code is sent as an Int, so leading zeros are lost: "012345" goes out as 12345.
            thirdLoginBindPhone(ReqBindPhoneBean(phoneNumber,messageCode.toIntOrNull() ?: 0,
                platformType,uid,unionid,name,avatar))
        }
    }


    private fun registerSmsReceiver() {
        // The code string the receiver extracts is posted to the main thread, because views can
        // only be changed there.
        smsReceiver = SmsReceiver(object : SmsReceiver.SmsListener {
            override fun onReceiveVerificationCode(code: String) {
                // 切换到主线程填充验证码
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etCodeInput.setText(code)
                }
            }
        })

        // Listens for both incoming-SMS actions at the highest priority, so it is offered the
        // message as early as possible.
        val filter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        filter.addAction("android.provider.Telephony.SMS_DELIVER")
        filter.priority = Int.MAX_VALUE
        registerReceiver(smsReceiver, filter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard skips saving when the user never typed a number, since reading an unset
        // lateinit property throws.
        if (::phoneNumber.isInitialized) outState.putString("phoneNumber", phoneNumber)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registerSmsReceiver created a receiver.
        smsReceiver?.let { unregisterReceiver(it) }
    }

    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS
    )

    /**
     * Passed to PermissionHelper with requiredPermissions in onViewBing.
     */
    private val permissionRequestCode2 = 1002

    override fun setFullScreen(): Boolean {
        return true
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }


    /**
     * Accepts 11 digits that start with 1, where the second digit is 3 to 9. "13812345678" passes.
     * "12812345678" fails on the second digit, and "1381234567" fails on length.
     */
    fun String.isValidPhone(): Boolean {
        val regex = "^1[3-9]\\d{9}$".toRegex()
        return regex.matches(this)
    }

    /**
     * Shows a loading dialog and requests a code of type 2 for phoneNumber. The first block toasts
     * the message it receives, and the trailing block closes the dialog. A successful response
     * reaches the respMsgCode observer in onDate.
     */
    fun getMessageCode_2(){
        DialogUtils.showDialog(this.supportFragmentManager,"加载中...","code")
        val bean = ReqMessageCodeBean(2,phoneNumber)
        viewModel.getRespMsgCode(bean,{code,message->
            ToastUtil.showShort(this,message)
        }){
            DialogUtils.dismissDialog()
        }
    }

    /**
     * The first block toasts the message it receives, and the trailing block closes the loading
     * dialog opened by the submit click. A successful bind is handled by the thirdLoginBindPhone
     * observer in onDate.
     */
    fun thirdLoginBindPhone(bean: ReqBindPhoneBean){
        viewModel.thirdLoginBindPhone(bean,{
            code,message->
            ToastUtil.showShort(this,message)
        }){
            dismissLoadingDialog()
        }
    }
}
