/*
 * Walks the user through changing the bound phone number in three stages held in lvView: confirm a
 * code for the current number, enter a new number, then confirm a code sent to that new number.
 * One EditText serves every stage; its TextWatcher routes the text into inputCode or inputPhone by
 * stage, and the show methods relabel the screen. Each request goes through ChangePhoneViewModel
 * with error and complete callbacks. Stages change either in LiveData observers (a successful
 * check moves to stage 2, a successful save finishes the activity) or directly in the submit
 * handler. An SMS broadcast receiver, live from onViewBing to onDestroy, fills received codes into
 * the input.
 */
package com.evlalor.pettalk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.login.ReqCheckCodeBean
import com.evlalor.pettalk.bean.login.ReqSaveNewPhoneBean
import com.evlalor.pettalk.databinding.ActivityChangePhoneBinding
import com.evlalor.pettalk.model.ChangePhoneViewModel
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.PermissionHelper
import com.evlalor.pettalk.utils.SmsReceiver
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {
    /**
     * Current stage: 1 checks the old number's code, 2 takes the new number, 3 checks the new
     * number's code; the submit and resend handlers and the TextWatcher all branch on it.
     */
    private var lvView = 1
    private var inputPhone = ""
    private var newPhone = ""
    private var inputCode = ""

    //1.查看验证码 是否正确
    //2.获取新的手机号
    //3.把新的手机号存起来
    companion object{
        /**
         * Set only by start(); if the activity is launched any other way, initEvent reads it
         * uninitialized and throws UninitializedPropertyAccessException.
         */
        private lateinit var mPhone :String
        private  var activity:Activity? =null
        fun start(context: Activity,phone:String) {
            activity =context
            mPhone =phone
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }

    }
    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun getViewBind(): ActivityChangePhoneBinding {
        return ActivityChangePhoneBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.respMsgCode.observe(this) {

        }
        // Setting lvView before showContentViewLV2 matters: clearing the input there runs the
        // TextWatcher, which then resets inputPhone rather than inputCode.
        viewModel.chcekCode.observe(this){
            lvView =2
            showContentViewLV2()
        }
        viewModel.userSend.observe(this){

        }
        viewModel.saveNewPhone.observe(this){
            LogHelper.d("===111================saveNewPhone=======success========")
            ToastUtil.showShort(this, getString(R.string.changePhoneSuccess))
            EventBusUtil.eventBus.post(Event.UpUserInfoData())
            // newPhone holds the number stored at stage 2 submission, the same one the save
            // request carried.
            EventBusUtil.eventBus.post(Event.UserSafeActivityChangePhone(newPhone))
            finish()
        }
    }

    override fun onViewBing() {
        // Opened before userSend so it covers the first request; userSend's complete callback
        // dismisses it.
        showLoadingDialog(getString(R.string.loading),"")
        initEvent()
        registerSmsReceiver()
        // Both outcomes are ignored, so the flow goes on either way and codes can still be typed
        // by hand.
        PermissionHelper.checkAndRequestPermissions(this,supportFragmentManager,requiredPermissions,permissionRequestCode2,"我们需要短信权限才能获取验证码",object: PermissionHelper.Callback{
            override fun onGranted() {
            }
            override fun onDenied(deniedPermissions: MutableList<String>) {
            }
        })
        userSend()
    }

    /**
     * Lazy, so it is created on first use in onDate; ViewModelProvider scopes it to this activity.
     */
    private val viewModel: ChangePhoneViewModel by lazy {
        ViewModelProvider(this)[ChangePhoneViewModel::class.java]
    }

    private fun getVerificationCode(type:Int,phone:String){
        val reqMessageCodeBean =ReqMessageCodeBean(type,phone)
        viewModel.getRespMsgCode(reqMessageCodeBean, error = { code, msg ->
            ToastUtil.showShort(this, msg)
        }, complete = {
            dismissLoadingDialog()
        })
    }

    private fun initEvent() {
        // Requires mPhone to have at least 7 characters, or replaceRange throws. Only the fourth to
        // seventh characters are masked, so "13812345678" shows as "138****5678".
        binding.tvCodeSendTip.text = getString(R.string.inputCodeWasSend) + mPhone.replaceRange(3, 7, "****")
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.ivClear.setOnClickListener {
            binding.etInput.text?.clear()
        }
        binding.etInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // setText from the SMS receiver and clear() in the show methods also pass through
            // here, so the field for the current stage is overwritten each time.
            override fun afterTextChanged(s: Editable?) {
                if (lvView ==1){
                    inputCode = s.toString()
                }
                if (lvView ==2){
                    inputPhone = s.toString()
                }
                if (lvView ==3){
                    inputCode = s.toString()
                }
            }

        })
        // The loading dialog shows only once a request is sent; a refused input leaves none open.
        binding.llSubmit.setOnClickListener {
            when(lvView){
                1 ->  {
                    if (binding.etInput.text.isNullOrEmpty()){
                        ToastUtil.showShort(this,getString(R.string.codeVerificationNotNull))
                        return@setOnClickListener
                    }
                    showLoadingDialog(getString(R.string.loading),"")
                    checkCode(inputCode)
                }
                2 ->  {
                    if (inputPhone.length < 7){
                        ToastUtil.showShort(this,getString(R.string.inputPhonePlease))
                        return@setOnClickListener
                    }
                    if (inputPhone ==mPhone){
                        ToastUtil.showShort(this,getString(R.string.bindingPhoneSaveTip))
                        return@setOnClickListener
                    }
                    showLoadingDialog(getString(R.string.loading),"")
                    // Stage 3 is shown at once without waiting for this request; if it fails only
                    // a toast appears, and the resend button in stage 3 can retry it.
                    getVerificationCode(4,inputPhone)
                    newPhone = inputPhone
                    // lvView must change before showContentViewLV3 so that the clear() there
                    // resets inputCode for the new stage.
                    lvView =3
                    showContentViewLV3()
                    return@setOnClickListener
                }
                3 ->  {
                    if (inputCode.isEmpty()){
                        ToastUtil.showShort(this,getString(R.string.codeVerificationNotNull))
                        return@setOnClickListener
                    }
                    showLoadingDialog(getString(R.string.loading),"")
                    //保存数据
                    val reqSaveNewPhoneBean =ReqSaveNewPhoneBean(newPhone,inputCode.toIntOrNull() ?: 0)
                    // The code travels as an Int, so "012345" becomes 12345 and non-numeric text
                    // becomes 0.
                    saveNewPhone(reqSaveNewPhoneBean)
                }
            }
        }
        // Resend acts in stage 1 (repeating userSend) and stage 3 (a new code to inputPhone);
        // stage 2 hides the button. No loading dialog is opened here, although each complete
        // callback dismisses one.
        binding.tvResend.setOnClickListener {
            if (lvView ==1) {
                userSend()
            }
            if (lvView ==3){
                getVerificationCode(4,inputPhone)
            }
        }
    }

    private fun saveNewPhone(bean: ReqSaveNewPhoneBean) {
        // On error the flow falls back to stage 2, so the new number must be entered again and a
        // fresh code requested; on success the saveNewPhone observer finishes the activity.
        viewModel.saveNewPhone(bean, error = { code, msg ->
            LogHelper.d("===111================saveNewPhone=======error========" + msg)
            ToastUtil.showShort(this, msg)
            lvView =2
            showContentViewLV2()
        }, complete = {
            dismissLoadingDialog()
        })
    }


    private fun userSend() {
        viewModel.userSend(error = { code, msg ->
            ToastUtil.showShort(this, msg)
        }, complete = {
            dismissLoadingDialog()
        })
    }

    private fun checkCode(code:String){
        // A non-numeric code is sent as 0, which the server refuses.
        val bean =ReqCheckCodeBean(code.toIntOrNull() ?: 0)
        viewModel.chcekCode(bean, error = { code, msg ->
            ToastUtil.showShort(this, msg)
        }, complete = {
            dismissLoadingDialog()
        })
    }

    private fun showContentViewLV2() {
        binding.tvTitle.text =getString(R.string.newPhoneTitle)
        binding.tvCodeSendTip.text =getString(R.string.youPhoneTip)
        binding.etInput.text!!.clear()
        binding.etInput.hint = getString(R.string.inputPhonePlease)
        binding.tvSumbit.text =getString(R.string.verificationcode)
        binding.tvResend.visibility =View.GONE
    }

    private fun showContentViewLV3() {
        binding.tvTitle.text =getString(R.string.inputCode)
         // Stage 2 accepts only numbers of 7 or more characters, so replaceRange(3, 7) always has
         // the range it needs here.
         binding.tvCodeSendTip.text=getString(R.string.inputCodeWasSend) + newPhone.replaceRange(3, 7, "****")
        binding.etInput.text!!.clear()
        binding.etInput.hint = getString(R.string.inputCode)
        binding.tvSumbit.text =getString(R.string.submit)
        binding.tvResend.visibility =View.VISIBLE
    }

    private var smsReceiver: SmsReceiver? = null
    /**
     * 注册短信广播接收器，监听新消息
     */
    private fun registerSmsReceiver() {
        smsReceiver = SmsReceiver(object : SmsReceiver.SmsListener {
            override fun onReceiveVerificationCode(code: String) {
                // 收到验证码，自动填充到输入框
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etInput.setText(code)
                }
            }
        })

        // 注册广播接收器，设置最高优先级
        val filter = IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).apply {
            addAction(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            priority = Int.MAX_VALUE
        }
        // Registered whatever the permission result; keeping the instance in smsReceiver lets
        // onDestroy unregister the same object.
        registerReceiver(smsReceiver, filter)
    }

    // 短信相关权限
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS
    )

    // 短信权限请求码
    private val permissionRequestCode2 = 1002

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference start() set, so the companion no longer holds the destroyed
        // activity.
        activity = null
        // 注销广播接收器
        smsReceiver?.let {
            unregisterReceiver(it)
        }
    }
}
