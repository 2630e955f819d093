/*
 * Carries the course-market index payload, which is an activity entry, top and bottom lists of
 * CommonListDto, and the filter groups, and makes it Parcelable so it can be passed in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with matching methods. If either side is reordered or changes type, every later field is read
 * wrongly.
 */
package com.callelia.fitness.business.coursemarket.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketIndexDto implements Parcelable {
    private CommonListDto activitys;
    private List<CommonListDto> topList;
    private List<CommonListDto> bottomList;
    private List<CourseMarketFilterDto> filters;

    /**
     * 活动
     */
    public CommonListDto getActivitys() {
        return activitys;
    }

    public void setActivitys(CommonListDto activitys) {
        this.activitys = activitys;
    }

    public List<CommonListDto> getTopList() {
        return topList;
    }

    public void setTopList(List<CommonListDto> topList) {
        this.topList = topList;
    }

    public List<CommonListDto> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<CommonListDto> bottomList) {
        this.bottomList = bottomList;
    }

    public List<CourseMarketFilterDto> getFilters() {
        return filters;
    }

    public void setFilters(List<CourseMarketFilterDto> filters) {
        this.filters = filters;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with Java serialization, so CommonListDto must be Serializable. A null value
        // comes back as null.
        dest.writeSerializable(this.activitys);
        // writeList records the type of each element, and readList in the constructor rebuilds it
        // with CommonListDto's class loader. A null list is written as length -1 and comes back as
        // an empty ArrayList, not null.
        dest.writeList(this.topList);
        dest.writeList(this.bottomList);
        // Requires CourseMarketFilterDto to be Parcelable with a CREATOR. Unlike the two lists
        // above, a null filters list comes back as null from createTypedArrayList.
        dest.writeTypedList(this.filters);
    }

    public CourseMarketIndexDto() {
    }

    protected CourseMarketIndexDto(Parcel in) {
        this.activitys = (CommonListDto) in.readSerializable();
        this.topList = new ArrayList<CommonListDto>();
        in.readList(this.topList, CommonListDto.class.getClassLoader());
        this.bottomList = new ArrayList<CommonListDto>();
        in.readList(this.bottomList, CommonListDto.class.getClassLoader());
        this.filters = in.createTypedArrayList(CourseMarketFilterDto.CREATOR);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray only allocates an
     * array of the requested size.
     */
    public static final Parcelable.Creator<CourseMarketIndexDto> CREATOR = new Parcelable.Creator<CourseMarketIndexDto>() {
        @Override
        public CourseMarketIndexDto createFromParcel(Parcel source) {
            return new CourseMarketIndexDto(source);
        }

        @Override
        public CourseMarketIndexDto[] newArray(int size) {
            return new CourseMarketIndexDto[size];
        }
    };
}
