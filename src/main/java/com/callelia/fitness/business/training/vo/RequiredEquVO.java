/*
 * Describes one piece of equipment as a name and a link. Both are parcelled as two strings, so the
 * object can be put into a Bundle or Intent.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程需要的器材：名称和购买链接。
 */
public class RequiredEquVO implements Parcelable {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * This empty constructor is for building the object through setters; CREATOR uses the Parcel
     * constructor instead.
     */
    public RequiredEquVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads name, then link, in this order. Any new field has to be
        // written and read at the same position in both methods.
        dest.writeString(this.name);
        dest.writeString(this.link);
    }

    protected RequiredEquVO(Parcel in) {
        this.name = in.readString();
        this.link = in.readString();
    }

    public static final Creator<RequiredEquVO> CREATOR = new Creator<RequiredEquVO>() {
        @Override
        public RequiredEquVO createFromParcel(Parcel source) {
            return new RequiredEquVO(source);
        }

        @Override
        public RequiredEquVO[] newArray(int size) {
            return new RequiredEquVO[size];
        }
    };
}
