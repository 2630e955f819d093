package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.training.vo.FDAdvertVO;

import java.io.Serializable;
import java.util.List;

/**
 * 运动方案详情。取值为 0 的 is/has 字段表示“是”。
 * 经 Parcel 传递时整体写成 JSON
 */
public class SportPlanDetailDto implements Serializable, Parcelable {

    private String id;
    private String name;
    private String desc;
    private String pic;
    // 亮点
    private String highlights;
    // 1 免费，2 收费，7、8 课程
    private int type;
    private int playMethod;
    private String schemeNumber;
    private int stageCode;
    private int currentDay;
    // 0 已订阅
    private int subscribed;
    // 0 正在运动
    private int isExercise;
    // 0 挑战中
    private int isChallenge;
    // 0 非会员
    private int isChallenger;
    // 0 支持挑战，1 不支持
    private int supportChallenge;
    private int hasHandlingOrder;
    private int hasBuy;
    private int exerciseType;
    // 0 显示评论，1 不显示
    private int showComment;
    private String orderNo;
    private String itemId;
    private String productId;
    private String buyUrl;
    private String buyBtnText;
    private String guidePageUrl;
    private String airPlayRemark;
    private String startDate;
    private String endDate;
    private List<PlanLevelDto> stageInfoList;
    // 每个阶段的训练视频
    private List<List<SportVideoDto>> items;
    // 待处理的领奖记录
    private List<ReceiveAmountVO> receiveAmountDto;
    private List<FeedBackTagDto> feedBackTags;
    private List<CommonListDto> thinList;
    private BonusItemDto bonusItem;
    private DialogTextDto dialogText;
    private MilestoneDto milestoneDialog;
    private PlanAuthorInfoDto author;
    private SchemeCommentDto comment;
    private ShareInfoDto shareInfoDto;
    private FDAdvertVO popupAdInfo;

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

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(int playMethod) {
        this.playMethod = playMethod;
    }

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getIsExercise() {
        return isExercise;
    }

    public void setIsExercise(int isExercise) {
        this.isExercise = isExercise;
    }

    public int getIsChallenge() {
        return isChallenge;
    }

    public void setIsChallenge(int isChallenge) {
        this.isChallenge = isChallenge;
    }

    public int getIsChallenger() {
        return isChallenger;
    }

    public void setIsChallenger(int isChallenger) {
        this.isChallenger = isChallenger;
    }

    public int getSupportChallenge() {
        return supportChallenge;
    }

    public void setSupportChallenge(int supportChallenge) {
        this.supportChallenge = supportChallenge;
    }

    public int getHasHandlingOrder() {
        return hasHandlingOrder;
    }

    public void setHasHandlingOrder(int hasHandlingOrder) {
        this.hasHandlingOrder = hasHandlingOrder;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getShowComment() {
        return showComment;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getBuyBtnText() {
        return buyBtnText;
    }

    public void setBuyBtnText(String buyBtnText) {
        this.buyBtnText = buyBtnText;
    }

    public String getGuidePageUrl() {
        return guidePageUrl;
    }

    public void setGuidePageUrl(String guidePageUrl) {
        this.guidePageUrl = guidePageUrl;
    }

    public String getAirPlayRemark() {
        return airPlayRemark;
    }

    public void setAirPlayRemark(String airPlayRemark) {
        this.airPlayRemark = airPlayRemark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<PlanLevelDto> getStageInfoList() {
        return stageInfoList;
    }

    public void setStageInfoList(List<PlanLevelDto> stageInfoList) {
        this.stageInfoList = stageInfoList;
    }

    public List<List<SportVideoDto>> getItems() {
        return items;
    }

    public void setItems(List<List<SportVideoDto>> items) {
        this.items = items;
    }

    public List<ReceiveAmountVO> getReceiveAmountDto() {
        return receiveAmountDto;
    }

    public void setReceiveAmountDto(List<ReceiveAmountVO> receiveAmountDto) {
        this.receiveAmountDto = receiveAmountDto;
    }

    public List<FeedBackTagDto> getFeedBackTags() {
        return feedBackTags;
    }

    public void setFeedBackTags(List<FeedBackTagDto> feedBackTags) {
        this.feedBackTags = feedBackTags;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public BonusItemDto getBonusItem() {
        return bonusItem;
    }

    public void setBonusItem(BonusItemDto bonusItem) {
        this.bonusItem = bonusItem;
    }

    public DialogTextDto getDialogText() {
        return dialogText;
    }

    public void setDialogText(DialogTextDto dialogText) {
        this.dialogText = dialogText;
    }

    public MilestoneDto getMilestoneDialog() {
        return milestoneDialog;
    }

    public void setMilestoneDialog(MilestoneDto milestoneDialog) {
        this.milestoneDialog = milestoneDialog;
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

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<SportPlanDetailDto> CREATOR = new Creator<SportPlanDetailDto>() {
        @Override
        public SportPlanDetailDto createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), SportPlanDetailDto.class);
        }

        @Override
        public SportPlanDetailDto[] newArray(int size) {
            return new SportPlanDetailDto[size];
        }
    };
}
