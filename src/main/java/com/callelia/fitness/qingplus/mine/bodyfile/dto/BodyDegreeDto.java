/*
 * Holds seven whole-centimetre body measurements and passes them between Android components as a
 * Parcelable. Callers can use the per-field accessors. They can also use getValue and setValue
 * keyed by the display names in BodyDegreeDataTypeEnums, which lets a tab list loop over
 * measurements without its own switch. The Parcel constructor and writeToParcel must handle the
 * seven ints in exactly the same order.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 围度（厘米）。getValue/setValue 以显示名（身高、臂围……，见 BodyDegreeDataTypeEnums）取值。
 */
public class BodyDegreeDto implements Parcelable {

    /**
     * Every field starts at 0. The record tabs treat 0 as nothing recorded.
     */
    private int height;
    private int arm;
    private int chest;
    private int waist;
    private int hipline;
    private int crus;
    private int thigh;

    public BodyDegreeDto() {
    }

    /**
     * Reads back in writeToParcel's order: height, arm, chest, waist, hipline, crus, thigh. A new
     * field must go in the same position in both methods, or every later value shifts into the
     * wrong field.
     */
    protected BodyDegreeDto(Parcel in) {
        height = in.readInt();
        arm = in.readInt();
        chest = in.readInt();
        waist = in.readInt();
        hipline = in.readInt();
        crus = in.readInt();
        thigh = in.readInt();
    }

    /**
     * Looks up the field for a display name; for example, getValue("腰围") returns waist. An unknown
     * name returns 0, which looks the same as an unrecorded measurement. A null name throws
     * NullPointerException, because a Java String switch calls hashCode on its argument.
     */
    public int getValue(String name) {
        switch (name) {
            case "身高":
                return height;
            case "臂围":
                return arm;
            case "胸围":
                return chest;
            case "腰围":
                return waist;
            case "臀围":
                return hipline;
            case "小腿围":
                return crus;
            case "大腿围":
                return thigh;
            default:
                return 0;
        }
    }

    /**
     * Works like getValue in reverse. An unknown name is silently ignored, so a misspelled key
     * drops the value instead of failing. A null name throws NullPointerException.
     */
    public void setValue(String name, int value) {
        switch (name) {
            case "身高":
                height = value;
                break;
            case "臂围":
                arm = value;
                break;
            case "胸围":
                chest = value;
                break;
            case "腰围":
                waist = value;
                break;
            case "臀围":
                hipline = value;
                break;
            case "小腿围":
                crus = value;
                break;
            case "大腿围":
                thigh = value;
                break;
            default:
                break;
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getArm() {
        return arm;
    }

    public void setArm(int arm) {
        this.arm = arm;
    }

    public int getChest() {
        return chest;
    }

    public void setChest(int chest) {
        this.chest = chest;
    }

    public int getWaist() {
        return waist;
    }

    public void setWaist(int waist) {
        this.waist = waist;
    }

    public int getHipline() {
        return hipline;
    }

    public void setHipline(int hipline) {
        this.hipline = hipline;
    }

    public int getCrus() {
        return crus;
    }

    public void setCrus(int crus) {
        this.crus = crus;
    }

    public int getThigh() {
        return thigh;
    }

    public void setThigh(int thigh) {
        this.thigh = thigh;
    }

    /**
     * This write order is the wire format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(arm);
        dest.writeInt(chest);
        dest.writeInt(waist);
        dest.writeInt(hipline);
        dest.writeInt(crus);
        dest.writeInt(thigh);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds instances from a Parcel. It must therefore
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<BodyDegreeDto> CREATOR = new Creator<BodyDegreeDto>() {
        @Override
        public BodyDegreeDto createFromParcel(Parcel in) {
            return new BodyDegreeDto(in);
        }

        @Override
        public BodyDegreeDto[] newArray(int size) {
            return new BodyDegreeDto[size];
        }
    };
}
