/*
 * Holds one serving unit of a food: the unit text, an amount, a weight, a calorie value and an
 * eaten weight. It supports value-based equality and Parcelable transport. equals and hashCode
 * both use all five fields, so instances match by content in lists and in hash-based collections.
 * writeToParcel and the Parcel constructor keep the same five fields in the same order.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodUnitDto implements Parcelable {
    private float amount;
    private String unit;
    private double weight;

    //热量
    private double calory;
    private double eatWeight;



    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getCalory() {
        return calory;
    }

    public void setCalory(double calory) {
        this.calory = calory;
    }

    public double getEatWeight() {
        return eatWeight;
    }

    public void setEatWeight(double eatWeight) {
        this.eatWeight = eatWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FoodUnitDto foodUnitDto = (FoodUnitDto) o;

        // Float.compare and Double.compare are used instead of ==, so NaN equals NaN and 0.0
        // differs from -0.0. This matches the bit-based values used in hashCode.
        if (Float.compare(foodUnitDto.amount, amount) != 0) return false;
        if (Double.compare(foodUnitDto.weight, weight) != 0) return false;
        if (Double.compare(foodUnitDto.calory, calory) != 0) return false;
        if (Double.compare(foodUnitDto.eatWeight, eatWeight) != 0) return false;
        // Two null units count as equal.
        return unit != null ? unit.equals(foodUnitDto.unit) : foodUnitDto.unit == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // The != test maps 0.0f to 0. Because -0.0f also equals +0.0f under !=, it hashes to 0 as
        // well, which stays consistent with equals even though equals treats the two as different.
        result = (amount != +0.0f ? Float.floatToIntBits(amount) : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        temp = Double.doubleToLongBits(weight);
        // Each double is folded from 64 to 32 bits by XOR-ing its high and low halves. For
        // example, 1.0 has bits 0x3FF0000000000000, so the high half 0x3FF00000 XOR the low half 0
        // gives 0x3FF00000.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(calory);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(eatWeight);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public FoodUnitDto() {
    }





    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: amount, unit, weight, calory, eatWeight.
        dest.writeFloat(this.amount);
        dest.writeString(this.unit);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.calory);
        dest.writeDouble(this.eatWeight);
    }

    protected FoodUnitDto(Parcel in) {
        this.amount = in.readFloat();
        this.unit = in.readString();
        this.weight = in.readDouble();
        this.calory = in.readDouble();
        this.eatWeight = in.readDouble();
    }

    /**
     * Android calls createFromParcel to rebuild a unit from a Parcel. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<FoodUnitDto> CREATOR = new Creator<FoodUnitDto>() {
        @Override
        public FoodUnitDto createFromParcel(Parcel source) {
            return new FoodUnitDto(source);
        }

        @Override
        public FoodUnitDto[] newArray(int size) {
            return new FoodUnitDto[size];
        }
    };
}
