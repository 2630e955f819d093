/*
 * Carries the server's share settings as a fastjson bean. parseObject matches JSON keys to the
 * setters by property name, and callers read the values back through the getters. The strings
 * describe the share card and the callback after sharing, and the three int flags pick the extra
 * behaviour the class comment lists. Serializable, so the object can be passed between pages in an
 * Intent or Bundle.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 服务端给的分享信息：标题、内容、链接和图片，分享后回调的地址和统计事件；
 * shareGift 为 0 时分享有礼，显示礼品的标题和说明；shareFrom 为 1 时来自领奖；goLottery 为 1 时去抽奖。
 */
public class ShareInfoDto implements Serializable {

    /**
     * The share info in a JSON text, as pages and the server hand it on; null for empty text.
     */
    public static ShareInfoDto parseObject(String json) {
        // Keys with no matching property are skipped. Text that is not valid JSON throws
        // fastjson's JSONException rather than returning null.
        return JSON.parseObject(json, ShareInfoDto.class);
    }

    /**
     * Any string whose key is absent from the JSON stays null, so a reader must cope with a null
     * title, URL, image or callback.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;
    private String callbackUrl;
    private String eventId;
    /**
     * This is a primitive, so JSON without shareGift reads as 0, which by the class rule is the
     * share-gift case. shareFrom and goLottery likewise read 0 when their keys are absent.
     */
    private int shareGift;
    private String shareGiftTitle;
    private String shareGiftDesc;
    private String shareGiftHighlightedDesc;
    private int shareFrom;
    private int goLottery;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getShareGift() {
        return shareGift;
    }

    public void setShareGift(int shareGift) {
        this.shareGift = shareGift;
    }

    public String getShareGiftTitle() {
        return shareGiftTitle;
    }

    public void setShareGiftTitle(String shareGiftTitle) {
        this.shareGiftTitle = shareGiftTitle;
    }

    public String getShareGiftDesc() {
        return shareGiftDesc;
    }

    public void setShareGiftDesc(String shareGiftDesc) {
        this.shareGiftDesc = shareGiftDesc;
    }

    public String getShareGiftHighlightedDesc() {
        return shareGiftHighlightedDesc;
    }

    public void setShareGiftHighlightedDesc(String shareGiftHighlightedDesc) {
        this.shareGiftHighlightedDesc = shareGiftHighlightedDesc;
    }

    public int getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(int shareFrom) {
        this.shareFrom = shareFrom;
    }

    public int getGoLottery() {
        return goLottery;
    }

    public void setGoLottery(int goLottery) {
        this.goLottery = goLottery;
    }
}
