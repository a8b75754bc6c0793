// Stand-in for UMeng U-Share (not served): there is no platform app to hand the content to, so
// share() logs it and reports onStart then onResult on the main looper (onError when no platform
// or nothing to share was set).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private BaseMediaObject media;
    private String text;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        media = video;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        SHARE_MEDIA target = platform;
        UMShareListener callback = listener;
        boolean empty = media == null && (text == null || text.isEmpty());
        if (target != null && !empty) {
            Log.i("UMShare", target + ": " + (media == null ? "" : media.toUrl() + " " + media.getTitle() + " ") + text);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.onStart(target);
            if (target == null || empty) {
                callback.onError(target, new IllegalStateException(target == null ? "no platform" : "nothing to share"));
            } else {
                callback.onResult(target);
            }
        });
    }
}
