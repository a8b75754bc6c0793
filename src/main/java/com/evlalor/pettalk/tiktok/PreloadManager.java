package com.evlalor.pettalk.tiktok;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the list of videos near the visible page (url -> list position). No video cache is
 * built in, so a video plays straight from its URL.
 */
public class PreloadManager {

    private static PreloadManager sInstance;

    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager();
        }
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        mPreloadTasks.put(url, position);
    }

    public synchronized void removePreloadTask(String url) {
        mPreloadTasks.remove(url);
    }

    /** The address to play: the original URL. */
    public String getPlayUrl(String url) {
        return url;
    }
}
