package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The course an exam belongs to, handed from the exam to its result and description screens.
 */
public class YueZhiCourseInfoDTO implements Parcelable {

    public YueZhiCourseInfoDTO() {
    }

    protected YueZhiCourseInfoDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<YueZhiCourseInfoDTO> CREATOR = new Creator<YueZhiCourseInfoDTO>() {
        @Override
        public YueZhiCourseInfoDTO createFromParcel(Parcel source) {
            return new YueZhiCourseInfoDTO(source);
        }

        @Override
        public YueZhiCourseInfoDTO[] newArray(int size) {
            return new YueZhiCourseInfoDTO[size];
        }
    };
}
