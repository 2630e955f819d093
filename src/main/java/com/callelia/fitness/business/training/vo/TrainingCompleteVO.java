/*
 * Is what TrainingService.submitSport delivers after a training is submitted, and what
 * IVideoPlayView.jumpToSportFinish receives. It can be parcelled or serialized. Its parcel holds
 * eight values in a fixed order that the Parcel constructor reads back the same way, so the two
 * methods must change together.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 训练完成后服务端的回应：标题、日期、阶段进度、附加说明、默认的打卡标签和反馈标签。
 */
public class TrainingCompleteVO implements Parcelable, Serializable {

    private String title;
    private String subTitle;
    private String date;
    private int currentStage;
    private int totalStage;
    private List<String> ext;
    private Map<String, String> lables;
    /**
     * Java serialization of this object needs the actual list and map instances to be
     * serializable; FeedBackTagVO itself is.
     */
    private List<FeedBackTagVO> feedBackTags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    public int getTotalStage() {
        return totalStage;
    }

    public void setTotalStage(int totalStage) {
        this.totalStage = totalStage;
    }

    public List<String> getExt() {
        return ext;
    }

    public void setExt(List<String> ext) {
        this.ext = ext;
    }

    public Map<String, String> getLables() {
        return lables;
    }

    public void setLables(Map<String, String> lables) {
        this.lables = lables;
    }

    public List<FeedBackTagVO> getFeedBackTags() {
        return feedBackTags;
    }

    public void setFeedBackTags(List<FeedBackTagVO> feedBackTags) {
        this.feedBackTags = feedBackTags;
    }

    public TrainingCompleteVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.date);
        dest.writeInt(this.currentStage);
        dest.writeInt(this.totalStage);
        // writeStringList and createStringArrayList keep a null list as null; otherwise they read
        // back a new ArrayList.
        dest.writeStringList(this.ext);
        // String keys and values need no special loader, so readHashMap with this class's loader
        // rebuilds them, and a null map stays null.
        dest.writeMap(this.lables);
        // writeTypedList writes each tag through its own writeToParcel without the class name, so
        // the reader must use FeedBackTagVO.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.feedBackTags);
    }

    protected TrainingCompleteVO(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.date = in.readString();
        this.currentStage = in.readInt();
        this.totalStage = in.readInt();
        this.ext = in.createStringArrayList();
        this.lables = in.readHashMap(getClass().getClassLoader());
        this.feedBackTags = in.createTypedArrayList(FeedBackTagVO.CREATOR);
    }

    public static final Creator<TrainingCompleteVO> CREATOR = new Creator<TrainingCompleteVO>() {
        @Override
        public TrainingCompleteVO createFromParcel(Parcel source) {
            return new TrainingCompleteVO(source);
        }

        @Override
        public TrainingCompleteVO[] newArray(int size) {
            return new TrainingCompleteVO[size];
        }
    };
}
