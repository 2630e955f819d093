/*
 * Pairs a tag id with its display name. TrainingCompleteVO carries a list of these, parcels it
 * with writeTypedList, and rebuilds each entry through CREATOR.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * 训练完成后可选的反馈标签。
 */
public class FeedBackTagVO implements Parcelable, Serializable {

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

    public FeedBackTagVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads id, then name, so both methods must keep the same order. A
        // swapped order would quietly exchange id and name rather than fail.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected FeedBackTagVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<FeedBackTagVO> CREATOR = new Creator<FeedBackTagVO>() {
        @Override
        public FeedBackTagVO createFromParcel(Parcel source) {
            return new FeedBackTagVO(source);
        }

        @Override
        public FeedBackTagVO[] newArray(int size) {
            return new FeedBackTagVO[size];
        }
    };
}
