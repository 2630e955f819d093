/*
 * Carries one user's profile between screens as a Parcelable and between the app and JSON through
 * fastjson. The Parcel constructor and writeToParcel must handle the same nine fields in the same
 * order and with the same types. CREATOR links them for Intent extras such as the one
 * PartnerInvitationActivity reads. parseArray turns a JSON array into a list of these beans.
 */
package com.callelia.fitness.business.partner.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 找拍档列表或拍档申请里的一个用户
 */
public class InvitationVO implements Parcelable {

    private String userid;
    private String name;
    private String picurl;
    private String sex;
    private String city;
    private String size;
    private int age;
    private String currentweight;
    private String targetweight;

    /**
     * Kept because declaring the Parcel constructor would otherwise remove the implicit
     * no-argument constructor.
     */
    public InvitationVO() {
    }

    protected InvitationVO(Parcel in) {
        userid = in.readString();
        name = in.readString();
        picurl = in.readString();
        sex = in.readString();
        city = in.readString();
        size = in.readString();
        // age is the seventh value and the only int; reading it with another type or moving this
        // line would shift every later field.
        age = in.readInt();
        currentweight = in.readString();
        targetweight = in.readString();
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCurrentweight() {
        return currentweight;
    }

    public void setCurrentweight(String currentweight) {
        this.currentweight = currentweight;
    }

    public String getTargetweight() {
        return targetweight;
    }

    public void setTargetweight(String targetweight) {
        this.targetweight = targetweight;
    }

    public static List<InvitationVO> parseArray(String json) {
        // JSON keys are matched to setters by name, so a key such as picurl fills setPicurl; keys
        // with no matching setter are ignored, and absent ones leave their fields at the defaults.
        return JSON.parseArray(json, InvitationVO.class);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(name);
        dest.writeString(picurl);
        dest.writeString(sex);
        dest.writeString(city);
        dest.writeString(size);
        dest.writeInt(age);
        dest.writeString(currentweight);
        dest.writeString(targetweight);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<InvitationVO> CREATOR = new Creator<InvitationVO>() {
        @Override
        public InvitationVO createFromParcel(Parcel in) {
            return new InvitationVO(in);
        }

        @Override
        public InvitationVO[] newArray(int size) {
            // Part of the Parcelable contract for building typed arrays; every entry starts as
            // null.
            return new InvitationVO[size];
        }
    };
}
