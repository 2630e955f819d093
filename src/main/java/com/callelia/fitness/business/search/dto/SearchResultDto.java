/*
 * Holds the title, search type, result items and recommended items of one tab, and parcels them so
 * they can be put into a fragment's arguments. writeToParcel writes four values and the protected
 * constructor reads them back in the same order, with CREATOR as the entry point Android uses.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One tab of search results. It travels through a Parcel in SearchTabFragment's arguments.
 */
public class SearchResultDto implements Parcelable {

    private String tabTitle; // 标签标题
    private int searchType; // 搜索类型
    private List<SearchItemDto> items; // 结果
    private List<SearchItemDto> recommItems; // 推荐

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<SearchItemDto> getItems() {
        return items;
    }

    public void setItems(List<SearchItemDto> items) {
        this.items = items;
    }

    public List<SearchItemDto> getRecommItems() {
        return recommItems;
    }

    public void setRecommItems(List<SearchItemDto> recommItems) {
        this.recommItems = recommItems;
    }

    public SearchResultDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabTitle);
        dest.writeInt(this.searchType);
        // Both lists are typed lists of the same element type, so the Parcel cannot tell them
        // apart; swapping these two lines on only one side would silently exchange results and
        // recommendations.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.recommItems);
    }

    protected SearchResultDto(Parcel in) {
        this.tabTitle = in.readString();
        this.searchType = in.readInt();
        // Each list is rebuilt as a new ArrayList through SearchItemDto.CREATOR, in the order the
        // lists were written.
        this.items = in.createTypedArrayList(SearchItemDto.CREATOR);
        this.recommItems = in.createTypedArrayList(SearchItemDto.CREATOR);
    }

    public static final Parcelable.Creator<SearchResultDto> CREATOR = new Parcelable.Creator<SearchResultDto>() {
        @Override
        public SearchResultDto createFromParcel(Parcel source) {
            return new SearchResultDto(source);
        }

        @Override
        public SearchResultDto[] newArray(int size) {
            return new SearchResultDto[size];
        }
    };
}
