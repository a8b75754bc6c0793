/*
 * Logs the user in by phone and SMS code or through a social platform's authorisation, then stores
 * the tokens and announces the result on the event bus. The phone path runs in two steps tracked
 * by step: submit first validates the number and requests a code, and the respMsgCode answer
 * switches to code entry, where submit sends number and code to LoginViewModel.login. The social
 * path fills platformType and the profile fields in authListener and sends them to thirdLogin,
 * whose answer either completes the login or hands the same fields to BindPhoneActivity. Closing
 * or going back posts an abandon event instead.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Telephony
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.login.ReqLoginBean
import com.evlalor.pettalk.bean.login.ReqThridLoginBean
import com.evlalor.pettalk.databinding.ActivityLoginBinding
import com.evlalor.pettalk.model.LoginViewModel
import com.evlalor.pettalk.utils.SmsReceiver
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录：手机号 + 短信验证码，或微信/QQ/微博/抖音授权登录
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    /** 1 输入手机号 2 输入验证码 **/
    private var step = 1
    /**
     * Set each time a code is requested and reused by showInputCodeView and login, so the code is
     * checked against the number it was sent to.
     */
    private var phoneNumber = ""

    /** 三方登录资料；未绑定手机号时交给 BindPhoneActivity。登陆类型 1微信 2QQ 3微博 4抖音 **/
    private var platformType = 0
    /**
     * Filled by authListener before thirdLogin runs, so the thirdLogin observer can pass the same
     * profile to BindPhoneActivity.
     */
    private var uid = ""
    private var unionid = ""
    private var name = ""
    private var avatar = ""

    override fun getViewBind(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.respMsgCode.observe(this) {
            showInputCodeView()
        }
        viewModel.respLogin.observe(this) {
            // Phone logins store the number entered here; third-party logins below store an empty
            // one.
            loginSuccess(phoneNumber, it.access_token, it.refresh_token)
        }
        viewModel.thirdLogin.observe(this) {
            // When the account has no bound phone, no tokens are stored here; the profile goes to
            // BindPhoneActivity and this screen closes.
            if (it.is_bind_phone) {
                loginSuccess("", it.access_token, it.refresh_token)
            } else {
                BindPhoneActivity.start(this, uid, unionid, name, avatar, platformType)
                finish()
            }
        }
    }

    override fun onViewBing() {
        // 本机号码一键登录需要运营商 SDK，只保留验证码登录页
        binding.rlPhonePage.visibility = View.GONE
        // The code page starts hidden and is shown only after a code request succeeds.
        binding.llPageInputCode.visibility = View.GONE
        // Every close button counts as abandoning the login, as does the back key.
        listOf(binding.ivClose, binding.ivClosePhone, binding.ivCodeClose).forEach {
            it.setOnClickListener { abandonLogin() }
        }
        binding.llClearInput.setOnClickListener { binding.etInput.text?.clear() }
        binding.llClearCode.setOnClickListener { binding.etCodeInput.text?.clear() }
        binding.llSubmit.setOnClickListener {
            // step decides what submit does: 1 requests a code, 2 checks the entered code.
            if (step == 1) getMessageCode() else login()
        }
        binding.ivWechat.setOnClickListener { getPlatformInfo(SHARE_MEDIA.WEIXIN) }
        binding.ivQq.setOnClickListener { getPlatformInfo(SHARE_MEDIA.QQ) }
        binding.ivSina.setOnClickListener { getPlatformInfo(SHARE_MEDIA.SINA) }
        binding.ivTiktok.setOnClickListener { getPlatformInfo(SHARE_MEDIA.BYTEDANCE) }
        // The receiver is paired with unregisterReceiver in onDestroy.
        registerReceiver(smsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
    }

    /** Fills in the code from the SMS as it arrives. */
    private val smsReceiver = SmsReceiver(object : SmsReceiver.SmsListener {
        override fun onReceiveVerificationCode(code: String) {
            binding.etCodeInput.setText(code)
        }
    })

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(smsReceiver)
    }

    private fun getMessageCode() {
        phoneNumber = binding.etInput.text.toString().trim()
        // Accepts 11 digits starting with 1 and a second digit 3 to 9: 13812345678 passes, while
        // 12812345678 and any 10-digit number fail.
        if (!"^1[3-9]\\d{9}$".toRegex().matches(phoneNumber)) {
            ToastUtil.showAtPosition(this, "请输入正确的手机号码", Gravity.BOTTOM, 0, 0)
            return
        }
        showLoadingDialog(getString(R.string.loading), "")
        // The error callback only shows the server's message; the trailing block dismisses the
        // loading dialog.
        viewModel.getRespMsgCode(ReqMessageCodeBean(1, phoneNumber), { _, msg ->
            ToastUtil.showShort(this, msg)
        }) {
            dismissLoadingDialog()
        }
    }

    private fun showInputCodeView() {
        step = 2
        binding.llInputPhone.visibility = View.GONE
        binding.llPageInputCode.visibility = View.VISIBLE
        // The regex check guarantees 11 characters, so replacing indices 3 to 6 is in range:
        // 13812345678 shows as 138****5678.
        binding.tvCodeTip.text = getString(R.string.inputCodeWasSend) + phoneNumber.replaceRange(3, 7, "****")
    }

    private fun login() {
        val code = binding.etCodeInput.text.toString().trim()
        // Only an empty code is rejected here; whether it is right is decided by the server.
        if (code.isEmpty()) {
            ToastUtil.showShort(this, getString(R.string.codeVerificationNotNull))
            return
        }
        showLoadingDialog(getString(R.string.loading), "")
        viewModel.login(ReqLoginBean(phoneNumber, code), { _, msg ->
            ToastUtil.showShort(this, msg)
        }) {
            dismissLoadingDialog()
        }
    }

    /** Stores the login state as BindPhoneActivity does, then tells the other screens. */
    private fun loginSuccess(phone: String, accessToken: String, refreshToken: String) {
        // Four preference keys hold the session: the login flag, the phone, and both tokens.
        SpUtils.getInstance().setValue("login", true)
        SpUtils.getInstance().setValue("phoneNumber", phone)
        SpUtils.getInstance().setValue("access_token", accessToken)
        SpUtils.getInstance().setValue("refresh_token", refreshToken)
        EventBusUtil.getEventBus().post(Event.AfterLogin(true))
        finish()
    }

    private fun abandonLogin() {
        // Listeners of CommunityAbandonLogin learn that the user left without logging in.
        EventBusUtil.getEventBus().post(Event.CommunityAbandonLogin())
        finish()
    }

    override fun onPhoneBackPressed() {
        abandonLogin()
    }

    private fun getPlatformInfo(shareMedia: SHARE_MEDIA) {
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, authListener)
    }

    /** Each platform returns its profile under its own keys, as in UserSafeActivity. */
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            showLoadingDialog(getString(R.string.loading), "")
        }

        // The key names differ by platform, so each branch copies its own keys into the shared
        // fields; QQ and SINA send an empty unionid.
        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                    platformType = 1
                    uid = data["uid"].toString()
                    unionid = data["unionid"].toString()
                    name = data["name"].toString()
                    avatar = data["iconurl"].toString()
                }
                SHARE_MEDIA.QQ -> {
                    platformType = 2
                    uid = data["uid"].toString()
                    unionid = ""
                    name = data["name"].toString()
                    avatar = data["iconurl"].toString()
                }
                SHARE_MEDIA.SINA -> {
                    platformType = 3
                    uid = data["id"].toString()
                    unionid = ""
                    name = data["name"].toString()
                    avatar = data["avatar_hd"].toString()
                }
                else -> {
                    platformType = 4
                    uid = data["open_id"].toString()
                    unionid = data["unionid"].toString()
                    name = data["nickname"].toString()
                    avatar = data["avatar"].toString()
                }
            }
            viewModel.thirdLogin(ReqThridLoginBean(platformType, uid, unionid, name, avatar), { _, msg ->
                ToastUtil.showShort(this@LoginActivity, msg)
            }) {
                dismissLoadingDialog()
            }
        }

        // Errors and cancellation just close the loading dialog opened in onStart, leaving the
        // user on this screen.
        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            dismissLoadingDialog()
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            dismissLoadingDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ and Weibo hand their authorisation back through this result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun setStatusBarColor(): Boolean = true
}
