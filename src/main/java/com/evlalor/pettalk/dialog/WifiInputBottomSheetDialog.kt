/*
 * A bottom sheet collects a Wi-Fi name and password and hands both to onWifiSave. The name cannot
 * be typed: tapping tvWifi opens WifiListBottomSheetDialog, and its selection callback writes the
 * chosen SSID into tvWifi. The password is typed into etPasswod, and an eye icon toggles whether
 * it is masked. Save reads both fields, stops with a toast if either is empty, and otherwise calls
 * the callback and then closes the sheet.
 */
package com.evlalor.pettalk.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.databinding.DialogWifiInputBinding
import com.evlalor.pettalk.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * @Description : Wi-Fi 输入弹窗
 */
class WifiInputBottomSheetDialog(
    mContext: Context,
    fragmentManager: FragmentManager,
    private val onWifiSave: (String, String) -> Unit // 回调函数，传递 Wi-Fi 名称和密码
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogStyle) {

    private var showDialog = false
    var num = 1
    private val mDialogLoading by lazy { DialogLoading.getInstance() }
    var cxt: Context
    var fragManager: FragmentManager
    private lateinit var binding: DialogWifiInputBinding // 使用 ViewBinding
    /**
     * The constructor arguments are kept so that the tvWifi click handler can build the child list
     * dialog with the same context and fragment manager.
     */
    init {
        cxt = mContext
        fragManager = fragmentManager
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 ViewBinding 替换 findViewById
        val view = LayoutInflater.from(cxt).inflate(R.layout.dialog_wifi_input, null)
        // The binding must be assigned before initView runs, because every click handler set up
        // there reads binding.
        binding = DialogWifiInputBinding.bind(view) // 初始化 ViewBinding
        setContentView(view) // 设置内容视图
        // This looks up the Material bottom sheet container through the dialog delegate and forces
        // its height to 1800 pixels. The safe calls mean nothing changes if the container is not
        // found.
        var layout1 = delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        layout1?.layoutParams?.height = 1800
        layout1?.requestLayout()
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 关闭按钮点击事件
        binding.llClose.setOnClickListener {
            dismiss() // 关闭弹窗
        }
        initView()
    }


    private fun initView() {

        binding.tvWifi.setOnClickListener {
            // The child dialog's callback is the only path that fills tvWifi, and save reads that
            // value.
            val wifiListBottomSheetDialog = WifiListBottomSheetDialog(
                cxt, fragManager
            ) { selectedResult ->
                binding.tvWifi.setText(selectedResult)
                Log.d(
                    "tkkkk", "deviceBean 1111  >>>> code:${selectedResult} "
                )
            }
            wifiListBottomSheetDialog.show()
        }
        // 切换密码可见性按钮点击事件
        binding.ivTogglePassword.setOnClickListener {
            // The whole inputType value is compared. Any combination other than exactly text plus
            // password is treated as visible, so the else branch switches it to hidden.
            if (binding.etPasswod.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                // 当前为隐藏状态，切换为显示
                binding.etPasswod.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                binding.ivTogglePassword.setImageResource(R.mipmap.ic_eye_open) // 更换图标
            } else {
                // 当前为显示状态，切换为隐藏
                binding.etPasswod.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.ivTogglePassword.setImageResource(R.mipmap.ic_eye_closed) // 更换图标
            }
            // 确保光标移到末尾
            binding.etPasswod.setSelection(binding.etPasswod.text.length)
        }
        // 保存按钮点击事件
        binding.btnSave.setOnClickListener {
            val wifiName = binding.tvWifi.text.toString()
            val password = binding.etPasswod.text.toString()
            // 输入验证
            if (TextUtils.isEmpty(wifiName)) {
                ToastUtil.showLong(cxt, R.string.select_wi_fi)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showLong(cxt, R.string.input_wi_fi_password)
                return@setOnClickListener
            }

            // 回调传递 Wi-Fi 名称和密码
            onWifiSave(wifiName, password)
            dismiss() // 关闭弹窗

        }

    }


}
