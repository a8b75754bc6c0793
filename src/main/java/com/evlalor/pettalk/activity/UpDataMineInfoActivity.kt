/*
 * Lets the user edit their profile (nickname, intro, sex, birthday and avatar) and save it. On
 * open, the view model fetches the current user info, and its observer fills both the form views
 * and the mirror fields `username`, `intro`, `sex`, `birthday` and `avater`. Text watchers and the
 * picker dialogs keep those fields in step with what the user changes. Save checks the fields,
 * uploads a newly picked image through AliYunUtils if there is one, and sends a
 * ReqUpDataUserInfoBean. A successful update posts an EventBus event and closes the screen.
 */
package com.evlalor.pettalk.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.R
import com.evlalor.pettalk.base.BaseActivity
import com.evlalor.pettalk.bean.mine.ReqUpDataUserInfoBean
import com.evlalor.pettalk.databinding.ActivityUpdataMineInfoBinding
import com.evlalor.pettalk.dialog.DatePickerBottomSheetDialog
import com.evlalor.pettalk.dialog.WeightPickerBottomSheetDialog
import com.evlalor.pettalk.model.UpDataMineInfoViewModel
import com.evlalor.pettalk.utils.AliYunUtils
import com.evlalor.pettalk.utils.CompressEngine
import com.evlalor.pettalk.utils.GlideEngine
import com.evlalor.pettalk.utils.ToastUtil
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

import java.text.SimpleDateFormat

class UpDataMineInfoActivity : BaseActivity<ActivityUpdataMineInfoBinding>() {

