/*
 * Shows the signed-in user's profile page. It renders any cached profile first, then fetches fresh
 * profile and customer-service data through the injected MineService and caches the profile per
 * server id. Binding the profile loads up to four feed photos, sets the partner tag and badge and
 * starts the invite banner. One click handler maps each bound view to analytics events and a
 * target screen, and RxBus events either reload the data or update the message badges. A QR scan
 * opens the capture screen and, on a matching result, asks the user before sending a TV login
 * request.
 */
package com.callelia.fitness.qingplus.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.business.setting.zxing.android.CaptureActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.MyPlanEmptyActivity;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.mine_useravatar_iv)
    ProfileImageView mine_useravatar_iv; //头像
    @BindView(R.id.mine_username_tv)
    TextView mine_username_tv; //昵称
    @BindView(R.id.mine_codeid_tv)
    TextView mine_codeid_tv; //ID

    @BindView(R.id.mine_feed_count_tv)
    TextView mine_feed_count_tv; //饭圈数量
    @BindView(R.id.mine_follow_count_tv)
    TextView mine_follow_count_tv; //关注的数量
    @BindView(R.id.mine_fans_count_tv)
    TextView mine_fans_count_tv;//粉丝数量

    /**
     * Shown only when the profile reports notes but the photo request returns an empty list;
     * bindData hides it when there are no notes at all.
     */
    @BindView(R.id.mine_empty_pictures_layout)
    TextView mine_empty_pictures_layout;//无照片时显示控件
    @BindView(R.id.mine_pictures_gv)
    EmptyClickGridView mine_pictures_gv; //空白处点击gridView
    /**
     * The divider is made visible whenever the photo grid is hidden and is hidden again once the
     * grid shows photos.
     */
    @BindView(R.id.mine_pictures_line)
    View mine_pictures_line;

    /**
     * Removed and cleared in onSupportInvisible, so a second call while it is null does nothing.
     */
    private Tooltip.TooltipView mSecretaryTooltipView;
    @BindView(R.id.mine_fatscale_tip_imageview)
    ImageView mine_fatscale_tip_imageview; //体脂秤引导提示
    @BindView(R.id.mine_vipservice_tip_imageview)
    ImageView mine_vipservice_tip_imageview; //VIP服务引导提示

    /**
     * Whether this tip shows is decided each time the page becomes visible, from a per-version
     * config flag and the bound-mobile state.
     */
    @BindView(R.id.mine_bindphone_tip_layout)
    RelativeLayout mine_bindphone_tip_layout;
    @BindView(R.id.mine_vipservice_iv)
    ImageView mine_vipservice_iv;//vip服务
    @BindView(R.id.mine_partner_layout)
    LinearLayout mine_partner_layout; //申请伙伴layout
    // 我的伙伴布局主要为了角标提醒
    @BindView(R.id.mine_partner_imageview_layout)
    RelativeLayout mine_partner_imageview_layout;
    // vip服务布局主要为了角标提醒
    @BindView(R.id.mine_vipservice_imageview_layout)
    RelativeLayout mine_vipservice_imageview_layout;

    @BindView(R.id.mine_invite_friends_banner)
    Banner mine_invite_friends_banner; // 邀请好友banner

    @BindView(R.id.mine_send_feed_btn)
    TextView mine_send_feed_btn;//发送饭圈

    /**
     * Replaced with a new adapter each time the photo request succeeds.
     */
    private FixedPhotoImageAdapter mPhotoImageAdapter;//照片适配器
    /**
     * Created in initToolTip and attached to the VIP service image layout; null until then, which
     * is why the message event handler checks it.
     */
    private Badge mServiceMessageBadge;
    /**
     * Created in initPartnerStatus, which runs only after a profile has been bound, so it can
     * still be null when a message event arrives.
     */
    private Badge mPartnerMessageBadge;
    /**
     * Filled from the customer-service response; the VIP service icon opens it only once it is
     * non-empty, so clicks before that response do nothing.
     */
    private String campyUrl;
    public static final String FRAGMENT_TAG = "MineFragment";
    /**
     * RxBus tag that refreshAfterDetePhoto listens on; posting true with it reloads this page.
     */
    public static final String RXBUS_REFRESH_PERSONAL_FRAGMENT = "RXBUS_REFRESH_PERSONAL_FRAGMENT";

    /*
    * 返回键值
    * */
    private static final String DECODED_CONTENT_KEY = "codedContent";

    /**
     * Current profile, set from the cache in showCacheData and then replaced by the network
     * result; many click paths do nothing while it is null.
     */
    private PersonalSpaceVO personalVO;
    /**
     * Combined with the server id when reading and writing, so each user gets a separate cache
     * entry.
     */
    private final String CACHE_KEY = "PERSONAL_FRAGMENT_SPACE_DATA";
    /**
     * Request code passed to the capture screen and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * Tag values stored on the partner layout: FIND when the profile has no partner id and VIEW
     * when it has one. PERSONALPAGE is also accepted by partnerLayoutOnclick.
     */
    private static final int PARTNER_STATUS_FIND = 0;
    private static final int PARTNER_STATUS_VIEW = 1;
    private static final int PARTNER_STATUS_VIEW_PERSONALPAGE = 4;
    /**
     * Caps both the number of photos copied from the response and the size given to the photo
     * adapter.
     */
    static final int MAX_PHOTO_SHOW_NUM = 4;

    /**
     * Gates the bind-phone tip check in onSupportVisible.
     */
    private boolean isLoading = false;

    /**
     * Injected in init; it is null until then, so neither request may run before injection.
     */
    @Inject
    MineService mineService;

    public static MineFragment newInstance(){
        return new MineFragment();
    }

    public MineFragment(){

    }

    /**
     * Order matters: register with RxBus so the reactor methods can receive events, inject so
     * mineService exists, show cached data so the page is not blank, then start both requests and
     * finally create the service badge.
     */
    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
        this.getActivityComponent().inject(this);

        showCacheData();
        loadUserPageInfo();
        initToolTip();
    }

    /**
     * Pushes personalVO into the header views and decides the photo area from the note count. It
     * runs once for cached data and again for network data, so the banner and partner state are
     * set up on each call.
     */
    private void bindData() {
        if(personalVO != null){
            mine_useravatar_iv.loadProfileImaage(personalVO.getPic(), personalVO.getSex(), personalVO.getTarentoType());
            mine_username_tv.setText(personalVO.getNickname());
            mine_codeid_tv.setText("ID:" + personalVO.getCodeid());
            mine_feed_count_tv.setText("" + personalVO.getNotecount());
            mine_follow_count_tv.setText("" + personalVO.getFollowcount());
            mine_fans_count_tv.setText("" + personalVO.getFanscount());

            //判断是否显示图片
            boolean hasPictures = personalVO.getNotecount() > 0;
			
            // With notecount 3 the send-feed button is hidden and loadPics fills the grid or shows
            // the empty hint; with notecount 0 the grid and empty hint are hidden and the
            // send-feed button plus divider are shown, with no photo request.
            if (hasPictures) {
                mine_send_feed_btn.setVisibility(View.GONE);
                loadPics();
            } else {
                mine_send_feed_btn.setVisibility(View.VISIBLE);
                mine_empty_pictures_layout.setVisibility(View.GONE);
                mine_pictures_gv.setVisibility(View.GONE);
                mine_pictures_line.setVisibility(View.VISIBLE);
            }

            // Runs after the counts are bound so the partner tag and cached user record match this
            // profile.
            initPartnerStatus();
            initInvateFriends();
        }
    }

    /**
     * Sets up the invite banner with two local drawables. The image loader receives each drawable
     * id as the path object, and each click opens the matching mini program page.
     */
    private void initInvateFriends() {
        List<Integer> localImages = new ArrayList<>();
        localImages.add(R.mipmap.banner_invite_friends_haihaichi);
        localImages.add(R.mipmap.banner_invite_friends_kafei);
        mine_invite_friends_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path is one of the Integer resource ids from localImages, so toString then
                // parseInt turns it back into the int resource id; the URL argument is left empty.
                StImageUtils.loadCommonImage(context,
                        "",
                        Integer.parseInt(path.toString()),
                        imageView);
            }
        });
        //设置图片集合
        mine_invite_friends_banner.setImages(localImages);
        mine_invite_friends_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position 0 builds a path ending in step=0 and any other position builds one
                // ending in step=1, so each banner opens its own step of the same page.
                String path = "pages/my/pages/old-invite-new/main?step=" + (position == 0 ? "0" : "1");

                // The binding status is a JSON array stored in AppConfig; the loop marks the
                // account as bound when any entry has the login way byweixin, and duplicates
                // change nothing.
                List<LoginWayVO> loginWaylist = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                boolean isbindWeiXin = false;
                for(LoginWayVO vo : loginWaylist) {
                    if(vo.getLoginway().equals("byweixin")) {
                        isbindWeiXin = true;
                    }
                }
                // Bound accounts open the mini program directly; others get a dialog whose
                // positive button dismisses it and opens the account binding screen, and whose
                // negative button only dismisses it.
                if(isbindWeiXin) {
                    QJShareUtils.openYanXiaoChengXu(getActivity(), path);
                } else {
                    final CommonTipsDialog mTipsDialog =  AlertDialogUtil.getCommonTipsDialog(getActivity(), "", "打开小程序需要您绑定微信账号，是否绑定微信？", "绑定微信", "取消");
                    mTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                        }
                    });
                    mTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                            AccountBindingActivity.launchActivity(getActivity());
                        }
                    });
                    mTipsDialog.show();
                }
            }
        });
        // Auto play must be set before start, which begins the banner with the images and listener
        // set above.
        mine_invite_friends_banner.isAutoPlay(true);
        mine_invite_friends_banner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mSecretaryTooltipView != null) {
            mSecretaryTooltipView.remove();
            mSecretaryTooltipView = null;
        }
    }

    /**
     * Rechecks the bind-phone tip each time the page is shown, so a phone bound elsewhere hides it
     * on return.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (!isLoading) {
            // The flag key adds the app version name, so closing the tip hides it for the current
            // version only; a new version name gives a new key and the tip can show again. Missing
            // or non-true values fall through to the bound-mobile check.
            if (!StringUtils.isEmpty(appConfig.get("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName)) &&
                    appConfig.get("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName).equals("true")) {
                // 已关闭绑定手机号提示
                mine_bindphone_tip_layout.setVisibility(View.GONE);

            } else {
                // The tip is shown only when the user has not closed it for this version and has
                // no bound mobile.
                if (applicationEx.isBindMobile()) {
                    // 已经绑定手机号
                    mine_bindphone_tip_layout.setVisibility(View.GONE);
                } else {
                    mine_bindphone_tip_layout.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Matches the RxBus registration in init so the bus stops calling this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(boolean refresh) {

    }

    /*******************************************
     * 网络请求
     *******************************************/

    /**
     * 加载个人信息
     */
    public void loadUserPageInfo() {
        // The two requests run independently; neither waits for the other, and each updates its
        // own views when it returns.
        loadCustomerServiceInfo();
        loadPersonalSpaceInfo();
    }

    /**
     * The server id is passed as both the viewer and the owner, so this loads the user's own
     * space.
     */
    private void loadPersonalSpaceInfo() {
        mineService.getPersonalSpaceInfo(applicationEx.getServerId(), applicationEx.getServerId(), true)
                .subscribe(new ResponseSubscriber<PersonalSpaceVO>() {
                    @Override
                    protected void responseOnNext(PersonalSpaceVO data) {
                        // A null response changes nothing on screen but still clears personalVO,
                        // so clicks that need a profile are ignored until a later load succeeds.
                        personalVO = data;
                        if (personalVO != null) {
                            // Caches before binding so the next init can show this profile at once
                            // through showCacheData.
                            applicationEx.saveObject(personalVO, CACHE_KEY + applicationEx.getServerId());
                            bindData();

                            // Copies the partner id into the stored user record so other code
                            // reading the database sees the same partner.
                            UserModel userModel = applicationEx.getCurrentUser();
                            userModel.setPartnerId(personalVO.getPartnerid());
                            applicationEx.getDBService().updateUser(userModel);
                        }
                    }

                    // Errors are ignored, so the cached profile, if any, stays on screen.
                    @Override
                    protected void responseOnError(int code, String message) {
                    }
                });
    }

    private void loadCustomerServiceInfo() {
        mineService.getCustomerServiceInfo(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<CustomerServiceVO>() {
                    @Override
                    protected void responseOnNext(CustomerServiceVO data) {
                        // An isBuy of 0 picks me_btn_camp_added as the icon background and any
                        // other value picks me_btn_camp.
                        int bg = (data.getIsBuy() == 0) ? R.mipmap.me_btn_camp_added : R.mipmap.me_btn_camp;
                        campyUrl = data.getUrl();
                        mine_vipservice_iv.setBackgroundResource(bg);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                    }
                });
    }

    /**
     * 显示缓存数据
     */
    private void showCacheData() {
        // Reads the per-user entry only if it exists; a missing or null entry leaves the page
        // empty until the network result arrives.
        if (applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {
            personalVO = (PersonalSpaceVO) applicationEx.readObject(CACHE_KEY + applicationEx.getServerId());

            if (personalVO != null) {
                bindData();
            }
        }
    }


    /**
     * Called after showCacheData, so the service badge is created even when no profile has been
     * bound yet.
     */
    private void initToolTip() {

        // Built once and reused; the badge sits at the top end of the VIP service layout and takes
        // its color from the core module's primary color.
        if (mServiceMessageBadge == null) {
            mServiceMessageBadge = new QBadgeView(getContext()).bindTarget(mine_vipservice_imageview_layout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, true)
                    .setBadgePadding(5, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));

        }

        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_FATSCALE")) {
            mine_fatscale_tip_imageview.setVisibility(View.GONE);
        } else {
            mine_fatscale_tip_imageview.setVisibility(View.GONE);
        }

        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE")) {
            mine_vipservice_tip_imageview.setVisibility(View.GONE);
        } else {
            mine_vipservice_tip_imageview.setVisibility(View.GONE);
        }
    }

    /**
     * 点击侦听
     *
     * @param view
     */
    @OnClick({R.id.mine_bodyfile_layout, R.id.mine_datacenter_layout,
            R.id.mine_plan_tv, R.id.mine_collect_layout,
            R.id.mine_fatscale_layout, R.id.mine_diagnosis_tv,
            R.id.mine_activitys_layout, R.id.mine_partner_layout,
            R.id.mine_vipservice_layout, R.id.mine_kefu_tv,
            R.id.mine_medal_iv, R.id.mine_setting_tv,
            R.id.mine_order_layout, R.id.mine_property_layout,
            R.id.mine_userinfo_layout, R.id.mine_feed_count_layout,
            R.id.mine_follow_count_layout, R.id.mine_empty_pictures_layout,
            R.id.mine_fans_count_layout, R.id.mine_vipservice_iv, R.id.mine_bindphone_tip_close,
            R.id.mine_bindphone_tip_layout, R.id.mine_weighttagret_tv, R.id.mine_tvscan_tv, R.id.mine_send_feed_btn})
    public void onClick(View view) {
        // Each case may record analytics events before it navigates; clicks on ids without a case
        // fall to default and do nothing.
        switch (view.getId()) {
            /**
             * 我的身体档案
             */
            case R.id.mine_bodyfile_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4002");

                BodyFileActivity.launchActivity(getActivity());
                break;
            /**
             * 数据中心
             */
            case R.id.mine_datacenter_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4001");
                Utils.jumpUI(view.getContext(), DataCenterActivity.class);
                break;
            /**
             * 我的收藏
             */
            case R.id.mine_collect_layout:

                QJAnalyticsUtils.recordEvent(getActivity(), "4009");
                Utils.jumpNewTaskUI(view.getContext(), CollectedActivity.class);
                break;
            /**
             * 我的青计划
             */
            case R.id.mine_plan_tv:
                QJAnalyticsUtils.recordEvent(getActivity(), "4011");
                AppAnalytics.sharedInstance().recordEvent("5b32ef26e137d56c789e7300");

                // The analytics events are already recorded, but without a profile nothing opens.
                // With a profile, an empty plan id opens the empty-plan screen and any other id
                // opens that plan's detail page.
                if (personalVO == null) {
                    break;
                }
                if (StringUtils.isEmpty(personalVO.getMyPlanId())) {
                    MyPlanEmptyActivity.launchActivity(getActivity());
                } else {
                    GeneratedPlanDetailActivity.launchSharePage(getActivity(), personalVO.getMyPlanId());
                }

                break;
            /**
             * 我的活动
             */
            case R.id.mine_activitys_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4010");
                AppAnalytics.sharedInstance().recordEvent("5b32ef1d0d754455d9c22117");

                MyQingActivitesActivity.launchActivity(getActivity());
                break;
            /**
             * 体脂秤
             */
            case R.id.mine_fatscale_layout:
                // Opens device selection with the extra where set to 1.
                Intent intent = new Intent();
                intent.putExtra("where", 1);
                intent.setClass(getActivity(),SelectBindDeviceActivity.class);
                startActivity(intent);
                break;
            /**
             * 网络诊断
             */
            case R.id.mine_diagnosis_tv:

                // Appends the user's server id as the userid query parameter to the diagnosis page
                // under the H5 base URL.
                String url = RxService.BASE_H5_URL + "/community/V6/views/diagnosis-app.html?userid=" + applicationEx.getServerId();
                WebViewActivity.launchActivity(getActivity(), url);
                break;
            /**
             * 我的伙伴
             */
            case R.id.mine_partner_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4007");
                AppAnalytics.sharedInstance().recordEvent("5a6170d061ed1ee7d015b287");

                partnerLayoutOnclick(view.getContext());
                break;

            /**
             * VIP服务
             */
            case R.id.mine_vipservice_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4006");
                AppAnalytics.sharedInstance().recordEvent("5b32eefce137d56c789e72ff");

                // Marks the VIP service guide as seen and hides its hint image before opening the
                // service screen.
                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE");
                mine_vipservice_tip_imageview.setVisibility(View.GONE);
                MyVipServiceAcitivity.launchActivity(getActivity());
                break;

            /**
             * 资产
             */
            case R.id.mine_property_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4005");
                PropertyActivity.launchActivity(view.getContext(), PropertyActivity.INDEX_ACCOUNT);
                break;

            /**
             * 青客服
             */
            case R.id.mine_kefu_tv:
                CshCenterMainActivity.launchActivity(getActivity());
                break;

            /**
             * 勋章
             */
            case R.id.mine_medal_iv:

                ChallengeMedalListActivity.launchActivity(getActivity());

                break;
            /**
             * 我的订单
             */
            case R.id.mine_order_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4004");

                MyOrderListActivity.launchActivity(view.getContext(), 0);
                break;
            /**
             * 设置
             */
            case R.id.mine_setting_tv:
                Utils.jumpNewTaskUI(view.getContext(), SettingActivity.class);
                break;
            /**
             * 个人信息
             */
            case R.id.mine_userinfo_layout:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ff");
                PersonalInfoActivity.launchActivity(view.getContext(), null);
                break;
            /**
             * 饭圈
             */
            case R.id.mine_feed_count_layout:
                // Records the same event and opens the same page as the user info case.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ff");

                PersonalInfoActivity.launchActivity(view.getContext(), null);
                break;
            /**
             * 关注
             */
            case R.id.mine_follow_count_layout:
                // Follow and fan lists need the user id and nickname from the profile, so these
                // clicks are ignored until a profile is loaded.
                if (personalVO != null) {
                    FansAndFollowActivity.launchFollowActivity(view.getContext(), personalVO.getUserid(),
                            personalVO.getNickname());
                }
                break;

            /**
             * 粉丝数量
             */
            case R.id.mine_fans_count_layout:

                if (personalVO != null) {
                    FansAndFollowActivity.launchFansActivity(view.getContext(), personalVO.getUserid(),
                            personalVO.getNickname());
                }
                break;

            /**
             * 无照片提示
             */
            case R.id.mine_empty_pictures_layout:

                PersonalInfoActivity.launchActivity(view.getContext(), null);
                break;
            case R.id.mine_vipservice_iv:

                AppAnalytics.sharedInstance().recordEvent("5a17cf8966b90e2aa4b8929d");

                // Does nothing until the customer-service response has supplied a non-empty URL.
                if (!StringUtils.isEmpty(campyUrl)) {
                    WebViewActivity.launchActivity(getContext(), campyUrl);
                }
                break;

            case R.id.mine_bindphone_tip_close:
                mine_bindphone_tip_layout.setVisibility(View.GONE);

                // Saves the per-version flag that onSupportVisible reads, so the tip stays closed
                // on later visits for this version.
                appConfig.set("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName, "true");
                break;
            case R.id.mine_bindphone_tip_layout:
                AppAnalytics.sharedInstance().recordEvent("595236f33ef8b0154c9b7b85");

                MobileBindingActivity.launchActivity(view.getContext(), false, false);
                break;
            case R.id.mine_weighttagret_tv:
                QJAnalyticsUtils.recordEvent(getActivity(), "4012");

                TargetWeightActivity.launchActivity("targetWeight");
                break;
            case R.id.mine_tvscan_tv:
                QJAnalyticsUtils.recordEvent(getActivity(), "4013");

                scan();
                break;
            case R.id.mine_send_feed_btn:
                FeedEditActivity.launchActivity(view.getContext(), null);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化伙伴状态
     */
    private void initPartnerStatus() {

        // The tag is set only when a profile exists. A null or empty partner id gives FIND and any
        // other value gives VIEW, which partnerLayoutOnclick reads back.
        if (personalVO != null) {
            //用户没有伙伴
            if (StringUtils.isEmpty(personalVO.getPartnerid())) {
                mine_partner_layout.setTag(PARTNER_STATUS_FIND);
            }
            //用户有伙伴
            else {
                mine_partner_layout.setTag(PARTNER_STATUS_VIEW);
            }
            // Stores the partner avatar and id on the current user record and writes it to the
            // database.
            UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
            userModel.setPartnerAvatar(personalVO.getPartnerpic());
            userModel.setPartnerId(personalVO.getPartnerid());
            ApplicationEx.getInstance().getDBService().updateUser(userModel);
        }

        // Created once on the first bind that reaches here; later binds reuse it.
        if (mPartnerMessageBadge == null) {
            mPartnerMessageBadge = new QBadgeView(getContext()).bindTarget(mine_partner_imageview_layout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, true)
                    .setBadgePadding(5, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));

        }
    }

    /**
     * Nothing happens without a profile, or without a tag, which means no profile has been bound
     * yet.
     */
    private void partnerLayoutOnclick(Context context) {
        if (personalVO == null) {
            return;
        }

        if (mine_partner_layout.getTag() == null) {
            return;
        }

        // The tag holds an Integer, so toString then Integer.valueOf turns it back into a status;
        // a tag of 1 gives PARTNER_STATUS_VIEW.
        int status = Integer.valueOf(mine_partner_layout.getTag().toString());
        // Every status except PERSONALPAGE also needs Utils.isLogin to return true before anything
        // opens.
        if (status != PARTNER_STATUS_VIEW_PERSONALPAGE && !Utils.isLogin(context)) {
            return;
        }

        // FIND has no break and falls through to VIEW, so both open the partner screen;
        // PERSONALPAGE opens the partner's personal page by partner id.
        switch (status) {
            // 申请伙伴
            case PARTNER_STATUS_FIND:

            case PARTNER_STATUS_VIEW:
                ParterRouterPath.launchMyPartner();
                break;
            case PARTNER_STATUS_VIEW_PERSONALPAGE:
                PersonalInfoActivity.launchActivity(context, personalVO.getPartnerid());
                break;
        }
    }

    /**
     * 获取相册数据
     */
    public void loadPics() {
        // Needs a non-null personalVO; bindData calls it only inside its null check. Only page 1
        // is requested, and the user id is sent both as the feed owner and as the viewer.
        RequestParams params = new RequestParams();

        params.put("page", 1);
        params.put("feeduserid", personalVO.getUserid());
        params.put("userid", personalVO.getUserid());
        ApplicationEx.getInstance().getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);

    }

    /**
     * Shared handler for the photo request. The failure path only calls the parent, so a failed
     * load leaves the photo area as bindData set it.
     */
    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String content, String errorMessage) {
            super.onFailure(statusCode, content, errorMessage);
        }

        @Override
        public void onComplete(Result result) {
            // The response data is parsed as a JSON array of photo entries; a null or empty list
            // takes the empty-hint branch.
            List<FeedPicVO> list = JSON.parseArray(result.getData(), FeedPicVO.class);

            //没有图片时显示引导
            if (Utils.isListEmpty(list)) {

                // Notes exist but no photos came back, so the grid is replaced by the clickable
                // empty hint and the divider.
                mine_empty_pictures_layout.setVisibility(View.VISIBLE);
                mine_pictures_gv.setVisibility(View.GONE);
                mine_pictures_line.setVisibility(View.VISIBLE);
            } else {
                // Hides the send-feed button again, so the photo grid stands alone.
                mine_empty_pictures_layout.setVisibility(View.GONE);
                mine_send_feed_btn.setVisibility(View.GONE);

                List<String> listUrl = new ArrayList<>();
                List<String> thumNail = new ArrayList<>();

                // Takes at most four photos: a list of 7 gives len 4 and a list of 2 gives len 2,
                // so thumbnails and full URLs stay index-aligned.
                int len = list.size() >= MAX_PHOTO_SHOW_NUM ? MAX_PHOTO_SHOW_NUM : list.size();
                for (int i = 0; i < len; i++) {
                    FeedPicVO vo = list.get(i);
                    thumNail.add(vo.getThumbnail());
                    listUrl.add(vo.getUrl());
                }

                mine_pictures_line.setVisibility(View.GONE);
                // Four columns match MAX_PHOTO_SHOW_NUM, so the photos fit in one row.
                mine_pictures_gv.setNumColumns(4);
                mine_pictures_gv.setVisibility(View.VISIBLE);
                mine_pictures_gv.setAdapter(getPicAdapter(thumNail, listUrl));
                // Touching blank grid space opens PersonalInfoActivity with a null id, the same
                // target as a photo tap.
                mine_pictures_gv.setOnTouchBlankPositionListener(event -> PersonalInfoActivity.launchActivity(getContext(), null));

            }
        }
    };


    /**
     * Builds the grid adapter from thumbnail URLs and stores it in mPhotoImageAdapter. The tap
     * listener ignores the position and opens PersonalInfoActivity with a null id.
     */
    private FixedPhotoImageAdapter getPicAdapter(List<String> imgs, final List<String> bigImgs) {
        mPhotoImageAdapter = new FixedPhotoImageAdapter(getContext(), imgs, MAX_PHOTO_SHOW_NUM, new FixedPhotoImageAdapter.AdapterClickListener() {
            @Override
            public void onPhotoClickListener(View v, int position) {

                PersonalInfoActivity.launchActivity(getActivity(), null);
            }
        });
        // The full-size URLs go to the adapter separately; they share their index with the
        // thumbnails.
        mPhotoImageAdapter.setBigImgs(bigImgs);
        return mPhotoImageAdapter;
    }

    /**
     * 长链接消息事件
     *
     * @param countVO
     * @param tag
     */
    @RxBusReact(clazz = MessageCountVO.class, tag = "TAG_EVENT_ONHASNEWWMESSAGE")
    public void onHasNewMessageEvent(MessageCountVO countVO, String tag) {
        // Events that arrive while the fragment is not visible are dropped, so the badges keep
        // their previous values until the next event.
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }

        int partnerMessageCount = 0;
        int friendsMessageCount = 0;

        // The exact unread count is not shown: any positive value becomes -1 and zero stays 0 when
        // passed to the badge.
        friendsMessageCount = countVO.getAccSerUnreadCount();
        if (friendsMessageCount > 0) {
            friendsMessageCount = -1;
        }
        if (mServiceMessageBadge != null) {
            // The service badge changes only when isShowToolTipGuide returns false for the VIP
            // service guide.
            if (!ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE")) {
                mServiceMessageBadge.setBadgeNumber(friendsMessageCount);
            }

        }

        if (mPartnerMessageBadge != null) {
            // The partner-apply count goes to the partner badge unchanged, for example 3 stays 3.
            partnerMessageCount = countVO.getPartnerapply();
            mPartnerMessageBadge.setBadgeNumber(partnerMessageCount);
        }
    }

    /**
     * 刷新个人页事件
     *
     * @param value
     * @param tag
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_PERSONAL_FRAGMENT)
    public void refreshAfterDetePhoto(boolean value, String tag) {
        // Only true reloads both profile and customer-service data; false is ignored.
        if (value) {
            loadUserPageInfo();
        }
    }

    /**
     * 扫描二维码
     */
    private void scan() {
        // Asks for camera permission first; the capture screen opens only on grant, and a denial
        // shows the camera permission toast.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        // Oups permission denied
                        ToastUtils.showShort(R.string.permission_access_camera);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // Handles only a successful scan for this request code with non-null data, whose text
            // is read from the codedContent extra.
            if (null != data) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                LogUtils.i("qrscan", "解码结果： \n");

                // The content must contain at least one of the two markers, either the app package
                // name or sytuuid; otherwise the progress dialog is dismissed and an expired-data
                // toast is shown.
                if (!content.contains("com.callelia.fitness") && !content.contains("sytuuid")) {
                    dismissProgressDialog();

                    ToastUtil.show("数据不存在或已过期");

                } else {

                    final CommonTipsDialog dialog = new CommonTipsDialog(getActivity());
                    dialog.setTipsContent("是否授权轻+ TV登录？");
                    dialog.setCancleMsg("取消");
                    dialog.setConfirmMsg("登录");
                    // Confirming dismisses the dialog, shows progress and sends the raw scanned
                    // text as the TV login request; cancelling only dismisses.
                    dialog.setOnPositiveListener(view -> {
                        dialog.dismiss();
                        showProgressDialog();

                        applicationEx.getServiceHelper().getMyService().qrCodeTvLogin(getActivity(),
                                content,
                                mValidationHttpResponseHandler);
                    });
                    dialog.setOnNegativeListener(view -> dialog.dismiss());
                    dialog.show();

                }
            }
        }
    }

    /**
     * Both outcomes dismiss the progress dialog shown when the login was confirmed.
     */
    ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            // Parent handling runs before the success toast and dialog dismissal.
            super.onComplete(result);

            ToastUtil.show("登录成功！");
            dismissProgressDialog();
        }

        @Override
        public void onFailure(int statusCode, String content, String message) {
            // The toast shows the content string passed to onFailure, after the progress dialog is
            // dismissed.
            super.onFailure(statusCode, content, message);
            dismissProgressDialog();
            ToastUtil.show(content);
        }
    };


}
