/*
 * Collects the parameters of one training run, and can go into a Parcel or through Java
 * serialization. toString serializes the object with fastjson through its getters.
 * TrainingService.submitSport parses that string back, adds the user id and posts it, so every
 * getter here becomes a key of the request unless it is marked otherwise.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 一次训练的参数：课程、小节、第几天、第几次，训练后补上时长（分钟）、热量和开始时间。
 * toString gives the JSON that is submitted, and kept to resend when the submit fails.
 */
public class TrainingParamVO implements Parcelable, Serializable {

    private String courseId;
    private String itemId;
    private int index;
    private int day;
    private int playNumber;
    private String courseName;
    /**
     * Parcelled with the other fields, but kept out of the JSON by the annotation on its getter.
     */
    private FDAdvertVO popupAdInfo;
    private int time;
    private int calorie;
    private String startTime;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * fastjson reads the object through its getters, so the annotation belongs on the getter.
     * Without it, the ad's pic and redirectUri would be nested in the request body and in any
     * string kept for resending.
     */
    @JSONField(serialize = false)
    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public TrainingParamVO() {
    }

    /**
     * The submitted parameters as JSON; the ad is left out.
     */
    @Override
    public String toString() {
        // Keys follow the getter names in camel case, such as courseId, itemId, playNumber and
        // startTime. The int fields are always written, while null strings are left out under
        // fastjson's defaults.
        return JSON.toJSONString(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.itemId);
        dest.writeInt(this.index);
        dest.writeInt(this.day);
        dest.writeInt(this.playNumber);
        dest.writeString(this.courseName);
        // writeParcelable records the class name before the ad's fields and accepts null, which
        // readParcelable returns as null. The Parcel constructor reads the ten values back in this
        // exact order.
        dest.writeParcelable(this.popupAdInfo, flags);
        dest.writeInt(this.time);
        dest.writeInt(this.calorie);
        dest.writeString(this.startTime);
    }

    protected TrainingParamVO(Parcel in) {
        this.courseId = in.readString();
        this.itemId = in.readString();
        this.index = in.readInt();
        this.day = in.readInt();
        this.playNumber = in.readInt();
        this.courseName = in.readString();
        this.popupAdInfo = in.readParcelable(FDAdvertVO.class.getClassLoader());
        this.time = in.readInt();
        this.calorie = in.readInt();
        this.startTime = in.readString();
    }

    public static final Creator<TrainingParamVO> CREATOR = new Creator<TrainingParamVO>() {
        @Override
        public TrainingParamVO createFromParcel(Parcel source) {
            return new TrainingParamVO(source);
        }

        @Override
        public TrainingParamVO[] newArray(int size) {
            return new TrainingParamVO[size];
        }
    };
}
