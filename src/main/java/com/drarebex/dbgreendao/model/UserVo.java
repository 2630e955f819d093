package com.drarebex.dbgreendao.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The scale half's user profile (table USER_VO), keyed by the server's user id. Height is in
 * centimetres and weight in kilograms, both kept as text as the server sends them; birthday is
 * yyyy-MM-dd; sex is 1 for male and 2 for female.
 */
public class UserVo implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Used where a profile has no height, weight or birthday yet, as the pickers start there. */
    private static final String DEFAULT_HEIGHT = "165";
    private static final String DEFAULT_WEIGHT = "60";
    private static final String DEFAULT_BIRTHDAY = "1990-01-01";

    private String userId;
    private String name;
    private String anotherName;
    private Integer sex;
    private String birthday;
    private String height;
    private String weight;
    private Integer activity;
    private String imageName;
    private String phone;
    private String pin;
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnotherName() {
        return anotherName;
    }

    public void setAnotherName(String anotherName) {
        this.anotherName = anotherName;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getActivity() {
        return activity;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public UserVo() {
    }

    /** Whole years from the birthday to today; a missing or unreadable birthday counts as 1990-01-01. */
    public int getDistanceAge() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(format.parse(birthday == null || birthday.isEmpty() ? DEFAULT_BIRTHDAY : birthday));
        } catch (ParseException e) {
            birth.set(1990, Calendar.JANUARY, 1);
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Height in whole centimetres as text, 165 when none is set. */
    public String getHeightNoNull() {
        if (height == null || height.trim().isEmpty()) {
            return DEFAULT_HEIGHT;
        }
        return String.valueOf(Math.round(Float.valueOf(height)));
    }

    /** Weight in kilograms as text, 60 when none is set. */
    public String getWeightNoNull() {
        if (weight == null || weight.trim().isEmpty()) {
            return DEFAULT_WEIGHT;
        }
        return weight;
    }

    private float heightCm() {
        return Float.valueOf(getHeightNoNull());
    }

    private float standard(float maleRatio, float femaleRatio) {
        float value = heightCm() * (Integer.valueOf(2).equals(sex) ? femaleRatio : maleRatio);
        return Math.round(value * 10f) / 10f;
    }

    /** Standard girths in centimetres, as proportions of the height for the user's sex. */
    public float getWaistStandard() {
        return standard(0.47f, 0.37f);
    }

    public float getHipStandard() {
        return standard(0.51f, 0.54f);
    }

    public float getBustStandard() {
        return standard(0.53f, 0.52f);
    }

    public float getThighStandard() {
        return standard(0.32f, 0.31f);
    }

    public float getArmStandard() {
        return standard(0.18f, 0.16f);
    }

    public float getCalfStandard() {
        return standard(0.22f, 0.21f);
    }
}
