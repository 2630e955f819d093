/*
 * Draws a finished route on an AMap. The map is cleared, each point's speed is replaced by one of
 * four band numbers, and each band is mapped to a colour for a gradient polyline. Start and end
 * markers and a ground overlay at the last point are added, and one second later the camera fits
 * all points. getAgrSpeerColorHashMap must run before any colour lookup, because it fills the
 * static map that the drawing reads. getSpeerDateList overwrites speeds in the caller's list, so
 * the original values are lost.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关于在AMapview 视图上绘图的工具类～
 *
 */

public class AMapViewUtils {

    /**
     * Keys are band numbers stored as floats, 1f to 4f, which match the speeds written by
     * getSpeerDateList.
     */
    public static HashMap<Float, Integer> agrSpeerColorHashMap;

    /**
     * Colour ints for bands 1 to 4, in that order.
     */
    private static int[] colorList = new int[]{-15938049, -7602324, -262299, -53760};


    /**
     * 画按速度划分的轨迹图   uroadLine  intent 中得到的数据
     */
    public static void drawColorBySpeedLine(Context context,AMap aMap,PolylineOptions lineOptions,ArrayList<LatLng> uroadLine,ArrayList<LatLngVO> latLngVOs){

        getAgrSpeerColorHashMap();
        aMap.clear();
        PolylineOptions options = new PolylineOptions();
        // The bands are written into latLngVOs itself, and the returned list is that same list.
        List<LatLngVO> speerDateList = getSpeerDateList(latLngVOs);

        // This local list shadows the static array and holds one colour per vertex, in point
        // order.
        List<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < speerDateList.size(); i++) {
            options.add(new LatLng(speerDateList.get(i).getLatitude(), speerDateList.get(i).getLongitude()));
            // Example: a speed of 3.2 becomes band 2, and lookup key 2f gives colorList[1].
            colorList.add(colorList.size(),agrSpeerColorHashMap.get(speerDateList.get(i).getSpeed()));
        }
        //设置终点marker
        addBgMarker(context, aMap, uroadLine.get(uroadLine.size() - 1), R.drawable.ic_marker_bg);
        //添加标识
        drawStart(aMap, uroadLine);
        // drawEnd adds a marker only when uroadLine has more than two points.
        drawEnd(aMap, uroadLine);
        //给绘制的线条设置颜色
        options.colorValues(colorList);
        options.width(15.0f);
        //采用渐变线条（false时为单色）
        options.useGradient(true);
        options.zIndex(10f);
        aMap.addPolyline(options);
        new Thread(() -> {
            // The thread only posts the work, so the camera moves on the main thread about 1000 ms
            // later.
            new Handler(Looper.getMainLooper()).postDelayed(()->{resetMoveCamera(aMap,latLngVOs);},1000);
        }).start();

    }

    //初始化起点Marker～
    public static void drawStart(AMap aMap,List<LatLng> points){
        LatLng sourceLatLng = new LatLng(points.get(0).latitude, points.get(0).longitude);
        BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_start);
        aMap.addMarker(new MarkerOptions().icon(startBD).position(sourceLatLng));
    }

    /**
     * 显示终点标记
     *
     * @param points
     */
    protected static void drawEnd(AMap aMap, List<LatLng> points) {
        // Routes of one or two points get no end marker.
        if (points.size() > 2) {
            LatLng endLatLng = new LatLng(points
                    .get(points.size() - 1).latitude, points
                    .get(points.size() - 1).longitude);
            BitmapDescriptor endBD = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_loc_end);

            aMap.addMarker(new MarkerOptions().icon(endBD).position(
                    endLatLng));
        }
    }

    /***
     * 得到按速度 分节后的路线Datd信息，为了形成色带
     *
     * @param datas
     * @return
     */
    public static List<LatLngVO> getSpeerDateList(List<LatLngVO> datas) {
        if (datas == null || datas.size() == 0)
            return null;
        for (LatLngVO data : datas) {
            float speed = data.getSpeed();

            // Bands are: under 2 gives 1, from 2 up to 4 gives 2, from 4 up to 10 gives 3, and
            // anything else gives 4. For example, 5.0 becomes 3, and NaN fails every comparison
            // and becomes 4.
            if (Double.valueOf(speed) < 2.0) {
                data.setSpeed(1);
            } else if (Double.valueOf(speed) < 4.0 && Double.valueOf(speed) >= 2.0) {
                data.setSpeed(2);
            } else if (Double.valueOf(speed) < 10.0 && Double.valueOf(speed) >= 4.0) {
                data.setSpeed(3);
            } else {
                data.setSpeed(4);
            }
        }
        return datas;
    }

    /***
     * 得到分速度段的颜色集合
     */
    public static void getAgrSpeerColorHashMap() {
        // A new map is built on every call, replacing the previous one.
        agrSpeerColorHashMap = new HashMap<>();
        agrSpeerColorHashMap.put((float) 1, colorList[0]);
        agrSpeerColorHashMap.put((float)2, colorList[1]);
        agrSpeerColorHashMap.put((float)3, colorList[2]);
        agrSpeerColorHashMap.put((float)4, colorList[3]);
    }

    /***
     * 设置Marker 的背景显示
     *
     * @param img 用到哪类，罗就使用哪种圆点图片～～
     * @param latLng
     */
    public static void addBgMarker(Context context,AMap aMap, LatLng latLng, int img) {
        // The image is drawn as a ground overlay at latLng, at the same zIndex of 10 as the route
        // line.
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
        groundOverlayOptions.zIndex(10f);

        groundOverlayOptions.position(latLng, 2000000, 2000000);
        BitmapDescriptor bitDes;
        //设置对应的背景

        bitDes = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), img));
        groundOverlayOptions.image(bitDes);
        aMap.addGroundOverlay(groundOverlayOptions);
    }

    public static void resetMoveCamera(AMap aMap,ArrayList<LatLngVO> latLngVOs) {
        if (latLngVOs == null)
            return;
        if (latLngVOs.size() == 0)
            return;

        double minLat = latLngVOs.get(0).getLatitude();
        double minLon = latLngVOs.get(0).getLongitude();
        double maxLat = latLngVOs.get(0).getLatitude();
        double maxLon = latLngVOs.get(0).getLongitude();

        // The loop widens a box that starts at the first point until it covers every point.
        for (LatLngVO latLngVO : latLngVOs) {
            if (minLat > latLngVO.getLatitude()) {
                minLat = latLngVO.getLatitude();
            }
            if (maxLat < latLngVO.getLatitude()) {
                maxLat = latLngVO.getLatitude();
            }
            if (maxLon < latLngVO.getLongitude()) {
                maxLon = latLngVO.getLongitude();
            }
            if (minLon > latLngVO.getLongitude()) {
                minLon = latLngVO.getLongitude();
            }
        }

        // These are opposite corners of the box. Once both are included in the builder, the bounds
        // are the same whichever one carries which name.
        LatLng northeast = new LatLng(minLat, maxLon);
        LatLng southwest = new LatLng(maxLat, minLon);

        // The camera fits the box with 200 pixels of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(northeast).include(southwest).build(), 200));
    }

}
