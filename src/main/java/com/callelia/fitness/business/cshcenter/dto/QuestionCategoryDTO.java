/*
 * A question sub-category with its id, name, icon and questions, passed between screens as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * The question list is rebuilt through QuestionInfoDTO.CREATOR, so a sub-category and all its
 * questions travel in one parcel.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问题的小分类和它的问题。
 */
public class QuestionCategoryDTO implements Parcelable {

    private String id;
    private String name;
    private String icon;
    private List<QuestionInfoDTO> questionInfoDTOS;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<QuestionInfoDTO> getQuestionInfoDTOS() {
        return questionInfoDTOS;
    }

    public void setQuestionInfoDTOS(List<QuestionInfoDTO> questionInfoDTOS) {
        this.questionInfoDTOS = questionInfoDTOS;
    }
    public QuestionCategoryDTO() {
    }

    /**
     * A new field must be added at the same position here and in writeToParcel, or every later
     * value is read from the wrong slot.
     */
    protected QuestionCategoryDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        questionInfoDTOS = in.createTypedArrayList(QuestionInfoDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeTypedList(questionInfoDTOS);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<QuestionCategoryDTO> CREATOR = new Creator<QuestionCategoryDTO>() {
        @Override
        public QuestionCategoryDTO createFromParcel(Parcel in) {
            return new QuestionCategoryDTO(in);
        }

        @Override
        public QuestionCategoryDTO[] newArray(int size) {
            return new QuestionCategoryDTO[size];
        }
    };
}
