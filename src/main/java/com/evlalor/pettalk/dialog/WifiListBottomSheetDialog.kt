/*
 * A bottom sheet scans nearby Wi-Fi networks, lists each non-empty SSID once, and on a tap passes
 * the SSID string to onSelect and closes. onCreate shows a loading dialog, attaches the adapter,
 * and starts a scan. The scan registers a one-shot receiver for scan results, which fills the
 * adapter and hides the loading dialog. wifiReceiver and rescanOnStart link the scan to onStop and
 * onStart: a receiver still waiting is unregistered on stop, and the scan runs again on the next
 * start. The loading dialog is driven through cxt's lifecycle coroutine scope, so cxt must be a
 * LifecycleOwner.
 */
package com.evlalor.pettalk.dialog

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.WifiAdapter
import com.evlalor.pettalk.bean.goodsDetail.GoodsSpecialItem
import com.evlalor.pettalk.databinding.DialogWifiListBinding
import com.evlalor.pettalk.net.toJson
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description : Wi-Fi 列表弹窗
 */
class WifiListBottomSheetDialog(
    mContext: Context,
    fragmentManager: FragmentManager,
    private val onSelect: (String) -> Unit // 选中后的回调
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogStyle) {

    private var showDialog = false
    var num = 1
    private val mDialogLoading by lazy { DialogLoading.getInstance() }
    var cxt: Context
    var manager: FragmentManager
    var skuData: List<GoodsSpecialItem>

    init {
        cxt = mContext
        manager = fragmentManager
        skuData = ArrayList()
    }

    private var binding: DialogWifiListBinding? = null

    /**
     * This is non-null only while a scan is waiting for its broadcast; null means no receiver is
     * registered.
     */
    private var wifiReceiver: BroadcastReceiver? = null
    /**
     * It is set only when onStop removed a receiver that had not yet fired.
     */
    private var rescanOnStart = false

    override fun onStart() {
        super.onStart()
        if (rescanOnStart) {
            rescanOnStart = false
            scanAndShowWifiList()
        }
    }

    override fun onStop() {
        // The let block runs only when a broadcast is still pending, so a scan that already
        // delivered results does not cause a rescan on the next start.
        wifiReceiver?.let {
            context.unregisterReceiver(it)
            wifiReceiver = null
            rescanOnStart = true
        }
        super.onStop()
    }

    /**
     * Adapter
     */
    private lateinit var wifiAdapter: WifiAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(cxt).inflate(R.layout.dialog_wifi_list, null) // 直接加载布局
        setContentView(view) // 设置内容视图

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 关闭按钮点击事件
        view.findViewById<LinearLayout>(R.id.ll_close).setOnClickListener {
            dismiss() // 关闭弹窗
        }
        // The loading dialog is shown here and is only hidden by the scan receiver once results
        // arrive.
        showLoadingDialog("加载中","wifi")

        // wifiAdapter is lateinit and must be assigned before initView starts the scan, because
        // the receiver calls setList on it.
        wifiAdapter = WifiAdapter()


        val rv = view.findViewById<RecyclerView>(R.id.rv)
        rv.adapter = wifiAdapter

        // 设置 Adapter 点击事件
        wifiAdapter.setOnItemClickListener { adapter, view, position ->
            val wifi =adapter.data[position]
            onSelect(wifi.toString())
            Log.d(
                "tkkkk", "adapter.data.get(position) 1111  >>>> code:${wifi} "
            )

            dismiss()
        }

        initView()
    }


    private fun initView() {

        scanAndShowWifiList()


    }

    @SuppressLint("MissingPermission")
    fun  scanAndShowWifiList() {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // 注册广播接收器
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(cxt: Context?, intent: Intent?) {
                val results = wifiManager.scanResults
                // distinctBy keeps the first result for each SSID. For example, results "Home",
                // "Home", "" become "Home", "", and the filter below then leaves only "Home".
                val noDuplicateList = results.distinctBy { it.SSID }  // 去重
                val filteredList = noDuplicateList.filter { it.SSID.length>0 } // 过滤空的 SSID
                // The receiver removes itself after the first broadcast, so later scans never
                // refresh the list. If no broadcast arrives, it stays registered until the dialog
                // stops, and the loading dialog stays up.
                cxt?.unregisterReceiver(this) // 扫描结果处理后取消注册
                // Clearing the field keeps onStop from unregistering the same receiver a second
                // time, which would throw IllegalArgumentException.
                wifiReceiver = null
                val ssidList = filteredList.map { it.SSID }.toTypedArray()
                dismissLoadingDialog()
                wifiAdapter.setList(ssidList.asList())
                wifiAdapter.notifyDataSetChanged()
                Log.d(
                    "tkkkk", "ssidList 1111  >>>> 111  ${ssidList.toJson()}"
                )
            }
        }

        val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // The field is assigned before registering, so onStop can find and remove the receiver
        // even if no broadcast ever arrives.
        wifiReceiver = receiver
        context.registerReceiver(receiver, intentFilter)

        // 启动 Wi-Fi 扫描
        wifiManager.startScan()
    }

    /**
     * The parameter named context is the tip text, not an Android Context. tag is the fragment tag
     * used to show the loading dialog.
     */
    fun showLoadingDialog(context: String,tag:String) {
        showDialog = true
        (cxt as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
            mDialogLoading.setTip(context)
            mDialogLoading.show(manager,tag)
        }
    }

    fun dismissLoadingDialog() {
        // The showDialog flag limits dismiss to cases where showLoadingDialog was called first.
        if (showDialog) {
            (cxt as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                mDialogLoading.dismiss()
            }
        }
    }


}
