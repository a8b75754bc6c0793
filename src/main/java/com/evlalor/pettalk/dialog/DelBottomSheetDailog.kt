/*
 * Bottom sheet with a title and two icons: close dismisses it, and delete calls the listener's
 * deletePost and then dismisses. The title defaults to the app's delPost string and can be
 * replaced with setTitle. Callers reach the sheet through getInstance, whose shared reference is
 * cleared when that fragment is destroyed.
 */
package com.evlalor.pettalk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogBottomSheetDelBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DelBottomSheetDailog : BottomSheetDialogFragment() {
    private lateinit var binding : DialogBottomSheetDelBinding
    private var itemCallBack : OnItemClickListener? = null
    /**
     * Read from the application resources when the fragment is constructed.
     */
    private var title: String = AppGlobals.application.getString(R.string.delPost)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = DialogBottomSheetDelBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is applied only here, so a setTitle call after the view exists does not change
        // the shown text.
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivDel.setOnClickListener {
            // A listener must be set before delete is tapped, or this throws; the callback runs
            // before the sheet closes.
            this.itemCallBack!!.deletePost()
            dismiss()
        }

    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setOnItemClickListener(itemCallBack: OnItemClickListener) {
        this.itemCallBack = itemCallBack
    }

    interface OnItemClickListener {
        fun deletePost()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only when it points at this fragment, so other sheets leave it
        // untouched.
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        private var instance: DelBottomSheetDailog? = null

        /**
         * Shared lazily created instance, so a title or listener set earlier stays until replaced
         * or until the sheet is destroyed.
         */
        fun getInstance(): DelBottomSheetDailog {
            if (instance == null) {
                instance =
                    DelBottomSheetDailog()
            }
            return instance!!
        }
    }
}
