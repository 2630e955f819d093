/*
 * Mutable holder for the user's profile inside the login/registration sync payload
 * (SyncDataDto.fitUserDataDto). Each private field has one getter and one setter that read or
 * replace it with no check or conversion, so out-of-range numbers, empty strings and nulls are
 * kept exactly as given. Counts and measures stay numeric, while ids, the birthday and sex are
 * kept as text.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * 同步数据中的用户基本信息
 */
public class FitUserDataDto {

    private String userid; // 用户id
    private String codeid; // 用户编号
    private String nickname; // 昵称
    private String partnerid; // 机构id
    /**
     * Until set, coin and height read 0 and both weights read 0.0, the Java defaults, which a
     * caller cannot tell apart from a real zero.
     */
    private int coin; // 金币
    /**
     * city and cityname are independent fields; setting one leaves the other unchanged.
     */
    private String city; // 城市id
    private String cityname; // 城市名称
    private String pic; // 头像
    private String bigpic; // 背景大图
    /**
     * Stored as text only; nothing here parses it, so a value in another format is returned
     * unchanged.
     */
    private String birthday; // 生日 yyyy-MM-dd
    private String sex; // 性别
    private String declaration; // 宣言
    /**
     * An int, so heights are whole centimetres, while both weights are doubles and may carry
     * decimals such as 62.5.
     */
    private int height; // 身高 cm
    private double weight; // 当前体重 kg
    /**
     * No rule ties this to weight; a target above the current weight is stored as is.
     */
    private double targetWeight; // 目标体重 kg
    private String mobilephone; // 手机号

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBigpic() {
        return bigpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
