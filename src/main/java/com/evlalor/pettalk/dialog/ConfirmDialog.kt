/*
 * Wraps an AlertDialog that has a title, a text field prefilled with content, and cancel and
 * confirm buttons. The constructor builds and wires everything, so callers only need show, or the
 * companion show that does both at once. Confirm runs onConfirm with no argument and then closes
 * the dialog.
 */
package com.evlalor.pettalk.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context,private var title :String, private var content:String,private val onConfirm: () -> Unit) {
    private val dialog: AlertDialog
    private val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        dialog = AlertDialog.Builder(context,R.style.CustomDialogStyle).setView(binding.root).create()

        // An empty or null title hides the title view, although its text is still set below.
        if (TextUtils.isEmpty(title)){
            binding.tvTitle.visibility = View.GONE
        }
        binding.tvTitle.text = title

        binding.etContent.setText(content)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            val text = binding.etContent.text.toString()
            // The callback runs before dismiss, so it sees the dialog still open.
            onConfirm.invoke()
            dialog.dismiss()
        }

        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        /**
         * Builds a fresh dialog on each call, so no state carries over between uses.
         */
        fun show(context: Context, title:String,content: String, onConfirm: () -> Unit) {
            ConfirmDialog(context, title,content, onConfirm).show()
        }
    }
}
