/*
 * Loads a system article of a given type and shows its HTML content under a title. start keeps a
 * weak reference to the caller and stores the title and type in companion fields as well as in
 * intent extras. onViewBing reads the extras back, shows a loading dialog and asks the view model
 * for the article. The observed result renders the content; the request's completion callback
 * closes the dialog, and failures show a toast with the message.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.feedBack.ReqSystemAricleBean
import com.evlalor.pettalk.databinding.ActivitySystemArticleBinding
import com.evlalor.pettalk.model.FeedBackViewModel
import com.evlalor.pettalk.utils.ToastUtil

class SystemArticleActivity : BaseActivity<ActivitySystemArticleBinding>() {
    companion object{
        private var activity: WeakReference<Activity>? = null;
        /**
         * Title and type live in companion fields and are also passed as intent extras, which
         * restore them when the activity is recreated. The type defaults to 1.
         */
        private var mType = 1;
        /**
         * Must be set before onViewBing reads it, either by start or by a title extra; otherwise
         * reading it throws.
         */
        private lateinit var mTitle:String;
        fun start(context: Activity,title:String,type:Int) {
            activity = WeakReference(context)
            mType = type;
            mTitle = title;
            context.startActivity(Intent(context, SystemArticleActivity::class.java)
                .putExtra("title", title).putExtra("type", type))
        }
    }

    private val viewModel: FeedBackViewModel by lazy { ViewModelProvider(this)[FeedBackViewModel::class.java] }


    override fun getViewBind(): ActivitySystemArticleBinding =
        ActivitySystemArticleBinding.inflate(layoutInflater)


    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.systemArticle.observe(this){
            setHtmlText(binding.tvContent, it.content);
        }
    }

    override fun onViewBing() {
        binding.llBack.setOnClickListener{
            finish()
        }
        //设置标题
        intent.getStringExtra("title")?.let {
            mTitle = it
            mType = intent.getIntExtra("type", mType)
        }
        binding.tvTitle.text = mTitle;

        //请求接口
        showLoadingDialog(getString(R.string.loading), "")
        systemArticle();
    }


    //获取系统文章详情
    private fun systemArticle() {
        val bean = ReqSystemAricleBean(
            type = mType
        )
        viewModel.systemArticle(bean,{_,msg->
            ToastUtil.showShort(this,msg)
        },{
            dismissLoadingDialog()
        })
    }



    override fun setStatusBarColor(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * @param textView 显示文本的控件
     * @param htmlText 要显示的文本
     */
    fun setHtmlText(textView: TextView, htmlText: String) {
        // The content is parsed as HTML, so tags become styled text instead of appearing
        // literally.
        textView.text = Html.fromHtml(htmlText);
    }


}
