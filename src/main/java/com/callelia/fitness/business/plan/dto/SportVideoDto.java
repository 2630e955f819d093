/*
 * Describes one training video of a plan day: playback and download URLs, a status code, a calorie
 * coefficient, the seconds at which actions switch, and two lists of line and quality options. It
 * is both Serializable and Parcelable, and the Parcel constructor and writeToParcel must keep the
 * same field order, with both nested lists going through VideoLineDto.CREATOR. Two static helpers
 * turn a duration and a coefficient into calories rounded to one decimal. The first scales by body
 * weight for paid plans, and the second scales by BMI and gender for the others.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 方案某一天的训练视频。
 */
public class SportVideoDto implements Serializable, Parcelable {

    private String id;
    private String name;
    private String pic;
    private String smallPic;
    private int day;
    private int order;
    // 0 免费，1-3 收费（3 不能拖动进度），4 与 -1 未解锁，5 集锦
    private int status;
    private String statusName;
    private String videoUrl;
    private String downloadUrl;
    // 消耗系数
    private double coefficient;
    // 动作切换的时间点（秒）
    private List<Integer> timeNodes;
    private List<VideoLineDto> videoLines;
    private List<VideoLineDto> videoQualitys;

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

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public List<Integer> getTimeNodes() {
        return timeNodes;
    }

    public void setTimeNodes(List<Integer> timeNodes) {
        this.timeNodes = timeNodes;
    }

    public List<VideoLineDto> getVideoLines() {
        return videoLines;
    }

    public void setVideoLines(List<VideoLineDto> videoLines) {
        this.videoLines = videoLines;
    }

    public List<VideoLineDto> getVideoQualitys() {
        return videoQualitys;
    }

    public void setVideoQualitys(List<VideoLineDto> videoQualitys) {
        this.videoQualitys = videoQualitys;
    }

    /**
     * 收费方案的消耗：系数按每小时每公斤体重计，例如系数 6、体重 60 kg、30 分钟得 180 千卡。
     */
    public static double getPaidSportCalorie(double weight, int seconds, double coefficient) {
        // Rounds to one decimal by multiplying by 10, rounding to a long and dividing by 10.0. For
        // example, coefficient 6.5, 55 kg and 1000 s give 6.5 × 55 × 1000 / 3600 = 99.3055…, then
        // 993.055 rounds to 993, which gives 99.3.
        return Math.round(coefficient * weight * seconds / 3600.0 * 10) / 10.0;
    }

    /**
     * 其他方案的消耗：训练分钟数 × 系数 × 性别系数（男 1.1，其余 0.8）× BMI。
     */
    public static double getFreeSportCalorie(int seconds, double bmi, String gender, double coefficient) {
        // The literal is the receiver of equals, so a null gender does not throw; null and any
        // other text both get 0.8.
        double genderFactor = "男".equals(gender) ? 1.1 : 0.8;
        // Seconds are divided by 60.0, not 60, so 90 s counts as 1.5 minutes. For example, 1800 s,
        // coefficient 0.1, male and BMI 22 give 30 × 0.1 × 1.1 × 22 = 72.6, then ×10 rounds to
        // 726, which gives 72.6.
        return Math.round(seconds / 60.0 * coefficient * genderFactor * bmi * 10) / 10.0;
    }

    public SportVideoDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; one mismatch would shift
     * every later read onto the wrong data.
     */
    protected SportVideoDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.smallPic = in.readString();
        this.day = in.readInt();
        this.order = in.readInt();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.videoUrl = in.readString();
        this.downloadUrl = in.readString();
        this.coefficient = in.readDouble();
        // readList appends into an existing list instead of creating one, so a fresh ArrayList
        // must be in place first.
        this.timeNodes = new ArrayList<Integer>();
        in.readList(this.timeNodes, Integer.class.getClassLoader());
        // Each element is built by VideoLineDto.CREATOR, matching the writeTypedList calls that
        // wrote these two lists in the same order.
        this.videoLines = in.createTypedArrayList(VideoLineDto.CREATOR);
        this.videoQualitys = in.createTypedArrayList(VideoLineDto.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.smallPic);
        dest.writeInt(this.day);
        dest.writeInt(this.order);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.videoUrl);
        dest.writeString(this.downloadUrl);
        dest.writeDouble(this.coefficient);
        // writeList tags each Integer with its type, which readList in the constructor decodes
        // using Integer's class loader.
        dest.writeList(this.timeNodes);
        dest.writeTypedList(this.videoLines);
        dest.writeTypedList(this.videoQualitys);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the video from a Parcel
     * and to make typed arrays of it.
     */
    public static final Creator<SportVideoDto> CREATOR = new Creator<SportVideoDto>() {
        @Override
        public SportVideoDto createFromParcel(Parcel source) {
            return new SportVideoDto(source);
        }

        @Override
        public SportVideoDto[] newArray(int size) {
            return new SportVideoDto[size];
        }
    };
}
