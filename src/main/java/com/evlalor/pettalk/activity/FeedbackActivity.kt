/*
 * Collects a feedback text and a phone number, checks them on submit and sends them through
 * FeedBackViewModel, while resizing the body area as the soft keyboard shows or hides. Two
 * TextWatchers copy the fields into contentInput and phoneInput. A success posted to the view
 * model's feedBack LiveData shows a toast and closes the screen. A global layout listener on the
 * root view picks the body height from how much of the window the keyboard covers.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.feedBack.ReqFeedBackBean
import com.evlalor.pettalk.databinding.ActivityFeedbackBinding
import com.evlalor.pettalk.model.FeedBackViewModel
import com.evlalor.pettalk.utils.DisplayUtil
import com.evlalor.pettalk.utils.ToastUtil

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>() {

    companion object {
        private var activity: Activity? = null
        /**
         * Stores the caller in the companion and opens the screen with no extras; onDestroy clears
         * the reference.
         */
        fun start(context: Activity) {
            this.activity = context
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }


    private var contentInput: String = ""
    private var phoneInput: String = ""

    /**
     * Lazy, so the view model is created on first use, and it is scoped to this activity.
     */
    private val viewModel: FeedBackViewModel by lazy {
        ViewModelProvider(this).get(FeedBackViewModel::class.java)
    }

    override fun getViewBind(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Every value posted to feedBack is treated as success, so the view model alone decides
        // when the screen closes.
        viewModel.feedBack.observe(this)
        {
            ToastUtil.showShort(this,getString(R.string.feedBackSuccessTip))
            finish()
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener {
            finish()
        }

        binding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Trimming is used only to decide emptiness. Whitespace-only text shows 0/500;
            // otherwise the untrimmed length is shown, so "  hi" shows 4/500. contentInput always
            // keeps the raw text.
            override fun afterTextChanged(s: Editable?) {
                if ("" == s.toString().trim { it <= ' ' }) binding.tvCount.text = "0/500"
                else if (s.toString().trim { it <= ' ' }.isEmpty()) binding.tvCount.text = "0/500"
                else binding.tvCount.text = "${s.toString().length}/500"
                contentInput = s.toString()
            }

        })

        binding.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                phoneInput = s.toString()
            }

        })

        // Submit needs a non-empty contentInput first, then a valid phone number. The phone check
        // reads the field directly, while the request sends phoneInput.
        binding.llSubmit.setOnClickListener {
            when(contentInput.isEmpty()){
                true -> {
                    ToastUtil.showShort(this,getString(R.string.feedBackTip))
                }
                false -> {
                    when (binding.etInputPhone.text.toString().isValidPhone()) {
                        true -> feedBack()
                        false -> ToastUtil.showAtPosition(this, "请输入正确的手机号码", gravity = Gravity.BOTTOM, 0, 0)
                    }
                }
            }
        }
        // This fires on every layout pass, not only when the keyboard toggles; the body height is
        // set only when it changes, since setting it lays the screen out again.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    // 处理布局变化
    private fun adjustLayoutForVisibleKeyboard() {
        // The comparison is in pixels, so dip2px must return the same value here as when the
        // height was set. The keyboard-visible height is 176dp, half the hidden-keyboard height.
        if (binding.flBody.layoutParams.height == DisplayUtil.dip2px(176f, this)) return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtil.dip2px(176f, this)
        )
        val leftMargin = 0
        val topMargin = 0
        val rightMargin = 0
        val bottomMargin = 0
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        binding.flBody.layoutParams = layoutParams
    }

    private fun adjustLayoutForHiddenKeyboard() {
        if (binding.flBody.layoutParams.height == DisplayUtil.dip2px(352f, this)) return
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtil.dip2px(352f, this)
        )
        val leftMargin = 0
        val topMargin = 0
        val rightMargin = 0
        val bottomMargin = 0

        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

        // 设置布局参数
        binding.flBody.layoutParams = layoutParams
    }

    /**
     * The first callback toasts the message it receives along with a code, and the trailing one
     * dismisses the loading dialog. Success arrives through the feedBack LiveData instead.
     */
    private fun feedBack() {
        showLoadingDialog(getString(R.string.loading),"TAG")
        val requestBody = ReqFeedBackBean(content = contentInput, phone = phoneInput)
        viewModel.feedBack(requestBody,{code, msg ->
            ToastUtil.showShort(this,msg)
        }){
            dismissLoadingDialog()
        }
    }

    /**
     * Height below the visible frame counts as keyboard once it exceeds a quarter of the root.
     * With a 2000px root and a visible bottom at 1200, 800 > 500 picks the visible layout; a
     * bottom at 1900 leaves 100 and picks the hidden one.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = window.decorView.rootView.height
        val keypadHeight: Int = screenHeight - rect.bottom
        if (keypadHeight > screenHeight / 4) {
            // 键盘可见
            adjustLayoutForVisibleKeyboard()
        } else {
            // 键盘隐藏
            adjustLayoutForHiddenKeyboard()
        }
    }

    /**
     * Accepts exactly 11 digits with a leading 1 and a second digit from 3 to 9. For example,
     * 13800000000 passes, while 12800000000, a 10-digit number or an empty field fails.
     */
    fun String.isValidPhone(): Boolean {
        return Regex("^1[3-9]\\d{9}$").matches(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedbackActivity.activity = null
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }
}
