/*
 * Wraps the list of grouped "全部" results in a single Parcelable. writeToParcel hands each
 * SearchAllResult to that class's own writeToParcel, and the Parcel constructor rebuilds them
 * through SearchAllResult.CREATOR, so the layout of each element is defined there.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The grouped results of the "全部" page, passed in SearchAllFragment's arguments.
 */
public class SearchResultParcelable implements Parcelable {

    private List<SearchAllResult> searchAllResults;

    public List<SearchAllResult> getSearchAllResults() {
        return searchAllResults;
    }

    public void setSearchAllResults(List<SearchAllResult> searchAllResults) {
        this.searchAllResults = searchAllResults;
    }

    public SearchResultParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one write and the matching read are the whole format; a null list is written as a
        // missing list and is read back as null.
        dest.writeTypedList(this.searchAllResults);
    }

    protected SearchResultParcelable(Parcel in) {
        this.searchAllResults = in.createTypedArrayList(SearchAllResult.CREATOR);
    }

    public static final Parcelable.Creator<SearchResultParcelable> CREATOR = new Parcelable.Creator<SearchResultParcelable>() {
        @Override
        public SearchResultParcelable createFromParcel(Parcel source) {
            return new SearchResultParcelable(source);
        }

        @Override
        public SearchResultParcelable[] newArray(int size) {
            return new SearchResultParcelable[size];
        }
    };
}
