/*
 * Opens a full-screen text box that gives typed text back to whoever called start. start stores
 * the caller's listener in a static field and launches the screen. onViewBing focuses the EditText
 * and asks for the soft keyboard 80 ms later. A TextWatcher keeps inputText current, and the
 * editor action with id 4 sends it to the listener and closes the screen. Tapping llHide or
 * closing the keyboard closes the screen without sending anything, and release resets the static
 * fields once the activity is finishing.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.databinding.EditInputActivityBinding
import com.evlalor.pettalk.utils.LogHelper

class EditInputActivity : BaseActivity<EditInputActivityBinding>() {
    /**
     * Set only after the keyboard has been seen, so layout passes before it opens do not close the
     * screen.
     */
    private var keyBoarShow = false

    /**
     * The latest text from afterTextChanged; it stays empty if nothing was typed.
     */
    private var inputText: String = ""


    override fun getViewBind(): EditInputActivityBinding {
        return EditInputActivityBinding.inflate(layoutInflater)
    }

    override fun onViewBing() {
        // Must be set before the layout listener below runs, since its threshold is 15% of this
        // value.
        screenHeight = getScreenHeight(AppGlobals.getApplication())
        // ColorDrawable(0) makes the window background transparent.
        window.setBackgroundDrawable(ColorDrawable(0))
        binding.llHide.setOnClickListener {
            finish()
        }
        binding.etInput.setOnEditorActionListener { textView, i, keyEvent ->
            return@setOnEditorActionListener if (i == 4) {
                notifyComplete(inputText)
                finish()
                true
            } else {
                false
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                inputText = p0.toString()
            }

        })
        // A visible area shrunk by more than 15% of the screen means the soft keyboard is open;
        // once it closes again, the activity finishes.
        binding.etInput.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.etInput.getWindowVisibleDisplayFrame(r)
            val bottom: Int = r.height()
            // Example: with screenHeight 2000 the threshold is 300, and a 2000 px root with a 1200
            // px visible frame differs by 800, so the keyboard counts as shown.
            if (binding.etInput.rootView.height - bottom > screenHeight * 0.15) {
                keyBoarShow = true
                LogHelper.d("软键盘显示")
            } else {
                LogHelper.d(" 软键盘隐藏")
                if (keyBoarShow) {
                    keyBoarShow = false
                    finish()
                }
            }
        }

        binding.etInput.requestFocus()
        binding.etInput.postDelayed({
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etInput, InputMethodManager.SHOW_IMPLICIT)
        }, 80)
        // Slides the screen in from the bottom; the finish override adds the matching bottom_out
        // exit.
        overridePendingTransition(R.anim.bottom_in, 0)
    }

    private var screenHeight = 0
    /**
     * Takes heightPixels from the default display's metrics.
     */
    fun getScreenHeight(context: Context): Int {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        val display: Display = wm.getDefaultDisplay()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    override fun setStatusBarColor(): Boolean {
        setStatusBarColor(R.color.tr)
        this@EditInputActivity.setModifyStatusBarColor(true)
        return true
    }

    /**
     * Every way of closing goes through here, so each exit uses the bottom_out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.bottom_out
        )
    }

    override fun onDate(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets only when the activity is really ending, so a destroy that is not finishing keeps
        // the caller's listener.
        if (isFinishing) release()
    }

    companion object {

        private var activity: Activity? = null
        /**
         * Static and lateinit: start must run before this screen reports input, or the input is
         * dropped. Each start call replaces the previous listener.
         */
        private lateinit var listen: OnInputFinishListen
        fun start(
            context: Activity,
            onInputFinishListen: OnInputFinishListen,
        ) {
            activity = context

            listen = onInputFinishListen
            val starter = Intent(context, EditInputActivity::class.java)

            context.startActivity(starter)
        }

        private fun notifyComplete(text: String) {
            if (::listen.isInitialized) listen.onComplete(text)
        }

        private fun release() {
            // Puts a no-op in place of the listener instead of leaving the old one, so the caller
            // is no longer referenced and a late notifyComplete does nothing.
            activity = null
            listen = object : OnInputFinishListen {
                override fun onComplete(result: String) {}
            }
        }
    }

    interface OnInputFinishListen {
        /**
         * Receives inputText as it was when the editor action fired.
         */
        fun onComplete(result: String)
    }


}
