// Stand-in for the Baidu Map search SDK (native, not served): answers each request, on the main
// looper, with one place per '$'-separated keyword, spread around the request's location in its city
// (in the district of the place that pettalk.location sets, as the location stand-in reads it).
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
    // The location stand-in's setting and default: latitude,longitude,province,city,district,address.
    private static final String SETTING = "pettalk.location";
    private static final String DEFAULT_PLACE = "30.2741,120.1551,浙江省,杭州市,西湖区,浙江省杭州市西湖区文三路90号";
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
        String[] place = System.getProperty(SETTING, DEFAULT_PLACE).split(",", 6);
        String district = place.length == 6 && place[3].trim().equals(city) ? place[4].trim() : "";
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
            infos.add(new SuggestionResult.SuggestionInfo(key, city, district, "定位点" + direction + "约" + metres + "米",
                    new LatLng(latitude, longitude), words.get(i), uid));
        }
        return infos;
    }
}
