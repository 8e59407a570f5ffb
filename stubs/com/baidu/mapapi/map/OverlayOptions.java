// Stand-in for the Baidu map SDK's overlay options base (com.baidu.mapapi.map.OverlayOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay toOverlay(BaiduMap map);
}
