/*
 * Shows one training course fetched by lesson id, with one pager page per sub-lesson and an
 * optional tab strip. The bottom button moves through locked, add-course, downloading and
 * start-training states. loadData fetches the course, and bindData fills the header, computes
 * calories, builds or reuses the page fragments, then hands off to initLessonGallery and
 * initViewPager. currentSingleLessonVO, clickType and isDownloading are the state that
 * showBottomView reads and that onClick, the download chain and page changes update. A start tap
 * downloads any missing files for the current sub-lesson, asks once per screen visit before using
 * a non-WIFI network, then launches playback and reports the start.
 */
package com.callelia.fitness.business.training;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.training.dialog.LessonInfoDialog;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.common.download.DownloadFileWrapper;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程详情
 */
@Route(path = "/plan/training/lessonDetail")
public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Toast text used to refuse tab switches and the more menu while a download runs.
     */
    private static final String DOWNLOADING_TIP = "下载中，请稍后...";
    /**
     * Passed as netWrongTip by the download callbacks, so a network check during a download shows
     * this prompt instead of the size-based one.
     */
    private static final String MOBILE_NETWORK_TIP = "你正在使用移动网络，是否继续下载？";
    /**
     * Shown when the course fetch fails with an empty message and when downLoadCheck finds no
     * connection at all.
     */
    private static final String ERROR_NETWORK_TIP = "网络错误，请检查网络连接";

    /**
     * Codes received by onEvent under the RXBUS_EVENT_REFRESH_LESSON_DETAIL tag: REFRESH reloads
     * at the next resume, FINISH closes the screen at once.
     */
    public static final int RXBUS_EVENT_TYPE_REFRESH = 1;
    public static final int RXBUS_EVENT_TYPE_FINISH = 2;
    /**
     * Values of clickType chosen by showBottomView: SUB makes the bottom bar add the course, PLAY
     * makes it download and start the current sub-lesson.
     */
    private static final int CLICK_TYPE_SUB = 0;
    private static final int CLICK_TYPE_PLAY = 2;
    public static final String RXBUS_EVENT_REFRESH_LESSON_DETAIL = "RXBUS_EVENT_REFRESH_LESSON_DETAIL";
    @BindView(R.id.title_left)
    ImageButton titleLeft;
    @BindView(R.id.title_right)
    ImageButton titleRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.img_lesson_detail)
    ImageView imgLessonDetail;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.gallery_lesson)
    RecyclerView galleryLesson;
    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.layout_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.progressbar_download)
    ProgressBar progressbarDownload;
    @BindView(R.id.text_download_progress)
    TextView textDownloadProgress;
    @BindView(R.id.layout_download)
    LinearLayout layoutDownload;
    @BindView(R.id.text_view_introduction)
    TextView textViewIntroduction;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;

    @Inject
    EventService thinService;
    @Inject
    TrainingService trainingService;

    /**
     * Stays null when there are fewer than two tabs, so each use of it is null-checked.
     */
    private LessonGalleryAdapter lessonGalleryAdapter;
    private FragmentAdapter fragmentAdapter;
    /**
     * Last fetched course, null until the first successful response; showMoreDialog and
     * shareLesson check it for null before use.
     */
    private SystemLessonVO systemLessonVO;
    /**
     * Sub-lesson on the visible page, set in initViewPager and on each page change; the button
     * label, launchVideo and getTrainingParam all read it.
     */
    private SingleLessonVO currentSingleLessonVO;

    /**
     * Sum of the per-sub-lesson calories from the last bindData, passed to the introduction
     * dialog.
     */
    private int totalKcal = 0;

    /**
     * Besides marking a running download, it locks pager swiping, tab switching and the more menu;
     * it is cleared on completion, pause, cancel, no network, or when nothing needs fetching.
     */
    private boolean isDownloading; //是否正在下载

    /**
     * Holds the running download stream so pause, cancel, a restart and onDestroy can unsubscribe
     * it.
     */
    private Subscription downloadSubscription;

    // 是否展示中
    private boolean isShow;

    // 本次进入是否提示过
    private boolean hasReminded;

    /**
     * Last code received by onEvent; loadData resets it to 0 so one refresh request causes only
     * one reload.
     */
    private int eventType;

    /**
     * Filled from the route extras by QJRouter.inject in init.
     */
    @Autowired
    String lessonId;

    /**
     * Day in the plan; above zero, the add-course button and the unsubscribe option are not
     * offered.
     */
    @Autowired
    int planDay;

    /**
     * When true, showBottomView disables the bottom bar and shows the locked label.
     */
    @Autowired
    boolean isLocked;

    /**
     * Collapse distance in pixels used to fade in the toolbar title.
     */
    private int mHeaderHeight = SizeUtils.dp2px(120);

    /**
     * Page fragments in pager order, one per sub-lesson; kept across reloads and rebound rather
     * than recreated.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int clickType;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection runs first because loadData needs trainingService and the routed lessonId;
        // registering on RxBus before loading lets refresh and finish events arrive while the
        // request is pending.
        getActivityComponent().inject(this);
        QJRouter.inject(this);
        RxBus.getDefault().register(this);
        setListener();
        loadData();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        // The bottom bar and both title buttons go through onClick; the introduction text has no
        // case there, so it does nothing until bindData gives it its own listener.
        layoutBottom.setOnClickListener(this);
        textViewIntroduction.setOnClickListener(this);

        layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Title alpha grows with how far the app bar has collapsed, e.g. an offset of -180
                // px with a 360 px header height gives 0.5.
                float alpha = Math.abs(verticalOffset) * 1f / mHeaderHeight;
                textTitle.setAlpha(alpha);
            }
        });
    }

    private void loadData() {
        // Clearing the stored event code here makes the reload from handleRxBusEvent run once per
        // posted refresh.
        eventType = 0;
        //获取列表详情
        showProgressDialog();
        // On failure the server message is toasted, or the network tip if the message is empty,
        // and the screen keeps whatever it showed before.
        mRxManager.add(trainingService.getLessonDetail(lessonId, applicationEx.getServerId()).
                subscribe(new ResponseSubscriber<SystemLessonVO>() {
                    @Override
                    protected void responseOnNext(SystemLessonVO t) {
                        dismissProgressDialog();
                        bindData(t);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        dismissProgressDialog();
                        ToastUtil.show(StringUtils.isEmpty(message) ? ERROR_NETWORK_TIP : message);
                    }
                }));
    }

    /**
     * Can run again through refresh reloads, so it resets totalKcal and rebinds existing fragments
     * instead of rebuilding the pager.
     */
    private void bindData(SystemLessonVO systemLessonVO) {
        this.systemLessonVO = systemLessonVO;

        this.textTitle.setText(systemLessonVO.getName());

        //课程标题
        textName.setText(systemLessonVO.getName());

        //课程简介
        textDesc.setText(systemLessonVO.getSubName());

        //课程图片
        String pic = systemLessonVO.getPic();
        StImageUtils.loadCommonImage(this, pic, 0, imgLessonDetail);

        // Besides the header image, the cover is saved to a fixed file through saveLessonCoverPic.
        saveLessonCoverPic(pic);

        List<SingleLessonVO> videoItems = systemLessonVO.getVideoItems();
        int videoSize = videoItems.size();
        List<String> tabs = new ArrayList<>(videoSize);

        //计算kcal
        UserModel userModel = applicationEx.getCurrentUser();
        double genderCoefficient = userModel.getGenderCoefficient();
        double bmi = userModel.getBmi();

        totalKcal = 0;

        for (int i = 0; i < videoSize; i++) {
            SingleLessonVO singleLessonVO = videoItems.get(i);
            //计算每个子课程kcal
            LessonMainPointVO lessonMainPointVO = singleLessonVO.getPoint();

            if (lessonMainPointVO != null) {
                // Calories per sub-lesson are training time times kk times the user's gender
                // coefficient and BMI, truncated to int; e.g. 30, 0.1, 1.0 and 22 give 66.
                // Sub-lessons without a point add nothing to the total.
                int calculate = (int) (lessonMainPointVO.getTrainingTime() * lessonMainPointVO.getKk() * genderCoefficient * bmi);
                lessonMainPointVO.setKcal(calculate);
                totalKcal += calculate;
            }

            // Tab titles are added in the same order as the fragments, so a tab position equals a
            // pager position.
            tabs.add(singleLessonVO.getName()); //添加tab标题
            //给viewpager添加子元素-每一节课程单独的fragment
            addSingleLessonFragmet(singleLessonVO, i);
        }

        // After appending or rebinding one fragment per sub-lesson, fragments left from a longer
        // earlier course are trimmed from the end; e.g. 5 fragments and 3 sub-lessons drop the
        // last two.
        synSingleFragmentSize(videoSize);

        //初始化gallery
        initLessonGallery(tabs);

        //绑定viewpager
        initViewPager();

        // The introduction link stays hidden unless the course has an introduce object; its dialog
        // shows the total calories computed above.
        if (systemLessonVO.getIntroduce() != null) {
            textViewIntroduction.setVisibility(View.VISIBLE);
            textViewIntroduction.setOnClickListener(view -> {
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b2b");

                LessonInfoDialog lessonInfoDialog = new LessonInfoDialog(view.getContext());
                lessonInfoDialog.totalKcal(totalKcal).bindData(systemLessonVO.getIntroduce()).show();
            });
        }

    }

    private void saveLessonCoverPic(String s) {
        // The cover is downloaded to a temporary file and replaces the fixed file only on
        // completion. The config path is stored only when the download completes, and an error
        // leaves it untouched.
        final String filePath = AppConfig.Path.EXERCISE_PIC_PATH + File.separator + "feed_background.png";
        final String tempPath = filePath + ".tmp";
        // A temp file left by an earlier run is removed first so the download writes a fresh file.
        if (FileUtils.isFileExists(tempPath)) {
            FileUtils.delete(tempPath);
        }
        FileDownloader.getImpl().create(s).setPath(tempPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        //完成
                        FileUtils.delete(filePath);
                        // The rename takes a bare file name and keeps the temp file's directory,
                        // so the result lands at filePath.
                        if (FileUtils.rename(tempPath, "feed_background.png")) {
                            ApplicationEx.getInstance().setAppConfig("after_exercise_feed_background_pic", filePath);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    private void addSingleLessonFragmet(SingleLessonVO singleLessonVO, int position) {
        // A position past the list end appends a new fragment; an existing one is rebound in
        // place, keeping the pager's fragment instances.
        if (position >= fragments.size()) {
            fragments.add(SingleLessonFragment.newInstance(singleLessonVO));
        } else {
            ((SingleLessonFragment) fragments.get(position)).bindData(singleLessonVO);
        }
    }

    private void synSingleFragmentSize(int videoSize) {
        // Removes one tail fragment per call and recurses until the size matches; a list already
        // at or below videoSize is left as is.
        if (fragments.size() > videoSize) {
            // 移除多余的尾部fragment
            fragments.remove(fragments.size() - 1);
            synSingleFragmentSize(videoSize);
        }
    }

    private void initLessonGallery(List<String> tabs) {

        // 单个训练隐藏小滑动条
        if (Utils.isListEmpty(tabs) || tabs.size() == 1) {
            // With zero or one tab the strip and divider are hidden and the collapsed toolbar is
            // shorter; swipe-back is turned on only in this single-page case.
            galleryLesson.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            collapseToolbar.setMinimumHeight(SizeUtils.dp2px(50));
            setSwipeBackEnable(true);
            return;
        }
        setSwipeBackEnable(false);
        collapseToolbar.setMinimumHeight(SizeUtils.dp2px(112));
        lessonGalleryAdapter = new LessonGalleryAdapter(tabs);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        galleryLesson.setLayoutManager(mLayoutManager);
        galleryLesson.setHasFixedSize(true);

        // Returning false refuses the selection while a download runs and leaves the pager where
        // it is; true moves the pager to the tapped tab.
        lessonGalleryAdapter.setOnItemSelectedListener(position -> {
            //下载中不能切换其它课程
            if (isDownloading) {
                ToastUtil.show(DOWNLOADING_TIP);
                return false;
            } else {
                viewpager.setCurrentItem(position);
                return true;
            }
        });
        galleryLesson.setAdapter(lessonGalleryAdapter);
        galleryLesson.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {

        int position;
        // The first bind creates the adapter and opens the page matching the course progress;
        // later binds keep the page the user was on.
        if (fragmentAdapter == null) {
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(fragmentAdapter);
            position = systemLessonVO.getProgress() - 1; //如果已经开始课程则让滑动到相应位置
        } else {
            fragmentAdapter.notifyDataSetChanged();
            position = viewpager.getCurrentItem();     //切换课表后保持当前位置
        }
        // Out-of-range positions fall back to the first page: progress 3 opens index 2, while
        // progress 0 gives -1 and a progress beyond the page count both end at 0.
        if (position < 0 || position > fragments.size() - 1) {
            position = 0;
        }

        //切换到指定位置
        viewpager.setCurrentItem(position);

        // The page change listener is attached only after this point, so the current sub-lesson is
        // set here by hand before showBottomView reads it.
        currentSingleLessonVO = systemLessonVO.getVideoItems().get(position);

        if (lessonGalleryAdapter != null) {
            //设置当前tab为选中状态
            lessonGalleryAdapter.setSelected(position);
        }
        //初始化布局
        showBottomView();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the current sub-lesson, the bottom bar and the selected tab in step with
                // swipes and tab taps.
                currentSingleLessonVO = systemLessonVO.getVideoItems().get(position); //当前页
                showBottomView();
                if (lessonGalleryAdapter != null) {
                    lessonGalleryAdapter.setSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void showBottomView() {
        layoutBottom.setVisibility(View.VISIBLE);

        // Locked courses show only the locked label and return early, so clickType and the pager's
        // touch scrolling keep their earlier values.
        if (isLocked) {
            layoutBottom.setEnabled(false);
            btnStart.setVisibility(View.VISIBLE);
            btnStart.setText("待解锁");
            btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_lock, 0, 0, 0);
            layoutBottom.setBackgroundResource(com.alveren.stcore.R.color.text_disable);
            return;
        }

        layoutBottom.setEnabled(true);
        //下载状态影响
        viewpager.setEnableTouchScroll(!isDownloading);

        //是否下载中
        if (isDownloading) {
            // While downloading, the row is reset to zero with a 0M/0M label, which
            // startDownLoadTask and the progress callbacks then overwrite.
            layoutDownload.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.GONE);
            progressbarDownload.setProgress(0);
            textDownloadProgress.setText(String.format(Locale.getDefault(),
                    "正在下载 %dM/%dM", 0, 0)); //初始化

        } else {//不在下载
            layoutDownload.setVisibility(View.GONE);
            btnStart.setVisibility(View.VISIBLE);
            //订阅状态&天数影响
            if (systemLessonVO.getSubscribed() != 0 && planDay <= 0) {
                // A subscribed value other than 0 means not yet added, as subscribeLesson and
                // unSubscribeLesson set it; with no plan day the bar offers to add the course and
                // the more button is hidden.
                titleRight.setVisibility(View.GONE);
                clickType = CLICK_TYPE_SUB;
                btnStart.setText("添加课程");
                btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_add, 0, 0, 0);
            } else {
                titleRight.setVisibility(View.VISIBLE);
                // Otherwise the bar starts the current sub-lesson, labelled with its play number.
                clickType = CLICK_TYPE_PLAY;
                btnStart.setText(String.format(Locale.getDefault(), "开始第%d次运动",
                        currentSingleLessonVO.getPlayNumber()));
                btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_play, 0, 0, 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // The more menu is blocked during a download, as the tab strip is.
                if (isDownloading) {
                    ToastUtil.show(DOWNLOADING_TIP);
                    return;
                }
                showMoreDialog();
                break;
            case R.id.layout_bottom:

                // clickType is whatever showBottomView last set; a locked bar is disabled and
                // delivers no click. A play tap during a download pauses it through downLoad.
                if (clickType == CLICK_TYPE_SUB) {
                    subscribeLesson();
                } else if (clickType == CLICK_TYPE_PLAY) {

                    // Picks which analytics event to record by whether the pager holds more than
                    // one child view.
                    if (isSystemCourse()) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b1f");
                    } else {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b1e");
                    }
                    //下载并播放
                    downLoad(currentSingleLessonVO.getItems());
                }

                break;
        }
    }

    private boolean isSystemCourse() {
        // Counts the pager's attached child views rather than the sub-lessons, so the result
        // follows how many pages the pager currently holds.
        return viewpager.getChildCount() > 1;
    }

    private void showMoreDialog() {
        if (systemLessonVO == null) {
            return;
        }
        // Options are added by condition; if none apply, no popup is shown.
        List<String> datas = new ArrayList<>();

        if (!Utils.isListEmpty(systemLessonVO.getVideoItems())
                && systemLessonVO.getVideoItems().size() > 1) {
            datas.add("下载全部视频");
        }

        if (systemLessonVO.getShareInfoDto() != null) {
            datas.add("分享课程");
        }

        // Unsubscribe is offered only in the opposite state to add-course: subscribed equals 0 and
        // there is no plan day.
        if (systemLessonVO.getSubscribed() == 0 && planDay <= 0) {
            datas.add("退订课程");//已订阅显示退订
        }

        if (!Utils.isListEmpty(datas)) {
            datas.toArray();
            MorePopWindow.getMorePopWindow(this)
                    .initOptions(datas.toArray(new String[datas.size()]))
                    .setItemTextColor(getResources().getColor(com.alveren.stcore.R.color.text_primary))
                    .show(titleRight)
                    .setOnItemClickListener((view, item, morePopWindow) -> {
                        morePopWindow.dismiss();
                        // Dispatch compares the option labels as strings, so these cases must
                        // match the labels added above.
                        switch (item) {
                            case "退订课程":
                                unSubscribeLesson();
                                break;
                            case "下载全部视频":
                                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b1c");
                                // All sub-lessons' actions are fetched, but launchVideo afterwards
                                // still starts only the sub-lesson on the current page.
                                downLoad(getLessonAllAction());
                                break;
                            case "分享课程":
                                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b1d");
                                shareLesson();
                                break;
                        }
                    });
        }
    }

    /**
     * 分享课程
     */
    private void shareLesson() {
        if (systemLessonVO == null || systemLessonVO.getShareInfoDto() == null) {
            return;
        }
        QJShareUtils.socialShareWithBoard(this, systemLessonVO.getShareInfoDto());
    }

    /**
     * 订阅课程
     */
    private void subscribeLesson() {
        // On success the local flag becomes 0, so showBottomView switches to play without a
        // refetch, and two RxBus posts notify other screens; errors are ignored.
        mRxManager.add(trainingService.subscribeLesson(applicationEx.getServerId(), lessonId).
                subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String t) {
                        QJAnalyticsUtils.recordEvent(LessonDetailActivity.this, "1004");
                        systemLessonVO.setSubscribed(0);
                        ToastUtil.show("添加成功");
                        showBottomView();
                        RxBus.getDefault().post(lessonId, "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    /**
     * 退订课程
     */
    private void unSubscribeLesson() {
        mRxManager.add(trainingService.unSubscribeLesson(applicationEx.getServerId(), lessonId).
                subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String t) {
                        // Setting 1 returns the bar to the add-course state; the same refresh post
                        // is sent as when subscribing.
                        systemLessonVO.setSubscribed(1);
                        ToastUtil.show("退订成功");
                        showBottomView();
                        RxBus.getDefault().post(lessonId, "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET");
                        //通知任务刷新
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    // 获取使用的课程的全部动作, 主要用于下载
    private List<TrainingActionVO> getLessonAllAction() {
        // Concatenates each sub-lesson's actions in pager order; an empty course gives null, which
        // downLoad skips.
        List<SingleLessonVO> videoItems = systemLessonVO.getVideoItems();
        if (Utils.isListEmpty(videoItems)) {
            return null;
        }
        int videoSize = videoItems.size();

        List<TrainingActionVO> actionVOs = new ArrayList<>();
        for (int i = 0; i < videoSize; i++) {
            SingleLessonVO singleLessonVO = videoItems.get(i);
            actionVOs.addAll(singleLessonVO.getItems());
        }
        return actionVOs;
    }

    /**
     * 视频下载
     */
    private void downLoad(List<TrainingActionVO> trainingActionVOs) {
        // An empty action list does nothing.
        if (Utils.isListEmpty(trainingActionVOs)) {
            return;
        }
        //如果正在下载，则暂停
        if (isDownloading) {
            // A tap while downloading acts as pause, so the start button toggles between the two.
            pauseDownLoad();  //暂停
            return;
        }
        // Set before the asynchronous file check, so a second tap during the check pauses instead
        // of starting another check.
        isDownloading = true;

        // The file check runs on the IO scheduler and its result is handled on the main thread,
        // where the views are changed.
        Observable<DownloadFileWrapper> deferOb = QJVideoDownload.getUnDownloadVideoAndMusicPObs(trainingActionVOs, this);
        //初始化检查是否下载
        deferOb.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((downLoadWrapper) -> {
                    //已经下载了
                    if (downLoadWrapper.getDownloadFiles().size() <= 0) {
                        // Nothing is left to fetch, so the state is reset and training starts at
                        // once.
                        isDownloading = false;
                        showBottomView();
                        launchVideo();
                        return;
                    }

                    //检查网络
                    if (downLoadCheck(downLoadWrapper, null)) {
                        // Starts right away only when downLoadCheck passes; when the WIFI prompt
                        // is shown instead, its positive button starts the download later.
                        startDownLoadTask(downLoadWrapper);
                    }
                });
    }

    /**
     * 取消下载
     */
    private void cancleDownLoad() {
        // Unlike pauseDownLoad, this also hides the progress row and shows the start button again.
        stopDownloadSubscription();
        FileDownloader.getImpl().clearAllTaskData();
        //停止下载
        layoutDownload.setVisibility(View.GONE);
        btnStart.setVisibility(View.VISIBLE);
        isDownloading = false;
        viewpager.setEnableTouchScroll(true);
    }

    /**
     * 暂停
     */
    private void pauseDownLoad() {
        // The progress row stays visible with its amounts, and only the leading word changes from
        // the downloading label to the paused one, e.g. "正在下载 10.0M/25.0M" becomes "已暂停
        // 10.0M/25.0M".
        stopDownloadSubscription();
        FileDownloader.getImpl().clearAllTaskData();
        //是否暂停下载
        isDownloading = false;
        String progressTip = textDownloadProgress.getText().toString();
        progressTip = progressTip.replace("正在下载", "已暂停");
        textDownloadProgress.setText(progressTip);
        viewpager.setEnableTouchScroll(true);
    }

    private void stopDownloadSubscription() {
        // Nulling the field after unsubscribing makes repeated calls do nothing.
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
            downloadSubscription = null;
        }
    }

    /**
     * 下载检查
     */
    private boolean downLoadCheck(DownloadFileWrapper downloadFileWrapper, String netWrongTip) {
        //当前无网
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.getMobileDataEnabled() && !NetworkUtils.isAvailableByPing("www.qq.com")) {
            // No connection is assumed only when WIFI is off, mobile data is disabled and the ping
            // also fails; the download flag is then cleared.
            isDownloading = false;
            ToastUtil.show(ERROR_NETWORK_TIP);
            return false;
        }
        //提示非wifi环境
        if (!NetworkUtils.isWifiConnected() && !hasReminded) {
            // Off WIFI, the first check in a screen visit shows a prompt and returns false. The
            // negative button cancels, while the positive one sets hasReminded and starts the
            // download, so later checks on mobile data pass without asking. The message quotes the
            // pending size unless netWrongTip is given.
            CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    null,
                    StringUtils.isEmpty(netWrongTip) ? String.format("当前网络为非WIFI环境，下载本课程将消耗流量%sMB，是否继续下载？", downloadFileWrapper.getDownloadFileSize()) : netWrongTip,
                    "继续下载",
                    "取消");

            commonTipsDialog.setOnNegativeListener(v -> {
                commonTipsDialog.dismiss();
                //取消下载
                cancleDownLoad();
            });

            commonTipsDialog.setOnPositiveListener(v -> {
                commonTipsDialog.dismiss();
                hasReminded = true;
                //下载
                startDownLoadTask(downloadFileWrapper);
            });
            commonTipsDialog.show();

            return false;
        }

        return true;

    }

    /**
     * 下载执行
     */
    private void startDownLoadTask(DownloadFileWrapper downloadFileWrapper) {

        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        //初始化布局
                        showBottomView();
                        // Old task data is cleared and any earlier stream is unsubscribed before a
                        // new one starts, so only one download stream drives the progress row.
                        FileDownloader.getImpl().clearAllTaskData();
                        progressbarDownload.setProgress(0);
                        layoutDownload.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                        textDownloadProgress.setText(String.format(Locale.getDefault(), "正在下载 %dM/%sM", 0,
                                DoubleUtil.decimalOne(downloadFileWrapper.getDownloadFileSize())));
                        stopDownloadSubscription();
                        downloadSubscription = QJVideoDownload.downloadVideoAndMusic(downloadFileWrapper)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<DownloadFileWrapper>() {
                                    @Override
                                    public void onCompleted() {
                                        // Completion only resets the bar; the launch itself
                                        // happens in onNext at 100 percent.
                                        isDownloading = false;
                                        showBottomView();

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        //判断是否是网络出错
                                        if (!downLoadCheck(downloadFileWrapper, MOBILE_NETWORK_TIP)) {
                                            pauseDownLoad();
                                        } else {
                                            cancleDownLoad();
                                        }
                                    }

                                    @Override
                                    public void onNext(DownloadFileWrapper downloadFileWrapper) {
                                        // The shown amount is that percent of the total size, e.g.
                                        // 40 percent of 25.0 gives 40 * 25.0 / 100 = 10.0, with
                                        // both figures passed through DoubleUtil.decimalOne.
                                        int percent = downloadFileWrapper.getPercent();
                                        double maxDownLoadSize = DoubleUtil.decimalOne(downloadFileWrapper.getDownloadFileSize());
                                        double downLoadSize = DoubleUtil.decimalOne(percent * maxDownLoadSize / 100);
                                        progressbarDownload.setProgress(percent);
                                        layoutDownload.setVisibility(View.VISIBLE);
                                        btnStart.setVisibility(View.GONE);
                                        textDownloadProgress.setText(String.format("正在下载 %sM/%sM", downLoadSize, maxDownLoadSize));
                                        // At 100 percent training starts only while the screen is
                                        // resumed; below that, each progress tick re-checks the
                                        // network and pauses when the check fails.
                                        if (percent >= 100) {
                                            if (isShow) {
                                                launchVideo();
                                            }
                                        } else if (!downLoadCheck(downloadFileWrapper, MOBILE_NETWORK_TIP)) {
                                            pauseDownLoad();
                                        }
                                    }

                                });

                    } else {
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }

                });
    }

    /**
     * 开始视频
     */
    private void launchVideo() {
        // Records and launches whichever sub-lesson is on the current page at the time of the
        // call.
        QJAnalyticsUtils.recordEvent(this, currentSingleLessonVO.getName());
        TrainingRouterPath.launchVideo(currentSingleLessonVO.getItems(), getTrainingParam());

        // 上报从哪一节课开始训练
        int index = viewpager.getCurrentItem() + 1;
        // Reports the 1-based page index as the starting section; success and error are both
        // ignored.
        mRxManager.add(thinService.startscheme(applicationEx.getServerId(), lessonId, 0, index).
                subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String t) {

                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    private TrainingParamVO getTrainingParam() {
        // Index is the 1-based page number, matching the start report; e.g. the third page gives
        // 3.
        TrainingParamVO trainingParamVO = new TrainingParamVO();
        trainingParamVO.setCourseId(lessonId);
        trainingParamVO.setItemId(currentSingleLessonVO.getItemId());
        trainingParamVO.setIndex(viewpager.getCurrentItem() + 1);
        trainingParamVO.setDay(planDay);
        trainingParamVO.setPlayNumber(currentSingleLessonVO.getPlayNumber());
        trainingParamVO.setCourseName(currentSingleLessonVO.getName());
        trainingParamVO.setPopupAdInfo(systemLessonVO.getPopupAdInfo());
        return trainingParamVO;
    }

    @RxBusReact(clazz = Integer.class, tag = RXBUS_EVENT_REFRESH_LESSON_DETAIL)
    public void onEvent(Integer eventType, String tag) {
        // Finish closes immediately; any other code is only stored and acted on by
        // handleRxBusEvent at the next onResume.
        this.eventType = eventType;
        if (eventType == RXBUS_EVENT_TYPE_FINISH) {
            finish();
        }

    }

    private void handleRxBusEvent() {
        switch (eventType) {
            case RXBUS_EVENT_TYPE_REFRESH:
                loadData();
                break;
            case RXBUS_EVENT_TYPE_FINISH:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isShow = true;
        // Each resume applies the stored event code; after a reload the code is 0 and nothing
        // happens.
        handleRxBusEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a download that reaches 100 percent in the background does not launch the
        // video.
        this.isShow = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching the screen while it is being
        // destroyed.
        RxBus.getDefault().unregister(this);
        // Unsubscribing and clearing task data on exit stops the download callbacks from touching
        // this screen's views after destroy.
        stopDownloadSubscription();
        FileDownloader.getImpl().clearAllTaskData();
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }
}
