/*
 * Carries one group of search items together with its content type and tab title, and moves it
 * between Android components through a Parcel. writeToParcel and the Parcel constructor are a pair
 * that must handle the fields in the same order. CREATOR is what Android calls to rebuild
 * instances, including the ones inside SearchResultParcelable's list.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The hits of one content type for the "全部" page, with the tab they came from.
 */
public class SearchAllResult implements Parcelable {

    private int itemType; // 内容类型，见 SearchItemDto.TYPE_
    private String tabType; // 所属标签标题
    private List<SearchItemDto> data; // 结果

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public List<SearchItemDto> getData() {
        return data;
    }

    public void setData(List<SearchItemDto> data) {
        this.data = data;
    }

    public SearchAllResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int, the string and the list are read back in exactly this order by the Parcel
        // constructor, so adding or moving a field means changing both sides together.
        dest.writeInt(this.itemType);
        dest.writeString(this.tabType);
        dest.writeTypedList(this.data);
    }

    protected SearchAllResult(Parcel in) {
        this.itemType = in.readInt();
        this.tabType = in.readString();
        // A null list was written as a missing list and comes back as null rather than as an empty
        // list.
        this.data = in.createTypedArrayList(SearchItemDto.CREATOR);
    }

    public static final Parcelable.Creator<SearchAllResult> CREATOR = new Parcelable.Creator<SearchAllResult>() {
        @Override
        public SearchAllResult createFromParcel(Parcel source) {
            return new SearchAllResult(source);
        }

        @Override
        public SearchAllResult[] newArray(int size) {
            return new SearchAllResult[size];
        }
    };
}
