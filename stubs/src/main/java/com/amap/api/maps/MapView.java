// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// a view that draws what its AMap holds (lines, markers, ground images and the own place) around
// the camera, in the Web Mercator projection, on a plain background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Draws ground images, then lines, then markers, then the own place, in that fixed order with
 * zIndex ignored, unlike AMap, which layers shapes by zIndex over its map tiles.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * This and the other lifecycle methods are empty here, unlike AMap's MapView, which needs them
     * to create, pause and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private float worldSize(float zoom) {
        return (float) (256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom));
    }

    private static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng p) {
        float w = worldSize(map.zoom);
        return new PointF((float) ((mercatorX(p.longitude) - mercatorX(map.target.longitude)) * w) + getWidth() / 2f,
                (float) ((mercatorY(p.latitude) - mercatorY(map.target.latitude)) * w) + getHeight() / 2f);
    }

    /** The zoom at which the box fits the view less the padding, or NaN before layout. */
    float zoomToFit(LatLng a, LatLng b, int padding) {
        float w = getWidth() - 2f * padding, h = getHeight() - 2f * padding;
        if (w <= 0 || h <= 0) return Float.NaN;
        double dx = Math.abs(mercatorX(a.longitude) - mercatorX(b.longitude)), dy = Math.abs(mercatorY(a.latitude) - mercatorY(b.latitude));
        double base = worldSize(0), scale = Math.min(dx == 0 ? Double.MAX_VALUE : w / (dx * base), dy == 0 ? Double.MAX_VALUE : h / (dy * base));
        return scale == Double.MAX_VALUE ? map.zoom : (float) Math.max(3, Math.min(20, Math.log(scale) / Math.log(2)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GroundOverlayOptions o : map.groundOverlays) {
            Bitmap b = o.getImage() == null ? null : o.getImage().getBitmap(getContext());
            if (b == null || o.getLocation() == null) continue;
            PointF c = toScreen(o.getLocation());
            // The image keeps its pixel size, unlike AMap, which stretches a ground image to the
            // width and height in metres given to position.
            drawClipped(canvas, b, c.x - b.getWidth() / 2f, c.y - b.getHeight() / 2f);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions line : map.polylines) {
            List<LatLng> points = line.getPoints();
            List<Integer> colors = line.getColorValues();
            paint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < points.size(); i++) {
                paint.setColor(colors != null && i < colors.size() && colors.get(i) != null ? colors.get(i) : line.getColor());
                PointF a = toScreen(points.get(i - 1)), b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        for (MarkerOptions m : map.markers) drawIcon(canvas, m.getIcon() == null ? null : m.getIcon().getBitmap(getContext()), m.getPosition());
        if (map.myLocation != null) {
            Bitmap icon = map.myLocationStyle == null || map.myLocationStyle.getMyLocationIcon() == null ? null
                    : map.myLocationStyle.getMyLocationIcon().getBitmap(getContext());
            drawIcon(canvas, icon, new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
        }
    }

    /** Draws the picture with its top left corner there, clipped to the view: none of it when it lies wholly outside. */
    private void drawClipped(Canvas canvas, Bitmap b, float left, float top) {
        if (left < getWidth() && top < getHeight() && left + b.getWidth() > 0 && top + b.getHeight() > 0) {
            canvas.drawBitmap(b, left, top, paint);
        }
    }

    private void drawIcon(Canvas canvas, Bitmap icon, LatLng at) {
        if (at == null) return;
        PointF p = toScreen(at);
        if (icon != null) {
            drawClipped(canvas, icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight());
        } else {
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
