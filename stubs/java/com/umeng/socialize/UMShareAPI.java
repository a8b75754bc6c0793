// Stand-in for UMeng U-Share (not served): third-party sign-in answers with the profile set by the
// JVM system property pettalk.umeng.profile = "uid,name,avatarUrl" (default: uid
// "um_<platform>_10001", name "<PLATFORM>用户", no avatar), on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final String SETTING = "pettalk.umeng.profile";
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No platform app is started, so no result comes back to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = profile(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 2, profile);
        });
    }

    /** The profile under the keys each platform uses (uid/id/open_id, name/nickname, iconurl/avatar/avatar_hd). */
    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String[] parts = System.getProperty(SETTING, "").split(",", 3);
        String uid = parts.length > 0 && !parts[0].trim().isEmpty()
                ? parts[0].trim() : "um_" + platform.name().toLowerCase(Locale.ROOT) + "_10001";
        String name = parts.length > 1 ? parts[1].trim() : platform.name() + "用户";
        String avatar = parts.length > 2 ? parts[2].trim() : "";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", uid);
        map.put("open_id", uid);
        map.put("unionid", uid);
        map.put("name", name);
        map.put("nickname", name);
        map.put("iconurl", avatar);
        map.put("avatar", avatar);
        map.put("avatar_hd", avatar);
        map.put("gender", "男");
        return map;
    }
}
