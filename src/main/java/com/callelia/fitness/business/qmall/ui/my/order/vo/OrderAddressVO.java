/*
 * Holds a delivery address and packs it into an Android Parcel. writeToParcel writes seven values
 * and the Parcel constructor reads them back in exactly that order, so adding or reordering a
 * field means changing both places together. CREATOR is the entry point Android calls to rebuild
 * an instance.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址；isDefault 为 0 时是默认地址。以 Parcelable 在页面间传递
 */
public class OrderAddressVO implements Parcelable {

    private String id;
    private String userId;
    private String name;
    private String phone;
    private String district;
    private String address;
    private int isDefault;

    public OrderAddressVO() {
    }

    /**
     * Reads id through address as strings and isDefault as an int, mirroring writeToParcel; a
     * string written as null comes back as null.
     */
    protected OrderAddressVO(Parcel in) {
        id = in.readString();
        userId = in.readString();
        name = in.readString();
        phone = in.readString();
        district = in.readString();
        address = in.readString();
        isDefault = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * without it reading the object back fails.
     */
    public static final Creator<OrderAddressVO> CREATOR = new Creator<OrderAddressVO>() {
        @Override
        public OrderAddressVO createFromParcel(Parcel in) {
            return new OrderAddressVO(in);
        }

        @Override
        public OrderAddressVO[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new OrderAddressVO[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeInt(isDefault);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

}
