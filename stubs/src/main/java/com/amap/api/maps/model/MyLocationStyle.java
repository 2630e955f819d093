// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// the icon of the own place.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}
