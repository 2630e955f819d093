/*
 * Maps one weighing to a row; FindDaoImpl returns all rows sorted by RECORDDATE. Column names are
 * fixed in the annotations, so Java fields can be renamed without touching the table, while a
 * changed column name would not reach existing tables because upgrading only adds missing tables.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 一次称重的身体数据（体重、BMI、体脂、水分、骨量、肌肉、内脏脂肪、基础代谢）
 */
@DatabaseTable(tableName = "BLUETOOTHWEIGHTING")
public class BlueToothWeightingModel implements Serializable {

    /**
     * Must stay the same for objects serialized earlier to be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert; 0 on a record not yet saved.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    /**
     * The profile values below are stored in every row, so each weighing keeps the AGE, HEIGH and
     * SEX values it was taken with.
     */
    @DatabaseField(columnName = "USERID")
    private String userId;
    /**
     * Plain int columns with no range check here.
     */
    @DatabaseField(columnName = "AGE")
    private int age;
    @DatabaseField(columnName = "HEIGH")
    private int heigh;
    /**
     * Stored as text, so whatever spelling the caller uses is kept unchanged.
     */
    @DatabaseField(columnName = "SEX")
    private String sex;
    @DatabaseField(columnName = "ISUPDATE")
    private int isUpdate;
    /**
     * The sort key for listing; recordDateString is a separate column, so both must be set
     * together to agree.
     */
    @DatabaseField(columnName = "RECORDDATE")
    private long recordDate;
    @DatabaseField(columnName = "RECORDDATESTRING")
    private String recordDateString;
    /**
     * Each measure is a double column and reads as 0.0 when never set.
     */
    @DatabaseField(columnName = "RWEIGHT")
    private double rweight;
    @DatabaseField(columnName = "RBMI")
    private double rbmi;
    @DatabaseField(columnName = "RBODYFAT")
    private double rbodyfat;
    @DatabaseField(columnName = "RBODYWATER")
    private double rbodywater;
    @DatabaseField(columnName = "RBONE")
    private double rbone;
    @DatabaseField(columnName = "RMUSCLE")
    private double rmuscle;
    @DatabaseField(columnName = "RVISCERALFAT")
    private double rvisceralfat;
    /**
     * The only measure stored as a whole number; 0 when never set.
     */
    @DatabaseField(columnName = "RBMR")
    private int rbmr;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeigh() {
        return heigh;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordDateString() {
        return recordDateString;
    }

    public void setRecordDateString(String recordDateString) {
        this.recordDateString = recordDateString;
    }

    public double getRweight() {
        return rweight;
    }

    public void setRweight(double rweight) {
        this.rweight = rweight;
    }

    public double getRbmi() {
        return rbmi;
    }

    public void setRbmi(double rbmi) {
        this.rbmi = rbmi;
    }

    public double getRbodyfat() {
        return rbodyfat;
    }

    public void setRbodyfat(double rbodyfat) {
        this.rbodyfat = rbodyfat;
    }

    public double getRbodywater() {
        return rbodywater;
    }

    public void setRbodywater(double rbodywater) {
        this.rbodywater = rbodywater;
    }

    public double getRbone() {
        return rbone;
    }

    public void setRbone(double rbone) {
        this.rbone = rbone;
    }

    public double getRmuscle() {
        return rmuscle;
    }

    public void setRmuscle(double rmuscle) {
        this.rmuscle = rmuscle;
    }

    public double getRvisceralfat() {
        return rvisceralfat;
    }

    public void setRvisceralfat(double rvisceralfat) {
        this.rvisceralfat = rvisceralfat;
    }

    public int getRbmr() {
        return rbmr;
    }

    public void setRbmr(int rbmr) {
        this.rbmr = rbmr;
    }
}
