/*
 * Shows an AlertDialog with a title, an editable field prefilled with content, and cancel and
 * confirm buttons. It is built and wired in the constructor and shown with show or the companion
 * helper. Confirm passes the field's current text to onConfirm, but only when that text is
 * non-empty, then closes either way.
 */
package com.evlalor.pettalk.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogEditConfirmBinding

class ConfirmEditDialog(context: Context, private var title :String, private var content:String, private val onConfirm: (String) -> Unit) {
    private val dialog: AlertDialog
    private val binding: DialogEditConfirmBinding = DialogEditConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        dialog = AlertDialog.Builder(context,R.style.CustomDialogStyle).setView(binding.root).create()

        // The title is shown even when it is empty.
        binding.tvTitle.text = title

        binding.etContent.setText(content)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            val text = binding.etContent.text.toString()
            // A cleared field closes the dialog without calling onConfirm, while "  " has length 2
            // and is passed on as typed.
            if (!TextUtils.isEmpty(text)) {
                onConfirm(text)
            }
            dialog.dismiss()
        }

        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show() {
        dialog.show()
    }

    companion object {
        fun show(context: Context, title:String, content: String, onConfirm: (String) -> Unit) {
            // Creates a new dialog on every call.
            ConfirmEditDialog(context, title,content, onConfirm).show()
        }
    }
}
