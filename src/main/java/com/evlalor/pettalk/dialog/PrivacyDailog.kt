/*
 * Shows a centred consent dialog that cannot be cancelled, whose body text marks two phrases as
 * coloured, clickable links. All setup happens in init: the layout is inflated, the window is
 * sized and made transparent, and spans are placed on the launchAgreement text by finding the
 * privateAgreement and userServiceTerms strings inside it. Tapping a phrase calls
 * onPrivacyListener or onUserListener. The agree button records first_install in preferences, and
 * either button dismisses the dialog before calling its own listener. The listeners are set after
 * construction and are read only when a tap happens.
 */
package com.evlalor.pettalk.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogPrivacyAgreementBinding
import com.evlalor.pettalk.utils.PrefsHelper

class PrivacyDailog(context: Context) : Dialog(context, R.style.CenterDialogStyle) {

    /**
     * Holds the constructor context. It is read with !! for strings and colours, and during init
     * it still holds the non-null constructor argument.
     */
    var mContext: Context? =context
    private lateinit var binding: DialogPrivacyAgreementBinding

    var onAgreeListener: ( () -> Unit)? = null
    var onDisagreeListener: ( () -> Unit)? = null
    var onPrivacyListener: ( () -> Unit)? = null
    var onUserListener: ( () -> Unit)? = null

    init {
        binding = DialogPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches cannot close the dialog, so the agree and disagree
        // buttons are the only way out.
        setCancelable(false)
        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val privacyText = mContext!!.getString(R.string.launchAgreement)
        val spannable = SpannableStringBuilder(privacyText)
        // 隐私协议部分
        val privateAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyListener?.invoke()
            }
        
            override fun updateDrawState(ds: TextPaint) {
                val linkColor = ds.linkColor
                ds.color = linkColor
                ds.isUnderlineText = false // 去除下划线
                ds.bgColor = AppGlobals.application.getColor(R.color.tr) // 去除点击背景色
            }
        }
        // indexOf finds only the first occurrence. The phrase must appear in launchAgreement,
        // because a missing phrase gives -1 and setSpan rejects a negative start. For a phrase of
        // length 6 starting at index 10, the span covers 10 up to 16, with the end exclusive.
        val privateStartIndex = privacyText.indexOf(mContext!!.getString(R.string.privateAgreement))
        val privateEndIndex = privateStartIndex + mContext!!.getString(R.string.privateAgreement).length
        spannable.setSpan(privateAgreement, privateStartIndex, privateEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(mContext!!.getColor(R.color.F8D42D)), privateStartIndex, privateEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 用户协议部分
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserListener?.invoke()
            }
        
            override fun updateDrawState(ds: TextPaint) {
                val linkColor = ds.linkColor
                ds.color = linkColor
                ds.isUnderlineText = false // 去除下划线
                ds.bgColor = AppGlobals.application.getColor(R.color.tr) // 去除点击背景色
            }
        }
        // The same rule holds here: userServiceTerms must appear in launchAgreement, and only its
        // first occurrence becomes clickable and coloured.
        val userStartIndex = privacyText.indexOf(mContext!!.getString(R.string.userServiceTerms))
        val userEndIndex = userStartIndex + mContext!!.getString(R.string.userServiceTerms).length
        spannable.setSpan(userAgreement, userStartIndex, userEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(mContext!!.getColor(R.color.F8D42D)), userStartIndex, userEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.bodyText.text = spannable
        // 为textView设置可点击到链接的MovementMethod，否则点击不会生效
        binding.bodyText.movementMethod = LinkMovementMethod.getInstance()
        // 同意隐私政策
        binding.tvAgree?.setOnClickListener {
            // The flag is written before dismissing, so it is already stored when onAgreeListener
            // runs.
            PrefsHelper.putBoolean("first_install",true)
            dismiss()
            onAgreeListener?.invoke()
        }
        // 不同意隐私政策
        binding.tvDisagree?.setOnClickListener {
            dismiss()
            onDisagreeListener?.invoke()
        }

    }

    fun openInBrowser(context: Context, url: String) {
        // Any exception from starting the activity, such as no app being able to handle the
        // intent, is caught and printed, so nothing is thrown to the caller.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url: Uri = Uri.parse("https://www.facebook.com/abc/")
            intent.data = content_url
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
