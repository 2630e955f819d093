/*
 * Carries the guidance data between Android components as a Parcelable. writeToParcel flattens the
 * three fields, and CREATOR rebuilds an object through the Parcel constructor. Setters store
 * values as given, including the list reference.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The teacher's guidance: WeChat account, QR code and the three-day online pictures.
 */
public class GuidanceItemDTO implements Parcelable {

    private String weChat;
    private String weChatPic;
    private List<String> threeDayPics;

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeChatPic() {
        return weChatPic;
    }

    public void setWeChatPic(String weChatPic) {
        this.weChatPic = weChatPic;
    }

    public List<String> getThreeDayPics() {
        return threeDayPics;
    }

    public void setThreeDayPics(List<String> threeDayPics) {
        this.threeDayPics = threeDayPics;
    }

    public GuidanceItemDTO() {
    }

    protected GuidanceItemDTO(Parcel in) {
        // Reads must follow writeToParcel's order exactly: weChat, weChatPic, then the string
        // list. Reordering either side shifts every field.
        this.weChat = in.readString();
        this.weChatPic = in.readString();
        this.threeDayPics = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.weChat);
        dest.writeString(this.weChatPic);
        dest.writeStringList(this.threeDayPics);
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<GuidanceItemDTO> CREATOR = new Creator<GuidanceItemDTO>() {
        @Override
        public GuidanceItemDTO createFromParcel(Parcel source) {
            return new GuidanceItemDTO(source);
        }

        @Override
        public GuidanceItemDTO[] newArray(int size) {
            return new GuidanceItemDTO[size];
        }
    };
}
