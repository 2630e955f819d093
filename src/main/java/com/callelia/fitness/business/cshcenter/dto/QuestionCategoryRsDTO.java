/*
 * A top-level question category: id, name, icon, its sub-categories and its own question list,
 * parcelled as one unit. writeToParcel writes the three strings, then each sub-category through
 * its own writeToParcel, then the questions. The Parcel constructor reads them back in that order
 * with the matching CREATORs. CshQuestionCategoryAdapter passes the whole object to
 * CshQuestionCategoryActivity together with a sub-category index.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问题的大分类：名称、小分类和常见问题。
 */
public class QuestionCategoryRsDTO implements Parcelable {

    private String id;
    private String name;
    private String icon;
    /**
     * Positions in this list are the indexes that CshQuestionCategoryAdapter passes on a tap.
     */
    private List<QuestionCategoryDTO> questionCategoryDTOS;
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

    public List<QuestionCategoryDTO> getQuestionCategoryDTOS() {
        return questionCategoryDTOS;
    }

    public void setQuestionCategoryDTOS(List<QuestionCategoryDTO> questionCategoryDTOS) {
        this.questionCategoryDTOS = questionCategoryDTOS;
    }

    public List<QuestionInfoDTO> getQuestionInfoDTOS() {
        return questionInfoDTOS;
    }

    public void setQuestionInfoDTOS(List<QuestionInfoDTO> questionInfoDTOS) {
        this.questionInfoDTOS = questionInfoDTOS;
    }
    public QuestionCategoryRsDTO() {
    }

    protected QuestionCategoryRsDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        // Reads must follow writeToParcel's order exactly; swapping the two list reads would
        // decode sub-category data with the question CREATOR.
        questionCategoryDTOS = in.createTypedArrayList(QuestionCategoryDTO.CREATOR);
        questionInfoDTOS = in.createTypedArrayList(QuestionInfoDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        // A null list survives the round trip as null.
        dest.writeTypedList(questionCategoryDTOS);
        dest.writeTypedList(questionInfoDTOS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionCategoryRsDTO> CREATOR = new Creator<QuestionCategoryRsDTO>() {
        @Override
        public QuestionCategoryRsDTO createFromParcel(Parcel in) {
            return new QuestionCategoryRsDTO(in);
        }

        @Override
        public QuestionCategoryRsDTO[] newArray(int size) {
            return new QuestionCategoryRsDTO[size];
        }
    };
}
