/*
 * Chat screen with one user. The title is the stored "OtherUserName" value, with mTargetId passed
 * as the default, and the right title-bar icon opens that user's profile.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import com.evlalor.pettalk.utils.SpUtils
import io.rong.imkit.conversation.RongConversationActivity

class RongConversationSingleActivity : RongConversationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleBar.setRightVisible(true)
        mTitleBar.setTitle(SpUtils.getInstance().getValue("OtherUserName",mTargetId))

        mTitleBar.setOnRightIconClickListener { OtherUserInfoActivity.start(this,mTargetId.toInt()) }
    }
}
