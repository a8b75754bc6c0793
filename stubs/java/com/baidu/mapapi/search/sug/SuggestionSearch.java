// Stand-in for the Baidu Map search SDK (native, not served): answers each request, on the main
// looper, with one place per '$'-separated keyword, spread around the request's location in its city.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SuggestionSearch {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final int MAX_RESULTS = 10;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed) {
            return false;
        }
        SuggestionResult result = new SuggestionResult(suggest(option));
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<SuggestionResult.SuggestionInfo> suggest(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        if (option.keyword == null || option.location == null) {
            return infos;
        }
        List<String> words = new ArrayList<>();
        for (String word : option.keyword.split("\\$")) {
            if (!word.trim().isEmpty() && words.size() < MAX_RESULTS) {
                words.add(word.trim());
            }
        }
        String city = option.city == null ? "" : option.city;
        LatLng center = option.location;
        for (int i = 0; i < words.size(); i++) {
            // Places sit on a ring around the centre, 150 m out and 50 m further for each next one.
            double bearing = 2 * Math.PI * i / words.size();
            int metres = 150 + 50 * i;
            double latitude = center.latitude + metres * Math.cos(bearing) / 111_000d;
            double longitude = center.longitude
                    + metres * Math.sin(bearing) / (111_000d * Math.cos(Math.toRadians(center.latitude)));
            String direction = DIRECTIONS[(int) Math.round(bearing / (Math.PI / 4)) % 8];
            String key = city + words.get(i);
            String uid = String.format(Locale.ROOT, "%08x", Objects.hash(key, latitude, longitude));
            infos.add(new SuggestionResult.SuggestionInfo(key, city, "", "定位点" + direction + "约" + metres + "米",
                    new LatLng(latitude, longitude), words.get(i), uid));
        }
        return infos;
    }
}
