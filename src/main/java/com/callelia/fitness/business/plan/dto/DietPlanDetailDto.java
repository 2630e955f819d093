/*
 * Serializable model of a diet plan's detail: identity and display strings, two integer flags, the
 * list of dishes, author info, a comment block, share data and a list of related entries. It only
 * stores what a deserializer or caller sets, with no validation, and the collection and object
 * fields stay null until assigned. Because the two int flags default to 0, an instance whose flags
 * were never set reads as the 0 case noted beside each of them.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

import java.io.Serializable;
import java.util.List;

/**
 * 饮食方案详情。
 */
public class DietPlanDetailDto implements Serializable {

    private String id;
    private String name;
    private String desc;
    private String pic;
    private String listUrl;
    /**
     * Kept as a String, so no parsing or arithmetic is done on it here.
     */
    private String joinNum;
    // 0 已订阅
    private int subscribed;
    // 0 显示评论
    private int showComment;
    /**
     * The list is assigned by reference, so changes made to the caller's list show through here.
     */
    private List<DietPlanItemDto> items;
    private PlanAuthorInfoDto author;
    /**
     * Comment data is held regardless of showComment; nothing here ties the two together.
     */
    private SchemeCommentDto comment;
    private ShareInfoDto shareInfoDto;
    /**
     * Same element type as the thinList in CourseMarketDto.
     */
    private List<CommonListDto> thinList;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getShowComment() {
        return showComment;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public List<DietPlanItemDto> getItems() {
        return items;
    }

    public void setItems(List<DietPlanItemDto> items) {
        this.items = items;
    }

    public PlanAuthorInfoDto getAuthor() {
        return author;
    }

    public void setAuthor(PlanAuthorInfoDto author) {
        this.author = author;
    }

    public SchemeCommentDto getComment() {
        return comment;
    }

    public void setComment(SchemeCommentDto comment) {
        this.comment = comment;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
