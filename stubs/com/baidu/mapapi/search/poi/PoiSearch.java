// Stand-in for the Baidu map SDK's place search (com.baidu.mapapi.search.poi.PoiSearch): Baidu's search
// service can't be had here, so every search finds nothing; the listener gets an empty result
// (RESULT_NOT_FOUND) on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uid == null) return false;
        final PoiDetailResult result = new PoiDetailResult();
        result.uid = option.uid;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                listener.onGetPoiDetailResult(result);
            }
        });
        return true;
    }

    /** Looks for places by keyword in a city: the listener gets an empty result (nothing is found here). */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) return false;
        final PoiResult result = new PoiResult();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
