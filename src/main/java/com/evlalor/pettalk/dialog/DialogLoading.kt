/*
 * Shows a full-screen loading overlay with one line of tip text. It comes from a single instance
 * that SingletonHolder creates and that is never replaced or cleared. setTip stores the text and
 * onViewCreated puts it into tv_tip. The tip is also written to the instance-state bundle and read
 * back, so a fragment the system recreates still has its text.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evlalor.pettalk.R

class DialogLoading : DialogFragment() {

    private lateinit var mTip: String

    private lateinit var mTvTip: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // window!! throws if the dialog has no window. The ColorDrawable() set last has color 0,
        // which leaves the background transparent.
        val dialog = Dialog(requireActivity(), R.style.BaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!.apply {
            this.setBackgroundDrawableResource(android.R.color.transparent)
            this.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tr)
            this.decorView.setPadding(0, 0, 0, 0)

            val wlp = this.attributes
            wlp.width = MATCH_PARENT
            wlp.height = MATCH_PARENT
            wlp.gravity = Gravity.CENTER
            this.attributes = wlp
            this.setBackgroundDrawable(ColorDrawable())
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restored bundle sets mTip here. On a first show, setTip must already have been
        // called, or onViewCreated throws when it reads the uninitialized lateinit.
        savedInstanceState?.getString(KEY_TIP)?.let { mTip = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check lets state be saved even when setTip was never called.
        if (::mTip.isInitialized) outState.putString(KEY_TIP, mTip)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTvTip = view.findViewById(R.id.tv_tip)
        mTvTip.text = mTip
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, which throws once state has been saved, so it is
        // skipped then. The shared instance stays in place either way.
        if (!isStateSaved) dismiss()
    }

    fun setTip(tip: String) {
        mTip = tip
    }

    companion object {

        private const val KEY_TIP = "tip"

        private val instance: DialogLoading = SingletonHolder.holder

        fun getInstance(): DialogLoading {
            return instance;
        }
    }


    private object SingletonHolder {
        val holder = DialogLoading()
    }
}
