/*
 * One question of the custom-plan questionnaire: id, title, tips and its list of answer options.
 * It can be passed as Serializable or Parcelable. The Parcel form writes three strings and then
 * the option list, and the protected constructor reads them back in that same order through
 * CREATOR.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 定制问卷的一道题。
 */
public class CustomPlanItemDto implements Serializable, Parcelable {

    private String id;
    private String title;
    private String tips;
    private List<CustomPlanChoiceDto> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<CustomPlanChoiceDto> getItems() {
        return items;
    }

    public void setItems(List<CustomPlanChoiceDto> items) {
        this.items = items;
    }

    public CustomPlanItemDto() {
    }

    protected CustomPlanItemDto(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.tips = in.readString();
        // Each option is rebuilt through CustomPlanChoiceDto.CREATOR, so that class must stay
        // Parcelable; a null list comes back null.
        this.items = in.createTypedArrayList(CustomPlanChoiceDto.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.tips);
        // writeTypedList writes the size and then each option through its own writeToParcel.
        dest.writeTypedList(this.items);
    }

    public static final Creator<CustomPlanItemDto> CREATOR = new Creator<CustomPlanItemDto>() {
        @Override
        public CustomPlanItemDto createFromParcel(Parcel source) {
            // Delegates to the protected constructor, the only place the fields are read back.
            return new CustomPlanItemDto(source);
        }

        @Override
        public CustomPlanItemDto[] newArray(int size) {
            return new CustomPlanItemDto[size];
        }
    };
}
