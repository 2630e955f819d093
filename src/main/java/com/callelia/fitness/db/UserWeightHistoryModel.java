/*
 * Maps one USERWEIGHTHISTORY row through ORMLite: a user's weight with both a long WEIGHTTIME and
 * a WEIGHTDATE string. The two time fields are set separately and nothing here keeps them in
 * agreement, so whoever writes a row has to fill both.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 一次体重记录
 */
@DatabaseTable(tableName = "USERWEIGHTHISTORY")
public class UserWeightHistoryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    /**
     * userId refers to a user by value only; no foreign key is declared.
     */
    @DatabaseField(columnName = "USERID")
    private String userId;
    @DatabaseField(columnName = "WEIGHT")
    private double weight;
    @DatabaseField(columnName = "WEIGHTTIME")
    private long weightTime;
    @DatabaseField(columnName = "WEIGHTDATE")
    private String weightDate;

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

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(long weightTime) {
        this.weightTime = weightTime;
    }

    public String getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }
}
