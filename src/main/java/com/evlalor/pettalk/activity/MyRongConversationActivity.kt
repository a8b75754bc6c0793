/*
 * Pairs Rong's conversation screen with the app event bus, so a group exit closes the chat; titles
 * it with the stored group name; and opens group details from the right title-bar icon.
 */
package com.evlalor.pettalk.activity

import android.os.Bundle
import com.evlalor.pettalk.Event
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import io.rong.imkit.conversation.RongConversationActivity

class MyRongConversationActivity : RongConversationActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is balanced by unregister in onDestroy, so the bus keeps no reference
        // to a destroyed activity.
        EventBusUtil.eventBus.register(this)
        mTitleBar.setRightVisible(true)
        val name = SpUtils.getInstance().getValue("GroupName", "")
        mTitleBar.setTitle(name)
        mTitleBar.setOnRightIconClickListener {
            // mTargetId is parsed with toInt, so this icon only works when the conversation target
            // id is numeric text.
            GroupDetailActivity.start(this,mTargetId.toInt())
        }

    }

    @Subscribe
    fun noExitGroup(event: Event.ExitGroup) {
        // Events with exit set to false leave the chat open.
        if (event.exit) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.eventBus.unregister(this)
    }
}
