/*
 * Describes one body photo by id, image reference and date string, and travels between components
 * as a Parcelable. The date helpers cut fixed character positions out of date through part. They
 * return an empty string when the date is missing or too short, so the date must use zero-padded
 * yyyy-MM-dd for the slices to line up.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张身体照片；date 形如 yyyy-MM-dd（可带时间），年、月、日由它取出。
 */
public class BodyPhotoDto implements Parcelable {

    private String id;
    private String userPhoto;
    private String date;

    public BodyPhotoDto() {
    }

    /**
     * Reads id, userPhoto and date in the same order writeToParcel writes them.
     */
    protected BodyPhotoDto(Parcel in) {
        id = in.readString();
        userPhoto = in.readString();
        date = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns an empty string when date is null or shorter than end characters. Every helper then
     * shows an empty label instead of throwing StringIndexOutOfBoundsException.
     */
    private String part(int start, int end) {
        return date == null || date.length() < end ? "" : date.substring(start, end);
    }

    /** 例如 2018 */
    public String getPhotoYear() {
        return part(0, 4);
    }

    /** 例如 3月 */
    public String getPhotoMonth() {
        // For 2018-03-09 the slice is 03, parseInt removes the leading zero, and the result is 3月.
        // A date shorter than seven characters gives an empty string. A non-numeric slice makes
        // parseInt throw NumberFormatException.
        String month = part(5, 7);
        return month.isEmpty() ? "" : Integer.parseInt(month) + "月";
    }

    /** 例如 09 */
    public String getPhotoDay() {
        return part(8, 10);
    }

    /** 同一年里按天分组的键，例如 03-09 */
    public String getDayAndMonth() {
        // Characters 5 to 9 of 2018-03-09 give 03-09.
        return part(5, 10);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userPhoto);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BodyPhotoDto> CREATOR = new Creator<BodyPhotoDto>() {
        @Override
        public BodyPhotoDto createFromParcel(Parcel in) {
            return new BodyPhotoDto(in);
        }

        @Override
        public BodyPhotoDto[] newArray(int size) {
            return new BodyPhotoDto[size];
        }
    };
}
