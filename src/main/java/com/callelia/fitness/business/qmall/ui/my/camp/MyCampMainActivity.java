/*
 * Shows one camp the user has joined. The page has a zooming header with the user's avatar,
 * supervisor and coach, a PK list or class-reminder list under two radio tabs, and a button that
 * opens a WeChat mini program. init copies a MyCampListDto from the intent extras into fields,
 * then builds the scroll view, the tabs and the header in that order, because the later steps use
 * views that initScrollView looks up. As the page scrolls, onScroll moves a single tab bar between
 * the content area and a pinned slot at the top. The mini-program button checks the stored login
 * ways and either launches WeChat or offers to bind a WeChat account.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment2;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.PKListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.views.ReportToastPopWindow;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.InstructorListDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.callelia.fitness.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * MyCampMainActivity
 * 用于展示已报名的营，包括教练、督导及PK、课程列表
 */
public class MyCampMainActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener,
        View.OnClickListener {

    ImageView headerImageView;
    ImageView mSupervisorImageView;
    ImageView mCoachImageView;
    ImageView mUserIconImageView;
    /**
     * Only this view and tabInHeadLayout are filled by the generated binding; the other view
     * fields are looked up in initScrollView from layouts inflated there.
     */
    @BindView(R.id.qm_my_camp_main_registered_scrollview)
    PullToZoomScrollViewEx mPullToZoomScrollViewEx;

    TextView mSupervisorNameTextView;
    TextView mCoachNameTextView;
    TextView mSeeMyCampDataBtn;

    RadioGroup radioGroup;
    RadioButton pkRadioButton;
    RadioButton courseRadioButton;

    /**
     * Header height in pixels, two thirds of the screen width, set once in initScrollView.
     */
    private int headerHeight;
    private float changeTitleStatusHeight; //Y轴滑动到此高度时，切换tab位置

    private PKListFragment pkFragment; //我的PK
    private MyCourseListFragment2 courseFragment; //上课提醒

    /**
     * The tab bar is one view that is moved at runtime between this holder in the content area and
     * tabInHeadLayout at the top.
     */
    LinearLayout tabInContentLayout;
    RelativeLayout tabLayout;
    @BindView(R.id.qmall_my_camp_main_head_tab_layout)
    LinearLayout tabInHeadLayout;

    LinearLayout mCampSupervisorIconLayout;
    LinearLayout mCampCoachIconLayout;

    private ReportToastPopWindow reportToastPopWindow;

    private MyCampListDto myCampListDto;

    private String coachName = "";
    private String supervisorName = "";

    private int weekNum = 1; //默认显示第一周数据
    private String campId;
    private int type;
    private int courseType;
    private String phase;

    private boolean isFillIn = false; //没有填写过资料
    private String orderno;

    /**
     * Starts empty but may be replaced by whatever the DTO holds, including null, which initView
     * treats like an empty list.
     */
    private List<InstructorListDto> instructorListDto = new ArrayList<>();

    private CommonTipsDialog mTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_camp_main;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Placeholder title; initView replaces it with the camp phase when one is present.
        mTitleBar.setTitleMainText("减肥营");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_ruyingshouce);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(MyCampMainActivity.this, URLs.QMALL_HANDBOOK);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    protected void init() {
        // Without extras, the fields keep their defaults: week 1, no camp id, not filled in, and
        // an empty instructor list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.myCampListDto = (MyCampListDto) bundle.getSerializable("myCampListDto");
            type = myCampListDto.getType();
            courseType = myCampListDto.getCourseType();
            weekNum = myCampListDto.getWeekNum();
            campId = myCampListDto.getId();
            phase = myCampListDto.getPhase();
            isFillIn = myCampListDto.isFillIn();
            orderno = myCampListDto.getOrderNo();
            instructorListDto = myCampListDto.getInstructorListDto();
        }
        // Order matters: initRadioGroup and initView use views that initScrollView assigns.
        initScrollView();
        initRadioGroup();
        initView();
    }


    private void initScrollView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_head, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_content, null, false);

        // 控件对象
        mSupervisorNameTextView = headView.findViewById(R.id.camp_supervisor_name_textview);
        mCoachNameTextView = headView.findViewById(R.id.camp_coach_name_textview);
        mUserIconImageView = headView.findViewById(R.id.user_icon_imageview);
        mCoachImageView = headView.findViewById(R.id.camp_coach_icon_imageview);
        mSupervisorImageView = headView.findViewById(R.id.camp_supervisor_icon_imageview);
        mSeeMyCampDataBtn = headView.findViewById(R.id.see_my_camp_data_btn);
        mCampSupervisorIconLayout = headView.findViewById(R.id.camp_supervisor_icon_layout);
        mCampCoachIconLayout = headView.findViewById(R.id.camp_coach_icon_layout);
        // The tab bar comes from its own layout with no parent, so it can be moved between the two
        // holders.
        tabLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.qm_my_camp_main_tab_layout, null, false);
        tabInContentLayout = contentView.findViewById(R.id.qm_camp_main_content_tab_layout);
        headerImageView = zoomView.findViewById(R.id.header_img);
        radioGroup = tabLayout.findViewById(R.id.qm_camp_main_radiogroup);
        pkRadioButton = tabLayout.findViewById(R.id.qm_camp_main_pk_radiobtn);
        courseRadioButton = tabLayout.findViewById(R.id.qm_camp_main_course_radiobtn);

        // 需要设置这三个view
        mPullToZoomScrollViewEx.setHeaderView(headView);
        mPullToZoomScrollViewEx.setZoomView(zoomView);
        mPullToZoomScrollViewEx.setScrollContentView(contentView);

        // 获取屏幕的宽
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = metrics.widthPixels;
        // 头部宽高比 9:6
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (6.0F * (mScreenWidth / 9.0F)));
        // The header gets the same two-thirds height that is computed again for headerHeight
        // below.
        mPullToZoomScrollViewEx.setHeaderLayoutParams(lp);

        // 顶部的图片没有加载出来之前显示的颜色
        headerImageView.setBackgroundColor(Color.parseColor("#2C2826"));
        // Example: 1080 px width gives headerHeight 720. At density 3, 50 dp is 150 px, so the tab
        // moves once scrollY reaches 570.
        headerHeight = (int) (6.0F * (mScreenWidth / 9.0F));
        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50f);

        mPullToZoomScrollViewEx.setOnScrollListener(this);

        // The tab starts in the content area, which matches an unscrolled page.
        addTabInContentAndRemoveFromHead();
    }

    //添加tab到内容区
    private void addTabInContentAndRemoveFromHead() {
        if (tabInContentLayout == null) {
            return;
        }
        // 把该对象的Parent对象从原先的ViewGroup中移除
        ViewGroup parent = (ViewGroup) tabLayout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        tabInContentLayout.addView(tabLayout);
    }

    //移除tab到顶部
    private void addTabInHeadAndRemoveFromContent() {
        if (tabInContentLayout == null) {
            return;
        }
        // 把该对象的Parent对象从原先的ViewGroup中移除
        ViewGroup parent = (ViewGroup) tabLayout.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        tabInHeadLayout.addView(tabLayout);
    }

    private void initRadioGroup() {
        // The PK list is shown first without a check-change event, so PK must be the tab that the
        // layout checks at start.
        pkFragment = PKListFragment.newInstance(weekNum, campId, type, courseType);
        showStatusView(pkFragment, "PKListFragment");

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.qm_camp_main_pk_radiobtn: //PK
                    // Fragments are created once and kept in fields; later switches reuse the same
                    // instances through replace.
                    if (pkFragment == null) {
                        pkFragment = PKListFragment.newInstance(weekNum, campId, type, courseType);
                    }
                    showStatusView(pkFragment, "PKListFragment");
                    break;
                case R.id.qm_camp_main_course_radiobtn: //上课提醒
                    if (courseFragment == null) {
                        courseFragment = MyCourseListFragment2.newInstance(this, myCampListDto);
                    }
                    showStatusView(courseFragment, "MyCourseListFragment");
                    break;
            }
            transaction.commitAllowingStateLoss();
        });
    }

    /**
     * Replace swaps out whatever fragment is in the container. commitAllowingStateLoss lets the
     * switch run even after the state has been saved, but the change may then be lost if the
     * activity is restored.
     */
    private void showStatusView(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.qm_camp_main_content_fragment, fragment, tag);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Only the first call creates and shows the popup. Later calls find reportToastPopWindow set
     * and do nothing, even if the report count has changed.
     */
    public void showReportToast(CourseDetailDto courseDetailDto) {
        if (reportToastPopWindow == null) {
            reportToastPopWindow = new ReportToastPopWindow(this);
            reportToastPopWindow.showMsg("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告",
                    courseDetailDto.getCustomerCourseId(), mTitleBar);
        }
    }

    private void initView() {
        // coachName and supervisorName are never assigned here, so these lines set empty text. The
        // branches below overwrite it.
        mSupervisorNameTextView.setText("" + supervisorName);
        mCoachNameTextView.setText("" + coachName);
        if (phase != null) {
            mTitleBar.setTitleMainText(phase);
        }
        // When the form is already filled in, the label offers to view it; otherwise it offers to
        // edit it.
        mSeeMyCampDataBtn.setText(isFillIn ? "查看入营资料" : "编辑入营资料");

        UserModel userModel = applicationEx.getCurrentUser();

        StImageUtils.loadRoundUserAvatar(this, userModel.getGender(), userModel.getAvatarUrl(), mUserIconImageView);
        // With no instructors, both slots show generic labels and a placeholder icon.
        if (instructorListDto == null || instructorListDto.size() == 0) {
            mSupervisorNameTextView.setText("督导");
            mCoachNameTextView.setText("教练");

            mSupervisorImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
            mCoachImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
        } else {
            // Type 1 fills the supervisor slot and type 2 the coach slot; other types are ignored.
            // If two entries share a type, the later one wins. If only a type 2 entry exists, the
            // supervisor name stays empty and its image keeps its layout default.
            for (int i = 0; i < instructorListDto.size(); i++) {
                InstructorListDto instructorListDtoChid = instructorListDto.get(i);
                if (instructorListDtoChid.getType() == 1) {
                    StImageUtils.loadRoundUserAvatar(this, null, instructorListDtoChid.getPic(), mSupervisorImageView);
                    mSupervisorNameTextView.setText("督导:" + instructorListDtoChid.getName());
                    //跳转到个人主页
                    if (!StringUtils.isEmpty(instructorListDtoChid.getUserId())) {
                        mSupervisorImageView.setOnClickListener(view -> {
                            PersonalInfoActivity.launchActivity(this, instructorListDtoChid.getUserId());
                        });
                    }
                } else if (instructorListDtoChid.getType() == 2) {
                    StImageUtils.loadRoundUserAvatar(this, null, instructorListDtoChid.getPic(), mCoachImageView);
                    mCoachNameTextView.setText("教练:" + instructorListDtoChid.getName());
                    //跳转到个人主页
                    if (!StringUtils.isEmpty(instructorListDtoChid.getUserId())) {
                        mCoachImageView.setOnClickListener(view -> {
                            PersonalInfoActivity.launchActivity(this, instructorListDtoChid.getUserId());
                        });
                    }
                }
            }
        }


        //我的营期资料填写
        mSeeMyCampDataBtn.setOnClickListener(v -> {
            // The form URL is built from the server id, the order number and the camp type, so the
            // page opens the data for this enrolment.
            String url = applicationEx.getServiceHelper().getQMallService().getDataInputFormH5(applicationEx.getServerId(), orderno, String.valueOf(type));
            WebViewActivity.launchActivity(this, url);
        });
    }

    @Override
    public void onScroll(float scrollY) {
        // scrollY below the threshold keeps the tab in the content area, and anything at or above
        // it pins the tab to the top. Each scroll event detaches and re-adds the tab even when it
        // is already in the right holder.
        if (scrollY < changeTitleStatusHeight) {
            addTabInContentAndRemoveFromHead();
        } else {
            addTabInHeadAndRemoveFromContent();
        }
    }

    /**
     * Handles the mini-program button bound by ButterKnife. It also handles the dialog's cancel
     * and confirm buttons, because this activity is passed to the dialog as its listener.
     */
    @OnClick({R.id.qmall_my_camp_main_xiaochengxu_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qmall_my_camp_main_xiaochengxu_button:
                String loginway = AppConfig.getAccountBindStatus(applicationEx);
                LogUtils.i(loginway);
                List<LoginWayVO> loginWayVOS = JSON.parseArray(loginway, LoginWayVO.class);
                boolean isBind = false;
                // Any entry whose login way is "byweixin" marks the account as bound; the loop
                // does not stop early.
                for (LoginWayVO loginWayVO : loginWayVOS) {
                    if (loginWayVO.getLoginway().equals("byweixin")) {
                        isBind = true;
                    }
                }
                if (isBind) {
                    AppAnalytics.sharedInstance().recordEvent("5b32ef450d754455d9c22119");
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";   //原始id
                    // In the WeChat SDK, type 0 selects the release build of the mini program.
                    req.miniprogramType = 0;            //可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    // The dialog is created on the first unbound click and reused afterwards.
                    if (mTipsDialog == null) {
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                                "", "打开小程序需要您绑定微信账号，是否绑定微信？", "绑定微信", "取消", this);
                    }
                    mTipsDialog.show();
                }

                break;

            // Reached only from the dialog's buttons, so mTipsDialog is already set when these
            // cases run.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;

            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                AccountBindingActivity.launchActivity(this);
                break;

        }
    }
}
