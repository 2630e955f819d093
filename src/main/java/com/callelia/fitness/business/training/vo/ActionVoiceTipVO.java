/*
 * Holds one voice tip, the URL of a clip, and parcels it as a single string so TrainingActionVO
 * can carry its voiceprompt map through a Parcel.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 动作进行到某一次时要播放的提示语音。
 */
public class ActionVoiceTipVO implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ActionVoiceTipVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    /**
     * Reads back the one string that writeToParcel wrote. TrainingActionVO's readHashMap passes
     * this class's loader, so these values can be rebuilt through CREATOR.
     */
    protected ActionVoiceTipVO(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<ActionVoiceTipVO> CREATOR = new Creator<ActionVoiceTipVO>() {
        @Override
        public ActionVoiceTipVO createFromParcel(Parcel source) {
            return new ActionVoiceTipVO(source);
        }

        @Override
        public ActionVoiceTipVO[] newArray(int size) {
            return new ActionVoiceTipVO[size];
        }
    };
}
