/*
 * Plain serializable track point with coordinates, speed and fix time. The speed field is reused
 * to hold a 1 to 4 speed band when the track is drawn, so its meaning depends on the stage.
 */
package com.callelia.fitness.business.outdoor.gps.vo;

import java.io.Serializable;

/**
 * 轨迹上的一个点：经纬度、速度（绘制时改为 1-4 的速度档）、定位时间（毫秒）。
 */
public class LatLngVO implements Serializable {

    private double latitude;
    private double longitude;
    private float speed;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
