/*
 * Holds the route strings for the partner screens and static helpers that pack extras into a
 * Bundle and open a route through QJRouter. Each route string must equal the @Route path on its
 * target activity, and each Bundle key must equal the @Autowired field name, or the intent key,
 * that the target reads.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.os.Parcelable;

import com.alveren.stcore.router.QJRouter;

public class ParterRouterPath {

    /**
     * 拍档
     */
    // MyPartnerActivity
    public static final String MY_PARTNER = "/partner/myPartner";

    // PartnerInvitationActivity
    public static final String PARTNER_INVITATION = "/partner/invitation";
    // PartnerInvitationAddActivity
    public static final String PARTNER_INVITATION_ADD = "/partner/invitationAdd";
    // FindPartnerActivity
    public static final String FIND_PARTNER = "/partner/findPartner";
    // PartnerCommentActivity
    public static final String PARTNER_COMMENT = "/partner/comment";

    // PartnerDetailActivity
    public static final String PARTNER_DETAIL = "/partner/detail";

    /**
     * 启动拍档列表
     */
    public static void launchMyPartner() {
        // No extras are passed, so MyPartnerActivity opens on page 0 with isBackToMain false.
        QJRouter.launch(ParterRouterPath.MY_PARTNER);
    }

    /**
     * 启动找拍档
     */
    public static void launchFindPartner() {
        QJRouter.launch(ParterRouterPath.FIND_PARTNER);
    }

    /**
     * 启动发表评论界面
     */
    public static void launchPartnerComment(String partnerHeroId, String partnerAId, String partnerBId) {
        Bundle bundle = new Bundle();
        // These three keys match the @Autowired fields in PartnerCommentActivity; renaming either
        // side leaves those fields unset.
        bundle.putString("partnerHeroId", partnerHeroId);
        bundle.putString("partnerAId", partnerAId);
        bundle.putString("partnerBId", partnerBId);
        QJRouter.launch(ParterRouterPath.PARTNER_COMMENT, bundle);
    }

    /**
     * 启动查看拍档榜界面
     */
    public static void launchPartnerDetail( String userId, String partnerId) {
        Bundle bundle = new Bundle();
        // Both keys match the @Autowired fields of PartnerDetailActivity.
        bundle.putString("userId", userId);
        bundle.putString("partnerId", partnerId);

        QJRouter.launch(ParterRouterPath.PARTNER_DETAIL, bundle);
    }


    /**
     * 启动拍档邀请界面
     */
    public static void launchPartnerInvitation(Parcelable parcelable, String source) {

        Bundle bundle = new Bundle();
        bundle.putString("source",source);
        bundle.putParcelable("invitation",parcelable);
        QJRouter.launch(ParterRouterPath.PARTNER_INVITATION, bundle);
    }

    /**
     * 启动新建邀请界面
     */
    public static void launchPartnerInvitationAdd(boolean isNew) {

        Bundle bundle = new Bundle();
        // Passed as a boolean extra under the same name.
        bundle.putBoolean("isNew", isNew);
        QJRouter.launch(ParterRouterPath.PARTNER_INVITATION_ADD, bundle);
    }

}
