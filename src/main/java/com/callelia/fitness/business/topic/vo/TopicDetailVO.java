/*
 * Holds the detail of one topic as read from the server, with plain getters and setters and no
 * logic of its own.
 */
package com.callelia.fitness.business.topic.vo;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;

/**
 * 话题详情
 */
public class TopicDetailVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String id; // 话题id
    private String name; // 话题名称
    private String bgPicUrl; // 背景图
    /**
     * A primitive, so it reads 0 when unset, while the String fields read null.
     */
    private int count; // 参与人数
    private String labelDetails; // 话题介绍
    /**
     * Serializing a detail whose shareInfoDto is non-null works only if ShareInfoDto is itself
     * Serializable; otherwise a NotSerializableException is thrown.
     */
    private ShareInfoDto shareInfoDto; // 分享信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgPicUrl() {
        return bgPicUrl;
    }

    public void setBgPicUrl(String bgPicUrl) {
        this.bgPicUrl = bgPicUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabelDetails() {
        return labelDetails;
    }

    public void setLabelDetails(String labelDetails) {
        this.labelDetails = labelDetails;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }
}
