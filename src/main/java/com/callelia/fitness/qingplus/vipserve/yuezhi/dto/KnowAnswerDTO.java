/*
 * Holds one exam result (title, description, icon, an integer unlock status and the id of the
 * unlocked item) and carries it between Android components as a Parcelable. writeToParcel writes
 * the five fields in a fixed order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of an exam and the course it unlocks.
 */
public class KnowAnswerDTO implements Parcelable {

    private String title;
    private String desc;
    private String icon;
    private int unlockStatus;
    private String unlockItemId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(int unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public String getUnlockItemId() {
        return unlockItemId;
    }

    public void setUnlockItemId(String unlockItemId) {
        this.unlockItemId = unlockItemId;
    }

    public KnowAnswerDTO() {
    }

    /**
     * Parcel values carry no names, so this must read title, desc, icon, unlockStatus,
     * unlockItemId in exactly the order writeToParcel writes them; a field added to one method but
     * not at the same place in the other shifts every later value into the wrong member.
     */
    protected KnowAnswerDTO(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.unlockStatus = in.readInt();
        this.unlockItemId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeInt(this.unlockStatus);
        dest.writeString(this.unlockItemId);
    }

    /**
     * Android finds this static field by name when it rebuilds the object; newArray only allocates
     * the array and leaves every element null.
     */
    public static final Creator<KnowAnswerDTO> CREATOR = new Creator<KnowAnswerDTO>() {
        @Override
        public KnowAnswerDTO createFromParcel(Parcel source) {
            return new KnowAnswerDTO(source);
        }

        @Override
        public KnowAnswerDTO[] newArray(int size) {
            return new KnowAnswerDTO[size];
        }
    };
}
