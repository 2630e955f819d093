/*
 * One filter group for the course market, holding an id, a display name and its child radio items.
 * It is both Serializable and Parcelable: the Parcel constructor and writeToParcel must agree on
 * field order, and CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * 课程超市的一组筛选项。
 */
public class CourseMarketFilterDto implements Serializable, Parcelable {

    private String id;
    private String name;
    private List<FilterRadioItemModel> children;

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

    public List<FilterRadioItemModel> getChildren() {
        return children;
    }

    public void setChildren(List<FilterRadioItemModel> children) {
        this.children = children;
    }

    /**
     * No-arg constructor for code that builds the object through setters.
     */
    public CourseMarketFilterDto() {
    }

    protected CourseMarketFilterDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Needs FilterRadioItemModel.CREATOR; a null list written by writeTypedList reads back as
        // null.
        this.children = in.createTypedArrayList(FilterRadioItemModel.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
    }

    public static final Creator<CourseMarketFilterDto> CREATOR = new Creator<CourseMarketFilterDto>() {
        @Override
        public CourseMarketFilterDto createFromParcel(Parcel source) {
            return new CourseMarketFilterDto(source);
        }

        @Override
        public CourseMarketFilterDto[] newArray(int size) {
            return new CourseMarketFilterDto[size];
        }
    };
}
