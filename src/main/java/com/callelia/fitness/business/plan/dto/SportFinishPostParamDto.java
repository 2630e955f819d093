/*
 * Records one finished workout and serves as the payload of a pending upload. Its fields leave in
 * two ways. The first is a Parcel, in a fixed field order that the Parcel constructor mirrors. The
 * second is JSON built by getSubmitSportData, where Gson names each key after its field and the
 * advert is left out. Renaming or reordering a field therefore affects both the pending record and
 * the data sent.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 一次运动完成后提交的数据，也是本地待上传记录的内容。
 */
public class SportFinishPostParamDto implements Serializable, Parcelable {

    // 方案 id
    private String id;
    private String userId;
    private String planName;
    private String sportid;
    private String schemeNumber;
    private int stageCode;
    private int day;
    // 方案类型
    private int type;
    private String startTime;
    // 分钟
    private long time;
    private double coefficient;
    private double calorie;
    // 挑战中或收费方案
    private boolean challenging;
    /**
     * Lowercase exercisetype, unlike exerciseType in SportPlanDetailDto. Since the JSON keys come
     * from field names, this spelling is the key that is sent.
     */
    private int exercisetype;
    /**
     * Likewise orderno here but orderNo in SportPlanDetailDto, so values moved between the two
     * must be mapped by hand.
     */
    private String orderno;
    private String tagId;
    /**
     * Travels through the Parcel with the rest of the record, but only the Parcel, not the
     * submitted JSON.
     */
    private FDAdvertVO popupAdInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getSportid() {
        return sportid;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public boolean isChallenging() {
        return challenging;
    }

    public void setChallenging(boolean challenging) {
        this.challenging = challenging;
    }

    public int getExercisetype() {
        return exercisetype;
    }

    public void setExercisetype(int exercisetype) {
        this.exercisetype = exercisetype;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

    /**
     * The params of a pending submitsport record, the "data" that ThinService#submitSport sends
     * (the resend wraps them). The advert shown on the finish screen is not part of them.
     */
    public String getSubmitSportData() {
        // Gson turns every non-transient field into a key of the same name and, by default, leaves
        // out null fields. An unset orderno or tagId is therefore simply absent.
        JsonObject params = new Gson().toJsonTree(this).getAsJsonObject();
        // When popupAdInfo is null, Gson has already left it out, and remove then changes nothing.
        params.remove("popupAdInfo");
        // Produces compact JSON. For example, id "p1", day 3, time 20 and challenging true give
        // text containing "id":"p1","day":3,"time":20,"challenging":true. Primitive doubles such
        // as calorie always appear, as 0.0 when unset.
        return params.toString();
    }

    public SportFinishPostParamDto() {
    }

    protected SportFinishPostParamDto(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.planName = in.readString();
        this.sportid = in.readString();
        this.schemeNumber = in.readString();
        this.stageCode = in.readInt();
        this.day = in.readInt();
        this.type = in.readInt();
        this.startTime = in.readString();
        this.time = in.readLong();
        this.coefficient = in.readDouble();
        this.calorie = in.readDouble();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.challenging = in.readByte() != 0;
        this.exercisetype = in.readInt();
        this.orderno = in.readString();
        this.tagId = in.readString();
        // Uses FDAdvertVO's class loader so the nested Parcelable can be found. A null advert
        // written by writeParcelable comes back null.
        this.popupAdInfo = in.readParcelable(FDAdvertVO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.planName);
        dest.writeString(this.sportid);
        dest.writeString(this.schemeNumber);
        dest.writeInt(this.stageCode);
        dest.writeInt(this.day);
        dest.writeInt(this.type);
        dest.writeString(this.startTime);
        dest.writeLong(this.time);
        dest.writeDouble(this.coefficient);
        dest.writeDouble(this.calorie);
        dest.writeByte(this.challenging ? (byte) 1 : (byte) 0);
        dest.writeInt(this.exercisetype);
        dest.writeString(this.orderno);
        dest.writeString(this.tagId);
        // Passes the same flags on, so the advert is written under the same write flags as this
        // object.
        dest.writeParcelable(this.popupAdInfo, flags);
    }

    /**
     * Android reads this field by the name CREATOR to rebuild this class from a Parcel.
     */
    public static final Creator<SportFinishPostParamDto> CREATOR = new Creator<SportFinishPostParamDto>() {
        @Override
        public SportFinishPostParamDto createFromParcel(Parcel source) {
            return new SportFinishPostParamDto(source);
        }

        @Override
        public SportFinishPostParamDto[] newArray(int size) {
            return new SportFinishPostParamDto[size];
        }
    };
}
