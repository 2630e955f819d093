/*
 * Carries one meal record and lets Android pass it between components as a Parcelable. The record
 * holds a meal-slot code, title, free text, total kilocalories, owning user id, meal items and
 * picture strings. Values come in through the full constructor or the setters and go out through
 * the getters. writeToParcel and the Parcel constructor, reached through CREATOR, must handle the
 * same fields in the same order.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DietRecordDto implements android.os.Parcelable {

    /**
     * These are the slot codes stored in mealTime. DEFAULT is 0, the value mealTime holds after
     * the no-argument constructor.
     */
    public static final int DEFAULT = 0,

    BREAKFAST = 1,

    LUNCH = 2,

    SUPPER = 3,

    EXTRA_MEAL = 4;

    /**
     * Both arrays have four entries, indexed from 0, while the slot codes start at BREAKFAST = 1.
     * Code c therefore maps to index c - 1; for example, LUNCH = 2 maps to index 1.
     */
    public static final String[] mealTimesWithPoint = {"早餐 · ", "午餐 · ", "晚餐 · ", "加餐 · "};
    public static final String[] mealTimes = {"早餐", "午餐", "晚餐", "加餐"};

    private String content;
    private int mealTime;
    private String title;
    private int totalKcal;
    private String userId;
    private List<MealItemDto> mealItems;
    private List<String> pics;


    public DietRecordDto() {

    }

    /**
     * The lists are stored as given, not copied, so later changes to the caller's lists show
     * through this record.
     */
    public DietRecordDto(int totalKcal, String content, List<MealItemDto> mealItems, int mealTime, List<String> pics, String title, String userId) {
        this.totalKcal = totalKcal;
        this.content = content;
        this.mealItems = mealItems;
        this.mealTime = mealTime;
        this.pics = pics;
        this.title = title;
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "DietRecordDto{" +
                "content='" + content + '\'' +
                ", mealItems=" + mealItems +
                ", mealTime=" + mealTime +
                ", pics=" + pics +
                ", title='" + title + '\'' +
                ", totalKcal='" + totalKcal + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MealItemDto> getMealItems() {
        return mealItems;
    }

    public void setMealItems(List<MealItemDto> mealItems) {
        this.mealItems = mealItems;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads content,
        // mealItems, mealTime, pics, title, totalKcal and userId in exactly this order. Any change
        // must be made in both places, or every later field is read from the wrong position.
        dest.writeString(this.content);
        // writeList records each element's runtime type, so reading the list back needs
        // MealItemDto's class loader, which the constructor supplies.
        dest.writeList(this.mealItems);
        dest.writeInt(this.mealTime);
        dest.writeStringList(this.pics);
        dest.writeString(this.title);
        dest.writeInt(this.totalKcal);
        dest.writeString(this.userId);
    }

    protected DietRecordDto(Parcel in) {
        this.content = in.readString();
        // readList adds into an existing list, so a fresh one is created first.
        this.mealItems = new ArrayList<MealItemDto>();
        in.readList(this.mealItems, MealItemDto.class.getClassLoader());
        this.mealTime = in.readInt();
        this.pics = in.createStringArrayList();
        this.title = in.readString();
        this.totalKcal = in.readInt();
        this.userId = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a record. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<DietRecordDto> CREATOR = new Creator<DietRecordDto>() {
        @Override
        public DietRecordDto createFromParcel(Parcel source) {
            return new DietRecordDto(source);
        }

        @Override
        public DietRecordDto[] newArray(int size) {
            return new DietRecordDto[size];
        }
    };
}
