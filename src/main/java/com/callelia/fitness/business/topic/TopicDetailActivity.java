/*
 * Shows one topic: it reads the topic id from the launch bundle, loads the topic detail from
 * TopicService and fills the header with the background image, name, participant count, a foldable
 * description and an optional share button. Below the header, a ViewPager with two
 * TopicFeedFragment pages (TYPE_CHOICE and TYPE_ALL) is linked to the tabs. All clicks on the
 * edit, expand, back and share views go through onClick. The app bar offset fades the title in as
 * the header collapses. While resumed, the activity is registered on RxBus so that a
 * SHARE_COMPLETE post can open a reward dialog.
 */
package com.callelia.fitness.business.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The key launchActivity uses to store the topic id, which init reads back.
     */
    static final String BUNDLE_KEY_TOPICID = "topicId";

    @BindView(R.id.img_open)
    ImageView imgOpen;

    @BindView(R.id.img_topic_detail)
    ImageView imgTopicDetail;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    @BindView(R.id.title_left)
    ImageButton titleLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_right)
    ImageButton titleRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.text_joinnum)
    TextView textJoinNum;
    @BindView(R.id.text_remark)
    TextView textRemark;
    @BindView(R.id.text_name)
    TextView textName;

    /**
     * Tab titles in the same order as the fragments added in initViewPager: index 0 is the
     * TYPE_CHOICE page and index 1 is the TYPE_ALL page.
     */
    static final String[] TITLE_ARRAY = {"精选", "全部"};
    @Inject
    TopicService topicService;
    /**
     * Holds the two feed pages in tab order and is handed to FragmentAdapter in initViewPager.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String mTopicId;
    /**
     * Header image height in pixels, set in init. It is also the scroll distance over which the
     * title fades in.
     */
    private int mHeaderImgHeight;
    /**
     * Created on the first showShareToolTip call that reaches creation, then reused on later
     * calls.
     */
    Tooltip.TooltipView mShareToolTip;

    /**
     * Read from the bundle key isBackToMain. It is false when that key is absent.
     */
    private boolean isBackToMain;

    /**
     * Stays null until the topic detail arrives. Until then getLabelList returns an empty list.
     */
    private LabelVO labelVO;
    /**
     * Null when the response has no share info, in which case shareTopic does nothing.
     */
    private ShareInfoDto mShareInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * 打开话题详情
     */
    public static void launchActivity(Context context, String topicId) {
        Bundle bundle = new Bundle();
        // Only the topic id is stored, so screens opened through this method have isBackToMain
        // false.
        bundle.putString(BUNDLE_KEY_TOPICID, topicId);
        Utils.jumpUI(context, TopicDetailActivity.class, bundle);
    }

    /**
     * Description line limit: 4 when folded and 2000 when expanded. It stays 0 until the delayed
     * check in setContent runs.
     */
    private int remarkMaxLine;

    @Override
    protected void onResume() {
        super.onResume();
        // Registration covers only the resumed period, so posts arriving while paused are not
        // delivered to this activity.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before loadTopicInfo, which uses topicService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        // The header is 0.4266 of the screen width. For example, a 1080 px screen gives (int)
        // 460.728 = 460 px.
        mHeaderImgHeight = (int) (ScreenUtils.getScreenWidth()*0.4266);
        imgTopicDetail.getLayoutParams().height = mHeaderImgHeight;

        setListener();

        Bundle bundle = getIntent().getExtras();
        // Without extras the listeners and header size are set, but no data is loaded and no pages
        // are built.
        if (bundle == null)
            return;

        mTopicId = bundle.getString(BUNDLE_KEY_TOPICID);
        isBackToMain = bundle.getBoolean("isBackToMain");

        loadTopicInfo();
        initViewPager();

        AppAnalytics.sharedInstance().recordEvent("5a41f95961ed1ea24472b411");
    }

    /**
     * Builds both feed pages for mTopicId, gives the adapter the same titles, shows page 0 first,
     * and then ties the tabs to the pager.
     */
    private void initViewPager(){
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[0]));
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[1]));

        fragments.add(TopicFeedFragment.newInstance(mTopicId, TopicFeedFragment.TYPE_CHOICE));
        fragments.add(TopicFeedFragment.newInstance(mTopicId, TopicFeedFragment.TYPE_ALL));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(TITLE_ARRAY);

        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        tabs.setupWithViewPager(viewpager);
        tabs.setVerticalScrollbarPosition(0);
    }

    private void setListener() {
        feedEditImg.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);


        layoutAppbar.addOnOffsetChangedListener((AppBarLayout appbar, int verticalOffset) -> {
            // Title alpha is the collapsed distance divided by the header height. For example, an
            // offset of -230 with a 460 px header gives 0.5, and an offset of 0 hides the title.
            int absOffset=Math.abs(verticalOffset);
            textTitle.setAlpha(absOffset*1.0f/mHeaderImgHeight);
        });

    }

    private void loadTopicInfo() {
        // The dialog is dismissed on both the success path and the error path.
        showProgressDialog();

        mRxManager.add(
            topicService.getTopicDetail(mTopicId)
                .subscribe(new ResponseSubscriber<TopicDetailVO>() {
                    @Override
                    protected void responseOnNext(TopicDetailVO data) {
                        dismissProgressDialog();

                        bindTopicDetailData(data);
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On error only the dialog is closed, and nothing is bound.
                        dismissProgressDialog();
                    }
                })
        );
    }

    private void bindTopicDetailData(TopicDetailVO data){

        // The label used when starting a post from this topic: its id comes from the bundle and
        // its name from the response.
        labelVO = new LabelVO();
        labelVO.setId(mTopicId);
        labelVO.setName(data.getName());

        StImageUtils.loadCommonImage(this, data.getBgPicUrl(), 0, imgTopicDetail);
        textTitle.setText(data.getName());
        textName.setText(data.getName());
        textJoinNum.setText(String.format(Locale.getDefault(), "已有%d人参与", data.getCount()));

        setContent(data.getLabelDetails());

        mShareInfo = data.getShareInfoDto();
        // Without share info, the share button's visibility is not changed here.
        if (mShareInfo == null)
            return;

        titleRight.setVisibility(View.VISIBLE);
        // A shareGift of 0 picks the gift icon and the tooltip. Any other value picks the plain
        // share icon.
        if (mShareInfo.getShareGift()==0) {

            titleRight.setImageResource(R.mipmap.common_ic_sharegif);
            showShareToolTip();

        }else {
            titleRight.setImageResource(R.mipmap.common_nav_icn_share);
        }
    }

    private void setContent(final String remark) {

        // An empty description leaves the text view and the expand icon untouched.
        if (StringUtils.isEmpty(remark)){
            return;
        }

        textRemark.setText(remark);
        // The line count is only valid after layout, so the check waits 100 ms and is skipped if
        // the activity was destroyed in the meantime.
        textRemark.postDelayed(()->{

            if (isDestroy()){
                return;
            }

            // More than 4 lines folds the text to 4 and shows the expand icon (for example, 6
            // lines shows 4). Otherwise a limit of 2000 shows all the text and hides the icon.
            if (textRemark.getLineCount() > 4) {
                remarkMaxLine = 4;
                imgOpen.setVisibility(View.VISIBLE);

            } else {
                remarkMaxLine = 2000;
                imgOpen.setVisibility(View.GONE);
            }
            textRemark.setMaxLines(remarkMaxLine);

        }, 100);

        imgOpen.setOnClickListener(this);
    }

    /*
     * 打开文本
     */
    private void openRemark() {
        // Toggles between 4 and 2000 lines, rotating the icon 180 degrees when expanded. If tapped
        // while the value is still 0, the else branch folds the text to 4.
        if (remarkMaxLine == 4) {
            remarkMaxLine = 2000;
            imgOpen.setRotation(180);
        } else {
            remarkMaxLine = 4;
            imgOpen.setRotation(0);
        }
        textRemark.setMaxLines(remarkMaxLine);

    }

    private void shareTopic(){

        if (mShareInfo==null)
            return;

        QJShareUtils.socialShareWithBoard(this, mShareInfo);
    }

    @Override
    public void onBackPressedSupport() {
        // Starting MainActivity first means leaving this screen lands on the main screen. finish
        // runs either way.
        if(isBackToMain){
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.feed_edit_img:
                // The post editor receives the topic label as both the chosen list and the
                // same-label list.
                FeedEditActivity.launchActivity(this, getFeedSendVO());
                break;

            case R.id.img_open:
                openRemark();
                break;

            case R.id.title_left:
                onBackPressedSupport();
                break;

            case R.id.title_right:
                shareTopic();
                break;
        }

    }

    public FeedSendVO getFeedSendVO() {
        // getLabelList builds a new list on each call, so the two setters get separate lists
        // holding the same LabelVO.
        FeedSendVO vo = new FeedSendVO();
        vo.setFrom("feed");
        vo.setChooseSameLableList(getLabelList());
        vo.setChooseLableList(getLabelList());
        return vo;
    }


    public List<LabelVO> getLabelList() {
        List<LabelVO> labelVOS = new ArrayList<>();
        if (labelVO != null) {
            labelVOS.add(labelVO);
        }

        return labelVOS;
    }

    public void showShareToolTip(){
        // Acts only while the guide for this key is still due. If the share button is gone, any
        // existing tooltip is removed.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG")) {
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }
            if (mShareToolTip == null) {
                // The click handler marks the guide as not to be shown again and removes the
                // tooltip.
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券", v -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG");
                    mShareToolTip.remove();
                });
            }
            // remove before show lets repeated calls re-show the same instance.
            mShareToolTip.remove();
            mShareToolTip.show();
        }
    }

    /**
     * Handles RxBus posts tagged SHARE_COMPLETE. param is parsed as a JSON object, and the dialog
     * opens only when giftTitle is present. Other missing keys become empty strings. An empty
     * param or a finishing activity is ignored.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String param, String targetType) {
        if (StringUtils.isEmpty(param)||isFinishing())
            return;

        JSONObject jsonObject = JSON.parseObject(param);
        if (jsonObject.containsKey("giftTitle")) {
            String giftTitle = jsonObject.containsKey("giftTitle") ? jsonObject.getString("giftTitle") : "";
            String giftDesc = jsonObject.containsKey("giftDesc") ? jsonObject.getString("giftDesc") : "";
            String giftEmploy = jsonObject.containsKey("giftEmploy") ? jsonObject.getString("giftEmploy") : "";
            String giftHighlightedDesc = jsonObject.containsKey("giftHighlightedDesc") ? jsonObject.getString("giftHighlightedDesc") : "";
            ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc).show(getSupportFragmentManager(), "ShareAwardDialog");
        }
    }
}
