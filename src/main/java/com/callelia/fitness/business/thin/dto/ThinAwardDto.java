/*
 * Holds one award-winner entry, with avatar, description, user, title, amount and unit all stored
 * as strings. It moves between Android components through a Parcel: writeToParcel writes the six
 * strings in field order, and the Parcel constructor reads them back in that same order. equals
 * and hashCode both cover every field and treat null as a value, so two entries with the same
 * nulls match.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖金获得者
 */

public class ThinAwardDto implements Parcelable{

    private String userPic;//用户头像
    private String awardDesc;//奖金描述
    private String awardUser;//获奖用户
    private String awardTitle;//奖金标题
    private String awardPrice;//奖金
    private String awardUnit;//奖金单位

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    public String getAwardUser() {
        return awardUser;
    }

    public void setAwardUser(String awardUser) {
        this.awardUser = awardUser;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    public String getAwardUnit() {
        return awardUnit;
    }

    public void setAwardUnit(String awardUnit) {
        this.awardUnit = awardUnit;
    }

    /**
     * Uses getClass rather than instanceof, so only objects of this exact class can be equal; each
     * string field is compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThinAwardDto that = (ThinAwardDto) o;

        if (userPic != null ? !userPic.equals(that.userPic) : that.userPic != null) return false;
        if (awardDesc != null ? !awardDesc.equals(that.awardDesc) : that.awardDesc != null)
            return false;
        if (awardUser != null ? !awardUser.equals(that.awardUser) : that.awardUser != null)
            return false;
        if (awardTitle != null ? !awardTitle.equals(that.awardTitle) : that.awardTitle != null)
            return false;
        if (awardPrice != null ? !awardPrice.equals(that.awardPrice) : that.awardPrice != null)
            return false;
        return awardUnit != null ? awardUnit.equals(that.awardUnit) : that.awardUnit == null;

    }

    /**
     * Standard 31-based fold over the six strings, with nulls counting as 0; with only userPic set
     * to "a" (hash 97), it grows 97, 3007, 93217, 2889727, 89581537, then wraps in int to
     * -1517939649.
     */
    @Override
    public int hashCode() {
        int result = userPic != null ? userPic.hashCode() : 0;
        result = 31 * result + (awardDesc != null ? awardDesc.hashCode() : 0);
        result = 31 * result + (awardUser != null ? awardUser.hashCode() : 0);
        result = 31 * result + (awardTitle != null ? awardTitle.hashCode() : 0);
        result = 31 * result + (awardPrice != null ? awardPrice.hashCode() : 0);
        result = 31 * result + (awardUnit != null ? awardUnit.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format; the Parcel constructor must match it, or every
     * later string lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userPic);
        dest.writeString(this.awardDesc);
        dest.writeString(this.awardUser);
        dest.writeString(this.awardTitle);
        dest.writeString(this.awardPrice);
        dest.writeString(this.awardUnit);
    }

    public ThinAwardDto() {
    }

    protected ThinAwardDto(Parcel in) {
        this.userPic = in.readString();
        this.awardDesc = in.readString();
        this.awardUser = in.readString();
        this.awardTitle = in.readString();
        this.awardPrice = in.readString();
        this.awardUnit = in.readString();
    }

    /**
     * Lets Android rebuild entries, and arrays of them, from a Parcel by calling the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ThinAwardDto> CREATOR = new Parcelable.Creator<ThinAwardDto>() {
        @Override
        public ThinAwardDto createFromParcel(Parcel source) {
            return new ThinAwardDto(source);
        }

        @Override
        public ThinAwardDto[] newArray(int size) {
            return new ThinAwardDto[size];
        }
    };
}
