/*
 * Shows the inflated change-phone-success layout as a full-screen, untitled, transparent dialog.
 * onCreateDialog prepares the window before onCreateView supplies the content. Callers reach the
 * fragment through the companion getInstance, so any listener set on it stays with that shared
 * object. When the fragment is destroyed it also dismisses itself, unless its state has already
 * been saved.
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
import com.evlalor.pettalk.databinding.DialogChangePhoneSuccessBinding

/**
 * getInstance returns one shared object per process.
 */
class ChangePhoneSuccessDialog : DialogFragment() {
    private lateinit var binding: DialogChangePhoneSuccessBinding
    private var itemCallBack: OnItemClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached, so this runs only while it is
        // hosted.
        val dialog = Dialog(requireActivity(), R.style.BaseDialog)
        // The no-title feature has to be requested before any content is set, and DialogFragment
        // sets the content only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            // 设置窗口背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
        }
        // 设置对话框布局
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        val win = dialog.window!!
        val lp = win.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // =宽度填满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT // =高度填满全屏
        lp.gravity = Gravity.CENTER // 居中显示
        // Writing the changed attributes back is what makes the window apply the new size and
        // gravity.
        win.attributes = lp
        // This replaces the transparent resource background set above with a bare ColorDrawable.
        win.setBackgroundDrawable(ColorDrawable())
        // Back press and outside taps may close the dialog.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // Inflates with the fragment's own layoutInflater, without the container, so it is not
        // attached to a parent here.
        binding = DialogChangePhoneSuccessBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, which throws once state is saved, so it is
        // skipped in that case.
        if (!isStateSaved) this.dismiss()
    }

    /**
     * Callbacks meant to be registered through setOnItemClickListener.
     */
    interface OnItemClickListener {
        fun confirm()
        fun cancle()
    }

    companion object {
        private var instance: ChangePhoneSuccessDialog? = null

        fun getInstance(): ChangePhoneSuccessDialog {
            if (instance == null) {
                instance =
                    ChangePhoneSuccessDialog()
            }
            return instance!!
        }
    }


}
