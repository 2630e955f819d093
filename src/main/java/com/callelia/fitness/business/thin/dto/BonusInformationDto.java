/*
 * Holds the bonus figures shown for a challenge: the prize text, its description, the challenger
 * count, a deposit title, a scheme-first flag and an account summary. Instances move between
 * Android components either as a Parcel or through Java serialization. For the Parcel route,
 * writeToParcel writes the fields and CREATOR passes the Parcel to the protected constructor,
 * which must read them back in exactly the same order. equals and hashCode cover all six fields,
 * so a copy rebuilt from a Parcel equals its source.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 挑战奖金信息
 */

public class BonusInformationDto implements Parcelable,Serializable {

    /**
     * Fixed so that Java serialization checks against this number rather than one computed from
     * the shape of the class.
     */
    private static final long serialVersionUID = 1L;
    private String price;//奖金
    private String priceDesc;//奖金描述
    /**
     * Defaults to 1 for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it with the stored value.
     */
    private int challenger = 1;//挑战人数
    private String cashPledgeText; //押金标题
    private int schemeFirst = 1;//是否方案优先
    private String accountBrief; //账户简介

    public BonusInformationDto() {
    }

    /**
     * Reads three strings, then two ints, then one string, mirroring writeToParcel; reordering
     * either side shifts every later field into the wrong slot.
     */
    protected BonusInformationDto(Parcel in) {
        price = in.readString();
        priceDesc = in.readString();
        cashPledgeText = in.readString();
        challenger = in.readInt();
        schemeFirst = in.readInt();
        accountBrief = in.readString();
    }

    public static final Creator<BonusInformationDto> CREATOR = new Creator<BonusInformationDto>() {
        @Override
        public BonusInformationDto createFromParcel(Parcel in) {
            return new BonusInformationDto(in);
        }

        @Override
        public BonusInformationDto[] newArray(int size) {
            return new BonusInformationDto[size];
        }
    };

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public int getChallenger() {
        return challenger;
    }

    public void setChallenger(int challenger) {
        this.challenger = challenger;
    }

    public String getCashPledgeText() {
        return cashPledgeText;
    }

    public void setCashPledgeText(String cashPledgeText) {
        this.cashPledgeText = cashPledgeText;
    }

    public int getSchemeFirst() {
        return schemeFirst;
    }

    public void setSchemeFirst(int schemeFirst) {
        this.schemeFirst = schemeFirst;
    }

    public String getAccountBrief() {
        return accountBrief;
    }

    public void setAccountBrief(String accountBrief) {
        this.accountBrief = accountBrief;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        BonusInformationDto that = (BonusInformationDto) o;

        if (challenger != that.challenger) return false;
        if (schemeFirst != that.schemeFirst) return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (priceDesc != null ? !priceDesc.equals(that.priceDesc) : that.priceDesc != null)
            return false;
        if (cashPledgeText != null ? !cashPledgeText.equals(that.cashPledgeText) : that.cashPledgeText != null)
            return false;
        return accountBrief != null ? accountBrief.equals(that.accountBrief) : that.accountBrief == null;

    }

    /**
     * Folds the fields with the usual 31 multiplier; with both ints at their default of 1 and all
     * strings null, the result goes 0, 0, 0, 1, 32, then 992.
     */
    @Override
    public int hashCode() {
        int result = price != null ? price.hashCode() : 0;
        result = 31 * result + (priceDesc != null ? priceDesc.hashCode() : 0);
        result = 31 * result + (cashPledgeText != null ? cashPledgeText.hashCode() : 0);
        result = 31 * result + challenger;
        result = 31 * result + schemeFirst;
        result = 31 * result + (accountBrief != null ? accountBrief.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(priceDesc);
        dest.writeString(cashPledgeText);
        dest.writeInt(challenger);
        dest.writeInt(schemeFirst);
        dest.writeString(accountBrief);
    }


}
