/*
 * Shows the about screen: the installed version name and a list whose item clicks open articles,
 * feedback or an update dialog. Confirming that dialog asks FeedBackViewModel for update data. The
 * observer registered in onDate watches upDataApp, and when need_update is true it builds a
 * DownloadManager from the release fields and starts the download. The companion keeps the
 * launching Activity until onDestroy clears it.
 */
package com.evlalor.pettalk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.manager.DownloadManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.AboutAppAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.feedBack.RespUpDataAppBean
import com.evlalor.pettalk.databinding.ActivityAboutAppBinding
import com.evlalor.pettalk.dialog.DialogAppUpData
import com.evlalor.pettalk.model.FeedBackViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.CleanDataUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.TimeUtils
import com.evlalor.pettalk.utils.ToastUtil

/**
 * 关于APP
 */
class AboutAppActivity : BaseActivity<ActivityAboutAppBinding>() {
    /**
     * ViewModelProvider scopes the model to this activity, so the same instance is returned across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FeedBackViewModel::class.java) }

    private val aboutAdapter by lazy {
        AboutAppAdapter().apply {
            itemCallBack = (object : AboutAppAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, title: String) {
                    // Only 1, 2, 3, 4 and 6 have branches; any other index, such as 5, does
                    // nothing.
                    when (index) {
                        //系统消息
                        1 -> {
                            // The three article branches open the same screen and differ only in
                            // the number passed as the third argument.
                            SystemArticleActivity.start(this@AboutAppActivity, title, 3)
                        }
                        //服务协议
                        2 -> {
                            SystemArticleActivity.start(this@AboutAppActivity, title, 1)
                        }
                        //隐私协议
                        3 -> {
                            SystemArticleActivity.start(this@AboutAppActivity, title, 2)
                        }
                        //升级
                        4 -> {
                            DialogAppUpData.getInstance()
                                .show(supportFragmentManager, "APP_UPDATA")
                            DialogAppUpData.getInstance()
                                .setOnItemClickListener(object :
                                    DialogAppUpData.OnItemClickListener {
                                    override fun cancle() {
                                    }

                                    override fun confirm() {
                                        // Confirming only sends the check; the download is started
                                        // by the upDataApp observer in onDate.
                                        upDataApp()
                                    }

                                })
                        }
                        //投诉反馈
                        6 -> {
                            FeedbackActivity.start(this@AboutAppActivity)
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Set on each start call and cleared in onDestroy.
         */
        private var activity: Activity? = null
        fun start(context: Activity) {
            activity = context
            val intent = Intent(context, AboutAppActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    override fun getViewBind(): ActivityAboutAppBinding {
        return ActivityAboutAppBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.upDataApp.observe(this) {
            LogHelper.d(toJson(it))
            // When need_update is false, the response is only logged.
            if (it.need_update) {
                // The current time is formatted into the file name, so each download gets a new
                // name: the package name, then the timestamp, then .apk.
                val apkName =
                    "com.evlalor.pettalk" + TimeUtils.getInstance().currentTimeMillis2YearMonthDayHourMinSecond(System.currentTimeMillis()) + ".apk"
                val versionName =
                    it.version_name.replace("宠物说新版本", "V", false)

                var needUp = ""
                // The delimiter is the two-character text backslash-n, used as a plain string and
                // not as a regex. Notes that hold escaped \n therefore become real lines, and
                // every part gets a newline after it: "a\\nb" turns into "a\nb\n".
                var needUps = it.release_notes.split("\\n")
                for (needUp1 in needUps) {
                    needUp += needUp1 + "\n"
                }

                // package_size is converted to Double and formatted into a readable size string
                // for the update dialog.
                val apkSize =
                    CleanDataUtils.getInstance().getFormatSize(it.package_size.toDouble())

                val manager = DownloadManager.Builder(this@AboutAppActivity)
                    .apkUrl(it.download_url)
                    .apkName(apkName)
                    .apkMD5(it.md5_checksum)
                    .forcedUpgrade(it.force_update)
                    .smallIcon(R.mipmap.icon_app)
                    .apkVersionCode(it.version_code.toInt())
                    .apkVersionName(versionName)
                    .apkSize(apkSize)
                    .apkDescription(needUp)
                    .build()
                // The safe call starts the download only if build returned a non-null manager.
                manager?.download()
            }
        }
    }

    override fun onViewBing() {
        initView()
    }

    /**
     * 检查更新
     */
    private fun upDataApp() {
        // The first lambda shows the error message as a toast. The second closes the loading
        // dialog.
        viewModel.upDataApp({ _, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The localized version label is followed by versionName from the installed package info.
        binding.tvVersion.text =
            getString(R.string.version) + packageManager.getPackageInfo(
                packageName,
                0
            ).versionName

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@AboutAppActivity)
            adapter = aboutAdapter
        }
        binding.llBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Drops the companion's reference so it no longer points at this finished activity.
        activity = null
        super.onDestroy()
    }


}
