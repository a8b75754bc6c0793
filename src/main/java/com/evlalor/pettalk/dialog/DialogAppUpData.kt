/*
 * Shows a full-screen update prompt with a title, a message and two buttons, using one shared
 * instance that the companion creates lazily. Callers get the instance, set the strings and the
 * listener, then show it. onViewCreated copies the stored strings into the views and makes each
 * button dismiss the dialog before calling the listener. onDestroy drops the shared reference, so
 * the next getInstance call builds a fresh dialog with the default strings.
 */
package com.evlalor.pettalk.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogAppUpdataBinding

/**
 * 提示
 */
class DialogAppUpData : DialogFragment() {

    private lateinit var binding: DialogAppUpdataBinding

    private var mTitle: String = "发现新版本"

    private var mContent: String = "我们优化了新功能，快下载新版吧"


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The window is MATCH_PARENT both ways with zero decor padding, so the layout covers the
        // screen. The final ColorDrawable() has color 0, which keeps the background transparent.
        val dialog = Dialog(requireActivity(), R.style.BaseDialog).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window?.apply {
                this.setBackgroundDrawableResource(android.R.color.transparent)
                this.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
            }
            this.window!!.apply {
                this.decorView.setPadding(0, 0, 0, 0)

                val wlp = this.attributes
                wlp.width = MATCH_PARENT
                wlp.height = MATCH_PARENT
                wlp.gravity = Gravity.CENTER
                this.attributes = wlp
                this.setBackgroundDrawable(ColorDrawable())
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAppUpdataBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置标题
        binding.tvContent.text = mTitle
        // mTitle goes to tvContent and mContent goes to tvContentTip. Both are read only here, so
        // setTitle and setContent must be called before show to take effect.
        binding.tvContentTip.text = mContent

        // setOnItemClickListener must have run before either button is tapped. With no listener,
        // the !! throws after the dismiss has already been requested.
        binding.llCancel.setOnClickListener {
            dismiss()
            itemCallBack!!.cancle()
        }

        binding.llConfirm.setOnClickListener {
            dismiss()
            itemCallBack!!.confirm()
        }
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, which throws once state has been saved, so it is
        // skipped in that case.
        if (!isStateSaved) dismiss()
        if (instance === this) instance = null
    }

    fun setContent(content: String) {
        mContent = content
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    interface OnItemClickListener {
        fun confirm()
        fun cancle()
    }

    private var itemCallBack: OnItemClickListener? = null

    companion object {
        /**
         * The getter creates the dialog on first read and keeps it until it is destroyed. Every
         * caller shares that instance, so title, content and listener stay until replaced.
         */
        @get:JvmName("sharedInstance")
        private var instance: DialogAppUpData? = null
            get() {
                if (field == null) {
                    field = DialogAppUpData()
                }
                return field
            }

        /**
         * The getter never returns null, so the !! always passes. The getter is renamed
         * sharedInstance on the JVM because its default name, getInstance(), would clash with this
         * method.
         */
        fun getInstance(): DialogAppUpData {
            return instance!!
        }
    }
}
