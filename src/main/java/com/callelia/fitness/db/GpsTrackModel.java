/*
 * Maps one GPSTRACK row through ORMLite: one sampled position with its speed and a long TIME
 * value, plus an ID generated on insert. No column links a point to a GpsTrackMetaModel, so points
 * can only be grouped by where their rows are stored.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * GPS 轨迹上的一个点
 */
@DatabaseTable(tableName = "GPSTRACK")
public class GpsTrackModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "LATITUDE")
    private double latitude;
    @DatabaseField(columnName = "LONGITUDE")
    private double longitude;
    /**
     * speed is a float while the coordinates are doubles, so speed keeps only about seven
     * significant digits.
     */
    @DatabaseField(columnName = "SPEED")
    private float speed;
    @DatabaseField(columnName = "TIME")
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
