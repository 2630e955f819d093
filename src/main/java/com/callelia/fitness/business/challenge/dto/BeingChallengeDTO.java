/*
 * One in-progress challenge as returned by the server and passed between screens: its project and
 * achievement ids, name, picture, check-in counts and today's check-in flag. It implements
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel flattens the eight fields in a
 * fixed order, and CREATOR rebuilds an object through the Parcel constructor, which reads them
 * back in that same order.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 正在进行的挑战。type：0 体重打卡，2 奖金挑战。
 */
public class BeingChallengeDTO implements Parcelable {

    private String projectId;
    private String achievementId;
    private int type;
    private String projectName;
    private String picUrl;
    /**
     * Both check-in counts are strings, so they are kept as received and need parsing before any
     * arithmetic.
     */
    private String clocks;//已打卡天数
    private String lackClocks;//缺卡天数
    private int isClock;//0 今天已打卡

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getClocks() {
        return clocks;
    }

    public void setClocks(String clocks) {
        this.clocks = clocks;
    }

    public String getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(String lackClocks) {
        this.lackClocks = lackClocks;
    }

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }
    public BeingChallengeDTO() {
    }

    /**
     * Reads strictly in the order writeToParcel writes; adding or moving a field in one method
     * without the other shifts every later read onto the wrong value.
     */
    protected BeingChallengeDTO(Parcel in) {
        projectId = in.readString();
        achievementId = in.readString();
        type = in.readInt();
        projectName = in.readString();
        picUrl = in.readString();
        clocks = in.readString();
        lackClocks = in.readString();
        isClock = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset string fields
        // survive the round trip.
        dest.writeString(projectId);
        dest.writeString(achievementId);
        dest.writeInt(type);
        dest.writeString(projectName);
        dest.writeString(picUrl);
        dest.writeString(clocks);
        dest.writeString(lackClocks);
        dest.writeInt(isClock);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate the object; newArray lets it build
     * typed arrays.
     */
    public static final Creator<BeingChallengeDTO> CREATOR = new Creator<BeingChallengeDTO>() {
        @Override
        public BeingChallengeDTO createFromParcel(Parcel in) {
            return new BeingChallengeDTO(in);
        }

        @Override
        public BeingChallengeDTO[] newArray(int size) {
            return new BeingChallengeDTO[size];
        }
    };
}
