/*
 * Builds share content for the Umeng social SDK and starts a share to one chosen platform from an
 * Activity. Each method wraps its URL in a media object with a title, thumbnail and description.
 * It then hands that object to a ShareAction, whose listener receives the result. A lazily created
 * shared instance gives access.
 */
package com.evlalor.pettalk.utils

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb

/**
 * @description：友盟分享工具类
 */
class UmUtils {

    companion object{

       private var instance : UmUtils?= null

        fun getInstance(): UmUtils{
            if(instance == null){
                instance = UmUtils();
            }
            return instance!!
        }

    }


    /**
     * 分享网页类型
     * */
    fun shareWeb(webUrl:String, title: String, thumb: String, description: String, activity:Activity, shareType: SHARE_MEDIA,umShareListener:UMShareListener){
        var web = UMWeb(webUrl)
        // thumb is handed to UMImage as a string, with the activity as context.
        var thumbnailForShare = UMImage(activity, thumb)
        web.title = title
        web.setThumb(thumbnailForShare)
        web.description = description

        // Besides being shown on the web card, the description is also sent as the share text. The
        // listener set here gets this share's outcome from the chosen platform.
        ShareAction(activity).setPlatform(shareType)
            .setCallback(umShareListener)
            .withMedia(web)
            .withText(description)
            .share()

    }


    /**
     * 分享视频
     * */
    fun shareVideo(videoUrl: String,title: String,thumb: String,description: String,activity: Activity,shareType: SHARE_MEDIA,umShareListener:UMShareListener){
        // Mirrors shareWeb, but the media object is a video built from videoUrl.
        var video = UMVideo(videoUrl)
        video.title = title

        // The thumbnail is built the same way as for web shares, from thumb with the activity as
        // context.
        video.setThumb(UMImage(activity, thumb))
        video.description = description
        // description is used both on the video card and as the share text.
        ShareAction(activity).withMedia(video)
            .setPlatform(shareType)
            .setCallback(umShareListener)
            .withText(description).share()

    }


}
