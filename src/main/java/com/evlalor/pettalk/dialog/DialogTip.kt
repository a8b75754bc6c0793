/*
 * Asks the user to confirm or cancel: a full-screen transparent dialog shows a message and two
 * tappable rows. setContent and setOnItemClickListener only store values. onViewCreated puts the
 * message into tvContent and wires the rows, each of which dismisses the dialog and then calls the
 * listener's matching method. Both setters must therefore run before the view is created, and the
 * listener must be set before any tap.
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
import com.evlalor.pettalk.databinding.DialogTipBinding

class DialogTip : DialogFragment() {
    private lateinit var binding:DialogTipBinding
    private var itemCallBack: OnItemClickListener? = null
    /**
     * Default message, used when setContent is not called before the view is created.
     */
    private var mContent: String = "确认删除帖子吗？"
    /**
     * The text is only stored here; a call made while the dialog is already showing does not
     * change what is on screen.
     */
    fun setContent(content: String) {
        this.mContent = content
    }

    companion object {
        /**
         * The same instance comes back until it is destroyed, so content and listener set for an
         * earlier show carry over to later ones while it lives.
         */
        fun getInstance(): DialogTip {
            if (instance == null) {
                instance = DialogTip()
            }
            return instance!!
        }

        private var instance: DialogTip? = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            this@apply.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
        }
        // Removing the decor padding and writing back MATCH_PARENT attributes stretches the window
        // over the whole screen.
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
        binding = DialogTipBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is applied once per view creation, from whatever mContent holds at that
        // moment.
        binding.tvContent.text = mContent
        binding.llCancel.setOnClickListener {
            dismiss()
            // itemCallBack!! throws NullPointerException if no listener was set, and by then the
            // dialog has already been dismissed.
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
        // This is skipped once the state is saved, because dismiss would then throw
        // IllegalStateException.
        if (!isStateSaved) dismiss()
        // Only the instance that is itself being destroyed resets the shared reference.
        if (instance === this) instance = null
    }

    interface OnItemClickListener {
        fun confirm()
        fun cancle()

    }
}
