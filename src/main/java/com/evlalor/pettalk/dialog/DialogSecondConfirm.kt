/*
 * Shows a full-screen, non-cancelable confirmation with one line of text and confirm/cancel
 * buttons. The default text comes from a string resource. A shared instance is created lazily by
 * the companion and reached through getInstance. Callers may call setContent, must set the
 * listener, then show it. onViewCreated puts the text into tvContent and makes each button dismiss
 * the dialog before calling the listener. onDestroy clears the shared reference so a later call
 * gets a fresh dialog.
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
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogSecondConfirmBinding

/**
 * 提示
 */
class DialogSecondConfirm : DialogFragment() {

    private lateinit var binding: DialogSecondConfirmBinding

    /**
     * Read from resources once, when the single instance is constructed, so AppGlobals.application
     * must be set by then. setContent replaces it for later shows until the instance is destroyed.
     */
    private var mContent: String = AppGlobals.application.getString(R.string.changePhoneTip)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With MATCH_PARENT size and zero decor padding the layout fills the screen, and the
        // ColorDrawable() with color 0 keeps the background transparent.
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
            // The fragment applies this flag to the dialog, so back presses and outside taps do
            // not close it.
            this@DialogSecondConfirm.setCancelable(false)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSecondConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContent is read only when the view is created, so setContent has to be called before
        // show.
        binding.tvContent.text = mContent

        // setOnItemClickListener must have been called before a tap. Otherwise the !! throws after
        // the dismiss has been requested.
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


    interface OnItemClickListener {
        fun confirm()
        fun cancle()
    }

    private var itemCallBack: OnItemClickListener? = null

    companion object {
        /**
         * Created on first read and reused until destroyed, so getInstance never returns null.
         */
        @get:JvmName("sharedInstance")
        private var instance: DialogSecondConfirm? = null
            get() {
                if (field == null) {
                    field = DialogSecondConfirm()
                }
                return field
            }

        /**
         * The getter is renamed sharedInstance on the JVM because its default getInstance() name
         * would clash with this method.
         */
        fun getInstance(): DialogSecondConfirm {
            return instance!!
        }
    }
}
