/*
 * Holds one training point's data: training time, kk, description, name, extra names, required
 * equipment and kcal. Objects can be compared by value and passed through an Android Parcel.
 * equals and hashCode cover the same seven fields, so equal objects hash alike. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LessonMainPointVO implements Parcelable {

    private int trainingTime;           //训练时间
    private double kk;
    private String desc;                //描述
    private String name;                //训练名称
    private List<String> extNames;      //拓展名称
    private List<RequiredEquVO> requiredEqu;

    private int kcal;

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public double getKk() {
        return kk;
    }

    public void setKk(double kk) {
        this.kk = kk;
    }

    public List<String> getExtNames() {
        return extNames;
    }

    public void setExtNames(List<String> extNames) {
        this.extNames = extNames;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RequiredEquVO> getRequiredEqu() {
        return requiredEqu;
    }

    public void setRequiredEqu(List<RequiredEquVO> requiredEqu) {
        this.requiredEqu = requiredEqu;
    }

    /**
     * kk is compared with Double.compare, so two NaN values count as equal and 0.0 differs from
     * -0.0, which matches the bit-based hash below. Lists are compared element by element, and
     * null is equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LessonMainPointVO that = (LessonMainPointVO) o;

        if (trainingTime != that.trainingTime) return false;
        if (Double.compare(that.kk, kk) != 0) return false;
        if (kcal != that.kcal) return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (extNames != null ? !extNames.equals(that.extNames) : that.extNames != null)
            return false;
        return requiredEqu != null ? requiredEqu.equals(that.requiredEqu) : that.requiredEqu == null;

    }

    /**
     * Combines the fields with multiplier 31. The double is folded from 64 to 32 bits by XORing
     * its high and low halves; for example, the bits 0x0000000100000002 give 0x0000000100000003,
     * which casts to 3.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = trainingTime;
        temp = Double.doubleToLongBits(kk);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (extNames != null ? extNames.hashCode() : 0);
        result = 31 * result + (requiredEqu != null ? requiredEqu.hashCode() : 0);
        result = 31 * result + kcal;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes trainingTime, kk, desc, name, extNames, requiredEqu and kcal in that order. The
     * Parcel constructor reads them in the same order, so a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.trainingTime);
        dest.writeDouble(this.kk);
        dest.writeString(this.desc);
        dest.writeString(this.name);
        dest.writeStringList(this.extNames);
        // writeTypedList needs RequiredEquVO to be Parcelable, and the reader rebuilds each
        // element with RequiredEquVO.CREATOR.
        dest.writeTypedList(this.requiredEqu);
        dest.writeInt(this.kcal);
    }

    public LessonMainPointVO() {
    }

    protected LessonMainPointVO(Parcel in) {
        this.trainingTime = in.readInt();
        this.kk = in.readDouble();
        this.desc = in.readString();
        this.name = in.readString();
        // A null list written by writeStringList or writeTypedList comes back as null here, not as
        // an empty list.
        this.extNames = in.createStringArrayList();
        this.requiredEqu = in.createTypedArrayList(RequiredEquVO.CREATOR);
        this.kcal = in.readInt();
    }

    /**
     * Android looks up this field by name when unparcelling; newArray only allocates a typed array
     * of the requested size.
     */
    public static final Creator<LessonMainPointVO> CREATOR = new Creator<LessonMainPointVO>() {
        @Override
        public LessonMainPointVO createFromParcel(Parcel source) {
            return new LessonMainPointVO(source);
        }

        @Override
        public LessonMainPointVO[] newArray(int size) {
            return new LessonMainPointVO[size];
        }
    };
}
