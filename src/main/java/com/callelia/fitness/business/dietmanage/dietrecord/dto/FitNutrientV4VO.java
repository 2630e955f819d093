/*
 * A food row that travels between the food lists, the unit picker and the record upload. The
 * server fills the nutrition fields, and the client fills the chosen unit, amount, meal and
 * checked flag. DietService.postDietRecord turns these into one mealItems entry. The row can cross
 * screens as a Parcelable, and clone gives a copy with its own unit list. A new field must be
 * added to writeToParcel and the Parcel constructor at the same position.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A food of the food bank: its calories per unit, nutrients and the units it can be eaten in.
 * checkedUint, currentValue, mealTime and checked are set on the client when the food is recorded
 * or picked in a list.
 */
public class FitNutrientV4VO implements Parcelable, Cloneable {

    private String foodId;
    private String foodname;
    private String pic;
    //热量
    private double calories;
    /**
     * Free-text unit. postDietRecord sends it as the amount whenever checkedUint is null.
     */
    private String unit;
    private String desc;
    private String dietUrl;
    // 0: the desc is a calorie value; otherwise it is shown as it is
    private int type;
    private float weight;
    //碳水化合物、脂肪、蛋白质、纤维素
    private String carbohydrate;
    private String fat;
    private String protein;
    private String cellulose;
    /**
     * The units the food can be measured in. clone copies this list but not the FoodUnitDto
     * objects inside it.
     */
    private List<FoodUnitDto> units;

    /**
     * Null means no unit has been picked. postDietRecord then sends unit as the amount and
     * calories, truncated to int, as kcal.
     */
    private FoodUnitDto checkedUint;
    /**
     * Amount eaten, counted in checkedUint's unit. For example, 150 with a unit whose amount is
     * 100 and calory is 120 gives 150 / 100 * 120 = 180 kcal in postDietRecord.
     */
    private float currentValue;
    /**
     * Sent unchanged as the item's mealTime by postDietRecord.
     */
    private int mealTime;
    private boolean checked;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor.
     */
    public FitNutrientV4VO() {
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getCellulose() {
        return cellulose;
    }

    public void setCellulose(String cellulose) {
        this.cellulose = cellulose;
    }

    public List<FoodUnitDto> getUnits() {
        return units;
    }

    public void setUnits(List<FoodUnitDto> units) {
        this.units = units;
    }

    public FoodUnitDto getCheckedUint() {
        return checkedUint;
    }

    public void setCheckedUint(FoodUnitDto checkedUint) {
        this.checkedUint = checkedUint;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A copy whose unit list is a new list, so a popup can change the copy without touching the
     * row it came from.
     */
    @Override
    public FitNutrientV4VO clone() {
        try {
            // Object.clone copies every field as it is, so checkedUint is shared with the
            // original. Only units is replaced below.
            FitNutrientV4VO copy = (FitNutrientV4VO) super.clone();
            // A null unit list stays null in the copy.
            if (units != null) {
                copy.units = new ArrayList<>(units);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so callers do not have to handle
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match FitNutrientV4VO(Parcel).
        dest.writeString(this.foodId);
        dest.writeString(this.foodname);
        dest.writeString(this.pic);
        dest.writeDouble(this.calories);
        dest.writeString(this.unit);
        dest.writeString(this.desc);
        dest.writeString(this.dietUrl);
        dest.writeInt(this.type);
        dest.writeFloat(this.weight);
        dest.writeString(this.carbohydrate);
        dest.writeString(this.fat);
        dest.writeString(this.protein);
        dest.writeString(this.cellulose);
        // writeTypedList also accepts null, and createTypedArrayList returns null for it, so a
        // missing unit list survives the round trip.
        dest.writeTypedList(this.units);
        // writeParcelable records the class name, which is why the reader has to pass a class
        // loader.
        dest.writeParcelable(this.checkedUint, flags);
        dest.writeFloat(this.currentValue);
        dest.writeInt(this.mealTime);
        // The boolean is written as one byte, and the constructor reads any non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any mismatch shifts every
     * later field.
     */
    protected FitNutrientV4VO(Parcel in) {
        this.foodId = in.readString();
        this.foodname = in.readString();
        this.pic = in.readString();
        this.calories = in.readDouble();
        this.unit = in.readString();
        this.desc = in.readString();
        this.dietUrl = in.readString();
        this.type = in.readInt();
        this.weight = in.readFloat();
        this.carbohydrate = in.readString();
        this.fat = in.readString();
        this.protein = in.readString();
        this.cellulose = in.readString();
        this.units = in.createTypedArrayList(FoodUnitDto.CREATOR);
        this.checkedUint = in.readParcelable(FoodUnitDto.class.getClassLoader());
        this.currentValue = in.readFloat();
        this.mealTime = in.readInt();
        this.checked = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR. Android uses it to rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Creator<FitNutrientV4VO> CREATOR = new Creator<FitNutrientV4VO>() {
        @Override
        public FitNutrientV4VO createFromParcel(Parcel source) {
            return new FitNutrientV4VO(source);
        }

        @Override
        public FitNutrientV4VO[] newArray(int size) {
            return new FitNutrientV4VO[size];
        }
    };
}
