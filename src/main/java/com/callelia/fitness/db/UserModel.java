/*
 * Maps the single USER row through ORMLite and derives a few figures from it: age from birthday,
 * BMI from height and currentWeight, a gender factor for calorie use, and a rounded target weight.
 * The derived getters compute on each call from the stored fields and add no columns.
 * planEndWeight has two readers: getPlanEndWeight rounds to one decimal and getPlanEndWeightOrign
 * returns the stored value unchanged.
 */
package com.callelia.fitness.db;

import com.callelia.fitness.util.DoubleUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 本地保存的当前用户资料（每个账号一个数据库，表里只有一行）。gender 为 "男" 或 "女"。
 */
@DatabaseTable(tableName = "USER")
public class UserModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert; with one row per account database this is the only ID the table holds.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "SERVERID")
    private String serverId;
    @DatabaseField(columnName = "SERVERCODE")
    private String serverCode;
    @DatabaseField(columnName = "NICKNAME")
    private String nickName;
    @DatabaseField(columnName = "AVATAR")
    private String avatar;
    @DatabaseField(columnName = "AVATARURL")
    private String avatarUrl;
    /**
     * Only the exact string 女 changes getGenderCoefficient; any other value, null included, counts
     * as the male factor.
     */
    @DatabaseField(columnName = "GENDER")
    private String gender;
    /**
     * May be null, in which case getAge returns 0.
     */
    @DatabaseField(columnName = "BIRTHDAY")
    private Date birthday;
    /**
     * Whole centimetres as getBmi uses it: it divides by height squared and multiplies by 10000 to
     * turn cm² into m².
     */
    @DatabaseField(columnName = "HEIGHT")
    private int height;
    /**
     * Kilograms for getBmi's formula; 0 gives a BMI of 0 whenever height is set.
     */
    @DatabaseField(columnName = "CURRENTWEIGHT")
    private double currentWeight;
    /**
     * Stored unrounded, so setPlanEndWeight followed by getPlanEndWeight can return a different
     * number, because that getter rounds.
     */
    @DatabaseField(columnName = "PLANENDWEIGHT")
    private double planEndWeight;
    @DatabaseField(columnName = "CITY")
    private String city;
    @DatabaseField(columnName = "CITYID")
    private String cityId;
    @DatabaseField(columnName = "EMAIL")
    private String email;
    @DatabaseField(columnName = "MOBILE")
    private String mobile;
    @DatabaseField(columnName = "DECLARATION")
    private String declaration;
    @DatabaseField(columnName = "GOLD")
    private int gold;
    @DatabaseField(columnName = "BIGPIC")
    private String bigpic;
    @DatabaseField(columnName = "BIGPICURL")
    private String bigpicUrl;
    @DatabaseField(columnName = "PARTNERID")
    private String partnerId;
    @DatabaseField(columnName = "PARTNERNAME")
    private String partnerName;
    @DatabaseField(columnName = "PARTNERAVATAR")
    private String partnerAvatar;
    @DatabaseField(columnName = "PARTNERINVITATIONID")
    private String partnerInvitationid;
    @DatabaseField(columnName = "TARENTOTYPE")
    private int tarentoType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    /** 目标体重，保留一位小数 */
    public double getPlanEndWeight() {
        // Rounds on every read via DoubleUtil.round(value, 1); code that needs the exact stored
        // number, for example before writing it back, should use getPlanEndWeightOrign.
        return DoubleUtil.round(planEndWeight, 1);
    }

    public void setPlanEndWeight(double planEndWeight) {
        this.planEndWeight = planEndWeight;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getBigpic() {
        return bigpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public String getBigpicUrl() {
        return bigpicUrl;
    }

    public void setBigpicUrl(String bigpicUrl) {
        this.bigpicUrl = bigpicUrl;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public void setPartnerAvatar(String partnerAvatar) {
        this.partnerAvatar = partnerAvatar;
    }

    public String getPartnerInvitationid() {
        return partnerInvitationid;
    }

    public void setPartnerInvitationid(String partnerInvitationid) {
        this.partnerInvitationid = partnerInvitationid;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    /** 周岁，没有生日时为 0 */
    public int getAge() {
        // A missing birthday gives 0, the same value as someone less than a year old, so callers
        // cannot tell the two apart from the result.
        if (birthday == null) {
            return 0;
        }
        // Both calendars use the default time zone and locale, so the day on which the age goes up
        // follows the device setting.
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Starts from the difference of calendar years and takes one off below if this year's
        // birthday has not yet come.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The birthday is still ahead if this month is earlier, or the month is the same and the
        // day is earlier. Example: birth month 8 day 15, now month 8 day 14, thirty years later,
        // gives 30 − 1 = 29; on day 15 nothing is subtracted and the age is 30. MONTH is
        // zero-based on both sides, so the comparison is unaffected.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future makes the difference negative; it is clamped to 0.
        return Math.max(age, 0);
    }

    /** 由身高、当前体重算出的 BMI，保留一位小数 */
    public double getBmi() {
        // A height of 0 or less would make the division below give Infinity or NaN, so 0 is
        // returned instead.
        if (height <= 0) {
            return 0;
        }
        // height*height is int arithmetic and currentWeight*10000 is a double, so the division is
        // done in double. Example: 65 kg and 170 cm give 650000 / 28900 ≈ 22.49, which is then
        // passed to DoubleUtil.round to one decimal.
        return DoubleUtil.round(currentWeight * 10000 / (height * height), 1);
    }

    /** 消耗计算用的性别系数：男 1.0，女 0.9 */
    public double getGenderCoefficient() {
        // Calling equals on the literal keeps a null gender from throwing: null, 男 and any other
        // text all give 1.0.
        return "女".equals(gender) ? 0.9 : 1.0;
    }

    /** 未经取整的目标体重 */
    public double getPlanEndWeightOrign() {
        // Returns the stored field unchanged, as the unrounded counterpart of getPlanEndWeight.
        return planEndWeight;
    }
}