    companion object {
        /**
         * Launches the screen with no extras, because the activity loads the current profile
         * itself through getUserInfo.
         */
        fun start(context: Context) {
            val intent = Intent(context, UpDataMineInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewBind(): ActivityUpdataMineInfoBinding {
        return ActivityUpdataMineInfoBinding.inflate(layoutInflater)
    }


    /**
     * The provider is tied to this activity, so the same view model instance survives
     * configuration changes for as long as the activity does.
     */
    private val viewModel by lazy { ViewModelProvider(this)[UpDataMineInfoViewModel::class.java] }
    /**
     * Holds the image chosen in the picker, at most one. When it is empty, save reuses the current
     * avatar path instead of uploading.
     */
    private val ivList: MutableList<LocalMedia> by lazy { ArrayList() }
    /**
     * These fields mirror the form and are read by the save handler. They are seeded from the
     * fetched user info and then overwritten by the text watchers and dialogs.
     */
    var username = ""
    var intro = ""
    /**
     * Uses 0 for the first label (女) and 1 for any other label, both when the fetched value is
     * shown and when the sex picker confirms.
     */
    var sex = 0
    var birthday = ""
    /**
     * Stores the avatar as a path relative to the storage host, not as the full URL passed to
     * loadIv. It is sent back unchanged when no new image is picked.
     */
    private var avater = ""

    override fun onDate(savedInstanceState: Bundle?) {
        // Emits only after a successful update. The posted event lets other screens refresh the
        // user data before this one finishes.
        viewModel.upDataInfo.observe(this) {
            EventBusUtil.getEventBus().post(Event.UpUserInfoData())
            finish()
        }
        // When this runs after initView, setText on the name and intro fields fires their text
        // watchers, which write the same values into `username` and `intro` again.
        viewModel.userInfo.observe(this) {
            binding.etInputName.setText(it.username)
            username = it.username
            sex = it.sex
            intro = it.intro
            birthday = it.birthday
            // Keeps only the text after the first ".net/" (the storage host); another URL is kept
            // whole.
            avater = it.avatar.substringAfter(".net/")
            binding.tvSex.text = if (it.sex == 0) "女" else "男"
            binding.tvBirthday.text = it.birthday
            binding.etInputBridf.setText(it.intro)
            loadIv(it.avatar, binding.ivHeader, R.mipmap.icon_placeholder)
        }
    }

    /**
     * Loads the image as a bitmap, so an animated source shows as a still frame. The placeholder
     * is shown while loading.
     */
    private fun loadIv(url: String, iv: ImageView, placeholder: Int) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .placeholder(placeholder)
            .into(iv)
    }

    override fun onViewBing() {
        // The picker style has to be built before the avatar can be tapped, because
        // showPictuerSelect reads `selectorStyle`. It is built here ahead of the listeners and the
        // fetch.
        initDialogStyle()
        initView()
        getUserInfo()
    }

    /**
     * The tagged loading dialog is dismissed by the view model's second callback. The failure
     * callback shows nothing to the user.
     */
    private fun getUserInfo() {
        showLoadingDialog(getString(R.string.loading), "USERINFO")
        viewModel.getUserInfo({ i, s -> }, {
            dismissLoadingDialog()
        })
    }

    /**
     * The caller opens the loading dialog first, and the second callback closes it. On failure,
     * the first callback shows the server message as a toast. Success is handled by the
     * `upDataInfo` observer.
     */
    fun upDataUserInfo(bean: ReqUpDataUserInfoBean) {
        viewModel.upDataUserInfo(bean, { i, msg ->
            ToastUtil.showShort(this, msg)
        }, {
            dismissLoadingDialog()
        })
    }

    private fun initView() {
        binding.llBack.setOnClickListener { finish() }
        binding.etInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                username = s.toString()
            }
        })
        binding.etInputBridf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                intro = s.toString()
            }

        })
        binding.ivHeader.setOnClickListener {
            showPictuerSelect()
        }
        binding.llSex.setOnClickListener {
            val data = listOf("男", "女")
            // The same dialog instance from getInstance is reused on every tap, so the data and
            // listener are set on it again each time.
            WeightPickerBottomSheetDialog.getInstance().setData(data)
            WeightPickerBottomSheetDialog.getInstance().show(supportFragmentManager, "WEIGTH")
            WeightPickerBottomSheetDialog.getInstance()
                .setOnItemClickListener(object : WeightPickerBottomSheetDialog.OnItemClickListener {
                    override fun onCancel() {
                        WeightPickerBottomSheetDialog.getInstance().dismiss()
                    }

                    override fun onConfirmCallBack(result: String) {
                        binding.tvSex.text = result
                        // Any result other than 女 becomes 1. For example, 男 gives 1, which matches
                        // the display rule in the userInfo observer.
                        sex = if (result != "女") {
                            1
                        } else {
                            0
                        }
                        WeightPickerBottomSheetDialog.getInstance().dismiss()
                    }
                })
        }
        binding.llBirthday.setOnClickListener {
            // Pre-selects the stored date in the dialog by splitting the text on "-" and reading
            // three integer parts. For example, "1999-7-3" gives 1999, 7 and 3.
            if (birthday.isNotEmpty()) {
                val split = birthday.split("-")
                DatePickerBottomSheetDialog.getInstance()
                    .setTime(split[0].toInt(), split[1].toInt(), split[2].toInt())
            }
            DatePickerBottomSheetDialog.getInstance().show(supportFragmentManager, "DATA")
            DatePickerBottomSheetDialog.getInstance()
                .setOnItemClickListener(object : DatePickerBottomSheetDialog.OnItemClickListener {
                    override fun onCancel() {
                        DatePickerBottomSheetDialog.getInstance().dismiss()
                    }

                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                        // Builds the date without zero padding. For example, 2001, 3 and 9 give
                        // "2001-3-9", a form that both the split above and the "yyyy-M-d" parser
                        // accept.
                        birthday = "$year-$month-$day"
                        binding.tvBirthday.text = birthday
                        DatePickerBottomSheetDialog.getInstance().dismiss()
                    }
                })
        }
        binding.llSave.setOnClickListener {
            // Each empty field stops the save with its own toast. The loading dialog is opened
            // only when all checks pass.
            if (username.isNotEmpty()) {
                if (intro.isNotEmpty()) {
                    if (sex.toString().isNotEmpty()) {
                        if (birthday.isNotEmpty()) {
                            showLoadingDialog(getString(R.string.loading), "SAVAUSERINFO")
                            if (ivList.size > 0) {
                                // Uploads the picked file first. The success callback receives the
                                // uploaded paths, and its first entry becomes the avatar sent in
                                // the update. The error callback shows the message and closes the
                                // dialog, so no update is sent.
                                AliYunUtils.getInstance()
                                    .upLoadFile(ivList, { avatar ->
                                        val upDataInfo = ReqUpDataUserInfoBean(
                                            avatar[0], username, intro, sex,
                                            dateStr2timeStamp(birthday)
                                        )
                                        upDataUserInfo(upDataInfo)
                                    }, {
                                        ToastUtil.showShort(this, it)
                                        dismissLoadingDialog()
                                    }, {
                                    })
                            } else {
                                val upDataInfo = ReqUpDataUserInfoBean(
                                    avater, username, intro, sex,
                                    dateStr2timeStamp(birthday)
                                )
                                upDataUserInfo(upDataInfo)
                            }
                        } else {
                            ToastUtil.showShort(this, "生日不能为空")
                        }
                    } else {
                        ToastUtil.showShort(this, "性别不能为空")
                    }
                } else {
                    ToastUtil.showShort(this, "简介不能为空")
                }
            } else {
                ToastUtil.showShort(this, "昵称不能为空")
            }
        }
        // Tapping the background hides the soft keyboard for both input fields.
        binding.root.setOnClickListener {
            hideKeyboard(binding.etInputName)
            hideKeyboard(binding.etInputBridf)
        }
    }

    /**
     * Returns Unix seconds, not milliseconds. The text is read in the device's default time zone,
     * so "2000-1-1" gives midnight local time divided by 1000.
     */
    fun dateStr2timeStamp(dateStr: String): Long {
        val format = SimpleDateFormat("yyyy-M-d")
        val date = format.parse(dateStr)
        return (date!!.time) / 1000
    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing 0 as the flags hides the keyboard regardless of how it was opened. It needs the
        // view's window token, so the view must be attached.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //图片
    private fun showPictuerSelect() {

        // Restricts the picker to exactly one still image, excluding GIFs and video, and applies
        // the compress engine and the custom `selectorStyle`.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressEngine.getCompressEngine())
            .setSelectorUIStyle(selectorStyle)
            .isPreviewImage(true)
            .isWithSelectVideoImage(false)
            .isGif(false)
            .isWebp(true)
            .isBmp(true)
            .setMaxVideoSelectNum(0)
            .setMinVideoSelectNum(0)
            .isFilterSizeDuration(true)
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Uses the first result, since the maximum selection is one, and previews it
                    // in the header at once.
                    val picture = result!![0]
                    val parse = Uri.parse(picture.availablePath)
                    Glide.with(this@UpDataMineInfoActivity).load(parse).into(binding.ivHeader)
                    // Replaces the earlier choice, so only the latest pick is uploaded on save. A
                    // cancel leaves any earlier choice in place.
                    ivList.clear()
                    ivList.addAll(result)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Starts as a default style that initDialogStyle fills in. Pickers opened before that call
     * would use the default look.
     */
    private var selectorStyle = PictureSelectorStyle()
    /**
     * Assembles the picker's main list, title bar, bottom bar and window animations from the
     * library's own resources, then attaches them all to `selectorStyle`.
     */
    private fun initDialogStyle() {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = com.luck.picture.lib.R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = com.luck.picture.lib.R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = com.luck.picture.lib.R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_53575e)
        selectMainStyle.setSelectNormalText(com.luck.picture.lib.R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = com.luck.picture.lib.R.drawable.ps_preview_gallery_bg
        selectMainStyle.adapterPreviewGalleryItemSize =
            DensityUtil.dip2px(this, 52f)
        selectMainStyle.setPreviewSelectText(com.luck.picture.lib.R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight =
            DensityUtil.dip2px(this, 6f)
        selectMainStyle.selectBackgroundResources = com.luck.picture.lib.R.drawable.ps_select_complete_bg
        selectMainStyle.setSelectText(com.luck.picture.lib.R.string.ps_send_num)
        selectMainStyle.selectTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_white)
        selectMainStyle.mainListBackgroundColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false


        // 头部TitleBar 风格
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleDrawableRightResource = com.luck.picture.lib.R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = com.luck.picture.lib.R.drawable.ps_ic_normal_back
        // 底部NavigationBar 风格
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_half_grey)
        bottomNavBarStyle.setBottomPreviewNormalText(com.luck.picture.lib.R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText(com.luck.picture.lib.R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(this, com.luck.picture.lib.R.color.ps_color_white)


        // 自定义动画
        val mWindowAnimationStyle = PictureWindowAnimationStyle()
        mWindowAnimationStyle.activityEnterAnimation = com.luck.picture.lib.R.anim.ps_anim_up_in
        mWindowAnimationStyle.activityExitAnimation = com.luck.picture.lib.R.anim.ps_anim_down_out

        selectorStyle.setWindowAnimationStyle(mWindowAnimationStyle)
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        selectorStyle.selectMainStyle = selectMainStyle
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setStatusBarColor(): Boolean = true
}
