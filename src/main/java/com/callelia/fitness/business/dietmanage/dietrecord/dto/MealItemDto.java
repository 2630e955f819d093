/*
 * One recorded food in the shape the diet endpoints use. DietService.recordDietOnly serializes a
 * list of these as mealItems, and postDietRecord builds items with the same four keys from
 * FitNutrientV4VO. It is Parcelable so that lists can move between screens.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One food of a diet record: the amount eaten with its unit (for example "150.0克"), its calories,
 * the food's name and the meal (DietRecordDto.BREAKFAST ... EXTRA_MEAL).
 */
public class MealItemDto implements Parcelable {

    private String amount;
    /**
     * Whole calories only. A fractional result must be cut or rounded before it is set.
     */
    private int kcal;
    private String name;
    private int mealTime;

    public MealItemDto() {
    }

    public MealItemDto(String amount, int kcal, String name, int mealTime) {
        this.amount = amount;
        this.kcal = kcal;
        this.name = name;
        this.mealTime = mealTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes amount, kcal, name and mealTime in this order. The Parcel constructor below must
        // read them in the same order.
        dest.writeString(this.amount);
        dest.writeInt(this.kcal);
        dest.writeString(this.name);
        dest.writeInt(this.mealTime);
    }

    protected MealItemDto(Parcel in) {
        this.amount = in.readString();
        this.kcal = in.readInt();
        this.name = in.readString();
        this.mealTime = in.readInt();
    }

    /**
     * Android uses this to rebuild items, including typed lists of them, from a Parcel.
     */
    public static final Creator<MealItemDto> CREATOR = new Creator<MealItemDto>() {
        @Override
        public MealItemDto createFromParcel(Parcel source) {
            return new MealItemDto(source);
        }

        @Override
        public MealItemDto[] newArray(int size) {
            return new MealItemDto[size];
        }
    };
}
