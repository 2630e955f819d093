/*
 * A small dialog description (type, title, content and two button labels) that can pass between
 * Android components as either Serializable or Parcelable. The Parcel constructor and
 * writeToParcel must agree on one int followed by four strings, and CREATOR lets Android rebuild
 * the object. Nothing here acts on type, so callers decide what each value shows.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 训练计划的阶段弹窗：type 2 达成阶段目标，1 未达成。
 */
public class TrainingPlanDialogDto implements Serializable, Parcelable {

    private int type;
    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public TrainingPlanDialogDto() {
    }

    /**
     * Reads type first and then the four strings in write order. A new field must go at the same
     * position in both methods, or every later field reads the wrong data.
     */
    protected TrainingPlanDialogDto(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.leftBtn = in.readString();
        this.rightBtn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.leftBtn);
        dest.writeString(this.rightBtn);
    }

    /**
     * Android finds this public static field by the name CREATOR to recreate the dialog from a
     * Parcel.
     */
    public static final Creator<TrainingPlanDialogDto> CREATOR = new Creator<TrainingPlanDialogDto>() {
        @Override
        public TrainingPlanDialogDto createFromParcel(Parcel source) {
            return new TrainingPlanDialogDto(source);
        }

        @Override
        public TrainingPlanDialogDto[] newArray(int size) {
            return new TrainingPlanDialogDto[size];
        }
    };
}
