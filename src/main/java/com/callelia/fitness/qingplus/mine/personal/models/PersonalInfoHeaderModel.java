/*
 * Shows the header of a personal space page in an Epoxy list: avatar, name, ID, counts, follow
 * state, partner state and a row of service staff. The model holds a PersonalSpaceVO and a
 * CustomerServiceVO and, on bind, hands them to its holder, which fills the profile part first and
 * the service part second. Whether the page belongs to the logged-in user is decided by comparing
 * the VO's user id with the current user's server id, and that result switches which buttons
 * appear. Clicks reach the holder's onClick, which opens other screens or starts follow, unfollow,
 * invite and remove-partner requests through a MineService and RxManager shared by every instance;
 * the request callbacks change the VO and redraw the affected views.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ServicePersonnelVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我的个人资料Model
 */
public class PersonalInfoHeaderModel extends EpoxyModelWithHolder<PersonalInfoHeaderModel.PersonalInfoHeader> {

    /**
     * Static, so all models and holders add their request subscriptions to this one manager rather
     * than to one per screen.
     */
    static RxManager mRxManager = new RxManager();
    static MineService mineService = new MineService();

    /**
     * Epoxy attribute, so it takes part in Epoxy's change detection for this model; it may be
     * null, in which case the holder leaves the profile views untouched.
     */
    @EpoxyAttribute
    PersonalSpaceVO personalVO;
    /**
     * Service data for the lower section; null is accepted and hides that section.
     */
    @EpoxyAttribute
    CustomerServiceVO customerServiceVO;


    public PersonalInfoHeaderModel() {

    }

    @Override
    protected PersonalInfoHeader createNewHolder() {
        return new PersonalInfoHeader();
    }

    /**
     * Order matters: holder.bind sets personalVO and userModel, which bindServicePerson reads
     * through isMySelf, so the service part must be bound second.
     */
    @Override
    public void bind(PersonalInfoHeader holder) {
        holder.bind(personalVO);
        holder.bindServicePerson(customerServiceVO);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_personal_info_header;
    }

