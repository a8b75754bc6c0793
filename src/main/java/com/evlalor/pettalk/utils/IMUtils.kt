/*
 * Wraps the Rong IM client to connect with a token stored in SpUtils and open private or group
 * chat screens. A caller requests a chat with privateMessage or groupMessage, which saves the
 * target details on the shared instance and either opens the screen at once when connected or
 * starts a connect. In the second case a pending flag is left set, and the connection status
 * listener opens the screen when CONNECTED arrives. Each open step registers its own activity
 * class for the conversation route, sets conversation options and refreshes the user or group
 * caches.
 */
package com.evlalor.pettalk.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.activity.MyRongConversationActivity
import com.evlalor.pettalk.activity.PrivateChatConversationActivity
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class IMUtils {

    private var mTargetId: String? = null
    private var mOtherUserName: String? = null
    private var mOtherUserAvatar: String? = null
    private var mUserRelation: Int = 1
    // Set when a chat was requested before the connection was ready; opened once CONNECTED arrives
    private var PRIVATE_MESSAGE: Boolean = false
    /**
     * Group counterpart of PRIVATE_MESSAGE; the listener calls groupChat and clears it on
     * CONNECTED.
     */
    private var GROUP_MESSAGE: Boolean = false
    /**
     * Target id and name of the latest requested group chat, set by groupMessage and read by
     * groupChat.
     */
    private var groupTarrgetId: String? = null
    private var groupName: String? = null


    companion object {
        private var instance: IMUtils? = null
        /**
         * The current user's id, avatar and name are read from SpUtils once, when the companion
         * object is first initialized; later changes in SpUtils are not seen here until
         * privateMessage overwrites these fields.
         */
        private var mMyUserId: String? = SpUtils.getInstance().getValue("userId", 0).toString()
        private var mMyAvatar: String? = SpUtils.getInstance().getValue("avatar", "")
        private var mMyUserName: String? = SpUtils.getInstance().getValue("userName", "")

        /**
         * Lazily creates one shared instance; the pending flags and chat targets live on it, so
         * requests and the status listener must go through this same instance.
         */
        fun getInstance(): IMUtils {
            if (instance == null) {
                instance = IMUtils()
            }
            return instance!!
        }

    }

    /**
     * Shared by every connect call in this class; only onError acts, the other callbacks just log.
     */
    var callback: RongIMClient.ConnectCallback = object : RongIMClient.ConnectCallback() {
        override fun onSuccess(result: String) {
            Log.e("TAG", "成功$result")
            LogHelper.d("===111=============成功====")

        }

        override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
            LogHelper.d("+++++onError++++++$errorCode")
            LogHelper.d("===111=============onError====")
            // Reconnects only if the client reports UNCONNECTED, going through connectImServer,
            // which registers the status listener again.
            if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
                connectImServer()
            }
        }

        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
            LogHelper.d("+++++onDatabaseOpened++++++$code")
            LogHelper.d("===111=============onDatabaseOpened====")
        }

    }

    /**
     * Connects with the stored token, passing a time limit of 10, while the other connect calls
     * here pass 0.
     */
    fun connectImServer() {
        val token = SpUtils.getInstance().getValue("RONGYUNTOKEN", "")
        IMCenter.getInstance().connect(token, 10, callback)
        // This is the only place the status listener is registered; privateMessage and
        // groupMessage connect without it, so their pending chats open on CONNECTED only if this
        // ran earlier.
        setIMStatusListener()
    }

    private fun setIMStatusListener() {
        RongCoreClient.addConnectionStatusListener(connectionStatusListener)
    }


    /**
     * Opens any chat left pending by privateMessage or groupMessage once the connection is up, and
     * reconnects after SIGN_OUT when the client is UNCONNECTED.
     */
    val connectionStatusListener: IRongCoreListener.ConnectionStatusListener = IRongCoreListener.ConnectionStatusListener { status ->
        when (status) {
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                LogHelper.d("===111=============CONNECTED====")
                // Each flag is cleared before opening, so a later CONNECTED event does not open
                // the same chat again.
                if (PRIVATE_MESSAGE) {
                    PRIVATE_MESSAGE = false
                    openPrivateMessageActivity()
                }
                if (GROUP_MESSAGE) {
                    GROUP_MESSAGE = false
                    groupChat()
                }
            }
            IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT -> {
                if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
                    val token = SpUtils.getInstance().getValue("RONGYUNTOKEN", "")
                    IMCenter.getInstance().connect(token, 0, callback)
                }

            }
            else -> {
            }
        }
    }

    /**
     * The provider is installed first, so the kit can resolve both participants' names and avatars
     * whether the screen opens now or after the connect finishes.
     */
    fun privateMessage(
        myUserName: String,
        myAvatar: String,
        myUserId: String,
        targetId: String,
        otherUserName: String,
        otherUserAvatar: String,
    ) {
        // targetId and myUserId resolve to their own info; any other id resolves to null.
        RongUserInfoManager.getInstance().setUserInfoProvider({ s ->
            when (s) {
                targetId -> {
                    UserInfo(
                        targetId,
                        otherUserName,
                        Uri.parse(otherUserAvatar)
                    )
                }
                myUserId -> {
                    UserInfo(
                        myUserId,
                        myUserName,
                        Uri.parse(myAvatar)
                    )
                }
                else -> null
            }
        }, true)
        // The flag is set before the status check; if already connected the screen opens at once
        // and the flag is cleared, otherwise it stays set for the listener.
        PRIVATE_MESSAGE = true
        mMyUserName = myUserName
        mMyAvatar = myAvatar
        // Overwrites the companion values, so a later groupMessage call uses this user id, name
        // and avatar.
        mMyUserId = myUserId
        mTargetId = targetId
        mOtherUserAvatar = otherUserAvatar
        mOtherUserName = otherUserName
        if (IMCenter.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) {
            openPrivateMessageActivity()
            PRIVATE_MESSAGE = false
        } else {
            val token = SpUtils.getInstance().getValue("RONGYUNTOKEN", "")
            IMCenter.getInstance().connect(token, 0, callback)
        }

    }

    /**
     * Opens the private conversation with mTargetId, then pushes both users' details into the
     * kit's caches and patches the sender info of stored messages.
     */
    fun openPrivateMessageActivity() {
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(10)        //历史消息加载数量
        RongConfigCenter.conversationConfig().setConversationRemoteMessageCount(10)        //远程消息加载数量
        // The other user's name and avatar are saved to SpUtils before the screen is routed to.
        SpUtils.getInstance().setValue("PrivateChatUserName",mOtherUserName)
        SpUtils.getInstance().setValue("PrivateUserAvatar", mOtherUserAvatar)
        // Registration must come before routing because groupChat registers
        // MyRongConversationActivity for the same ConversationActivity type, and whichever
        // registered last would be used.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            PrivateChatConversationActivity::class.java
        )
        var conversationIdentifier: ConversationIdentifier? = ConversationIdentifier(
            Conversation.ConversationType.PRIVATE,
            mTargetId
        )
        RouteUtils.routeToConversationActivity(
            AppGlobals.getApplication() as Context,
            conversationIdentifier,
            false,
            null
        )
        RongConfigCenter.conversationConfig().setShowReceiverUserTitle(true)
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true)
        RongConfigCenter.conversationConfig().setNeedRefreshWhenListIsEmptyAfterDelete(true)
        // The caches are refreshed after routing, with the same values the provider from
        // privateMessage returns.
        RongIM.getInstance().refreshUserInfoCache(
            UserInfo(
                mTargetId,
                mOtherUserName,
                Uri.parse(mOtherUserAvatar)
            )
        )   //刷新数据
        RongIM.getInstance().setMessageAttachedUserInfo(true)
        RongIM.getInstance().setCurrentUserInfo(
            UserInfo(
                mMyUserId,
                mMyUserName,
                Uri.parse(mMyAvatar)
            )
        )
        RongIM.getInstance().setMessageAttachedUserInfo(true)

        // Passes -1 as the oldest message id and Int.MAX_VALUE as the count, so the request is not
        // capped by the count of 10 set above.
        RongIM.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            mTargetId,
            -1,
            Int.MAX_VALUE,
            object : RongIMClient.ResultCallback<List<Message>>() {
                // Rewrites the attached user info in place: messages from mMyUserId get the
                // current user's name and avatar, those from mTargetId get the other user's, any
                // other sender is left as is.
                override fun onSuccess(messages: List<Message>) {
                    val count = messages.size
                    for (i in 0 until count) {
                        val message = messages[i]
                        // Messages whose content carries no user info are skipped.
                        val userInfo = message.content.userInfo ?: continue
                        if (userInfo.userId == mMyUserId) {
                            userInfo.portraitUri = Uri.parse(mMyAvatar)
                            userInfo.name = mMyUserName
                        } else {
                            if (userInfo.userId == mTargetId) {
                                userInfo.portraitUri = Uri.parse(mOtherUserAvatar)
                                userInfo.name = mOtherUserName
                            }
                        }
                    }
                }

                // A failed history load is ignored and leaves every message unchanged.
                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })

        RongConfigCenter.conversationListConfig()
            .setDelayRefreshTime(1000) // 会话刷新间隔：1000毫秒
        // Installs a Glide-based image engine that draws conversation portraits circle-cropped;
        // groupChat installs an identical one.
        RongConfigCenter.featureConfig()
            .setKitImageEngine(object : GlideKitImageEngine() {

                override fun loadConversationPortrait(
                    context: Context,
                    url: String,
                    imageView: ImageView,
                    message: Message
                ) {
                    Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(imageView)
                }
            })
    }


    /**
     * Like privateMessage, but the group info provider answers every group id with this same
     * groupName, not only the requested id.
     */
    fun groupMessage(id: String, groupName: String) {
        GROUP_MESSAGE = true
        this.groupName = groupName
        this.groupTarrgetId = id
        RongUserInfoManager.getInstance().setGroupInfoProvider({ s ->
            Group(s, groupName, Uri.parse(""))
        }, true)

        // Uses the companion's current user values, which come from SpUtils or from the last
        // privateMessage call.
        RongIM.getInstance()
            .refreshUserInfoCache(UserInfo(mMyUserId, mMyUserName, Uri.parse(mMyAvatar)))
        // Caches the current user's name and avatar as a member of this group, so their messages
        // show those details in the group screen.
        val userInfo = GroupUserInfo(groupTarrgetId, mMyUserId, mMyUserName, mMyAvatar)
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(userInfo)
        if (IMCenter.getInstance()
                .getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ) {
            // Opens at once when connected and clears the flag; otherwise the listener opens it on
            // CONNECTED.
            groupChat()
            GROUP_MESSAGE = false
        } else {
            val token = SpUtils.getInstance().getValue("RONGYUNTOKEN", "")
            IMCenter.getInstance().connect(token, 0, callback)
        }

    }

    /**
     * Opens the group conversation for groupTarrgetId; groupMessage must have set the id and name
     * first.
     */
    fun groupChat() {
        RongConfigCenter.conversationConfig()
            .setConversationHistoryMessageCount(10)        //历史消息加载数量
        RongConfigCenter.conversationConfig()
            .setConversationRemoteMessageCount(10)        //远程消息加载数量
        // The group name is saved to SpUtils before the screen is routed to.
        SpUtils.getInstance().setValue("GroupName", groupName)
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            MyRongConversationActivity::class.java
        )
        val conversationIdentifier = ConversationIdentifier(
            Conversation.ConversationType.GROUP,
            groupTarrgetId.toString()
        )
        RouteUtils.routeToConversationActivity(
            AppGlobals.getApplication() as Context,
            conversationIdentifier,
            false,
            null
        )
        // Refreshes the group info cache after routing, matching what the provider from
        // groupMessage returns.
        val group = Group(groupTarrgetId, groupName, Uri.parse(""))   //group:群组信息
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group)

        RongConfigCenter.conversationListConfig()
            .setDelayRefreshTime(1000) // 会话刷新间隔：1000毫秒
        RongConfigCenter.featureConfig()
            .setKitImageEngine(object : GlideKitImageEngine() {

                override fun loadConversationPortrait(
                    context: Context,
                    url: String,
                    imageView: ImageView,
                    message: Message
                ) {
                    Glide.with(context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(imageView)
                }


            })
    }
}
