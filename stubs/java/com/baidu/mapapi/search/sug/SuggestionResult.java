// Stand-in for the Baidu Map search SDK (native, not served): suggestions for a request. The field
// names are the SDK's as seen through Gson (toJson), which the app reads back.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> a;
    private final String error;
    private final int status;

    SuggestionResult(List<SuggestionInfo> infos) {
        a = infos;
        error = infos.isEmpty() ? "RESULT_NOT_FOUND" : "NO_ERROR";
        status = 0;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static class SuggestionInfo {
        /** Kind of place; 0 for an ordinary place. */
        private final int a = 0;
        private final String key;
        private final String city;
        private final String district;
        private final String address;
        private final LatLng pt;
        private final String tag;
        private final String uid;

        SuggestionInfo(String key, String city, String district, String address, LatLng pt, String tag, String uid) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.address = address;
            this.pt = pt;
            this.tag = tag;
            this.uid = uid;
        }
    }
}
