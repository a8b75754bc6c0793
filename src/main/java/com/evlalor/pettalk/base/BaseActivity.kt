/*
 * Provides a shared base for the app's activities. onCreate builds the subclass's view binding and
 * applies the status bar, fade, keep-screen-on and EventBus choices taken from overridable boolean
 * hooks. It then routes back presses to onPhoneBackPressed and calls onDate, then onViewBing.
 * Every touch also passes through a gesture detector, so a fast rightward fling from the left edge
 * takes the same back path. getResources rescales density with AutoSize on the main thread, and
 * helpers swap fragments in a container and show or hide the shared loading dialog.
 */
package com.evlalor.pettalk.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.transition.Fade
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evlalor.pettalk.R
import com.evlalor.pettalk.dialog.DialogLoading
import com.evlalor.pettalk.utils.SetStatusBarColorUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate from getViewBind() before setContentView; code that may run earlier should
     * check viewBingIsInit() first.
     */
    lateinit var binding: T

    /**
     * The JvmName on the setter avoids a JVM signature clash with the explicit
     * setModifyStatusBarColor(Boolean) below; the same holds for statusBarColor and
     * setStatusBarColor(Int).
     */
    @set:JvmName("modifyStatusBarColor")
    var isModifyStatusBarColor = false
    /**
     * A color resource id, read once in onCreate and only when setStatusBarColor() returns true,
     * so it has to be set before that point.
     */
    @set:JvmName("statusBarColor")
    var statusBarColor = R.color.white
    /**
     * Set by showLoadingDialog and not reset here, so dismissLoadingDialog does nothing until this
     * activity has shown the dialog at least once.
     */
    private var showDialog = false
    private val mDialogLoading: DialogLoading by lazy { DialogLoading.getInstance() }

    private lateinit var gestureDetector: GestureDetectorCompat

    // 添加获取当前可见Fragment的方法
    private fun getCurrentVisibleFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        // Returns the first visible fragment in the manager's list, whatever container it sits in,
        // or null when none is visible.
        for (fragment in fragments) {
            if (fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any content is set, so dispatchTouchEvent always has a detector to feed.
        gestureDetector = GestureDetectorCompat(this, SwipeGestureListener())
        binding = getViewBind()
        if (setStatusBarColor()) {
            // 设置状态栏颜色
            SetStatusBarColorUtil.setStatusBarColor(
                this,
                statusBarColor, true
            )
        }

        if (showWhitAnima()) {
            //淡入淡出
            window.apply {
                enterTransition = Fade()
                exitTransition = Fade()
            }

        }
        // 确保 rootView 是容器类型
        (binding.root as? ViewGroup)?.let {
            // A root that is not a ViewGroup is never set as content.
            setContentView(it)
        }
        if (isRegisterEvent()) {
            EventBusUtil.getEventBus().register(this)
        }
        //屏幕常亮
        if (needKeepOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // 在 Activity 中添加返回事件监听
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled and tied to this activity's lifecycle, so every back
                // press, the edge swipe included, lands in onPhoneBackPressed.
                onPhoneBackPressed()
            }
        })
        // Subclass hooks run last, after content, EventBus registration and back handling are in
        // place.
        onDate(savedInstanceState)
        onViewBing()
    }

    /**
     * 替换已显示的fragment
     *
     * @param fragment 要替换的fragment
     * @param id       要处理的id
     */
    fun showFragment(fragment: Fragment, @IdRes id: Int) {
        // Nothing happens when the requested fragment is already the visible one.
        if (fragment === getCurrentVisibleFragment()) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Adds only when the fragment is not yet in the manager or is detached; an added but
        // hidden fragment is simply shown again with its state kept.
        if (!fragment.isAdded || fragment.isDetached) {
            transaction.add(id, fragment)
        }
        val currentFragment = getCurrentVisibleFragment()
        if (currentFragment != null) {
            // Hides whichever fragment is visible, even one in a different container.
            transaction.hide(currentFragment)
        }
        transaction.show(fragment)
        // commit() schedules the transaction on the main thread rather than running it
        // immediately.
        transaction.commit()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregister failures are printed and swallowed so they cannot interrupt destruction.
        try {
            if (isRegisterEvent()) {
                EventBusUtil.getEventBus().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, gained or lost, so the immersive flags are applied again
        // whenever the window regains focus.
        if (setFullScreen()) {
            setFullScreen(true)
        }
    }

    //全屏
    fun setFullScreen(shouldFull: Boolean) {
        val window = window
        val decorView = window.decorView
        if (shouldFull) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Cutout mode SHORT_EDGES, available from API 28, lets content extend into the display
            // cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }
            // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe reveal them
            // briefly without leaving full screen.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Restores the stable layout, the visible system bars and default cutout handling.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                window.attributes = layoutParams
            }
        }
    }

    fun viewBingIsInit(): Boolean {
        // Lets callers avoid the UninitializedPropertyAccessException thrown when binding is read
        // before onCreate sets it.
        return this::binding.isInitialized
    }

    abstract fun getViewBind(): T

    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }

    fun setModifyStatusBarColor(modify: Boolean) {
        isModifyStatusBarColor = modify
    }

    /**
     * 设置状态栏颜色
     * @return Boolean 是否设置状态栏颜色
     */
    open fun setStatusBarColor(): Boolean {
        return false
    }

    /**
     * 设置activity delay fade 淡入淡出
     * @return Boolean 是否设置淡入淡出
     */
    open fun showWhitAnima(): Boolean {
        return false
    }

    abstract fun onDate(savedInstanceState: Bundle?)
    abstract fun onViewBing()

    /**
     * 设置全屏
     *
     * @return Boolean 是否全屏
     */
    open fun setFullScreen(): Boolean {
        return false
    }

    /**
     * 注册eventBus事件
     * @return Boolean 是否注册eventBus事件
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }

    /**
     * 设置屏幕长亮
     *
     * @return Boolean 是否常亮
     */
    open fun needKeepOn(): Boolean {
        return false
    }

    open fun pendingTransition(): Boolean {
        return false
    }

    /**
     * 物理返回键点击事件
     */
    open fun onPhoneBackPressed() {
        // The default back behaviour just closes this activity; subclasses override it to
        // intercept back.
        finish()
    }

    override fun getResources(): Resources {
        // Density is rewritten only on the main thread; calls from other threads get the resources
        // unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val screenWidth = AutoSizeConfig.getInstance().screenWidth.toFloat()
            val screenHeight = AutoSizeConfig.getInstance().screenHeight.toFloat()
            // 计算原本块尺值计算出来的宽高比
            var designValue: Float

            // For a 1080 x 2340 portrait screen, designValue is 2340 / 1080 * 375 = 812.5 and the
            // last argument is false, so AutoSize fits to height; in landscape the long side over
            // the short side times 375 is used with a width base.
            if (screenWidth > screenHeight) {
                // 宽屏模式下，保持宽高比并以宽度为基准等比例缩放适配
                designValue =
                    screenWidth / screenHeight * 375f
            } else {
                // 竖屏模式下调整画布高度为375基础高度等比例缩放
                designValue =
                    screenHeight / screenWidth * 375f

            }

            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                designValue,
                screenWidth > screenHeight
            )
        }
        return super.getResources()
    }

    fun showLoadingDialog(context: String, tag: String) {
        showDialog = true
        // Runs on the main thread inside the activity's lifecycle scope, so the coroutine is
        // cancelled once the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            mDialogLoading.setTip(
                context
            )
            // The dialog is one object for every screen: one that another screen still shows
            // (say, the screen that just reported and is closing) is not added a second time.
            if (!mDialogLoading.isAdded) mDialogLoading.show(supportFragmentManager, tag)
        }
    }

    fun dismissLoadingDialog() {
        if (showDialog) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Dismisses the shared dialog instance, whichever screen it was shown from.
                mDialogLoading.dismiss()
            }
        }
    }

    // 实现滑动返回
    private inner class SwipeGestureListener() :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Both thresholds are raw values, in pixels and pixels per second, not dp.
         */
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Without the down event there is no start point, so the fling is ignored.
            if (e1 == null) return false

            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y

            // 检测从左到右水平滑动且起始位置在屏幕左侧
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A fling from x 40 to x 260 with 30 px of vertical drift gives diffX 220,
                    // above the 100 threshold, and starts inside the 100 px edge, so back is
                    // dispatched.
                    if (diffX > 0 && e1.x < 100) { // 起始位置在屏幕左侧边缘
                        // 触发返回操作
                        onBackPressedDispatcher.onBackPressed()
                        return true
                    }
                }
            }
            return false
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch goes to the detector first; its result is ignored, so views still receive
        // every event, including the one that completes a back swipe.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

}
