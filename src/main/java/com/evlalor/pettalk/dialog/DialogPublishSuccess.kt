/*
 * Shows a full-screen success overlay, themed with BaseDialog2, that closes when its root view is
 * tapped. The companion getter creates one shared instance on first use. onDestroy does not clear
 * that instance, so getInstance keeps returning the same object for the rest of the process.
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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogPublishSuccessBinding

/**
 * 提示
 */
class DialogPublishSuccess constructor() : DialogFragment() {

    private lateinit var binding: DialogPublishSuccessBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireActivity(), R.style.BaseDialog2).apply {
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
        binding = DialogPublishSuccessBinding.inflate(layoutInflater)

        // DialogFragment builds the dialog in onCreateDialog before onCreateView, so the window is
        // normally present here. Clearing and then setting the same flag leaves
        // FLAG_ALLOW_LOCK_WHILE_SCREEN_ON set on the window.
        dialog?.window?.also {
            it.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }

        // Tapping the root view is the only dismissal wired in this class.
        binding.root.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, which throws once state has been saved, so it is
        // skipped then.
        if (!isStateSaved) dismiss()
    }

    private var itemCallBack: DelBottomSheetDailog.OnItemClickListener? = null

    companion object {
        @get:JvmName("sharedInstance")
        private var instance: DialogPublishSuccess? = null
            get() {
                if (field == null) {
                    field = DialogPublishSuccess()
                }
                return field
            }

        /**
         * The getter never returns null, so the !! always passes. The JvmName on the getter stops
         * its default getInstance() name from clashing with this method.
         */
        fun getInstance(): DialogPublishSuccess {
            return instance!!
        }
    }
}
