/*
 * Retrofit interface declaring the HTTP calls for the personal area: profile, follows, favorites,
 * addresses, body file and partner matching. MineService builds the implementation through
 * RxService.createApi and wraps each returned Observable. Each method answers with an rx
 * Observable of StCoreResponse, whose payload type is what MineService passes on. POST calls take
 * a ready RequestBody that the service assembles from JSON, while GET calls map their parameters
 * one to one onto query keys.
 */
package com.callelia.fitness.qingplus.mine.remote;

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
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 我的：个人资料、关注、收藏、身体档案、拍档
 */
public interface MineApi {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the base URL,
     * dropping any path the base URL carries; the paths mix v4 and v7 segments.
     */
    @POST("/ws/fit/v4/user/update")
    Observable<StCoreResponse<String>> updateUserInfo(@Body RequestBody body);

    /**
     * isSelf is sent as the text true or false; Retrofit omits any query parameter whose value is
     * null, so a null targetId leaves targetid out of the URL.
     */
    @GET("/ws/fit/v4/personal/space")
    Observable<StCoreResponse<PersonalSpaceVO>> getPersonalSpaceInfo(@Query("userid") String userId,
                                                                    @Query("targetid") String targetId,
                                                                    @Query("isself") boolean isSelf);

    @GET("/ws/fit/v7/customerservice/info")
    Observable<StCoreResponse<CustomerServiceVO>> getCustomerServiceInfo(@Query("userid") String userId);

    /**
     * Answers with a raw JsonObject, so no typed class describes the follow result.
     */
    @POST("/ws/fit/v4/follow/add")
    Observable<StCoreResponse<JsonObject>> addFollow(@Body RequestBody body);

    /**
     * A state-changing call sent as GET, with both ids in the query string instead of a body.
     */
    @GET("/ws/fit/v4/follow/remove")
    Observable<StCoreResponse<String>> removeFollow(@Query("userid") String userId,
                                                    @Query("followid") String followId);

    /**
     * getFans and getFollowedUsers share the same parameters and element type and differ only in
     * path.
     */
    @GET("/ws/fit/v4/follow/fans")
    Observable<StCoreResponse<List<DisplayUserVO>>> getFans(@Query("userid") String userId,
                                                            @Query("page") int page);

    @GET("/ws/fit/v4/follow/list")
    Observable<StCoreResponse<List<DisplayUserVO>>> getFollowedUsers(@Query("userid") String userId,
                                                                     @Query("page") int page);

    /**
     * Both the viewer and the viewed user go in the query; lastid together with page drives
     * paging, and a null lastId drops the key entirely.
     */
    @GET("/ws/fit/v4/personal/feeds")
    Observable<StCoreResponse<List<NoteVO>>> getPersonalFeeds(@Query("userid") String userId,
                                                              @Query("targetid") String targetId,
                                                              @Query("type") int type,
                                                              @Query("lastid") String lastId,
                                                              @Query("page") int page);

    @POST("/ws/fit/v4/favorites/create")
    Observable<StCoreResponse<String>> createFavorites(@Body RequestBody body);

    @GET("/ws/fit/v4/favorites/list")
    Observable<StCoreResponse<List<NoteVO>>> getFavorites(@Query("userid") String userId,
                                                          @Query("page") int page);

    /**
     * Retrofit query-encodes the url value, so a full video address can be passed as is.
     */
    @GET("/ws/fit/v4/note/videoplay")
    Observable<StCoreResponse<JsonObject>> addVideoPlayTime(@Query("noteid") String noteId,
                                                            @Query("url") String url);

    @POST("/ws/fit/v4/address/save")
    Observable<StCoreResponse<String>> saveAddress(@Body RequestBody body);

    @GET("/ws/fit/v4/address/list")
    Observable<StCoreResponse<List<OrderAddressVO>>> getAddressList(@Query("userid") String userId);

    /**
     * Uses the key id for the address id; deleteBodyFilePhoto reuses the same key name for a photo
     * id.
     */
    @GET("/ws/fit/v4/address/delete")
    Observable<StCoreResponse<String>> deleteAddress(@Query("userid") String userId,
                                                     @Query("id") String addressId);

    @GET("/ws/fit/v7/secretary/home")
    Observable<StCoreResponse<SecretaryHomeDto>> getSecretaryHome(@Query("userid") String userId,
                                                                  @Query("page") int page);

    @GET("/ws/fit/v7/challenge/account")
    Observable<StCoreResponse<ChallengeAccount>> getChallengeAccount(@Query("userid") String userId);

    @GET("/ws/fit/v7/vipservice/mine")
    Observable<StCoreResponse<List<MyVipServiceDto>>> getMyVipService(@Query("userid") String userId);

    @GET("/ws/fit/v7/activities/mine")
    Observable<StCoreResponse<List<HotActivitesDto>>> getMyQingActivites(@Query("userid") String userId);

