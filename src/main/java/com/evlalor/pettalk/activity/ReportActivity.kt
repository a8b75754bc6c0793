/*
 * Lets the user report a post by ticking one or more reasons from a list loaded through the view
 * model and typing a description, then sends the checked reason ids with that text. The post id is
 * stored in the companion by start before the screen opens. listData mirrors the adapter's rows,
 * so the check flags set through the adapter callback can be read when submitting. A successful
 * report shows a toast and closes the screen.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.ReportAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.report.ReqRepostBean
import com.evlalor.pettalk.bean.report.ResportContentList
import com.evlalor.pettalk.databinding.ActivityReportBinding
import com.evlalor.pettalk.model.ReportViewModel
import com.evlalor.pettalk.utils.ToastUtil

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private val listData : MutableList<ResportContentList> by lazy{ mutableListOf() }
    private val viewModel : ReportViewModel by lazy { ViewModelProvider(this)[ReportViewModel::class.java] }
    private val reportAdapter : ReportAdapter by lazy { ReportAdapter().apply {
        callBack = (object :ReportAdapter.OnItemClickListener{
            // The adapter reports a toggled row by its position, and the flag is copied into
            // listData, which is the list submitReport scans.
            override fun onItemClick(position: Int, bean: ResportContentList) {
                listData[position].check = bean.check
            }
        })
    } }

    private var content = ""

    override fun getViewBind(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun onDate(savedInstanceState: Bundle?) {
        // Only the first emission fills the list; later ones are skipped so entries are not added twice.
        viewModel.reportList.observe(this){ list ->
            if (listData.isNotEmpty()) return@observe
            listData.addAll(list)
            reportAdapter.addReportData(list)
        }
        viewModel.report.observe(this){
            ToastUtil.showShort(this,getString(R.string.reportSuccess))
            finish()
        }
    }

    override fun onViewBing() {
        // This loading dialog is closed when the reason list request started by getReportListData
        // completes.
        showLoadingDialog(getString(R.string.loading),"")
        binding.llBack.setOnClickListener { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = reportAdapter

        binding.llPublish.setOnClickListener {
           submitReport()
        }

        binding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the typed length against the limit. content keeps the text exactly as typed,
            // untrimmed, and submitReport reads it from there.
            override fun afterTextChanged(s: Editable?) {
                if ("" != s.toString().trim { it <= ' ' }) {
                    if (s.toString().trim { it <= ' ' }.length > 0) {
                        binding.tvCount.text = "${s.toString().length}/" + "500"
                    } else {
                        binding.tvCount.text = "0" + "/" + "200"
                    }
                } else {
                    binding.tvCount.text = "0" + "/" + "200"
                }
                content = s.toString()
            }
        })
        getReportListData()
    }

    /**
     * Checks run in order: at least one reason must be ticked, then the description must be
     * non-empty. Each failing check shows its own toast and sends nothing.
     */
    private fun submitReport(){
        if(listData.any { it.check }){
            if(content.isNotEmpty()){
                showLoadingDialog(getString(R.string.loading),"")
                var ids = ""
                listData.forEach {
                    if(it.check){
                        ids += "${it.id},"
                    }
                }
                // Drops the trailing comma. For example, checked ids 2 and 5 build "2,5," and
                // become "2,5". At least one reason is checked on this path, so the string is
                // never empty here.
                ids = ids.substring(0,ids.length-1)
                val bean = ReqRepostBean(mPostId,ids,content)
                // A failure shows the server message. The loading dialog is dismissed when the
                // call completes.
                viewModel.reportPost(bean,{code,message -> ToastUtil.showShort(this,message) }) { dismissLoadingDialog() }
            }else{
                ToastUtil.showShort(this,getString(R.string.reportDescribe))
            }
        }else{
            ToastUtil.showShort(this,getString(R.string.reportReason))
        }
    }

    private fun getReportListData(){
        // Errors are shown as a toast; the loading dialog is closed on completion.
        viewModel.reportContentList( { code, message -> ToastUtil.showShort(this,message) }) { dismissLoadingDialog() }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
    }

    override fun setStatusBarColor(): Boolean {
        return true
    }

    companion object{
        private var activity : Activity? = null
        /**
         * This is set only by start and stays -1 if the screen is opened any other way.
         */
        private var mPostId = -1

        fun start(context: Activity, postId : Int){
            activity = context
            mPostId = postId
            val intent = Intent(context, ReportActivity::class.java)
            context.startActivity(intent)
        }
    }
}
