// Stand-in for the Baidu map SDK's search result (com.baidu.mapapi.search.poi.PoiResult).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi = new ArrayList<>();

    /** The places found (none here: a search finds nothing). */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
