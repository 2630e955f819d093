/*
 * Models one plan card that several lists share, and it can open that plan's detail screen. A card
 * can pass between components as Serializable or as Parcelable. The Parcel path writes and reads
 * its nineteen fields in one fixed order. jumpToPlanDetail routes on type: 0 opens the diet
 * screen, and any other value opens the sport screen, which also receives the type.
 */
package com.callelia.fitness.business.plan.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 方案（课程）卡片，各列表共用。取值为 0 的 subscribed、isSelection、showSubIcon 表示“是”。
 */
public class PlanDto implements Serializable, Parcelable {

    private String id;
    private String name;
    private String subName;
    private String pic;
    private String icon;
    // 0 饮食方案，其余为运动方案
    private int type;
    private String typeName;
    private int status;
    private String statusName;
    private String progress;
    private String trainingTime;
    private String joinNum;
    private int currentDay;
    private int totalDay;
    private int sort;
    /**
     * Since 0 means yes, a freshly built card reads as subscribed until a real value is set. The
     * same holds for isSelection and showSubIcon.
     */
    private int subscribed;
    private int isSelection;
    private int showSubIcon;
    /**
     * May be null. The Parcel path keeps a null list null instead of turning it into an empty one.
     */
    private List<String> tags;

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

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getIsSelection() {
        return isSelection;
    }

    public void setIsSelection(int isSelection) {
        this.isSelection = isSelection;
    }

    public int getShowSubIcon() {
        return showSubIcon;
    }

    public void setShowSubIcon(int showSubIcon) {
        this.showSubIcon = showSubIcon;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void jumpToPlanDetail(Context context) {
        // Uses this card's own type and id, so both must be set first. With the default type 0, an
        // unset card opens as a diet plan.
        jumpToPlanDetail(context, type, id);
    }

    /**
     * Type 0 is a diet plan; every other type opens the sport plan screen, which sends types 7 and
     * 8 on to the lesson detail.
     */
    public static void jumpToPlanDetail(Context context, int type, String planId) {
        // Only the exact value 0 picks the diet screen. For example, type 1 or type 7 both fall to
        // the else branch.
        if (type == 0) {
            DietPlanDetailActivity.launchActivity(context, planId);
        } else {
            // Unlike the diet branch, the type is passed on, so the sport screen can tell the
            // remaining types apart.
            SportPlanDetailActivity.launchActivity(context, planId, type);
        }
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one, which
     * code that builds a card with setters depends on.
     */
    public PlanDto() {
    }

    /**
     * Rebuilds a card written by writeToParcel. Each read must match the write at the same
     * position and of the same kind, or every later field is read from the wrong bytes.
     */
    protected PlanDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.subName = in.readString();
        this.pic = in.readString();
        this.icon = in.readString();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.progress = in.readString();
        this.trainingTime = in.readString();
        this.joinNum = in.readString();
        this.currentDay = in.readInt();
        this.totalDay = in.readInt();
        this.sort = in.readInt();
        this.subscribed = in.readInt();
        this.isSelection = in.readInt();
        this.showSubIcon = in.readInt();
        // Returns null when a null list was written, and a new ArrayList otherwise.
        this.tags = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.pic);
        dest.writeString(this.icon);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.progress);
        dest.writeString(this.trainingTime);
        dest.writeString(this.joinNum);
        dest.writeInt(this.currentDay);
        dest.writeInt(this.totalDay);
        dest.writeInt(this.sort);
        dest.writeInt(this.subscribed);
        dest.writeInt(this.isSelection);
        dest.writeInt(this.showSubIcon);
        // When adding a field, append its write here and its read at the same spot in the
        // constructor. Placing them differently breaks every card sent through a Parcel.
        dest.writeStringList(this.tags);
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling a PlanDto, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<PlanDto> CREATOR = new Creator<PlanDto>() {
        @Override
        public PlanDto createFromParcel(Parcel source) {
            return new PlanDto(source);
        }

        @Override
        public PlanDto[] newArray(int size) {
            // Only allocates the array, whose slots stay null until the caller fills them.
            return new PlanDto[size];
        }
    };
}
