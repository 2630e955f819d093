/*
 * A feedback tag with an id and a display name, usable as Serializable or Parcelable. On the
 * Parcel path, writeToParcel writes id then name, the protected constructor reads them back in
 * that order, and CREATOR hands Android new instances.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 运动完成后的体验反馈标签。
 */
public class FeedBackTagDto implements Serializable, Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeedBackTagDto() {
    }

    protected FeedBackTagDto(Parcel in) {
        this.id = in.readString();
        // The order must mirror writeToParcel; a swap would silently exchange id and name.
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<FeedBackTagDto> CREATOR = new Creator<FeedBackTagDto>() {
        @Override
        public FeedBackTagDto createFromParcel(Parcel source) {
            return new FeedBackTagDto(source);
        }

        @Override
        public FeedBackTagDto[] newArray(int size) {
            // Array slots start as null for Parcel to fill.
            return new FeedBackTagDto[size];
        }
    };
}
