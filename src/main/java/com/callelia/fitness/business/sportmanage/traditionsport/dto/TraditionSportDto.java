/*
 * Describes one library sport and the choices made while recording it. It implements Parcelable so
 * instances can be put into Intents or Bundles. writeToParcel and the Parcel constructor move the
 * eight fields in the same fixed order.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一项传统运动：每分钟消耗的热量，和记录时选的分钟数。
 * currentValue, minutes and checked are set on the client when the sport is recorded.
 */
public class TraditionSportDto implements Parcelable {

    private String id;
    private String name;
    private String pic;
    private String unit;
    /**
     * SportManageService multiplies this by minutes and truncates the result to get the kcal it
     * sends.
     */
    private double metsPerMinute;
    private int minutes;
    private float currentValue;
    private boolean checked;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getMetsPerMinute() {
        return metsPerMinute;
    }

    public void setMetsPerMinute(double metsPerMinute) {
        this.metsPerMinute = metsPerMinute;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A no-argument constructor, so an instance can be created empty and filled through the
     * setters.
     */
    public TraditionSportDto() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in the Parcel constructor exactly; a new
        // field goes in at the same place in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.unit);
        dest.writeDouble(this.metsPerMinute);
        dest.writeInt(this.minutes);
        dest.writeFloat(this.currentValue);
        // The boolean travels as a byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected TraditionSportDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.unit = in.readString();
        this.metsPerMinute = in.readDouble();
        this.minutes = in.readInt();
        this.currentValue = in.readFloat();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android finds this through the public static field named CREATOR, so its name and modifiers
     * must stay as they are.
     */
    public static final Creator<TraditionSportDto> CREATOR = new Creator<TraditionSportDto>() {
        @Override
        public TraditionSportDto createFromParcel(Parcel source) {
            return new TraditionSportDto(source);
        }

        @Override
        public TraditionSportDto[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new TraditionSportDto[size];
        }
    };
}
