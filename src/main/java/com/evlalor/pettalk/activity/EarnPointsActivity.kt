/*
 * Runs a daily sign-in screen. On start it requests the sign list through SignViewModel, and the
 * signList observer sets the sign and already-signed panels, the day count and both adapters.
 * Tapping the sign panel, or a rule of type 6, calls sign(). When sign succeeds, its observer
 * shows a success dialog, stores today's date and changes the screen locally, with no new list
 * request. Both observers write wasSign, and it blocks repeated sign requests.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.RvRuleAdapter
import com.evlalor.pettalk.adapter.SignAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.signList.Rule
import com.evlalor.pettalk.bean.signList.Sign
import com.evlalor.pettalk.databinding.ActivityEarnPointsBinding
import com.evlalor.pettalk.dialog.DialogSignSuccess
import com.evlalor.pettalk.model.SignViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import java.util.Calendar

class EarnPointsActivity : BaseActivity<ActivityEarnPointsBinding>() {


    override fun getViewBind(): ActivityEarnPointsBinding {
        return ActivityEarnPointsBinding.inflate(layoutInflater)
    }

    /**
     * Takes today_sign from the latest list and becomes true after a successful sign; the sign
     * panel click and rule type 6 both check it.
     */
    var wasSign = false
    /**
     * The server's day count from the last list; the sign observer shows signDay + 1 but does not
     * store it, so this keeps the server value until the next list arrives.
     */
    private var signDay: Int = 0
    override fun onDate(savedInstanceState: Bundle?) {
        // today_sign picks which panel is visible, so the two panels are never shown at once; for
        // example, days = 3 puts "3" in tvSignDay and in signDay.
        viewModel.signList.observe(this) {
            LogHelper.d("========${toJson(it)}")
            if (it.today_sign) {
                binding.llSign.visibility = View.GONE
                binding.llWasSign.visibility = View.VISIBLE
            } else {
                binding.llSign.visibility = View.VISIBLE
                binding.llWasSign.visibility = View.GONE
            }
            wasSign = it.today_sign
            binding.tvSignDay.text = "${it.days}"
            signDay = it.days
            mAdapter.addSignData(it)
            rvRuleAdapter.addRuleData(it)
        }
        viewModel.sign.observe(this) {
            // On success the panels flip and the count goes up locally, e.g. signDay 3 is shown as
            // 4, and addSignNewData updates the grid instead of reloading the list.
            DialogSignSuccess.getInstance().show(supportFragmentManager, "SIGN")
            // Saves a date built by getYearMonthDay under the key "SIGNTIME".
            SpUtils.getInstance().setValue("SIGNTIME", getYearMonthDay())
            wasSign = true
            binding.llSign.visibility = View.GONE
            binding.llWasSign.visibility = View.VISIBLE
            binding.tvSignDay.text = "${signDay + 1}"
            mAdapter.addSignNewData()
        }
    }

    override fun onViewBing() {
        // These flags let the layout draw under the status bar; setStatusBarColor makes that bar
        // use R.color.tr.
        binding.coordinator.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        binding.rv.run {
            // Seven cells per row in the sign grid.
            layoutManager = GridLayoutManager(this@EarnPointsActivity, 7)
            adapter = mAdapter
        }
        binding.rvRule.run {
            layoutManager = LinearLayoutManager(this@EarnPointsActivity)
            adapter = rvRuleAdapter
        }
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.llSign.setOnClickListener {
            if (!wasSign) {
                sign()
            }
        }
        // The first request runs only after both RecyclerViews have their adapters, so the
        // observer's addSignData and addRuleData calls reach attached lists.
        signList()
    }

    private fun signList() {
        // The error lambda only shows a toast; the dialog is dismissed in the trailing callback
        // passed to the view model.
        showLoadingDialog(getString(R.string.loading), "SIGN")
        viewModel.signList(error = { code, msg ->
            ToastUtil.showShort(this@EarnPointsActivity, msg)
        }) {
            dismissLoadingDialog()
        }
    }

    fun sign() {
        showLoadingDialog(getString(R.string.loading), "SIGN")
        viewModel.sign(error = { code, msg ->
            ToastUtil.showShort(this@EarnPointsActivity, msg)
        }) {
            dismissLoadingDialog()
        }
    }

    /**
     * Lazy, so it is built the first time onViewBing attaches it; its item click does nothing.
     */
    private val mAdapter: SignAdapter by lazy {
        SignAdapter().also {
            it.callBack = (object : SignAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, bean: Sign) {

                }
            })
        }
    }

    private val rvRuleAdapter: RvRuleAdapter by lazy {
        RvRuleAdapter().also {
            it.callBack = (object : RvRuleAdapter.OnItemClickListener {
                // Every rule click first posts FinishIntegralRuleActivity. Types 1, 4 and 5 post
                // FinishActivity, switch the main tab to index 0 and close this screen. Types 2
                // and 3 open PublishActivity. Type 6 signs, or shows a toast if already signed.
                // Any other type posts only the first event.
                override fun onItemClick(index: Int, bean: Rule) {
                    EventBusUtil.eventBus.post(Event.FinishIntegralRuleActivity())
                    when (bean.type) {
                        1, 4, 5 -> {
                            EventBusUtil.eventBus.post(Event.FinishActivity())
                            EventBusUtil.eventBus.post(Event.ChangeMainTab(0))
                            finish()
                        }

                        2, 3 -> {
                            PublishActivity.start(this@EarnPointsActivity)
                        }

                        6 -> {
                            if (!wasSign) {
                                sign()
                            } else {
                                ToastUtil.showShort(
                                    this@EarnPointsActivity,
                                    getString(R.string.todayWasSing)
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    @Subscribe
    fun finishEarnPointsActivity(event: Event.FinishEarnPointsActivity) {
        finish()
    }

    private val viewModel: SignViewModel by lazy {
        ViewModelProvider(this).get(SignViewModel::class.java)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Clears the static reference set in start, so the calling activity is not held after this
        // screen is destroyed.
        activity = null
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean {
        setStatusBarColor(R.color.tr)
        setModifyStatusBarColor(true)
        return true
    }


    companion object {

        private var activity: Activity? = null
        /**
         * Keeps the calling activity in a static field until onDestroy, then starts this screen.
         */
        fun start(context: Activity) {
            activity = context
            val starter = Intent(context, EarnPointsActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Calendar.MONTH starts at zero, hence the + 1. Parts are not zero-padded, so month index 2 is
     * written as "3".
     */
    private fun getYearMonthDay(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return "$year-${month + 1}-$day"
    }

}
