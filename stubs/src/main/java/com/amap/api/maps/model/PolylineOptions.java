// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// a line's points, width and colours.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private List<Integer> colorValues = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10, zIndex;
    private boolean useGradient;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng p : more) points.add(p);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        colorValues = colors;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /**
     * Only stored: MapView draws each segment in one flat colour, unlike AMap, which blends the
     * colours along the line.
     */
    public PolylineOptions useGradient(boolean use) {
        useGradient = use;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public float getWidth() {
        return width;
    }
}
