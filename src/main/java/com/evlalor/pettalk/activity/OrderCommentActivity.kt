/*
 * Collects a star rating, text and up to five pictures or a video for one order's first item, and
 * submits them as an order comment. Selected media reach ivList through the adapter callback. On
 * publish, files go to AliYunUtils on an IO coroutine; for a video, the first frame is also
 * extracted and uploaded as a cover. publish() then joins the returned URLs into an
 * OrderCommentBean for OrderViewModel. Success arrives through the commentOrder LiveData observed
 * in onDate, which closes the screen, while the loading dialog opened before uploading is closed
 * on the failure paths or by the view-model callback.
 */
package com.evlalor.pettalk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.adapter.SelectImageAdapter
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.bean.order.OrderCommentBean
import com.evlalor.pettalk.databinding.ActivityOrderCommentBinding
import com.evlalor.pettalk.model.OrderViewModel
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.AliYunUtils
import com.evlalor.pettalk.utils.LogHelper
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderCommentActivity : BaseActivity<ActivityOrderCommentBinding>() {

    /**
     * Kept in sync by the TextWatcher in initView; publish reads this value rather than the
     * EditText.
     */
    private var inputText = ""
    /**
     * Whole stars from the rating bar, set only once a click passes the rating check.
     */
    var rate = 0
    /**
     * Mirrors the adapter's flag; when it is true and at most five items are held, upLoadFile
     * leaves out the last entry.
     */
    var hasEndIv = true

    /**
     * Current selection, replaced as a whole by the adapter callback; its first entry decides
     * whether the upload is handled as a video.
     */
    val ivList by lazy {
        mutableListOf<LocalMedia>()
    }

    override fun getViewBind(): ActivityOrderCommentBinding {
        return ActivityOrderCommentBinding.inflate(layoutInflater)
    }

    /**
     * Runs after the view model reports a posted comment: a toast, a PostOrderComment event on the
     * bus, then the screen closes.
     */
    override fun onDate(savedInstanceState: Bundle?) {
        viewModel.commentOrder.observe(this) {
            ToastUtil.showShort(this, getString(R.string.publish_success))
            EventBusUtil.eventBus.post(Event.PostOrderComment())
            finish()
        }
    }


    override fun onViewBing() {
        // Requires an order extra whose first goods entry has an image; a null anywhere on this
        // chain throws.
        val headIv: String = order!!.goods_list!![0]!!.image!!

        loadIv(headIv, binding.ivGood, R.mipmap.icon_placeholder)
        initView()
    }

    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        // Uses the application context, so the load is not bound to this activity's lifecycle; the
        // image is center-cropped, then given corners with a 13-pixel radius.
        Glide.with(AppGlobals.getApplication()).asBitmap().load(url)
            .transform(CenterCrop(), RoundedCorners(13)).placeholder(placeholder).into(iv)
    }

    private fun initView() {

        // Three columns, and the adapter caps the selection at five items.
        binding.rv.layoutManager = GridLayoutManager(binding.rv.context, 3)
        binding.rv.adapter = selectImageAdapter

        selectImageAdapter.maxSelectCount = 5



        binding.llBack.setOnClickListener {
            finish()
        }

        binding.root.setOnClickListener {
            hideKeyboard(binding.etDynamic)
        }



        binding.etDynamic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                inputText = s.toString()
            }

        })

        binding.llPublish.setOnClickListener {

            // Ratings are truncated, so 3.5 stars becomes 3, and a rating above 0 but below 1
            // passes this check yet stores 0.
            if (binding.ratingBar.rating > 0) {
                rate = binding.ratingBar.rating.toInt()
            } else {
                ToastUtil.showLong(this, resources.getString(R.string.rating_tips))
                return@setOnClickListener
            }

            // Only emptiness is checked, so whitespace-only text is accepted; the loading dialog
            // is shown here, before any branch below.
            if (inputText.isNotEmpty()) {
                showLoadingDialog(getString(R.string.publishLoading), "PUBLISH")
            } else {
                ToastUtil.showShort(this, "发布的内容不能为空")
                return@setOnClickListener
            }

            // With no attachments, the comment is posted at once with a null cover and type 0.
            if (ivList.size == 0) {
                publish(mutableListOf(), null)
                return@setOnClickListener
            }

            // Upload and frame extraction run off the main thread, so UI work inside them goes
            // through runOnUiThread.
            lifecycleScope.launch(Dispatchers.IO) {
                upLoadFile({ url ->

                    val media = ivList[0]
                    if (PictureMimeType.isHasVideo(media.mimeType)) {
                        LogHelper.d("===1===视频封面上传成功:" + media.cutPath)
                        val availablePath: String = media.availablePath
                        val uri: Uri = availablePath.toUri()
                        val abs = getFirstFrameAsByteArray(uri)
                        // If frame extraction returned null, the dialog closes and nothing is published.
                        if (abs == null) {
                            runOnUiThread {
                                dismissLoadingDialog()
                                ToastUtil.showShort(this@OrderCommentActivity, "视频封面获取失败")
                            }
                            return@upLoadFile
                        }
                        // The URL returned by this cover upload becomes the videoCoverUrl argument
                        // of publish.
                        AliYunUtils.getInstance().uploadVideoCoverFile(abs!!,
                            {
                                publish(url, it)
                            },
                            {
                                runOnUiThread {
                                    dismissLoadingDialog()
                                    ToastUtil.showShort(this@OrderCommentActivity, "视频封面上传失败")
                                }
                            }, {

                            })
                    } else {
                        // Images publish with an empty cover string, unlike the null used when
                        // nothing is attached.
                        publish(url, "")
                    }

                }, {
                    ToastUtil.showShort(this@OrderCommentActivity, it)
                    runOnUiThread { dismissLoadingDialog() }
                }, {

                })
            }

        }
    }


    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 截取视频的第一帧并以 PNG 字节数组返回，失败时返回 null
     * @param uri 视频文件的 Uri
     */
    fun getFirstFrameAsByteArray(uri: Uri): ByteArray? {

        // Released in finally, so the early null return and any exception also free it.
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(this, uri)
            // No time argument is given, so the retriever chooses the frame position.
            val bitmap = retriever.getFrameAtTime()
                ?: return null
            val stream = ByteArrayOutputStream()

            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()

            return byteArray
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            retriever.release()
        }
        return null
    }


    private fun publish(urls: MutableList<String>, videoCoverUrl: String?) {

        // URLs are joined with semicolons and no trailing one; for example, [a, b, c] gives
        // "a;b;c".
        var data = ""
        // 0: 无附件, 1: 图片, 2: 视频
        var type = 0
        if (urls.size > 0) {
            for (i in urls.indices) {
                data = if (i == urls.size - 1) {
                    data + urls[i]
                } else {
                    "$data${urls[i]};"
                }
            }

            // The type comes from the first URL alone: a path containing uploads/video/ gives 2,
            // and anything else gives 1.
            type = if (urls[0].contains("uploads/video/")) 2 else 1
        }
        Log.d("tkkkk", "order comment 222 >>>> $data")
        // The ids come from the order and its first goods entry and are parsed with toInt, which
        // throws on non-numeric strings.
        val commentOrder = OrderCommentBean(
            order!!.id!!.toInt(),
            order!!.goods_list!![0]!!.goods_id!!.toInt(),
            order!!.goods_list!![0]!!.item_id!!.toInt(),
            rate,
            inputText,
            type,
            data,
            videoCoverUrl
        )
        Log.d("tkkkk", "order comment 222 >>>> ${toJson(commentOrder)}")

        // The (code, msg) callback shows msg as a toast; the other callback closes the dialog and
        // clears the text, the selection and the adapter.
        viewModel.commentOrder(commentOrder, { code, msg ->
            ToastUtil.showShort(this@OrderCommentActivity, msg)

        }, {
            dismissLoadingDialog()

            binding.etDynamic.text!!.clear()
            ivList.clear()
            selectImageAdapter.clearData()
        })
    }

    private fun upLoadFile(
        success: (MutableList<String>) -> Unit, error: (String) -> Unit, complete: () -> Unit
    ) {

        if (ivList.isNotEmpty()) {
            val media = ivList[0]
            val selectList = mutableListOf<LocalMedia>()

            if (PictureMimeType.isHasVideo(media.mimeType)) {
                selectList.addAll(ivList)
            } else {
                // With hasEndIv true and at most five entries, the last entry is dropped, so four
                // entries upload the first three; with more than five entries, or hasEndIv false,
                // all of them are uploaded.
                if (ivList.size > 5 || !hasEndIv) {
                    selectList.addAll(ivList)
                } else {
                    selectList.addAll(ivList)
                    selectList.removeLast()
                }
            }
            if (selectList.size < 0) {
                ToastUtil.showShort(this@OrderCommentActivity, "上传文件不能为空")
                return
            }
            // The list passed to success is what the click handler hands to publish as attachment
            // URLs.
            AliYunUtils.getInstance().upLoadFile(selectList, success, error, complete)
        } else {
            ToastUtil.showShort(this@OrderCommentActivity, "上传文件不能为空")
        }

    }

    private val selectImageAdapter by lazy {
        val adapter = SelectImageAdapter(this@OrderCommentActivity)
        adapter.itemCallBack = (object : SelectImageAdapter.OnItemClickListener {
            // The has flag is copied to hasEndIv, and the list replaces ivList rather than being
            // appended to it.
            override fun onItemClick(list: MutableList<LocalMedia>, has: Boolean) {
                hasEndIv = has
                ivList.clear()
                ivList.addAll(list)
            }
        })
        adapter
    }

    override fun isRegisterEvent(): Boolean = true

    private val order: Order? by lazy {
        // Read as a Serializable from the "data" extra that start puts in; an absent extra gives
        // null.
        intent?.getSerializableExtra("data") as Order?
    }

    private val viewModel: OrderViewModel by lazy {
        // Scoped to this activity through ViewModelProvider, so it survives configuration changes.
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    override fun setStatusBarColor(): Boolean = true

    companion object {
        /**
         * Holds the caller passed to start until this activity is destroyed.
         */
        private var activity: Activity? = null

        fun start(context: Activity, order: Order) {
            activity = context
            val intent = Intent(context, OrderCommentActivity::class.java)
            intent.putExtra("data", order)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Plays slide_out on exit, with no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.slide_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
    }
}
