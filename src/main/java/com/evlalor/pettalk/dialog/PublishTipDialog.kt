/*
 * Shows a full-screen, non-cancellable tip dialog with a single confirm button; tapping it
 * notifies the registered listener and then dismisses. Callers get the shared fragment through
 * getInstance, attach a listener with setOnItemClickListener, and show it. The shared reference is
 * cleared when that fragment is destroyed, so the next call builds a fresh one.
 */
package com.evlalor.pettalk.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DailgoPublishTipBinding

class PublishTipDialog : DialogFragment() {

    private lateinit var binding: DailgoPublishTipBinding

    /**
     * Optional: if no listener was set, the confirm tap still dismisses the dialog.
     */
    private var itemCallBack: OnItemClickListener? = null

    interface OnItemClickListener {
        fun confirm()
    }

    companion object {
        private var instance: PublishTipDialog? = null
        /**
         * Every call returns the same fragment object until it is destroyed, so a listener set
         * earlier stays on it until replaced.
         */
        fun getInstance(): PublishTipDialog {
            if (null == instance) {
                instance = PublishTipDialog()
            }
            return instance!!
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BaseDialog)
        // 去除 Title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 会保留原有的状态栏 如果需要像ios一样带圆角的 把drawable换掉R.android.color.transparent换掉
        dialog.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
        }

        // 设置全面屏
        val window = dialog.window
        // The decor view's default padding is removed so that the MATCH_PARENT size set below
        // fills the screen edge to edge.
        window!!.decorView.setPadding(0, 0, 0, 0)
        // 属性设置
        val wlp = window.attributes
        // 全屏
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        // 背景透明
        window.setBackgroundDrawable(ColorDrawable())
        isCancelable = false // 点击外部和返回键都不会关闭对话框
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DailgoPublishTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llConfirm.setOnClickListener {
            // The listener runs before dismiss. Because the dialog cannot be cancelled, this click
            // is the only user path that closes it.
            itemCallBack?.confirm()
            dismiss()
        }
    }


    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, and that throws once state has been saved, so it
        // is skipped in that case.
        if (!isStateSaved) dismiss()
        // The identity check keeps a newer instance from being cleared when an older fragment is
        // destroyed.
        if (instance === this) instance = null
    }

}