    /**
     * Paged, unlike the vipservice and activities lists just above, which take only the user id.
     */
    @GET("/ws/fit/v7/recipe/mine")
    Observable<StCoreResponse<List<ElectronicRecipeDto>>> getMyElectronicRecipes(@Query("userid") String userId,
                                                                                 @Query("page") int page);

    @GET("/ws/fit/v7/bodyfile/home")
    Observable<StCoreResponse<BodyFileDto>> getBodyFileData(@Query("userid") String userId);

    @GET("/ws/fit/v7/bodyfile/photo/history")
    Observable<StCoreResponse<BodyPhotoHistoryDto>> getBodyFilePhotoHistory(@Query("userid") String userId);

    @POST("/ws/fit/v7/bodyfile/photo/save")
    Observable<StCoreResponse<String>> saveBodyFilePhoto(@Body RequestBody body);

    @GET("/ws/fit/v7/bodyfile/photo/delete")
    Observable<StCoreResponse<String>> deleteBodyFilePhoto(@Query("userid") String userId,
                                                           @Query("id") String id);

    /**
     * The body is built by MineService from a Gson dump of the measurement object.
     */
    @POST("/ws/fit/v7/bodyfile/bodydegree/save")
    Observable<StCoreResponse<String>> saveBodyDegree(@Body RequestBody body);

    /**
     * type is a string code, unlike the int type of getPersonalFeeds; page and pagesize are both
     * sent as plain decimal numbers.
     */
    @GET("/ws/fit/v7/bodyfile/bodydegree/trend")
    Observable<StCoreResponse<List<BodyTrendDataDto>>> getBodyDegreeTrend(@Query("userid") String userId,
                                                                         @Query("type") String type,
                                                                         @Query("page") int page,
                                                                         @Query("pagesize") int pageSize);

    /**
     * Takes no user id at all; the ranking is requested by page only.
     */
    @GET("/ws/fit/v4/partner/heroes")
    Observable<StCoreResponse<List<PartnerHeroVO>>> getHeroList(@Query("page") int page);

    /**
     * Page comes first in the parameter list, and the hero id is sent under the key
     * partnerdetailsid.
     */
    @GET("/ws/fit/v4/partner/hero/comments")
    Observable<StCoreResponse<List<PartnerCommentVO>>> getHeroComments(@Query("page") int page,
                                                                       @Query("partnerdetailsid") String heroId);

    @POST("/ws/fit/v4/partner/hero/comment")
    Observable<StCoreResponse<String>> saveHeroComment(@Body RequestBody body);

    /**
     * A POST whose whole filter lives in the JSON body; MineService adds userid to it before
     * sending.
     */
    @POST("/ws/fit/v4/partner/find")
    Observable<StCoreResponse<List<InvitationVO>>> findInvitations(@Body RequestBody body);

    @POST("/ws/fit/v4/partner/invitation/save")
    Observable<StCoreResponse<String>> saveInvitation(@Body RequestBody body);

    @GET("/ws/fit/v4/partner/invite")
    Observable<StCoreResponse<String>> invitePartner(@Query("userid") String userId,
                                                     @Query("targetid") String targetId);

    /**
     * Page precedes userid here, the reverse of most calls in this interface.
     */
    @GET("/ws/fit/v4/partner/applylist")
    Observable<StCoreResponse<InvitationListVO>> getPartnerApplyList(@Query("page") int page,
                                                                     @Query("userid") String userId);

    /**
     * action is passed through verbatim; the server interprets its value.
     */
    @GET("/ws/fit/v4/partner/confirm")
    Observable<StCoreResponse<String>> confirmPartner(@Query("userid") String userId,
                                                      @Query("targetid") String targetId,
                                                      @Query("action") String action);

    /**
     * Either argument may be null; Retrofit then omits that key, which lets one endpoint serve
     * both the clear-all and the single-entry form.
     */
    @GET("/ws/fit/v4/partner/apply/remove")
    Observable<StCoreResponse<String>> removePartnerApply(@Query("userid") String userId,
                                                          @Query("applyuserid") String applyUserId);

    /**
     * This and getPartnerHeroDetailById hit the same path and differ only in the query key, userid
     * versus partnerid.
     */
    @GET("/ws/fit/v4/partner/detail")
    Observable<StCoreResponse<PartnerHeroDetailVO>> getPartnerHeroDetail(@Query("userid") String userId);

    @GET("/ws/fit/v4/partner/detail")
    Observable<StCoreResponse<PartnerHeroDetailVO>> getPartnerHeroDetailById(@Query("partnerid") String partnerId);

    /**
     * Reuses InvitationListVO as the response type rather than a dedicated class.
     */
    @GET("/ws/fit/v4/partner/groupurl")
    Observable<StCoreResponse<InvitationListVO>> getGroupUrl(@Query("userid") String userId);
}
