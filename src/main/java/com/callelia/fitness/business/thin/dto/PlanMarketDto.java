/*
 * Carries a plan market: diet and exercise menu lists plus a map from string keys to PlanDto
 * entries. It is sent through a Parcel. writeToParcel emits the two lists, then the map as a count
 * followed by key and value pairs, and the Parcel constructor reads the same sequence back in the
 * same order.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.dto.PlanDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 方案市场
 */
public class PlanMarketDto implements Parcelable{

    private List<PlanMarketMenuDto> diet;
    private List<PlanMarketMenuDto> exercise;
    private Map<String, PlanDto> itemMap;

    public List<PlanMarketMenuDto> getDiet() {
        return diet;
    }

    public void setDiet(List<PlanMarketMenuDto> diet) {
        this.diet = diet;
    }

    public List<PlanMarketMenuDto> getExercise() {
        return exercise;
    }

    public void setExercise(List<PlanMarketMenuDto> exercise) {
        this.exercise = exercise;
    }

    public Map<String, PlanDto> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<String, PlanDto> itemMap) {
        this.itemMap = itemMap;
    }

    @Override
    public String toString() {
        return "PlanMarketDto{" +
                "diet=" + diet +
                ", exercise=" + exercise +
                ", itemMap=" + itemMap +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists go first because the Parcel constructor reads them before the map count;
        // changing the order on either side breaks decoding.
        dest.writeList(this.diet);
        dest.writeList(this.exercise);
        // The count is written before the pairs so the reader knows how many to read; itemMap has
        // to be set before this is called.
        dest.writeInt(this.itemMap.size());
        for (Map.Entry<String, PlanDto> entry : this.itemMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public PlanMarketDto() {
    }

    protected PlanMarketDto(Parcel in) {
        // Fresh lists are created here because readList fills a list that is passed in rather than
        // returning one.
        this.diet = new ArrayList<PlanMarketMenuDto>();
        in.readList(this.diet, PlanMarketMenuDto.class.getClassLoader());
        this.exercise = new ArrayList<PlanMarketMenuDto>();
        in.readList(this.exercise, PlanMarketMenuDto.class.getClassLoader());
        int itemMapSize = in.readInt();
        // Sizes the map from the stored count; if a key appears twice, the later value is the one
        // kept.
        this.itemMap = new HashMap<String, PlanDto>(itemMapSize);
        for (int i = 0; i < itemMapSize; i++) {
            String key = in.readString();
            PlanDto value = in.readParcelable(PlanDto.class.getClassLoader());
            this.itemMap.put(key, value);
        }
    }

    public static final Parcelable.Creator<PlanMarketDto> CREATOR = new Parcelable.Creator<PlanMarketDto>() {

        @Override
        public PlanMarketDto createFromParcel(Parcel source) {
            return new PlanMarketDto(source);
        }

        @Override
        public PlanMarketDto[] newArray(int size) {
            return new PlanMarketDto[size];
        }
    };
}
