/*
 * Carries an ad's picture and target address and can travel either as a Parcel or through Java
 * serialization. SystemLessonVO and TrainingParamVO both hold it as popupAdInfo.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * 训练完成页的弹窗广告：图片和点击后打开的地址。
 */
public class FDAdvertVO implements Parcelable, Serializable {

    private String pic;
    private String redirectUri;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public FDAdvertVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes pic, then redirectUri. The Parcel constructor reads them in this same order, so a
        // new field has to be added at the same position in both methods.
        dest.writeString(this.pic);
        dest.writeString(this.redirectUri);
    }

    /**
     * Either string may come back null, because readString returns null for a null value that was
     * written.
     */
    protected FDAdvertVO(Parcel in) {
        this.pic = in.readString();
        this.redirectUri = in.readString();
    }

    public static final Creator<FDAdvertVO> CREATOR = new Creator<FDAdvertVO>() {
        @Override
        public FDAdvertVO createFromParcel(Parcel source) {
            return new FDAdvertVO(source);
        }

        @Override
        public FDAdvertVO[] newArray(int size) {
            return new FDAdvertVO[size];
        }
    };
}
