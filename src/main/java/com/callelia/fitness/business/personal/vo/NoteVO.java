/*
 * Holds one feed post: its author, text, media, counts, attached diet and sport records, and list
 * and playback state. It is made Parcelable by converting the whole object to one fastjson string.
 * writeToParcel writes that string and CREATOR parses it back into a new NoteVO, so both sides
 * depend on the same JSON property names. Getters and setters store and return values unchanged,
 * and the list and map setters keep the caller's reference rather than a copy.
 */
package com.callelia.fitness.business.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

import java.util.List;
import java.util.Map;

/**
 * 动态（笔记、文章、视频）
 * 经 Parcel 传递时整体写成 JSON
 */
public class NoteVO implements Parcelable {

    private String id; // 动态id
    private int type; // 类型
    private String userid; // 发布者id
    private String username; // 发布者昵称
    private String userpic; // 发布者头像
    private String usersex; // 发布者性别
    private int tarentoType; // 达人类型
    /**
     * Unlike the other fields it uses -1 as a sentinel, so the zero default of an unset field
     * means not followed, not hidden.
     */
    private int relation; // 与发布者的关系：-1 不显示关注，0、1 未关注，2 已关注，3 互相关注
    private String title; // 标题
    private String content; // 内容
    private String htmlContent; // 富文本地址
    private String h5Url; // 详情网页地址
    private String shareUrl; // 分享地址
    private ShareInfoDto shareInfoDto; // 服务端给的分享内容
    /**
     * pic and thumbnail are separate lists; nothing in this class keeps them the same length or
     * order.
     */
    private List<String> pic; // 图片
    private List<String> thumbnail; // 缩略图
    private Map<String, String> labelMap; // 标签
    private String createtime; // 发布时间 yyyy-MM-dd HH:mm:ss
    private String city; // 城市
    private String building; // 位置
    /**
     * comm is a separate count, and this class does not keep it equal to the size of items.
     */
    private int comm; // 评论数
    private List<CommentVO> items; // 评论
    private int praiseCount; // 点赞数
    /**
     * Yes/no values use three encodings here. isPraise and isPublic are "Y"/"N" strings, favorited
     * and isBuyQM are ints, and task is a boolean, so compare each in its own form.
     */
    private String isPraise; // 是否已点赞：Y、N
    private String isPublic; // 是否公开：Y、N
    private int favorited; // 是否已收藏：1 是
    private String from; // 来源：course、scheme_tag ...
    private boolean task; // 是否打卡任务
    private int taskday; // 打卡天数
    private String taskType; // 打卡任务名称
    private String sportId; // 运动/课程id
    private String sportName; // 运动/课程名称
    private List<MealItemDto> mealItemList; // 饮食记录
    private List<SportRecordItemDto> otherSportList; // 运动记录
    private int isBuyQM; // 是否购买轻卖：0 否
    private String qmUrl; // 轻卖地址
    private String videoSource; // 视频地址
    private String videoCover; // 视频封面
    private Map<String, String> videoMap; // 视频播放进度，键为视频地址的 MD5
    /**
     * playPosition and poisition also go through the JSON in writeToParcel, so a post passed to
     * another screen keeps its playback and list position.
     */
    private int playPosition; // 播放位置
    /**
     * getPoisition and setPoisition share this spelling. fastjson maps JSON keys through the
     * accessor names, so rename both of them together.
     */
    private int poisition; // 列表中的位置

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<String> getPic() {
        return pic;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getPic.
     */
    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Map<String, String> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(Map<String, String> labelMap) {
        this.labelMap = labelMap;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public List<CommentVO> getItems() {
        return items;
    }

    public void setItems(List<CommentVO> items) {
        this.items = items;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isTask() {
        return task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public int getTaskday() {
        return taskday;
    }

    public void setTaskday(int taskday) {
        this.taskday = taskday;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public List<MealItemDto> getMealItemList() {
        return mealItemList;
    }

    public void setMealItemList(List<MealItemDto> mealItemList) {
        this.mealItemList = mealItemList;
    }

    public List<SportRecordItemDto> getOtherSportList() {
        return otherSportList;
    }

    public void setOtherSportList(List<SportRecordItemDto> otherSportList) {
        this.otherSportList = otherSportList;
    }

    public int getIsBuyQM() {
        return isBuyQM;
    }

    public void setIsBuyQM(int isBuyQM) {
        this.isBuyQM = isBuyQM;
    }

    public String getQmUrl() {
        return qmUrl;
    }

    public void setQmUrl(String qmUrl) {
        this.qmUrl = qmUrl;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public Map<String, String> getVideoMap() {
        return videoMap;
    }

    public void setVideoMap(Map<String, String> videoMap) {
        this.videoMap = videoMap;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPoisition() {
        return poisition;
    }

    public void setPoisition(int poisition) {
        this.poisition = poisition;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, nested lists and maps included, becomes one JSON string, and flags is
        // not used. Every nested type must be something fastjson can write and rebuild.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild a NoteVO from a
     * Parcel.
     */
    public static final Creator<NoteVO> CREATOR = new Creator<NoteVO>() {
        @Override
        public NoteVO createFromParcel(Parcel source) {
            // Reads exactly one string, matching the single writeString, so values that follow in
            // a shared Parcel stay aligned. fastjson then builds a new NoteVO from that JSON.
            return JSON.parseObject(source.readString(), NoteVO.class);
        }

        @Override
        public NoteVO[] newArray(int size) {
            // Required by the Parcelable contract; the array's entries start as null.
            return new NoteVO[size];
        }
    };
}
