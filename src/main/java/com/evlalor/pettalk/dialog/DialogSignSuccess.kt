/*
 * Shows a titleless dialog stretched over the whole screen with a transparent background, which
 * closes when its content is tapped anywhere. onCreateDialog prepares the window, and onCreateView
 * inflates the binding and wires the tap. setTxtTip writes into that binding, so it works only
 * after onCreateView has run. onDestroy dismisses the dialog when that is still allowed and drops
 * the shared companion reference.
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
import com.evlalor.pettalk.databinding.DialogSignSuccessBinding

/**
 * getInstance hands back one shared fragment; onDestroy clears it, so the next call after that
 * makes a new one.
 */
class DialogSignSuccess : DialogFragment() {
    private lateinit var binding:DialogSignSuccessBinding
    private var itemCallBack: OnItemClickListener? = null
    private var mContent: String = "确认删除帖子吗？"


    companion object {
        fun getInstance(): DialogSignSuccess {
            if (instance == null) {
                instance = DialogSignSuccess()
            }
            return instance!!
        }

        private var instance: DialogSignSuccess? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built on the activity with the BaseDialog style; requireActivity throws if
        // the fragment is not attached.
        val dialog = Dialog(requireActivity(), R.style.BaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
        }
        dialog.setCancelable(true)
        // Removing the decor padding lets the MATCH_PARENT width and height cover the full screen,
        // and writing the attributes back makes the window apply the new size and gravity.
        dialog.window!!.apply {
            this@apply.decorView.setPadding(0, 0, 0, 0)
            val lp:WindowManager.LayoutParams = this@apply.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            this@apply.attributes = lp
            this@apply.setBackgroundDrawable(ColorDrawable())
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSignSuccessBinding.inflate(layoutInflater)
        dialog?.let { dia->
            dia.window?.let {
                // Clearing and then setting the same flag leaves FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                // set on the window.
                it.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                )
            }
        }
        // The root fills the window, so a tap anywhere on the dialog closes it.
        binding.root.setOnClickListener {
            this.dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setTxtTip(content: String) {
        // binding is lateinit, so a call before onCreateView throws
        // UninitializedPropertyAccessException.
        binding.tvTip.text = content
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing after the state is saved would throw IllegalStateException, so it is skipped
        // then.
        if (!isStateSaved) dismiss()
        // The identity check keeps an older destroyed instance from clearing a newer one that
        // getInstance has since created.
        if (instance === this) instance = null
    }

    interface OnItemClickListener {
        fun confirm()
    }
}
