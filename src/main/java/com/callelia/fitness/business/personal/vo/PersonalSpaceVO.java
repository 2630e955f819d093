/*
 * Holds one user's personal-space profile (avatar, identity, body data, level and experience,
 * partner details, medals and social counters) as a serializable bean filled from a JSON response
 * body. The static parse hands the whole body to fastjson, which fills the fields through the
 * matching setters, so JSON keys must match the property names here. Only two getters replace null
 * with a default: the code id reads as an empty string and the medal list as a new empty list.
 * Every other getter returns the stored value as is, and numeric fields read 0 when the JSON omits
 * them.
 */
package com.callelia.fitness.business.personal.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalSpaceVO implements Serializable{
    private String pic;                     //头像
    private String userid;                  //用户ID
    private String nickname;                //姓名
    private String sex;                     //性别
    private String age;                     //年龄
    private String height;                  //身高
    private String level;                   //等级
    private int exp;                        //经验
    private String codeid;
    private String declaration;
    private String partnerid;               //搭档ID
    /**
     * Holds the very list passed to setMedals; read it through getMedals, which never yields null.
     */
    private List<String> medals;   //勋章
    private int followcount;               //关注总数
    private int fanscount;                  //粉丝总数
    private String cityname;                //所在城市
    private int notecount;                 //笔记总数
    private int praisecount;               //获赞总数
    private int followflag;                //是否关注过？
    private String partnerpic;
    private int partnerTarentoType;
    private int isPrivilege;
    private int showQingSecretary;
    private String myPlanId;
    private double intWeight;
    private double tarWeight;
    private int tarentoType;                //用户认证类型
    private String tarentoDesc;

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getTarentoDesc() {
        return tarentoDesc;
    }

    public void setTarentoDesc(String tarentoDesc) {
        this.tarentoDesc = tarentoDesc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCodeid() {
        // Callers can concatenate or compare the result without a null check, since a stored null
        // and a stored empty string both read as "".
        return codeid == null?"":codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public List<String> getMedals() {
        // When no medals were set, each call builds a fresh empty list, so items added to that
        // returned list are not kept; store a list with setMedals first to change it. When a list
        // was set, that list itself is returned, so edits to it change this object.
        return null == medals?new ArrayList<String>():medals;
    }

    public void setMedals(List<String> medals) {
        // Keeps the caller's list reference without copying, so later changes to that list show
        // through getMedals.
        this.medals = medals;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }



    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public int getFollowflag() {
        return followflag;
    }

    public void setFollowflag(int followflag) {
        this.followflag = followflag;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getNotecount() {
        return notecount;
    }

    public void setNotecount(int notecount) {
        this.notecount = notecount;
    }

    public String getPartnerpic() {
        return partnerpic;
    }

    public void setPartnerpic(String partnerpic) {
        this.partnerpic = partnerpic;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getPartnerTarentoType() {
        return partnerTarentoType;
    }

    public void setPartnerTarentoType(int partnerTarentoType) {
        this.partnerTarentoType = partnerTarentoType;
    }

    public int getIsPrivilege() {
        return isPrivilege;
    }

    public void setIsPrivilege(int isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public int getShowQingSecretary() {
        return showQingSecretary;
    }

    public void setShowQingSecretary(int showQingSecretary) {
        this.showQingSecretary = showQingSecretary;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public double getIntWeight() {
        return intWeight;
    }

    public void setIntWeight(double intWeight) {
        this.intWeight = intWeight;
    }

    public double getTarWeight() {
        return tarWeight;
    }

    public void setTarWeight(double tarWeight) {
        this.tarWeight = tarWeight;
    }

    public static PersonalSpaceVO parse(String responseBody){
        // fastjson builds the object with the no-argument constructor and calls the setters for
        // keys that match property names. For example, {"nickname":"A","exp":20} fills nickname
        // and exp and leaves followcount at 0, and keys with no matching property are skipped.
        return JSON.parseObject(responseBody,PersonalSpaceVO.class);
    }

}
