/*
 * Parcelable record for one search hit: display text, an image URL, a resource id, sub-type and
 * URL, and an int content type. A static helper maps the six TYPE_ codes to their Chinese category
 * labels. writeToParcel and the Parcel constructor must handle the seven fields in the same order.
 */
package com.callelia.fitness.business.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchItemDto implements Parcelable {

    private String content; // 内容
    private String title; // 标题
    private int contentType; // 类型
    private String imgUrl; // 图片地址
    private String resId; // 资源ID
    private String subType; // 资源类型
    private String resUrl; // 资源地址

    /**
     * Codes stored in contentType; getItemName maps each one to its label.
     */
    public static final int TYPE_PLAN = 1; // 方案
    public static final int TYPE_FEED = 2; // 动态
    public static final int TYPE_TOPIC = 3; // 话题
    public static final int TYPE_ARTICLE = 4; // 干货
    public static final int TYPE_USER = 5; // 用户
    public static final int TYPE_GOODS = 6; // 商品

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Leaves every string null and contentType 0, which matches none of the TYPE_ codes.
     */
    public SearchItemDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; swapping two string writes would
     * silently swap those values after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeInt(this.contentType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.resId);
        dest.writeString(this.subType);
        dest.writeString(this.resUrl);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: five strings, an int, then two
     * more strings in sequence.
     */
    protected SearchItemDto(Parcel in) {
        this.content = in.readString();
        this.title = in.readString();
        this.contentType = in.readInt();
        this.imgUrl = in.readString();
        this.resId = in.readString();
        this.subType = in.readString();
        this.resUrl = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<SearchItemDto> CREATOR = new Parcelable.Creator<SearchItemDto>() {
        @Override
        public SearchItemDto createFromParcel(Parcel source) {
            return new SearchItemDto(source);
        }

        @Override
        public SearchItemDto[] newArray(int size) {
            return new SearchItemDto[size];
        }
    };

    /**
     * Returns the empty string for any code outside 1..6, for example 0 or 7.
     */
    public static String getItemName(int contentType) {
        String title = "";
        switch (contentType) {
            case SearchItemDto.TYPE_PLAN:
                title = "方案";
                break;
            case SearchItemDto.TYPE_FEED:
                title = "动态";
                break;
            case SearchItemDto.TYPE_TOPIC:
                title = "话题";
                break;
            case SearchItemDto.TYPE_ARTICLE:
                title = "干货";
                break;
            case SearchItemDto.TYPE_USER:
                title = "用户";
                break;
            case SearchItemDto.TYPE_GOODS:
                title = "商品";
                break;
        }
        return title;
    }
}
