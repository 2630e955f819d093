// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// an image laid on the ground, centred on a point with a size in metres.
package com.amap.api.maps.model;

public class GroundOverlayOptions {
    private LatLng position;
    private float width, height, zIndex;
    private BitmapDescriptor image;

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions position(LatLng position, float width, float height) {
        this.position = position;
        this.width = width;
        this.height = height;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public LatLng getLocation() {
        return position;
    }

    public BitmapDescriptor getImage() {
        return image;
    }
}
