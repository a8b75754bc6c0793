/*
 * Offers a bottom sheet with two mode choices and a cancel button. A tap on continuous mode
 * reports 0, and a tap on interval mode reports 1, to the constructor's onModeSelected lambda; the
 * sheet then closes. Cancel closes it without reporting anything.
 */
package com.evlalor.pettalk.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogBottomModeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * onModeSelected defaults to a lambda that does nothing, so a sheet built without one just closes
 * on any choice.
 */
class ModeBottomDialog(context: Context? = null,private val onModeSelected: (mode: Int) -> Unit = {} ) : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogBottomModeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheet2)
        // Re-created by the framework, it has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomModeBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContinuousMode.setOnClickListener(this)
        binding.tvIntervalMode.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    // v may be null, and a null view or any other view id matches no branch, so nothing happens.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_continuous_mode -> {
                onModeSelected(0)
                dismiss()
            }
            R.id.tv_interval_mode -> {
                onModeSelected(1)
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }
}
