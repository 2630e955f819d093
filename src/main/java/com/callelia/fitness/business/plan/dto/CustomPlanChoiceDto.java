/*
 * One answer option of a custom-plan questionnaire: id, option name and tips text. It can travel
 * as Serializable or through a Parcel. On the Parcel path the three strings are written and read
 * in the same fixed order, and CREATOR rebuilds instances.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 定制问卷的一个选项。
 */
public class CustomPlanChoiceDto implements Serializable, Parcelable {

    private String id;
    private String optionName;
    private String optionTips;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionTips() {
        return optionTips;
    }

    public void setOptionTips(String optionTips) {
        this.optionTips = optionTips;
    }

    /**
     * Needed for building instances through setters.
     */
    public CustomPlanChoiceDto() {
    }

    /**
     * Reads id, optionName and optionTips in that order; adding a field means changing this and
     * writeToParcel together.
     */
    protected CustomPlanChoiceDto(Parcel in) {
        this.id = in.readString();
        this.optionName = in.readString();
        this.optionTips = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.optionName);
        dest.writeString(this.optionTips);
    }

    public static final Creator<CustomPlanChoiceDto> CREATOR = new Creator<CustomPlanChoiceDto>() {
        @Override
        public CustomPlanChoiceDto createFromParcel(Parcel source) {
            return new CustomPlanChoiceDto(source);
        }

        @Override
        public CustomPlanChoiceDto[] newArray(int size) {
            // Used by Parcel when reading arrays; the elements start as null.
            return new CustomPlanChoiceDto[size];
        }
    };
}
