/*
 * Carries one body-fat measurement between screens and to the server. The Parcel constructor and
 * writeToParcel must visit the same fields in the same order with the same types. The seven rating
 * lists go through readDoubleList and writeDoubleList, which use a null marker.
 * covertByHealthBodyData builds an instance from any object by a Gson round trip on matching field
 * names, falling back to an empty instance. Getters and setters store and return values unchanged,
 * with no range checks.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 体脂秤的一次测量：秤传来的原始值（体重、阻抗）、服务器算出的身体成分和各指标的等级分界值。
 * 在界面之间以 Parcelable 传递，上传时按字段名序列化。
 */
public class FatScaleBodyDataDto implements Parcelable {
    /**
     * Gson in covertByHealthBodyData maps by field name, so renaming any field here changes which
     * key it reads.
     */
    private String id;//记录id
    private String userid;//用户id
    private String device;//设备名称
    private int age;
    private int height;
    private String sex;//性别
    private int isUpdate;//1 已测量待保存/已保存
    /**
     * Kept as a string; FatScaleHistoryActivity takes its first ten characters as the day.
     */
    private String realRecordDate;//测量时间 yyyy-MM-dd HH:mm:ss
    private double weight;//体重 kg
    /**
     * Upper-case names such as BMI, BMR and VFAL are also the Gson keys, so they must stay as
     * written.
     */
    private double BMI;
    private double BMR;//基础代谢 kcal
    private double bodyfatPercentage;//体脂率 %
    private double waterPercentage;//水分 %
    private double boneKg;//骨量 kg
    private double muscle;//肌肉量 kg
    private double VFAL;//内脏脂肪等级
    private double proteinPercentage;//蛋白质 %
    /**
     * An int among doubles; its Parcel read and write must both use the int form.
     */
    private int bodyAge;//身体年龄
    private double zTwoLegs;//双脚阻抗
    /**
     * This list and the six after it are handed to QJFatScaleUtils by
     * FatScaleDataTypeEnums.getIndicator, and a null list is passed on as null.
     */
    private List<Double> BMIRatingList;//各指标的等级分界值，升序
    private List<Double> BMRRatingList;
    private List<Double> bodyfatRatingList;
    private List<Double> waterRatingList;
    private List<Double> muscleRatingList;
    private List<Double> boneRatingList;
    private List<Double> VFALRatingList;

    /**
     * Used for the empty instance that covertByHealthBodyData returns, in which every number is 0
     * and every reference is null.
     */
    public FatScaleBodyDataDto() {
    }

