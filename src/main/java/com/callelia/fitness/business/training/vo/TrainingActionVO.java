/*
 * Describes one training action with its media URLs, counts and timing, and builds a flat list of
 * per-group copies from a section's action list. expandData clones each action once per group and
 * stamps each copy with realIndex and childIndex. The clones are shallow, so all copies of an
 * action share its strings and its voiceprompt map. The whole object, including both indexes and
 * the map, travels as a Parcel through CREATOR.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一个训练动作：视频、音乐和语音的地址，组数、每组次数或时长，组间休息。
 * realIndex and childIndex are set by expandData on the expanded copies the player walks.
 */
public class TrainingActionVO implements Parcelable, Cloneable {

    private String actionname;
    private String actionnameurl;
    private String repeatvideourl;
    private String repeatvideopic;
    private String repeatmusicurl;
    private int repeatvideorate;
    private int computetype;
    private int isstatic;
    private int group;
    private int measurebynext;
    private int measurebysecond;
    private int interval;
    private String intensity;
    /**
     * Both indexes stay 0 on an action that has not passed through expandData. A 0 here therefore
     * does not by itself show that the object is a copy of the first action.
     */
    private int realIndex;
    private int childIndex;
    // 第几次（键）时播放的提示语音
    private Map<Integer, ActionVoiceTipVO> voiceprompt;

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public String getActionnameurl() {
        return actionnameurl;
    }

    public void setActionnameurl(String actionnameurl) {
        this.actionnameurl = actionnameurl;
    }

    public String getRepeatvideourl() {
        return repeatvideourl;
    }

    public void setRepeatvideourl(String repeatvideourl) {
        this.repeatvideourl = repeatvideourl;
    }

    public String getRepeatvideopic() {
        return repeatvideopic;
    }

    public void setRepeatvideopic(String repeatvideopic) {
        this.repeatvideopic = repeatvideopic;
    }

    public String getRepeatmusicurl() {
        return repeatmusicurl;
    }

    public void setRepeatmusicurl(String repeatmusicurl) {
        this.repeatmusicurl = repeatmusicurl;
    }

    public int getRepeatvideorate() {
        return repeatvideorate;
    }

    public void setRepeatvideorate(int repeatvideorate) {
        this.repeatvideorate = repeatvideorate;
    }

    public int getComputetype() {
        return computetype;
    }

    public void setComputetype(int computetype) {
        this.computetype = computetype;
    }

    public int getIsstatic() {
        return isstatic;
    }

    public void setIsstatic(int isstatic) {
        this.isstatic = isstatic;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getMeasurebynext() {
        return measurebynext;
    }

    public void setMeasurebynext(int measurebynext) {
        this.measurebynext = measurebynext;
    }

    public int getMeasurebysecond() {
        return measurebysecond;
    }

    public void setMeasurebysecond(int measurebysecond) {
        this.measurebysecond = measurebysecond;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public int getRealIndex() {
        return realIndex;
    }

    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public TrainingActionVO() {
    }

    /**
     * The list the player walks: an action of n groups stands n times, its copies numbered by
     * childIndex 0..n-1, and every copy keeps in realIndex the action's place in the given list.
     * An action with no group count stands once.
     */
    public Map<Integer, ActionVoiceTipVO> getVoiceprompt() {
        return voiceprompt;
    }

    public void setVoiceprompt(Map<Integer, ActionVoiceTipVO> voiceprompt) {
        this.voiceprompt = voiceprompt;
    }

    /**
     * Example: an action A with group 3 and an action B with group 0 give four copies. A becomes
     * (realIndex 0, childIndex 0), (0, 1) and (0, 2), then B becomes (1, 0). Input order is kept,
     * copies of one action sit next to each other, and only the copies are changed.
     */
    public static List<TrainingActionVO> expandData(List<TrainingActionVO> actions) {
        List<TrainingActionVO> expanded = new ArrayList<>();
        // A null list gives a new empty list rather than null, so callers can iterate the result
        // directly.
        if (actions == null) {
            return expanded;
        }
        for (int i = 0, size = actions.size(); i < size; i++) {
            TrainingActionVO action = actions.get(i);
            // Math.max turns a group count of 0 or below into a single copy. A null element fails
            // here with a NullPointerException.
            int groups = Math.max(1, action.getGroup());
            for (int child = 0; child < groups; child++) {
                // Each copy is a field-by-field clone, so setting its two indexes leaves the
                // source action and the other copies untouched.
                TrainingActionVO copy = action.copy();
                copy.setRealIndex(i);
                copy.setChildIndex(child);
                expanded.add(copy);
            }
        }
        return expanded;
    }

    /**
     * Object.clone copies fields shallowly. Because the class implements Cloneable, the catch
     * branch cannot run, and AssertionError keeps that path from returning null.
     */
    private TrainingActionVO copy() {
        try {
            return (TrainingActionVO) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values in a fixed order, and the Parcel constructor reads them in exactly
        // this order. A field added, dropped or moved on one side must change the same way on the
        // other, or every later value is read from the wrong slot.
        dest.writeString(this.actionname);
        dest.writeString(this.actionnameurl);
        dest.writeString(this.repeatvideourl);
        dest.writeString(this.repeatvideopic);
        dest.writeString(this.repeatmusicurl);
        dest.writeInt(this.repeatvideorate);
        dest.writeInt(this.computetype);
        dest.writeInt(this.isstatic);
        dest.writeInt(this.group);
        dest.writeInt(this.measurebynext);
        dest.writeInt(this.measurebysecond);
        dest.writeInt(this.interval);
        dest.writeString(this.intensity);
        dest.writeInt(this.realIndex);
        dest.writeInt(this.childIndex);
        // writeMap writes each Integer key and ActionVoiceTipVO value with writeValue. A null map
        // is written as a marker that reads back as null.
        dest.writeMap(this.voiceprompt);
    }

    protected TrainingActionVO(Parcel in) {
        this.actionname = in.readString();
        this.actionnameurl = in.readString();
        this.repeatvideourl = in.readString();
        this.repeatvideopic = in.readString();
        this.repeatmusicurl = in.readString();
        this.repeatvideorate = in.readInt();
        this.computetype = in.readInt();
        this.isstatic = in.readInt();
        this.group = in.readInt();
        this.measurebynext = in.readInt();
        this.measurebysecond = in.readInt();
        this.interval = in.readInt();
        this.intensity = in.readString();
        this.realIndex = in.readInt();
        this.childIndex = in.readInt();
        // The loader passed here lets the ActionVoiceTipVO values be found when they are
        // unparcelled. The result is a new HashMap, so the read object does not share its map with
        // the written one.
        this.voiceprompt = in.readHashMap(ActionVoiceTipVO.class.getClassLoader());
    }

    public static final Creator<TrainingActionVO> CREATOR = new Creator<TrainingActionVO>() {
        @Override
        public TrainingActionVO createFromParcel(Parcel source) {
            return new TrainingActionVO(source);
        }

        @Override
        public TrainingActionVO[] newArray(int size) {
            return new TrainingActionVO[size];
        }
    };
}
