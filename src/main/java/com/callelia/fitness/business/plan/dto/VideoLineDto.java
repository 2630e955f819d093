/*
 * One entry of a video line or quality list, as held in the two SportVideoDto lists. It is
 * Serializable, and as a Parcelable it writes and reads name, value and selected in that order.
 * The selection flag is the reverse of a boolean: 0 means selected, so a freshly constructed
 * entry, with the int default of 0, already counts as selected.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 视频线路或清晰度的一项：value 拼进播放地址，selected 为 0 表示选中。
 */
public class VideoLineDto implements Serializable, Parcelable {

    private String name;
    private String value;
    // 0 选中，1 未选中
    private int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public VideoLineDto() {
    }

    /**
     * Must read in the same order writeToParcel writes, because SportVideoDto rebuilds both of its
     * lists through this CREATOR.
     */
    protected VideoLineDto(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.selected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.selected);
    }

    public static final Creator<VideoLineDto> CREATOR = new Creator<VideoLineDto>() {
        @Override
        public VideoLineDto createFromParcel(Parcel source) {
            return new VideoLineDto(source);
        }

        @Override
        public VideoLineDto[] newArray(int size) {
            return new VideoLineDto[size];
        }
    };
}
