/*
 * Holds one user coupon as read from JSON and shown in the coupon list. parseObject and parseArray
 * let fastjson build instances and fill the plain properties through the setters. The class is
 * Serializable, so an instance can travel in an Intent or Bundle. getStatusInfo derives one status
 * label from isUse and isOverdue, and the coupon row switches on that label; condition and value
 * are read according to useType.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class QMallCouponVO implements Serializable {
    
    public static final int COUPONS_TYPE_QQ = 1;
    public static final int COUPONS_TYPE_HB = 2;
    public static final int COUPONS_TYPE_HD = 3;
    public static final int COUPONS_TYPE_XY = 4;
    /**
     * 优惠劵id
     */
    private String id;
    
    /**
     * 优惠劵类型ID
     */
    private String typeId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户优惠劵编码
     */
    private int codeId;

    /**
     * 优惠劵类型
     */
    private int       type;
    /**
     * The row shows condition as the spend threshold for use type 1; for use type 3 it divides
     * value by ten.
     */
    private double    condition;    //条件
    private double    value;        //优惠面值


    
    /**
     * 优惠劵状态，0 表示已使用
     */
    private int       isUse;
    
    private String effectiveStartDate;
    
    private String effectiveEndDate;
    
    private String inviteCodeId;
    
    private String inviteName;

    private String couponsName;

    /**
     * Only the exact string "Y" means overdue; null or any other value means not overdue.
     */
    private String isOverdue;

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * Lets fastjson create an empty instance and then fill it through the setters.
     */
    public QMallCouponVO() {
    }

    /**
     * Declared after the other amount fields, but the full constructor takes it right after type,
     * so argument order differs from field order.
     */
    private int useType;    //使用类型 1:满立减 2:立减 3:折扣

    /**
     * Sets every field except redirectUri and remark, which only the setters or JSON parsing fill.
     */
    public QMallCouponVO(String id, String typeId, String userId, int codeId, int type, int useType, double condition, double value, int isUse, String effectiveStartDate, String effectiveEndDate, String inviteCodeId, String inviteName, String couponsName, String isOverdue, String useMall, String pic) {
        this.id = id;
        this.typeId = typeId;
        this.userId = userId;
        this.codeId = codeId;
        this.type = type;
        this.useType = useType;
        this.condition = condition;
        this.value = value;
        this.isUse = isUse;
        this.effectiveStartDate = effectiveStartDate;
        this.effectiveEndDate = effectiveEndDate;
        this.inviteCodeId = inviteCodeId;
        this.inviteName = inviteName;
        this.couponsName = couponsName;
        this.isOverdue = isOverdue;
        this.useMall = useMall;
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public void setInviteCodeId(String inviteCodeId) {
        this.inviteCodeId = inviteCodeId;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    private String useMall;    //使用商城

    public String getUseMall() {
        return useMall;
    }

    public void setUseMall(String useMall) {
        this.useMall = useMall;
    }

    private String redirectUri;

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    private String pic;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Maps one JSON object to a coupon, matching keys to properties by name.
     */
    public static QMallCouponVO parseObject(String jsonString){
    	return JSON.parseObject(jsonString, QMallCouponVO.class);
    }
    
    /**
     * Same mapping for a JSON array, giving one coupon per element in array order.
     */
    public static List<QMallCouponVO> parseArray(String jsonString){
    	return JSON.parseArray(jsonString, QMallCouponVO.class);
    }

    /**
     * isUse 0 is checked first, so a used coupon reports used even when overdue; isUse 1 with
     * isOverdue "Y" gives expired, and isUse 1 with null gives unused.
     */
    public String getStatusInfo() {

        String tmpTips;
        if (isUse == 0) {
            tmpTips = "已使用";
        } else if ("Y".equals(isOverdue)) {
            tmpTips = "已过期";
        } else {
            tmpTips = "未使用";
        }
        return tmpTips;
    }
}
