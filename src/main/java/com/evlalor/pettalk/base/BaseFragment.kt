/*
 * Gives fragments the same base as the activities. onCreateView builds the view binding and can
 * register with EventBus. onViewCreated then installs a back handler tied to the view lifecycle
 * and calls onDate, then onViewBing. A back press goes to backPressAction first and falls through
 * to the activity's normal back handling when that returns false. Child fragments are swapped
 * through childFragmentManager, and the shared loading dialog is shown on the host activity's
 * fragment manager.
 */
package com.evlalor.pettalk.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evlalor.pettalk.dialog.DialogLoading
import com.evlalor.pettalk.utils.event.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    lateinit var binding: T

    private var showDialog = false
    private val mDialogLoading: DialogLoading by lazy { DialogLoading.getInstance() }

    // 添加获取当前可见Fragment的方法
    private fun getCurrentVisibleFragment(): Fragment? {
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding comes from getViewBind(); the inflater and container passed in are not used
        // here.
        binding = getViewBind()
        if (isRegisterEvent()) {
            EventBusUtil.getEventBus().register(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressCallBack()
        onDate(savedInstanceState)
        onViewBing()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Registration happens in onCreateView but is undone only here; failures are printed
            // and swallowed.
            if (isRegisterEvent()) {
                EventBusUtil.getEventBus().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 替换已显示的fragment
     *
     * @param fragment 要替换的fragment
     * @param id       要处理的id
     */
    fun showFragment(fragment: Fragment, @IdRes id: Int) {
        // Same visibility check as the activity version, but against this fragment's
        // childFragmentManager, so id must be a container inside this fragment's view.
        if (fragment === getCurrentVisibleFragment()) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (!fragment.isAdded || fragment.isDetached) {
            transaction.add(id, fragment)
        }
        val currentFragment = getCurrentVisibleFragment()
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    fun viewBingIsInit(): Boolean {
        return this::binding.isInitialized
    }

    abstract fun getViewBind(): T
    abstract fun onDate(savedInstanceState: Bundle?)
    abstract fun onViewBing()

    fun safeRequireActivity(): Activity? {
        return try {
            // Returns null instead of throwing when the fragment is not attached to an activity.
            requireActivity()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    fun showDialog(
        context: String,
        tag: String
    ) {
        showDialog = true
        lifecycleScope.launch(Dispatchers.Main) {
            mDialogLoading.setTip(
                context
            )
            // Unlike the activity's showLoadingDialog, there is no isAdded check here;
            // requireActivity() throws if the fragment is detached when the coroutine runs.
            mDialogLoading.show(requireActivity().supportFragmentManager, tag)
        }
    }

    fun dismissDialog(
    ) {
        if (showDialog) {
            lifecycleScope.launch(Dispatchers.Main) {
                mDialogLoading.dismiss()
            }
        }
    }

    private fun addOnBackPressCallBack() {
        // 在 Fragment 中添加返回事件监听
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A true result from backPressAction consumes the press; false hands it to the
                // activity.
                if (!backPressAction()) onSysBackPress()
            }
        })
    }

    /**
     * Override and return true to handle back inside this fragment.
     */
    open fun backPressAction(): Boolean {
        return false
    }

    fun OnBackPressedCallback.onSysBackPress() {
        // 禁用当前回调以允许系统处理
        isEnabled = false
        // Disabling first keeps the activity's onBackPressed, which goes through the same
        // dispatcher, from calling this callback again in a loop.
        if (activity == null) return // 防止activity为空时导致的空指针异常
        // 调用系统的默认返回行为
        requireActivity().onBackPressed()
        // 重新启用回调，以便下次继续拦截
        isEnabled = true
    }

    /**
     * 注册eventBus事件
     * @return Boolean 是否注册eventBus事件
     */
    open fun isRegisterEvent(): Boolean {
        return false
    }
}
