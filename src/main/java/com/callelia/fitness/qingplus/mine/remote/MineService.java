/*
 * Singleton facade over MineApi for the personal area. Most public methods build the request,
 * filling in the current user's server id where the endpoint needs it and turning JSON objects
 * into a RequestBody, then pass the call through handle, which applies RxHelper's scheduling
 * transformer and then unwraps StCoreResponse into its payload. The class keeps no fields: the API
 * proxy and the user id are fetched again on every call. A JSONException while building a body is
 * only printed, and the request still goes out with whatever keys were set.
 */
package com.callelia.fitness.qingplus.mine.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.business.secretary.dto.SecretaryHomeDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 我的：个人资料、关注、收藏、身体档案、拍档
 */
@Singleton
public class MineService {

    @Inject
    public MineService() {
    }

    /**
     * Asks RxService for a MineApi on every call instead of holding one in a field.
     */
    private static MineApi api() {
        return RxService.createApi(MineApi.class);
    }

    /**
     * Read at call time from the application object, so a request uses whatever server id is
     * current when the method runs, not when the service was built.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    /**
     * The scheduling transformer is composed on the raw StCoreResponse stream first; handleResult
     * then maps an Observable of StCoreResponse<T> to an Observable of T, so subscribers see only
     * the payload.
     */
    private static <T> Observable<T> handle(Observable<StCoreResponse<T>> call) {
        return call.compose(RxHelper.<StCoreResponse<T>>rxSchedulerHelper())
                .compose(RxHelper.<T>handleResult());
    }

    /**
     * 把本地用户资料（昵称、性别、生日、身高、体重、目标体重、城市、宣言）提交到服务器
     */
    public Observable<String> updateUserInfo(UserModel userModel) {
        // Unlike most methods here, the user id comes from the model, not from userId(), so the
        // model must carry its server id.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userModel.getServerId());
            json.put("nickname", userModel.getNickName());
            json.put("sex", userModel.getGender());
            // Birthday is optional: when null no birthday key is sent; otherwise it becomes a
            // hyphenated yyyy-MM-dd string.
            if (userModel.getBirthday() != null) {
                json.put("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(userModel.getBirthday()));
            }
            // org.json's put with a null value removes the key instead of storing null, so any
            // null string field below is simply absent from the body.
            json.put("height", userModel.getHeight());
            json.put("weight", userModel.getCurrentWeight());
            json.put("planendweight", userModel.getPlanEndWeight());
            json.put("logo", userModel.getAvatarUrl());
            json.put("city", userModel.getCity());
            json.put("cityid", userModel.getCityId());
            json.put("declaration", userModel.getDeclaration());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().updateUserInfo(RxService.toRequestBody(json)));
    }

    /**
     * 个人空间
     * @param userId   当前用户
     * @param targetId 被查看的用户
     * @param isSelf   是否查看自己
     */
    public Observable<PersonalSpaceVO> getPersonalSpaceInfo(String userId, String targetId, boolean isSelf) {
        return handle(api().getPersonalSpaceInfo(userId, targetId, isSelf));
    }

    /**
     * 用户的专属客服（服务人员）信息
     */
    public Observable<CustomerServiceVO> getCustomerServiceInfo(String userId) {
        return handle(api().getCustomerServiceInfo(userId));
    }

