// Stand-in for azhon AppUpdate (not served): keeps the update details and, when apkVersionCode is newer than
// the installed version, downloads the APK over HTTP into the app's files dir, reporting the outcome with a Toast.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {
    private static final String TAG = "AppUpdate";
    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final int apkVersionCode;

    private DownloadManager(Builder builder) {
        context = builder.activity.getApplicationContext();
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
        apkVersionCode = builder.apkVersionCode;
    }

    /** Starts the download on a background thread, or says the installed version is the latest. */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(() -> {
            File target = new File(context.getFilesDir(), apkName);
            String message;
            try {
                // Once the file is fetched it is only reported by a Toast; the library goes on to
                // start installing the APK.
                fetch(target);
                message = "下载完成：" + target.getName();
                Log.i(TAG, "downloaded " + apkUrl + " to " + target);
            } catch (IOException e) {
                target.delete();
                message = "下载失败：" + e.getMessage();
                Log.w(TAG, "download of " + apkUrl + " failed", e);
            }
            String text = message;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }, "apk-download").start();
    }

    @SuppressWarnings("deprecation")
    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void fetch(File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    public static final class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        /**
         * This and the fields below are only stored here; the library uses them for its update
         * dialog, its notification and its check of an existing file.
         */
        private String apkMD5;
        private boolean forcedUpgrade;
        private int smallIcon;
        private int apkVersionCode;
        private String apkVersionName;
        private String apkSize;
        private String apkDescription;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkMD5(String apkMD5) {
            this.apkMD5 = apkMD5;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
