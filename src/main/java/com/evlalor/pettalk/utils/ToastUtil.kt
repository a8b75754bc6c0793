/*
 * Shows toasts and keeps at most one on screen. Some are standard toasts placed by gravity and
 * offset, others are inflated from a layout. The toast field holds the last one shown, and each
 * show path cancels it before building and showing its replacement. All show work goes through
 * runOnUiThread, which runs the block directly on the main thread and otherwise posts it to a
 * Handler on the main looper.
 */
package com.evlalor.pettalk.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.evlalor.pettalk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtil {

    /**
     * Null before the first show and after cancelToast.
     */
    private var toast: Toast? = null

    // 默认位置：底部中间
    private const val DEFAULT_GRAVITY = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    /**
     * Passed to setGravity as the y offset, lifting default toasts 100 pixels off the bottom edge.
     */
    private const val DEFAULT_Y_OFFSET = 100 // 距离底部的偏移量

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showShort(context: Context, message: String) {
        // Because this is launched on Dispatchers.Main, showToast finds itself on the main looper
        // and runs at once.
        GlobalScope.launch(Dispatchers.Main) {
            showToast(context, message, Toast.LENGTH_SHORT, DEFAULT_GRAVITY, 0, DEFAULT_Y_OFFSET)
        }

    }


    fun showLong(context: Context, message: String) {
        showToast(context, message, Toast.LENGTH_LONG, DEFAULT_GRAVITY, 0, DEFAULT_Y_OFFSET)
    }


    /**
     * The string is resolved with the given context before display.
     */
    fun showShort(context: Context, resId: Int) {
        showShort(context, context.getString(resId))
    }


    fun showLong(context: Context, resId: Int) {
        showLong(context, context.getString(resId))
    }


    fun showAtPosition(context: Context, message: String, gravity: Int, xOffset: Int, yOffset: Int) {
        showToast(context, message, Toast.LENGTH_SHORT, gravity, xOffset, yOffset)
    }

    /**
     * Uses the coust_toast layout; the message is set only if that layout holds a TextView with id
     * tv_text.
     */
    fun showCustom(context: Context, message: String) {
        runOnUiThread {
            toast?.cancel()

            val applicationContext = context.applicationContext
            val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.coust_toast, null)
            val textView = view.findViewById<TextView>(R.id.tv_text)
            textView?.text = message
            toast = Toast(applicationContext).apply {
                duration = Toast.LENGTH_SHORT
                setView(view)
                show()
            }
        }
    }


    /**
     * layoutResId must contain a TextView with id tv_text for the message to appear; duration goes
     * to the Toast unchanged.
     */
    fun showCustom(context: Context, layoutResId: Int, message: String, duration: Int) {
        runOnUiThread {
            toast?.cancel()

            val applicationContext = context.applicationContext
            val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(layoutResId, null)
            val textView = view.findViewById<TextView>(R.id.tv_text)
            textView?.text = message



            toast = Toast(applicationContext).apply {
                this.duration = duration
                setView(view)
                show()
            }
        }
    }

    internal fun showToast(context: Context, message: String, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        runOnUiThread {
            // Cancelling first keeps a rapid series of calls from queuing several toasts.
            toast?.cancel()

            val applicationContext = context.applicationContext
            toast = Toast.makeText(applicationContext, message, duration).apply {
                setGravity(gravity, xOffset, yOffset)
                show()
            }
        }
    }

    /**
     * 取消当前显示的Toast
     */
    fun cancelToast() {
        // Unlike the show paths, this runs on the calling thread without switching to the main
        // thread.
        toast?.cancel()
        toast = null
    }

    // 确保在主线程执行
    private fun runOnUiThread(runnable: () -> Unit) {
        // A thread with no looper gets null from myLooper and takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable()
        } else {
            mainHandler.post { runnable() }
        }
    }
}