    /**
     * 关注
     * @param name     当前用户昵称（通知对方用）
     * @param followId 被关注的用户
     */
    public Observable<JsonObject> addFollow(String name, String followId) {
        JSONObject json = new JSONObject();
        try {
            // The follower is taken from userId(), so callers choose only whom to follow.
            json.put("userid", userId());
            json.put("name", name);
            json.put("followid", followId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().addFollow(RxService.toRequestBody(json)));
    }

    /**
     * 取消关注
     */
    public Observable<String> removeFollow(String followId) {
        // Removes the follow from userId() to followId; the id pair travels in the query.
        return handle(api().removeFollow(userId(), followId));
    }

    /**
     * 某人的粉丝
     */
    public Observable<List<DisplayUserVO>> getFans(String targetUserId, int page) {
        // No current-user id is sent: the target user alone selects whose fans are listed.
        return handle(api().getFans(targetUserId, page));
    }

    /**
     * 某人关注的人
     */
    public Observable<List<DisplayUserVO>> getFollowedUsers(String targetUserId, int page) {
        return handle(api().getFollowedUsers(targetUserId, page));
    }

    /**
     * 收藏或取消收藏
     * @param favorited 调用方已切换后的状态
     */
    public Observable<String> createFavorites(String noteId, int favorited, int type, String userId) {
        JSONObject json = new JSONObject();
        try {
            // Here the acting user is passed in by the caller rather than read from userId().
            json.put("userid", userId);
            json.put("noteid", noteId);
            json.put("favorited", favorited);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().createFavorites(RxService.toRequestBody(json)));
    }

    /**
     * 某人发的动态
     * @param type   0 全部，2 视频
     * @param lastId 上一页最后一条的 id，首页为空
     */
    public Observable<List<NoteVO>> getPersonalFeeds(String targetUserId, int type, String lastId, int page) {
        // Sends two ids: the viewer from userId() and the viewed target.
        return handle(api().getPersonalFeeds(userId(), targetUserId, type, lastId, page));
    }

    /**
     * 我的收藏
     */
    public Observable<List<NoteVO>> getFavorites(String userId, int page) {
        return handle(api().getFavorites(userId, page));
    }

    /**
     * 视频播放完成，记一次播放；返回以视频地址 MD5 为键的播放次数
     */
    public Observable<JsonObject> addVideoPlayTime(String noteId, String url) {
        return handle(api().addVideoPlayTime(noteId, url));
    }

    /**
     * 保存收货地址（新增或修改）
     */
    public Observable<String> saveAddress(OrderAddressVO addressVO) {
        JSONObject json = new JSONObject();
        try {
            // The bean is serialized by Gson, which leaves out null fields by default, then parsed
            // back so userid can be added; put overwrites any userid Gson wrote. If parsing fails,
            // the empty object created above is sent.
            json = new JSONObject(new Gson().toJson(addressVO));
            json.put("userid", userId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().saveAddress(RxService.toRequestBody(json)));
    }

    /**
     * 收货地址列表
     */
    public Observable<List<OrderAddressVO>> getAddressList() {
        // Always lists the logged-in user's addresses; there is no paging parameter.
        return handle(api().getAddressList(userId()));
    }

    /**
     * 删除收货地址
     */
    public Observable<String> deleteAddress(String addressId) {
        return handle(api().deleteAddress(userId(), addressId));
    }

    /**
     * 我的小秘书首页
     */
    public Observable<SecretaryHomeDto> getSecretaryHome(String userId, int page) {
        // Takes the user id as an argument, unlike the purchase lists below that read it from
        // userId().
        return handle(api().getSecretaryHome(userId, page));
    }

    /**
     * 挑战金账户
     */
    public Observable<ChallengeAccount> getChallengeAccount(String userId) {
        return handle(api().getChallengeAccount(userId));
    }

    /**
     * 我的加速服务
     */
    public Observable<List<MyVipServiceDto>> getMyVipService() {
        return handle(api().getMyVipService(userId()));
    }

    /**
     * 我参加的活动
     */
    public Observable<List<HotActivitesDto>> getMyQingActivites() {
        return handle(api().getMyQingActivites(userId()));
    }

    /**
     * 我的电子食谱
     */
    public Observable<List<ElectronicRecipeDto>> getMyElectronicRecipes(int page) {
        return handle(api().getMyElectronicRecipes(userId(), page));
    }

    /**
     * 身体档案首页
     */
    public Observable<BodyFileDto> getBodyFileData() {
        return handle(api().getBodyFileData(userId()));
    }

    /**
     * 身体档案历史照片
     */
    public Observable<BodyPhotoHistoryDto> getBodyFilePhotoHistory() {
        return handle(api().getBodyFilePhotoHistory(userId()));
    }

    /**
     * 保存一组身体照片（正面、侧面，已上传的地址）
     */
    public Observable<String> saveBodyFilePhoto(String frontImageUrl, String sideImageUrl) {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId());
            json.put("frontimage", frontImageUrl);
            json.put("sideimage", sideImageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().saveBodyFilePhoto(RxService.toRequestBody(json)));
    }

    /**
     * 删除一组身体照片
     */
    public Observable<String> deleteBodyFilePhoto(String id) {
        return handle(api().deleteBodyFilePhoto(userId(), id));
    }

    /**
     * 保存围度
     */
    public Observable<String> saveBodyDegree(BodyDegreeDto bodyDegreeDto) {
        JSONObject json = new JSONObject();
        try {
            // Same Gson round trip as saveAddress: null fields of the measurement object are
            // dropped and userid is added on top.
            json = new JSONObject(new Gson().toJson(bodyDegreeDto));
            json.put("userid", userId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().saveBodyDegree(RxService.toRequestBody(json)));
    }

    /**
     * 某一围度的趋势
     * @param type BodyDegreeDataTypeEnums 的 code
     */
    public Observable<List<BodyTrendDataDto>> getBodyDegreeTrend(String userId, String type, int page, int pageSize) {
        return handle(api().getBodyDegreeTrend(userId, type, page, pageSize));
    }

    /**
     * 拍档英雄榜
     */
    public Observable<List<PartnerHeroVO>> getHeroList(int page) {
        return handle(api().getHeroList(page));
    }

    /**
     * 英雄榜某一对拍档的评论
     */
    public Observable<List<PartnerCommentVO>> getHeroComments(int page, String partnerHeroId) {
        return handle(api().getHeroComments(page, partnerHeroId));
    }

    /**
     * 评论英雄榜的一对拍档
     */
    public Observable<String> saveHeroComment(JSONObject json) {
        // The caller's JSON is sent untouched; no userid is added here, unlike findInvitations.
        return handle(api().saveHeroComment(RxService.toRequestBody(json)));
    }

    /**
     * 按条件（性别、体型、城市、页码）找拍档
     */
    public Observable<List<InvitationVO>> findInvitations(JSONObject params) {
        try {
            // Writes userid into the caller's own JSONObject, so the object passed in is changed
            // as a side effect and keeps the key afterwards.
            params.put("userid", userId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().findInvitations(RxService.toRequestBody(params)));
    }

    /**
     * 发布（isNew）或修改自己的找拍档邀请
     * @param size        体型：偏瘦、标准、超重、肥胖
     * @param declaration 拍档宣言
     */
    public Observable<String> saveInvitation(boolean isNew, String size, String declaration) {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId());
            // isnew goes out as a JSON boolean, while size and declaration are removed from the
            // body when null.
            json.put("isnew", isNew);
            json.put("size", size);
            json.put("declaration", declaration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return handle(api().saveInvitation(RxService.toRequestBody(json)));
    }

    /**
     * 邀请某人做拍档
     */
    public Observable<String> invitePartner(String targetId) {
        // The sender is userId(); only the invited user is chosen by the caller.
        return handle(api().invitePartner(userId(), targetId));
    }

    /**
     * 收到的拍档申请
     */
    public Observable<InvitationListVO> getPartnerApplyList(int page, String userId) {
        return handle(api().getPartnerApplyList(page, userId));
    }

    /**
     * 处理拍档关系
     * @param action agree_partner 同意，release_partner 解除，其它由服务器解释
     */
    public Observable<String> confirmPartner(String targetId, String action) {
        // action is forwarded without checking it against the two documented values.
        return handle(api().confirmPartner(userId(), targetId, action));
    }

    /**
     * 忽略拍档申请：currentUserId 非空时忽略全部，applyUserId 非空时只忽略这一条
     */
    public Observable<String> removePartnerApply(String currentUserId, String applyUserId) {
        // Both ids are forwarded as given; Retrofit leaves a null one out of the query, which
        // means only the non-null key reaches the server.
        return handle(api().removePartnerApply(currentUserId, applyUserId));
    }

    /**
     * 某人与其拍档的详情（按用户）
     */
    public Observable<PartnerHeroDetailVO> getPartnerHeroDetail(String userId) {
        // getPartnerHeroDetail and getPartnerHeroDetailById reach the same endpoint; only the
        // query key differs.
        return handle(api().getPartnerHeroDetail(userId));
    }

    /**
     * 一对拍档的详情（按拍档关系 id）
     */
    public Observable<PartnerHeroDetailVO> getPartnerHeroDetailById(String partnerId) {
        return handle(api().getPartnerHeroDetailById(partnerId));
    }

    /**
     * 拍档交流群的地址
     */
    public Observable<InvitationListVO> getGroupUrl() {
        return handle(api().getGroupUrl(userId()));
    }
}
