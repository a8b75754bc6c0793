/*
 * Shows the points rule screen: a view model fetches the rule data, and the LiveData it exposes
 * feeds a RecyclerView adapter and a validity-time label. View setup wires the list, the back and
 * earn-points buttons, and then triggers the fetch. onDate registers the observer that renders
 * each result. The companion keeps the launching activity until this screen is destroyed, and an
 * event subscription lets other code close the screen.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.IntergraRuleAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.integralRule.RespInteralRule
import com.evlalor.pettalk.bean.signList.Sign
import com.evlalor.pettalk.databinding.ActivityIntergralRuleBinding
import com.evlalor.pettalk.model.IntergraRuleViewModel
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe

class IntegralRuleActivity : BaseActivity<ActivityIntergralRuleBinding>() {

    val mIntergraRule by lazy { MutableLiveData<RespInteralRule>() }
    private val viewModel: IntergraRuleViewModel by lazy { ViewModelProvider(this).get(IntergraRuleViewModel::class.java) }

    private val mAdapter by lazy {
        val adapter = IntergraRuleAdapter()
        adapter.callBack = (object : IntergraRuleAdapter.OnItemClickListener {
            override fun onItemClick(index: Int, bean: Sign) {

            }
        })
        adapter
    }

    override fun getViewBind(): ActivityIntergralRuleBinding =
        ActivityIntergralRuleBinding.inflate(layoutInflater)

    override fun onDate(savedInstanceState: Bundle?) {

        // The observer is tied to this activity's lifecycle, so results render only while it is
        // started, and every emission hands rule_list to the adapter.
        viewModel.mIntergraRule.observe(this) {
            mAdapter.addRuleData(it.rule_list)
            // replace swaps every character 1 in the resource text, so a text holding a single 1
            // with integral_valid_time 30 shows 30 in its place.
            binding.tvRuleTime.text =
                getString(R.string.pointsRuleTime).replace("1", it.integral_valid_time.toString())
        }

    }

    override fun onViewBing() {
        binding.coordinator.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        binding.llBack.setOnClickListener { finish() }
        binding.rv.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
        binding.llMakePoints.setOnClickListener { EarnPointsActivity.start(this) }
        getIntegralRule()
    }

    private fun getIntegralRule() {
        // Results arrive through the view model's LiveData observed in onDate
        viewModel.intergraRule({ code, msg -> }, {})
    }

    companion object {

        private var activity: Activity? = null

        /**
         * Stores the caller in the static field before launching, and onDestroy clears it again.
         */
        fun start(context: Activity) {
            activity = context
            context.startActivity(Intent(context, IntegralRuleActivity::class.java))
        }
    }


    /**
     * Finishes this screen whenever an Event.FinishIntegralRuleActivity is delivered to it.
     */
    @Subscribe
    fun finishIntegralRuleActivity(event: Event.FinishIntegralRuleActivity) {
        finish()
    }

    override fun setStatusBarColor(): Boolean {
        super.setStatusBarColor(R.color.tr)
        super.setModifyStatusBarColor(true)
        return true
    }

    override fun isRegisterEvent() = true

    override fun onDestroy() {
        super.onDestroy()
        activity = null
    }

}
