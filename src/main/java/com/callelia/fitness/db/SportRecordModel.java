/*
 * Maps one SPORTRECORD row through ORMLite: a user's step count, calories, distance and active
 * time for a single day. Nothing here makes (userId, sportDate) unique, so a rule of one row per
 * user and day has to be kept by whoever inserts rows.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 一天的计步记录，sportDate 为 yyyy-MM-dd
 */
@DatabaseTable(tableName = "SPORTRECORD")
public class SportRecordModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "USERID")
    private String userId;
    /**
     * Stored as text; with the fixed yyyy-MM-dd form, sorting or range-comparing this column as a
     * string matches date order, because a month written as 09 sorts before 10, which would fail
     * if it were written as 9.
     */
    @DatabaseField(columnName = "SPORTDATE")
    private String sportDate;
    @DatabaseField(columnName = "STEPS")
    private int steps;
    @DatabaseField(columnName = "CALS")
    private double cals;
    @DatabaseField(columnName = "DISTANCES")
    private double distances;
    /**
     * SPORTDURINGTIME is a long; this class does not fix its unit.
     */
    @DatabaseField(columnName = "SPORTDURINGTIME")
    private long sportDuringTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSportDate() {
        return sportDate;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getCals() {
        return cals;
    }

    public void setCals(double cals) {
        this.cals = cals;
    }

    public double getDistances() {
        return distances;
    }

    public void setDistances(double distances) {
        this.distances = distances;
    }

    public long getSportDuringTime() {
        return sportDuringTime;
    }

    public void setSportDuringTime(long sportDuringTime) {
        this.sportDuringTime = sportDuringTime;
    }
}
