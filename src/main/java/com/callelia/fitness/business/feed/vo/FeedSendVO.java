/*
 * Carries a feed being composed, as bean fields, from one screen to another through a Parcel.
 * writeToParcel writes the whole bean as one fastjson string and then the checked PoiItem as a
 * Parcelable, and CREATOR reads them back in that same order. Every other field crosses only
 * inside the JSON string, so fastjson must be able to read it through its getter and write it back
 * through its setter. A new field without that pair would be lost in transit.
 */
package com.callelia.fitness.business.feed.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;

import java.util.List;
import java.util.Map;

/**
 * 发动态的内容，也用于从其他界面带入发动态界面
 * 经 Parcel 传递时写成 JSON，选中的位置另外写入
 */
public class FeedSendVO implements Parcelable {

    private String feedid;
    private String from; // 来源：feed、course、scheme ...
    private String title;
    private String content;
    private List<String> paths; // 本地图片路径
    private String localPicPath;
    private String videoSource;
    private String ispublic; // N-私密
    private int shareType;
    private String labelids;
    private List<LabelVO> chooseLableList;
    private List<LabelVO> chooseSameLableList;
    /**
     * Null is allowed here: writeParcelable records a null and readParcelable gives null back.
     */
    private transient PoiItem checkedPoi; // 选中的位置，不随动态提交（JSON 不含它）
    private String building;
    private String city;
    private double latitude;
    private double longitude;
    private String version;
    private Map<String, String> ext;
    private String sportid;
    private int sportday;
    private String sportName;
    private double totalKcal;
    private int isFromShakePrize;
    private int lotteryType;
    private String prizeAmount;

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getLabelids() {
        return labelids;
    }

    public void setLabelids(String labelids) {
        this.labelids = labelids;
    }

    public List<LabelVO> getChooseLableList() {
        return chooseLableList;
    }

    public void setChooseLableList(List<LabelVO> chooseLableList) {
        this.chooseLableList = chooseLableList;
    }

    public List<LabelVO> getChooseSameLableList() {
        return chooseSameLableList;
    }

    public void setChooseSameLableList(List<LabelVO> chooseSameLableList) {
        this.chooseSameLableList = chooseSameLableList;
    }

    public PoiItem getCheckedPoi() {
        return checkedPoi;
    }

    public void setCheckedPoi(PoiItem checkedPoi) {
        this.checkedPoi = checkedPoi;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public String getSportid() {
        return sportid;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    public int getSportday() {
        return sportday;
    }

    public void setSportday(int sportday) {
        this.sportday = sportday;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public double getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(double totalKcal) {
        this.totalKcal = totalKcal;
    }

    public int getIsFromShakePrize() {
        return isFromShakePrize;
    }

    public void setIsFromShakePrize(int isFromShakePrize) {
        this.isFromShakePrize = isFromShakePrize;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(String prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither the JSON string nor the PoiItem is declared to carry file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string must be written first, because createFromParcel reads a string and then a
        // Parcelable in exactly that order.
        dest.writeString(JSON.toJSONString(this));
        // The flags pass straight through to the PoiItem's own parcelling.
        dest.writeParcelable(checkedPoi, flags);
    }

    public static final Creator<FeedSendVO> CREATOR = new Creator<FeedSendVO>() {
        @Override
        public FeedSendVO createFromParcel(Parcel source) {
            // fastjson fills the new object through its setters. checkedPoi is not in the string,
            // so it is set on the next line.
            FeedSendVO vo = JSON.parseObject(source.readString(), FeedSendVO.class);
            // PoiItem's own class loader lets the Parcel find that class. With the default
            // framework loader, unparcelling an app-side class can fail with
            // BadParcelableException.
            vo.setCheckedPoi(source.readParcelable(PoiItem.class.getClassLoader()));
            return vo;
        }

        @Override
        public FeedSendVO[] newArray(int size) {
            return new FeedSendVO[size];
        }
    };
}
