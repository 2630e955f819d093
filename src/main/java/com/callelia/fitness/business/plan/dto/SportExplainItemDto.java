/*
 * Describes how to do one action: its name, key points, a picture and a video link. parse builds
 * one from a TrainingActionVO. It can pass between Android components as Serializable or as
 * Parcelable, and the Parcel holds the four strings in field order.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.training.vo.TrainingActionVO;

import java.io.Serializable;

/**
 * 动作讲解。
 */
public class SportExplainItemDto implements Serializable, Parcelable {

    private String actionName;
    private String actionGist;
    private String pic;
    private String videoUrl;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionGist() {
        return actionGist;
    }

    public void setActionGist(String actionGist) {
        this.actionGist = actionGist;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public SportExplainItemDto() {
    }

    /**
     * The explanation of a training action: its name, picture and video. The action carries no
     * gist, so that stays empty.
     */
    public static SportExplainItemDto parse(TrainingActionVO action) {
        // Fields are set directly rather than through setters. action must not be null, or the
        // first getter call throws a NullPointerException.
        SportExplainItemDto dto = new SportExplainItemDto();
        dto.actionName = action.getActionname();
        // Both the picture and the video come from the action's repeat video.
        dto.pic = action.getRepeatvideopic();
        dto.videoUrl = action.getRepeatvideourl();
        return dto;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them, and a null string round-trips
     * as null.
     */
    protected SportExplainItemDto(Parcel in) {
        this.actionName = in.readString();
        this.actionGist = in.readString();
        this.pic = in.readString();
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.actionName);
        dest.writeString(this.actionGist);
        dest.writeString(this.pic);
        dest.writeString(this.videoUrl);
    }

    /**
     * Android looks this up by name when unparceling, so it must stay public, static and called
     * CREATOR.
     */
    public static final Creator<SportExplainItemDto> CREATOR = new Creator<SportExplainItemDto>() {
        @Override
        public SportExplainItemDto createFromParcel(Parcel source) {
            return new SportExplainItemDto(source);
        }

        @Override
        public SportExplainItemDto[] newArray(int size) {
            return new SportExplainItemDto[size];
        }
    };
}
