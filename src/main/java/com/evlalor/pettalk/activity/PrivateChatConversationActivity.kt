/*
 * One-on-one chat screen built on RongConversationActivity. After the base setup it reads the
 * peer's name and avatar URL from SpUtils under fixed keys, which must be stored before this
 * screen opens. It shows the name as the title, loads the avatar circle-cropped into the title
 * bar's search view, and opens the peer's profile when that view is tapped.
 */
package com.evlalor.pettalk.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evlalor.pettalk.utils.SpUtils

import io.rong.imkit.conversation.RongConversationActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 单聊页面
 */
class PrivateChatConversationActivity : RongConversationActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stringPrivateChatUserName =
            SpUtils.getInstance().getValue("PrivateChatUserName", "")
        val privateUserAvatar =
            SpUtils.getInstance().getValue("PrivateUserAvatar", "")
        mTitleBar.setSearchViewVisibility(true)
        mTitleBar.setTitle(stringPrivateChatUserName)
        Glide.with(this)
            .load(privateUserAvatar)
            .transform(CircleCrop())
            .into(mTitleBar.searchView)

        mTitleBar.searchView.setOnClickListener {
            // mTargetId must be a numeric string, since toInt throws NumberFormatException
            // otherwise.
            OtherUserInfoActivity.start(this, mTargetId.toInt())
        }

    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so it is cancelled once the activity is
     * destroyed. The text view only supplies resources for the drawable.
     */
    fun setBitmapAsDrawableTop(textView: TextView, bitmap: Bitmap) {
      lifecycleScope.launch(Dispatchers.Main){
          val drawable = BitmapDrawable(textView.resources, bitmap)
          mTitleBar.rightView.setBackgroundDrawable(drawable)
      }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
