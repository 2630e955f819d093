// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// the map's state. It keeps the markers, lines, ground images, camera and own place it is given;
// MapView draws them plainly, without map tiles.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shapes and camera in plain lists and fields that MapView reads on each redraw, and
 * every change calls invalidate; the add methods return nothing, unlike AMap's, which return
 * Marker, Polyline and GroundOverlay objects.
 */
public class AMap {
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<GroundOverlayOptions> groundOverlays = new ArrayList<>();
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    MyLocationStyle myLocationStyle;
    Location myLocation;
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            float fit = view.zoomToFit(sw, ne, update.padding);
            if (!Float.isNaN(fit)) zoom = fit;
        } else {
            if (update.target != null) target = update.target;
            if (!Float.isNaN(update.zoom)) zoom = Math.max(3, Math.min(20, update.zoom));
        }
        view.invalidate();
    }

    /**
     * Jumps at once through moveCamera, unlike AMap, which animates the camera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public float getCameraZoom() {
        return zoom;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning it on asks the location source for places; turning it off stops it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else {
            locationSource.deactivate();
            myLocation = null;
        }
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public void addGroundOverlay(GroundOverlayOptions options) {
        groundOverlays.add(options);
        view.invalidate();
    }

    /** Removes every marker, line and ground image. */
    public void clear() {
        markers.clear();
        polylines.clear();
        groundOverlays.clear();
        view.invalidate();
    }

    /** Hands the listener a picture of the map as it is drawn now. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        if (listener == null) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }
}
