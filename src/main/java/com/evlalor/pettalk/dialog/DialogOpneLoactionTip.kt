/*
 * Shows a full-screen, non-cancelable prompt with one line of text and confirm/cancel buttons. It
 * uses a shared instance that the companion creates lazily. Callers take it from getInstance,
 * optionally call setContent, set the listener and show it. onViewCreated puts the text into
 * tvContent and makes each button dismiss the dialog before calling the listener. onDestroy clears
 * the shared reference, so the next getInstance call builds a new dialog.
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
import com.evlalor.pettalk.databinding.DailogOpenLocationBinding

/**
 * 提示
 */
class DialogOpneLoactionTip : DialogFragment() {

    private lateinit var binding: DailogOpenLocationBinding

    /**
     * Used when setContent was not called. The value persists on the shared instance until it is
     * destroyed, so a later show repeats the last content unless it is reset.
     */
    private var mContent: String = "确认删除帖子吗？"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // MATCH_PARENT sizing with zero decor padding makes the layout fill the screen, and the
        // ColorDrawable() with color 0 keeps it transparent.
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
            // The fragment applies its cancelable flag to the dialog, so back presses and outside
            // taps do not close it.
            this@DialogOpneLoactionTip.setCancelable(false)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DailogOpenLocationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContent is read only when the view is created, so setContent must be called before
        // show.
        binding.tvContent.text = mContent

        // A listener must be set before a button is tapped, or the !! throws after the dismiss.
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
        // dismiss commits a fragment transaction, which would throw once state has been saved.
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
        private var instance: DialogOpneLoactionTip? = null
            get() {
                if (field == null) {
                    field = DialogOpneLoactionTip()
                }
                return field
            }

        /**
         * The getter is renamed sharedInstance on the JVM because its default name would clash
         * with this method's signature.
         */
        fun getInstance(): DialogOpneLoactionTip {
            return instance!!
        }
    }
}
