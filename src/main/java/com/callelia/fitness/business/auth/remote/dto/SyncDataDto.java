/*
 * Root of the data the server returns after login or registration. Tokens, ids, nickname and
 * today's step count sit directly on it, while the profile, invitation, plan, third-party bindings
 * and bound devices are nested objects or lists. Every member is a plain getter/setter pair
 * without validation, so nested objects and lists stay null until set and must be checked before
 * reading through them.
 */
package com.callelia.fitness.business.auth.remote.dto;

import com.callelia.fitness.business.auth.vo.LoginWayVO;

import java.util.List;

/**
 * 登录、注册后服务器同步给客户端的数据
 */
public class SyncDataDto {

    /**
     * Two separate tokens; nothing here relates one to the other or derives one from the other.
     */
    private String tokenid; // 令牌
    private String xsToken; // 会员令牌
    /**
     * userid, codeid and nickname also exist on FitUserDataDto; the two copies are separate fields
     * and nothing here keeps them in step.
     */
    private String userid; // 用户id
    private String codeid; // 用户编号
    private String nickname; // 昵称
    private int step; // 当日步数
    private FitUserDataDto fitUserDataDto; // 用户基本信息
    private InvitationDto invitationDto; // 机构邀请信息
    private PlanInfoDto planInfoDto; // 计划信息
    private List<LoginWayVO> bindInfoDto; // 第三方账号绑定信息
    private List<UserDeviceDto> userDeviceDtos; // 设备绑定信息

    public String getTokenid() {
        return tokenid;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    public String getXsToken() {
        return xsToken;
    }

    public void setXsToken(String xsToken) {
        this.xsToken = xsToken;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public FitUserDataDto getFitUserDataDto() {
        return fitUserDataDto;
    }

    public void setFitUserDataDto(FitUserDataDto fitUserDataDto) {
        this.fitUserDataDto = fitUserDataDto;
    }

    public InvitationDto getInvitationDto() {
        return invitationDto;
    }

    public void setInvitationDto(InvitationDto invitationDto) {
        this.invitationDto = invitationDto;
    }

    public PlanInfoDto getPlanInfoDto() {
        return planInfoDto;
    }

    public void setPlanInfoDto(PlanInfoDto planInfoDto) {
        this.planInfoDto = planInfoDto;
    }

    public List<LoginWayVO> getBindInfoDto() {
        return bindInfoDto;
    }

    /**
     * Stores the list reference as passed, so later changes to the caller's list show through the
     * getter.
     */
    public void setBindInfoDto(List<LoginWayVO> bindInfoDto) {
        this.bindInfoDto = bindInfoDto;
    }

    public List<UserDeviceDto> getUserDeviceDtos() {
        return userDeviceDtos;
    }

    public void setUserDeviceDtos(List<UserDeviceDto> userDeviceDtos) {
        this.userDeviceDtos = userDeviceDtos;
    }
}