    /**
     * 把健康监测里的体脂记录（同名字段）转成体脂数据；没有记录时返回空数据。
     */
    public static FatScaleBodyDataDto covertByHealthBodyData(Object bodyfatRecordLog) {
        // A null source gives an empty instance rather than null, so callers need no null check.
        if (bodyfatRecordLog == null) {
            return new FatScaleBodyDataDto();
        }
        Gson gson = new Gson();
        // toJsonTree turns the source into a JSON tree, and fromJson copies the values whose names
        // match fields here; the other fields keep their defaults.
        FatScaleBodyDataDto dto = gson.fromJson(gson.toJsonTree(bodyfatRecordLog), FatScaleBodyDataDto.class);
        // Any null result from Gson also becomes the empty instance.
        return dto == null ? new FatScaleBodyDataDto() : dto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getRealRecordDate() {
        return realRecordDate;
    }

    public void setRealRecordDate(String realRecordDate) {
        this.realRecordDate = realRecordDate;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getBMI() {
        return BMI;
    }

    public void setBMI(double BMI) {
        this.BMI = BMI;
    }

    public double getBMR() {
        return BMR;
    }

    public void setBMR(double BMR) {
        this.BMR = BMR;
    }

    public double getBodyfatPercentage() {
        return bodyfatPercentage;
    }

    public void setBodyfatPercentage(double bodyfatPercentage) {
        this.bodyfatPercentage = bodyfatPercentage;
    }

    public double getWaterPercentage() {
        return waterPercentage;
    }

    public void setWaterPercentage(double waterPercentage) {
        this.waterPercentage = waterPercentage;
    }

    public double getBoneKg() {
        return boneKg;
    }

    public void setBoneKg(double boneKg) {
        this.boneKg = boneKg;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public double getVFAL() {
        return VFAL;
    }

    public void setVFAL(double VFAL) {
        this.VFAL = VFAL;
    }

    public double getProteinPercentage() {
        return proteinPercentage;
    }

    public void setProteinPercentage(double proteinPercentage) {
        this.proteinPercentage = proteinPercentage;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    /**
     * Gson uses the field name zTwoLegs, but getter-based tools would see ZTwoLegs, because the
     * first two letters after get are both upper case.
     */
    public double getZTwoLegs() {
        return zTwoLegs;
    }

    public void setZTwoLegs(double zTwoLegs) {
        this.zTwoLegs = zTwoLegs;
    }

    /**
     * The getter and setter hand over the list reference as is, so edits made through either side
     * show in this object.
     */
    public List<Double> getBMIRatingList() {
        return BMIRatingList;
    }

    public void setBMIRatingList(List<Double> BMIRatingList) {
        this.BMIRatingList = BMIRatingList;
    }

    public List<Double> getBMRRatingList() {
        return BMRRatingList;
    }

    public void setBMRRatingList(List<Double> BMRRatingList) {
        this.BMRRatingList = BMRRatingList;
    }

    public List<Double> getBodyfatRatingList() {
        return bodyfatRatingList;
    }

    public void setBodyfatRatingList(List<Double> bodyfatRatingList) {
        this.bodyfatRatingList = bodyfatRatingList;
    }

    public List<Double> getWaterRatingList() {
        return waterRatingList;
    }

    public void setWaterRatingList(List<Double> waterRatingList) {
        this.waterRatingList = waterRatingList;
    }

    public List<Double> getMuscleRatingList() {
        return muscleRatingList;
    }

    public void setMuscleRatingList(List<Double> muscleRatingList) {
        this.muscleRatingList = muscleRatingList;
    }

    public List<Double> getBoneRatingList() {
        return boneRatingList;
    }

    public void setBoneRatingList(List<Double> boneRatingList) {
        this.boneRatingList = boneRatingList;
    }

    public List<Double> getVFALRatingList() {
        return VFALRatingList;
    }

    public void setVFALRatingList(List<Double> VFALRatingList) {
        this.VFALRatingList = VFALRatingList;
    }

    /**
     * Reads field by field in the order writeToParcel writes them. Reading one field out of place,
     * or with another type, shifts every field after it.
     */
    protected FatScaleBodyDataDto(Parcel in) {
        id = in.readString();
        userid = in.readString();
        device = in.readString();
        age = in.readInt();
        height = in.readInt();
        sex = in.readString();
        isUpdate = in.readInt();
        realRecordDate = in.readString();
        weight = in.readDouble();
        BMI = in.readDouble();
        BMR = in.readDouble();
        bodyfatPercentage = in.readDouble();
        waterPercentage = in.readDouble();
        boneKg = in.readDouble();
        muscle = in.readDouble();
        VFAL = in.readDouble();
        proteinPercentage = in.readDouble();
        bodyAge = in.readInt();
        zTwoLegs = in.readDouble();
        // Each list read first consumes the marker int that writeDoubleList wrote before the
        // list's contents.
        BMIRatingList = readDoubleList(in);
        BMRRatingList = readDoubleList(in);
        bodyfatRatingList = readDoubleList(in);
        waterRatingList = readDoubleList(in);
        muscleRatingList = readDoubleList(in);
        boneRatingList = readDoubleList(in);
        VFALRatingList = readDoubleList(in);
    }

    /**
     * A marker of 0 means null. Any other value is followed by a list, which is read into a new
     * ArrayList using Double's class loader for the boxed values.
     */
    private static List<Double> readDoubleList(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        List<Double> list = new ArrayList<>();
        in.readList(list, Double.class.getClassLoader());
        return list;
    }

    /**
     * Writes 0 for null, or 1 followed by the list. For example, null writes only 0, while an
     * empty list writes 1 and then the empty list, so empty and null come back as different
     * values.
     */
    private static void writeDoubleList(Parcel dest, List<Double> list) {
        dest.writeInt(list == null ? 0 : 1);
        if (list != null) {
            dest.writeList(list);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order and types as the Parcel constructor; any new field must be added to both at
        // the same place.
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(device);
        dest.writeInt(age);
        dest.writeInt(height);
        dest.writeString(sex);
        dest.writeInt(isUpdate);
        dest.writeString(realRecordDate);
        dest.writeDouble(weight);
        dest.writeDouble(BMI);
        dest.writeDouble(BMR);
        dest.writeDouble(bodyfatPercentage);
        dest.writeDouble(waterPercentage);
        dest.writeDouble(boneKg);
        dest.writeDouble(muscle);
        dest.writeDouble(VFAL);
        dest.writeDouble(proteinPercentage);
        dest.writeInt(bodyAge);
        dest.writeDouble(zTwoLegs);
        writeDoubleList(dest, BMIRatingList);
        writeDoubleList(dest, BMRRatingList);
        writeDoubleList(dest, bodyfatRatingList);
        writeDoubleList(dest, waterRatingList);
        writeDoubleList(dest, muscleRatingList);
        writeDoubleList(dest, boneRatingList);
        writeDoubleList(dest, VFALRatingList);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel runs the Parcel
     * constructor, and newArray sizes typed arrays.
     */
    public static final Creator<FatScaleBodyDataDto> CREATOR = new Creator<FatScaleBodyDataDto>() {
        @Override
        public FatScaleBodyDataDto createFromParcel(Parcel in) {
            return new FatScaleBodyDataDto(in);
        }

        @Override
        public FatScaleBodyDataDto[] newArray(int size) {
            return new FatScaleBodyDataDto[size];
        }
    };
}
