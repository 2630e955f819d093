/*
 * Registers six activity routes under the "partner" group by writing one RouteMeta per path into
 * the atlas map the router hands in. loadInto only fills that supplied map and keeps no state, so
 * calling it again puts the same six keys and replaces the earlier values. Every entry names its
 * target activity class and repeats the group name. It also passes -1 and Integer.MIN_VALUE
 * unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.partner.FindPartnerActivity;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.partner.PartnerCommentActivity;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.business.partner.PartnerInvitationActivity;
import com.callelia.fitness.business.partner.PartnerInvitationAddActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$partner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass that fills itself in its instance
    // initializer. It pairs an extra's name with the integer code the router library reads for it;
    // here all three ids carry code 8.
    atlas.put("/partner/comment", RouteMeta.build(RouteType.ACTIVITY, PartnerCommentActivity.class, "/partner/comment", "partner", new HashMap<String, Integer>() {{put("partnerBId", 8); put("partnerAId", 8); put("partnerHeroId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/partner/detail", RouteMeta.build(RouteType.ACTIVITY, PartnerDetailActivity.class, "/partner/detail", "partner", new HashMap<String, Integer>() {{put("partnerId", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // The map key keeps the camel-case "findPartner" while the path argument is all lower case.
    // null is passed because this route declares no parameters.
    atlas.put("/partner/findPartner", RouteMeta.build(RouteType.ACTIVITY, FindPartnerActivity.class, "/partner/findpartner", "partner", null, -1, Integer.MIN_VALUE));
    // Parameter codes can differ within one route: "invitation" carries 9 while "source" carries
    // 8.
    atlas.put("/partner/invitation", RouteMeta.build(RouteType.ACTIVITY, PartnerInvitationActivity.class, "/partner/invitation", "partner", new HashMap<String, Integer>() {{put("invitation", 9); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/partner/invitationAdd", RouteMeta.build(RouteType.ACTIVITY, PartnerInvitationAddActivity.class, "/partner/invitationadd", "partner", new HashMap<String, Integer>() {{put("isNew", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/partner/myPartner", RouteMeta.build(RouteType.ACTIVITY, MyPartnerActivity.class, "/partner/mypartner", "partner", null, -1, Integer.MIN_VALUE));
  }
}
