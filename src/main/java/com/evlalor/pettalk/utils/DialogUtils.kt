/*
 * Shows and hides one shared loading dialog, posting both actions to the main thread through
 * GlobalScope so callers on any thread can use them.
 */
package com.evlalor.pettalk.utils

import androidx.fragment.app.FragmentManager

import com.evlalor.pettalk.dialog.DialogLoading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DialogUtils {

    private val mDialogLoading: DialogLoading = DialogLoading.getInstance()
    /**
     * Set by the first showDialog call and never cleared, so dismissDialog does nothing only until
     * a dialog has been shown once.
     */
    private var showDialog = false

    fun showDialog(fragmentManager: FragmentManager, message:String, tag:String) {
        showDialog = true
        GlobalScope.launch(Dispatchers.Main) {
            mDialogLoading.setTip(message)
            mDialogLoading.show(fragmentManager, tag)
        }
    }

    fun dismissDialog(){
        if (showDialog){
            GlobalScope.launch(Dispatchers.Main) {
                mDialogLoading.dismiss()
            }
        }
    }
}
