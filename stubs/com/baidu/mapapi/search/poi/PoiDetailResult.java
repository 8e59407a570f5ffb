// Stand-in for the Baidu map SDK's place detail result (com.baidu.mapapi.search.poi.PoiDetailResult).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    public String uid;
    public String tag;
    public String type;
    public double overallRating;
}
