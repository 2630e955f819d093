// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// the states of a city's offline map.
package com.amap.api.maps.offlinemap;

public class OfflineMapStatus {
    public static final int ERROR = -1;
    public static final int LOADING = 0;
    public static final int WAITING = 1;
    public static final int SUCCESS = 2;
}