    /**
     * Holder that is its own click listener, both for the header views and for the buttons of the
     * confirm dialog it creates, so onClick serves both.
     */
    static class PersonalInfoHeader extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.profile_img)
        ProfileImageView mProfileImageView;
        @BindView(R.id.sex_imageview)
        ImageView mSexImageView;
        @BindView(R.id.nickname_text)
        TextView mNicknameTextview;
        @BindView(R.id.feed_count_text)
        TextView mFeedCountTextview;
        @BindView(R.id.follow_count_text)
        TextView mFollowCountTextview;
        @BindView(R.id.fans_count_text)
        TextView mFansCountTextview;
        @BindView(R.id.declaration_text)
        TextView mDeclarationTextview;
        @BindView(R.id.id_text)
        TextView mIdTextview;
        @BindView(R.id.age_and_height_text)
        TextView ageAndHeightText;
        @BindView(R.id.city_text)
        TextView mCityTextview;
        @BindView(R.id.editprofile_layout)
        LinearLayout mEditBtn;
        @BindView(R.id.challenger_imageview)
        ImageView mChallengerImageview;
        @BindView(R.id.feed_count_layout)
        LinearLayout mFeedCountLayout;
        @BindView(R.id.follow_count_layout)
        LinearLayout mFollowCountLayout;
        @BindView(R.id.fans_count_layout)
        LinearLayout mFansCountLayout;
        @BindView(R.id.other_person_layout)
        LinearLayout mOtherPersonLayout;
        @BindView(R.id.follow_text)
        TextView followText;
        @BindView(R.id.follow_layout)
        LinearLayout followLayout;
        @BindView(R.id.send_msg_layout)
        LinearLayout mSendMsgBtn;
        @BindView(R.id.partner_layout)
        LinearLayout partnerLayout;
        @BindView(R.id.partner_text)
        TextView partnerText;
        @BindView(R.id.partner_top_img)
        ProfileImageView partnerTopImg;
        @BindView(R.id.partner_arrow_img)
        ImageView partnerArrowImg;
        @BindView(R.id.layout_customer_service)
        RelativeLayout layoutCustomerService;
        @BindView(R.id.layout_service_person)
        LinearLayout layoutServicePerson;
        @BindView(R.id.img_customer_service)
        ImageView imgCustomerService;


        /**
         * Partner states stored as the tag of partnerLayout by initPartnerStatus and read back
         * when the layout is clicked.
         */
        private static final int PARTNER_STATUS_FIND = 0;//寻找拍档
        private static final int PARTNER_STATUS_VIEW = 1;//查看拍档
        private static final int PARTNER_STATUS_REMOVE = 2;//解除拍档
        private static final int PARTNER_STATUS_ADD = 3;//添加拍档
        private static final int PARTNER_STATUS_VIEW_PERSONALPAGE = 4;//查看拍档个人空间

        PersonalSpaceVO personalVO;

        UserModel userModel;

        ApplicationEx applicationEx;

        private CommonTipsDialog commonTipsDialog;
        /**
         * Last type given to showPartnerAlertDialog; the dialog's confirm button uses it to choose
         * between removing (2) and adding (3) a partner.
         */
        private int partnerType;

        public PersonalInfoHeader() {

        }

        /**
         * Fetches the current user on every bind so ownership checks use the latest login. With a
         * null VO only these two fields change and all views keep what they showed before.
         */
        public void bind(PersonalSpaceVO personalVO) {

            applicationEx = ApplicationEx.getInstance();

            userModel = applicationEx.getCurrentUser();

            this.personalVO = personalVO;

            if (this.personalVO != null) {
                // On the user's own page the partner box and the follow and message buttons are
                // hidden and the edit button shown; another person's page shows the reverse.
                if (isMySelf()) {
                    partnerLayout.setVisibility(View.GONE);
                    mEditBtn.setVisibility(View.VISIBLE);
                    mOtherPersonLayout.setVisibility(View.GONE);

                    //更新信息到DB中
                    userModel.setNickName(personalVO.getNickname());
                    userModel.setGender(personalVO.getSex());
                    userModel.setCity(personalVO.getCityname());
                    userModel.setCityId(personalVO.getCityname());
                    // The height arrives as text; Integer.valueOf throws NumberFormatException if
                    // it is not a whole number, which stops the rest of bind.
                    userModel.setHeight(Integer.valueOf(personalVO.getHeight()));
                    userModel.setDeclaration(personalVO.getDeclaration());
                    userModel.setAvatar(personalVO.getPic());

                    // Written to the local database after the fields above are set, so the stored
                    // user matches what the page shows.
                    applicationEx.getDBService().updateUser(userModel);

                } else {
                    partnerLayout.setVisibility(View.VISIBLE);
                    mEditBtn.setVisibility(View.GONE);
                    mOtherPersonLayout.setVisibility(View.VISIBLE);
                }
                mProfileImageView.loadProfileImaage(personalVO.getPic(), personalVO.getSex(), personalVO.getTarentoType());
                mNicknameTextview.setText(personalVO.getNickname());

                // A non-empty description gets three trailing spaces to separate it from the ID;
                // for description "Coach" and code 123 the line reads "Coach   ID: 123", and with
                // no description just "ID: 123".
                String tarentoDesc = StringUtils.isEmpty(personalVO.getTarentoDesc()) ? "" : String.format("%s   ", personalVO.getTarentoDesc());

                mIdTextview.setText(String.format("%sID: %s", tarentoDesc, personalVO.getCodeid()));

                mDeclarationTextview.setText(personalVO.getDeclaration());

                // Age 25 and height 170 produce "25岁  170cm" (years, then centimetres).
                ageAndHeightText.setText(String.format("%s岁  %scm", personalVO.getAge(), personalVO.getHeight()));

                mCityTextview.setVisibility(View.VISIBLE);
                mCityTextview.setText(personalVO.getCityname());
                // Only the two gender values shown pick an icon; any other value leaves the
                // background as it was on a reused holder.
                if (personalVO.getSex().equals("男")) {
                    mSexImageView.setBackgroundResource(R.mipmap.me_ic_boy);
                } else if (personalVO.getSex().equals("女")) {
                    mSexImageView.setBackgroundResource(R.mipmap.me_ic_girl);
                }

                mFollowCountTextview.setText(Utils.countToString(personalVO.getFollowcount()));
                mFansCountTextview.setText(Utils.countToString(personalVO.getFanscount()));
                mFeedCountTextview.setText(Utils.countToString(personalVO.getNotecount()));

                // The challenger badge shows only when the privilege flag is exactly 0.
                if (personalVO.getIsPrivilege() == 0) {
                    mChallengerImageview.setVisibility(View.VISIBLE);
                } else {
                    mChallengerImageview.setVisibility(View.GONE);
                }

                //刷新关注按钮状态
                refreshFollowBtnStatus();

                //初始化拍档状态
                initPartnerStatus();
            }
        }

        /**
         * 绑定服务人员
         */
        private void bindServicePerson(final CustomerServiceVO vo) {
            // buy is true only when data exists and its buy flag is 0; that flag picks the icon
            // and also gates the staff row below.
            boolean buy;
            if (vo != null && vo.getIsBuy() == 0) {
                buy = true;
            } else {
                buy = false;
            }
            imgCustomerService.setBackgroundResource(buy ? R.mipmap.me_btn_camp_added : R.mipmap.me_btn_camp);
            // Built once per bind and read at click time; does nothing when there is no data or no
            // link.
            View.OnClickListener openUrl = v -> {
                AppAnalytics.sharedInstance().recordEvent("5a17cf8d66b90e2aa4b892a0");
                if (vo == null || StringUtils.isEmpty(vo.getUrl())) return;
                WebViewActivity.launchActivity(getContext(), vo.getUrl());
            };
            imgCustomerService.setOnClickListener(openUrl);
            // The staff row appears only on another person's page, with data present and the buy
            // flag set; every other case hides the whole section.
            if (!isMySelf() && vo != null && buy) {
                List<ServicePersonnelVO> list = vo.getInstructorList();
                if (Utils.isListEmpty(list)) {
                    layoutCustomerService.setVisibility(View.GONE);
                } else {
                    // Cleared first because a reused holder would otherwise keep the cards from
                    // its previous bind.
                    layoutServicePerson.removeAllViews();
                    // Card width is half of the screen width less twice the content padding and a
                    // 5 dp gap. For example, a 1080 px screen with 45 px padding and a 15 px gap
                    // gives (1080 - 90 - 15) / 2 = 487 px per card.
                    float padding = ScreenUtils.getScreenWidth();
                    float paddingLeft = getContext().getResources().getDimension(R.dimen.content_padding);
                    padding -= paddingLeft * 2;
                    padding -= SizeUtils.dp2px(5);
                    LinearLayout.LayoutParams layoutParamsFirst = new LinearLayout.LayoutParams((int) (padding / 2F), LinearLayout.LayoutParams.MATCH_PARENT);
                    LinearLayout.LayoutParams layoutParamsOther = new LinearLayout.LayoutParams((int) (padding / 2F), LinearLayout.LayoutParams.MATCH_PARENT);
                    // Only cards after the first get the 5 dp left margin, so two cards plus one
                    // gap fill the padded width.
                    layoutParamsOther.leftMargin = SizeUtils.dp2px(5);
                    for (int i = 0, size = list.size(); i < size; i++) {
                        // Inflated without a parent, so the layout params passed to addView below
                        // decide the card size.
                        FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_service_person, null, false);
                        ImageView img = layout.findViewById(R.id.img_user);
                        TextView text_identity = layout.findViewById(R.id.text_identity);
                        TextView text_name = layout.findViewById(R.id.text_name);
                        ServicePersonnelVO person = list.get(i);
                        StImageUtils.loadRoundUserAvatar(getContext(), "", person.getPic(), img);
                        text_identity.setText(person.getTypeName());
                        text_name.setText(person.getName());
                        //查看服务人员资料
                        layout.setOnClickListener(v -> {
                            AppAnalytics.sharedInstance().recordEvent("5a17cf9066b90e2aa4b892a3");
                            PersonalInfoActivity.launchActivity(getContext(), person.getUserId());
                        });
                        if (i == 0) {
                            layoutServicePerson.addView(layout, layoutParamsFirst);
                        } else {
                            layoutServicePerson.addView(layout, layoutParamsOther);
                        }
                    }
                    layoutCustomerService.setVisibility(View.VISIBLE);
                    layoutCustomerService.setOnClickListener(v -> {
                        AppAnalytics.sharedInstance().recordEvent("5a17cf9466b90e2aa4b892a6");
                        // vo is non-null here, because this branch is only reached when vo !=
                        // null.
                        if (StringUtils.isEmpty(vo.getUrl())) return;
                        WebViewActivity.launchActivity(getContext(), vo.getUrl());
                    });
                }
            } else {
                layoutCustomerService.setVisibility(View.GONE);
            }
        }


        /**
         * False when there is no VO or its user id is empty; userModel must already be set by bind
         * before this is called.
         */
        public boolean isMySelf() {
            return personalVO != null
                    && !StringUtils.isEmpty(personalVO.getUserid())
                    && personalVO.getUserid().equals(userModel.getServerId());
        }

        /**
         * 方法描述: 初始化拍档状态
         */
        private void initPartnerStatus() {
            // Sets both the look of the partner box and its tag, which partnerLayoutOnclick later
            // turns back into an action.
            if (isMySelf()) {
                if (StringUtils.isEmpty(personalVO.getPartnerid())) {
                    partnerText.setText("寻找拍档");
                    partnerText.setVisibility(View.VISIBLE);
                    partnerArrowImg.setVisibility(View.VISIBLE);
                    partnerTopImg.setVisibility(View.GONE);
                    partnerLayout.setTag(PARTNER_STATUS_FIND);
                } else {
                    partnerTopImg.loadProfileImaage(personalVO.getPartnerpic(), "", personalVO.getPartnerTarentoType());
                    partnerText.setVisibility(View.GONE);
                    partnerArrowImg.setVisibility(View.VISIBLE);
                    partnerTopImg.setVisibility(View.VISIBLE);
                    partnerLayout.setTag(PARTNER_STATUS_VIEW);
                }
            } else {
                if (StringUtils.isEmpty(personalVO.getPartnerid())) {
                    partnerText.setText("邀为拍档");
                    partnerLayout.setTag(PARTNER_STATUS_ADD);
                    partnerText.setVisibility(View.VISIBLE);
                    partnerArrowImg.setVisibility(View.GONE);
                    partnerTopImg.setVisibility(View.GONE);
                } else {
                    // On another person's page, when that person's partner is the current user,
                    // the box offers removal; any other partner gets an avatar that opens the
                    // partner's page.
                    if (personalVO.getPartnerid().equals(userModel.getServerId())) {
                        partnerText.setText("解除拍档");
                        partnerLayout.setTag(PARTNER_STATUS_REMOVE);
                        partnerText.setVisibility(View.VISIBLE);
                        partnerArrowImg.setVisibility(View.GONE);
                        partnerTopImg.setVisibility(View.GONE);
                    } else {
                        partnerTopImg.loadProfileImaage(personalVO.getPartnerpic(), "", personalVO.getPartnerTarentoType());
                        partnerText.setVisibility(View.GONE);
                        partnerArrowImg.setVisibility(View.VISIBLE);
                        partnerTopImg.setVisibility(View.VISIBLE);
                        partnerLayout.setTag(PARTNER_STATUS_VIEW_PERSONALPAGE);
                    }
                }
            }
        }


        @Override
        protected void setListener() {
            mProfileImageView.setOnClickListener(this);
            mDeclarationTextview.setOnClickListener(this);
            mEditBtn.setOnClickListener(this);
            mFollowCountLayout.setOnClickListener(this);
            mFeedCountLayout.setOnClickListener(this);
            mFansCountLayout.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            mSendMsgBtn.setOnClickListener(this);
            partnerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // cancle_btn and confirm_btn belong to the confirm dialog, which was given this holder
            // as its listener, not to the header layout.
            switch (v.getId()) {

                case R.id.cancle_btn:
                    commonTipsDialog.dismiss();
                    break;
                case R.id.confirm_btn:
                    commonTipsDialog.dismiss();
                    // Only types 2 and 3 lead to a request; the dialog is closed before either
                    // starts.
                    if (partnerType == 2) {
                        removePartner();
                    } else if (partnerType == 3) {
                        addPartner();
                    }
                    break;
                case R.id.editprofile_layout:
                    if (personalVO == null) {
                        return;
                    }
                    CompleteUserInfoActivity.launchActivityFromEdit(v.getContext());
                    break;

                case R.id.fans_count_layout:
                    if (personalVO == null) {
                        return;
                    }

                    if (isMySelf()) {
                        FansAndFollowActivity.launchFansActivity(applicationEx, userModel.getServerId(), userModel.getNickName());
                    } else {
                        // personalVO is known to be non-null here, so name is always the VO's
                        // nickname.
                        String name = "";
                        if (personalVO != null) {
                            name = personalVO.getNickname();
                        }
                        FansAndFollowActivity.launchFansActivity(applicationEx, personalVO.getUserid(), name);
                    }
                    break;
                case R.id.follow_count_layout:
                    if (personalVO == null) {
                        return;
                    }
                    if (isMySelf()) {
                        FansAndFollowActivity.launchFollowActivity(applicationEx, userModel.getServerId(), userModel.getNickName());
                    } else {
                        String name = "";
                        if (personalVO != null) {
                            name = personalVO.getNickname();
                        }
                        FansAndFollowActivity.launchFollowActivity(applicationEx, personalVO.getUserid(), name);
                    }
                    break;

                case R.id.follow_layout:
                    clickFollowBtn();
                    break;
                case R.id.partner_layout:
                    partnerLayoutOnclick();
                    break;
                case R.id.profile_img:
                    if (personalVO == null) {
                        return;
                    }
                    List<String> imgs = new ArrayList<>();
                    imgs.add(personalVO.getPic());
                    ImagePagerActivity.launchActivity(v.getContext(), 0, imgs);
                    break;
                case R.id.send_msg_layout:
                    // A message cannot be sent to oneself, so the button does nothing on the
                    // user's own page.
                    if (personalVO == null || isMySelf()) {
                        return;
                    }
                    TalkActivity.launchActivityNewTaskUI(applicationEx, personalVO.getUserid(), personalVO.getNickname(), personalVO.getPic(), personalVO.getSex());
                    break;
            }
        }

        /**
         * 方法描述: 拍档布局事件
         */
        private void partnerLayoutOnclick() {
            if (personalVO == null) {
                return;
            }

            if (partnerLayout.getTag() == null) {
                return;
            }
            // The tag is one of the PARTNER_STATUS values boxed as an Integer; it is parsed
            // through its text form.
            int state = Integer.valueOf(partnerLayout.getTag().toString());
            // Every partner action except opening the partner's page needs a login; when
            // Utils.isLogin returns false the click is dropped.
            if (state != PARTNER_STATUS_VIEW_PERSONALPAGE) {
                if (!Utils.isLogin(applicationEx)) {
                    return;
                }
            }
            switch (state) {

                case PARTNER_STATUS_FIND://找拍档
                    ParterRouterPath.launchMyPartner();
                    break;
                case PARTNER_STATUS_VIEW://查看拍档
                    ParterRouterPath.launchMyPartner();
                    break;
                case PARTNER_STATUS_REMOVE://解除拍档 //dialog
                    showPartnerAlertDialog(2);
                    break;
                // Adding sends the invitation at once, with no dialog; only removal asks for
                // confirmation.
                case PARTNER_STATUS_ADD://添加拍档
                    addPartner();
                    break;
                case PARTNER_STATUS_VIEW_PERSONALPAGE://查看拍档个人了资料
                    PersonalInfoActivity.launchActivity(applicationEx, personalVO.getPartnerid());
                    break;
            }
        }

        private void showPartnerAlertDialog(int type) {
            partnerType = type;
            String tipsContent;
            if (type == 2) {
                tipsContent = "确定要解除拍档关系吗？";
            } else {
                tipsContent = "确定要添加拍档吗？";
            }
            // The dialog is made once per holder and then reused; on later calls only its text is
            // replaced.
            if (commonTipsDialog == null) {
                commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getContext(), null, tipsContent, "确定", "取消", this);
            }
            commonTipsDialog.setTipsContent(tipsContent);
            commonTipsDialog.show();
        }

        /**
         * 方法描述: 解除拍档
         */
        private void removePartner() {
            // The request runs asynchronously; the toast and the disabling below take effect right
            // away, before any reply.
            mRxManager.add(mineService.confirmPartner(personalVO.getUserid(), "release_partner").subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String data) {
                    // Re-enabled on both success and error so the box becomes clickable again
                    // after either outcome.
                    partnerLayout.setEnabled(true);

                    // Clears the partner from both the stored user and the VO, so
                    // initPartnerStatus redraws the box as "invite as partner".
                    UserModel model = applicationEx.getCurrentUser();
                    model.setPartnerId("");
                    model.setPartnerAvatar("");
                    model.setPartnerName("");

                    personalVO.setPartnerid("");
                    personalVO.setPartnerpic("");

                    applicationEx.getDBService().updateUser(model);

                    ToastUtil.show("拍档关系解除成功");

                    //初始化拍档状态
                    initPartnerStatus();

                    // Tells other screens listening on this tag that the partner list has changed.
                    RxBus.getDefault().post(Boolean.TRUE, "TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT");
                }

                @Override
                protected void responseOnError(int code, String errorMsg) {
                    partnerLayout.setEnabled(true);
                    ToastUtil.show(errorMsg);
                }
            }));

            ToastUtil.show("正在解除拍档关系");

            //防止重复点击
            partnerLayout.setEnabled(false);
        }

        /**
         * 方法描述: 添加拍档
         */
        private void addPartner() {

            QJAnalyticsUtils.recordEvent(getContext(), "6002");

            CustomEventUtil.onEvent(getContext(), "空间邀请拍档6_03");

            mRxManager.add(mineService.invitePartner(personalVO.getUserid()).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String data) {
                    ToastUtil.show("拍档邀请已发出");
                }

                @Override
                protected void responseOnError(int code, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            }));

            // The "sending invitation" toast appears only when the current user has no partner
            // yet; the request itself is sent either way.
            if (StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
                ToastUtil.show("正在发送拍档邀请");
            }
        }

        /**
         * 方法描述: 点击关注按钮
         */
        private void clickFollowBtn() {
            if (personalVO == null) {
                return;
            }
            if (!Utils.isLogin(applicationEx)) {
                return;
            }
            if (!TDevice.hasInternet()) {
                ToastUtils.showShort("没有可用网络");
                return;
            }
            // Flags 0 and 1 mean not yet following and lead to follow; 2 and 3 lead to unfollow;
            // any other value does nothing.
            switch (personalVO.getFollowflag()) {
                case 0:
                case 1:
                    focusOn();
                    break;
                case 2:
                case 3:
                    focusOff();
                    break;
            }
        }

        /**
         * 方法描述: 关注
         */
        private void focusOn() {

            QJAnalyticsUtils.recordEvent(getContext(), "6001");

            CustomEventUtil.onEvent(getContext(), "空间关注6_03");

            if (personalVO != null) {
                mRxManager.add(mineService.addFollow(userModel.getNickName(), personalVO.getUserid()).subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        // A successful follow moves 0 to 2 and 1 to 3, and the fan count goes up
                        // by one.
                        switch (personalVO.getFollowflag()) {
                            case 0:
                                personalVO.setFollowflag(2);
                                break;
                            case 1:
                                personalVO.setFollowflag(3);
                                break;
                        }
                        personalVO.setFanscount(personalVO.getFanscount() + 1);
                        // Shows the raw number here, whereas bind formats counts through
                        // Utils.countToString.
                        mFansCountTextview.setText("" + personalVO.getFanscount());
                        refreshFollowBtnStatus();
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                }));
            }
        }

        /**
         * 方法描述: 取消关注
         */
        private void focusOff() {
            if (personalVO != null) {

                mRxManager.add(mineService.removeFollow(personalVO.getUserid()).subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {


                        // Unfollowing reverses the follow mapping: 2 goes back to 0 and 3 to 1,
                        // and the fan count drops by one.
                        switch (personalVO.getFollowflag()) {
                            case 2:
                                personalVO.setFollowflag(0);
                                break;
                            case 3:
                                personalVO.setFollowflag(1);
                                break;
                        }

                        personalVO.setFanscount(personalVO.getFanscount() - 1);
                        mFansCountTextview.setText("" + personalVO.getFanscount());

                        refreshFollowBtnStatus();
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                }));
            }
        }

        /**
         * 方法描述: 刷新关注按钮状态
         */
        private void refreshFollowBtnStatus() {
            // 0 and 1 show a red "关注" (follow) button; 2 shows a grey "已关注" (following) and 3 a
            // grey "互相关注" (mutual follow). Other values leave the button unchanged.
            switch (personalVO.getFollowflag()) {
                case 0:
                case 1:
                    followText.setText("关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                    followText.setTextColor(applicationEx.getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                    break;
                case 2:
                    followText.setText("已关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                    followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
                case 3:
                    followText.setText("互相关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                    followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
            }
        }

        /**
         * On completion it shows that the partner invitation was sent; on failure it shows the
         * message from the server.
         */
        private ValidationHttpResponseHandler inviteHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                ToastUtil.show("拍档邀请已发出");
            }

            @Override
            public void onFailure(int code, String msg, String errorMsg) {
                super.onFailure(code, msg, errorMsg);
                ToastUtil.show(msg);
            }
        };
    }
}
