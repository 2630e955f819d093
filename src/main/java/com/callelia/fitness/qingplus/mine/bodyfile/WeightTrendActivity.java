/*
 * Shows the user's weight history as a horizontally scrolling line chart with a per-day tab and a
 * trend tab. getLineChart fetches one page by linePageNo and linePageSize, and a good reply
 * replaces weightDtoList and calls initLineChart. initLineChart reverses the list, sizes the
 * graph, builds its items and installs the scroll and touch listeners. Releasing a drag past
 * either edge moves the page by one and fetches again, and a failed or empty reply undoes that
 * move. RxBus events received between init and onDestroy open the record screen or reload.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.WeightRecordActivity;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WeightTrendActivity extends BaseActivity {
    public static final String RXBUS_RECORD_CURRENT_WEIGHT = "RXBUS_RECORD_CURRENT_WEIGHT";
    public static final String RXBUS_REFRESH_WEIGHT_DATA = "RXBUS_REFRESH_WEIGHT_DATA";
    public static final String RXBUS_TARGET_WEIGHT = "RXBUS_TARGET_WEIGHT";
    public static final String RXBUS_TODAY_WEIGHT = "RXBUS_TODAY_WEIGHT";
    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;
    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;
    @BindView(R.id.max_weight_textview)
    TextView mMaxWeightTexView;
    @BindView(R.id.min_weight_textview)
    TextView mMinWeightTexView;
    @BindView(R.id.max_weight_date_textview)
    TextView mMaxWeightDateTexView;
    @BindView(R.id.min_weight_date_textview)
    TextView mMinWeightDateTexView;
    @BindView(R.id.tips_textview)
    TextView mTipsTexView;

    @BindView(R.id.trend_layout)
    LinearLayout mTrendLayout;
    @BindView(R.id.bottom_weight_title_textview)
    TextView mBottomWeightTitleTextView;
    @BindView(R.id.bottom_weight_textview)
    TextView mBottomWeightTextView;
    @BindView(R.id.bottom_weight_name_textview)
    TextView mBottomWeightNameTextView;
    @BindView(R.id.bottom_weight_time_textview)
    TextView mBottomWeightTimeTextView;
    @BindView(R.id.weight_bottom_layout)
    LinearLayout mWeightBottomLayout;
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;

    /**
     * Point count of the page last drawn, floored at 1 by initLineChart. Because it is static,
     * every instance of this activity shares it.
     */
    public static int lineChartCount = 90;
    /**
     * Pixel width of one chart slot: screen width divided by WeightGraphView.SHOW_NUM, e.g. 1080 /
     * 8 = 135 in the day tab. Scroll targets are multiples of this value.
     */
    private int width;
    /**
     * Halved in onScrollStoped to find the screen's centre.
     */
    private int screenWidth;
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();
    /**
     * Page index sent to getWeightCurveDay. An edge drag moves it by one, and a failed or empty
     * reply moves it back.
     */
    private int linePageNo = 0;
    /**
     * Items per request: 30 in the day tab and 49 in the trend tab.
     */
    private int linePageSize = 30;

    /**
     * Holds the page last loaded successfully. initLineChart reverses this same list in place, so
     * its indices line up with weightGraphItems and the graph's points.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<>();
    /**
     * Set by the touch listener when a release should fetch with linePageNo raised (left) or
     * lowered (right). The reply handlers read these flags to know which step to undo.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;
    /**
     * 0 for the day tab and 1 for the trend tab. It is copied into weightGraph.tabType and
     * compared with the graph's TYPE_DAY and TYPE_TREND.
     */
    private int tabType = 0;
    private String[] mTitles = {"按天查看", "体重趋势"};
    @Inject
    ThinService thinService;

    UserModel userModel;
    private double targetWeight;
    private double initWeight;
    /**
     * These three weights come from the last successful reply and stay 0.0 until one arrives. They
     * are only passed on to the record screens.
     */
    private double currentWeight;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WeightTrendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的体重");
    }

    @Override
    public void init(Bundle save) {
        super.init(save);
        // Registered before the first fetch so RXBUS_RECORD_CURRENT_WEIGHT and
        // RXBUS_REFRESH_WEIGHT_DATA reach this screen. onDestroy unregisters it.
        RxBus.getDefault().register(this);
        // Injection must come before getLineChart, which calls thinService.
        getActivityComponent().inject(this);
        userModel = applicationEx.getCurrentUser();
        // Resets shared flags on ApplicationEx. These are separate from this activity's own
        // getLeftLcData and getRightLcData fields.
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        tabsLayout.setTabData(mTitles);
        setListener();
        // The first load uses page 0 with the day tab's size of 30.
        getLineChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change restarts at page 0 with the tab's own page size and clears
                // pending edge drags, so the new tab always loads its first page.
                if (position == 0) {
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    // The trend summary in mTrendLayout is shown later by initLineChart, once the
                    // graph has found a maximum and a minimum.
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                    AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b57");
                }
                tabType = position;
                weightGraph.tabType = position;
                linePageNo = 0;
                getLeftLcData = false;
                getRightLcData = false;
                getLineChart();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_trend;
    }

    private void getLineChart() {
        // Both reply handlers dismiss this dialog.
        showProgressDialog();
        mRxManager.add(thinService.getWeightCurveDay(applicationEx.getServerId(), linePageNo, linePageSize).subscribe(new ResponseSubscriber<LineChartDataVO>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtil.show(msg);
                // An error undoes the page step of the drag that triggered this request: a left
                // drag had raised linePageNo and a right drag had lowered it. A plain reload with
                // neither flag set leaves the page alone.
                if (getLeftLcData) {
                    linePageNo--;
                    getLeftLcData = false;
                } else if (getRightLcData) {
                    linePageNo++;
                    getRightLcData = false;
                }
            }

            @Override
            public void responseOnNext(LineChartDataVO lineChartDataVO) {
                dismissProgressDialog();
                // A null reply or an empty list counts as a failure. The chart keeps its current
                // data and the page step is undone.
                if (lineChartDataVO == null || Utils.isListEmpty(lineChartDataVO.getWeightDtoList())) {
                    ToastUtil.show("无更多数据");
                    if (getLeftLcData) {
                        linePageNo--;
                        getLeftLcData = false;
                    } else if (getRightLcData) {
                        linePageNo++;
                        getRightLcData = false;
                    }
                } else {
                    // On success both flags are cleared and the list is replaced, not appended to,
                    // so the chart only ever holds one page.
                    getLeftLcData = false;
                    getRightLcData = false;
                    weightDtoList.clear();
                    weightDtoList.addAll(lineChartDataVO.getWeightDtoList());
                    targetWeight = lineChartDataVO.getTargetWeight();
                    initWeight = lineChartDataVO.getInitWeight();
                    currentWeight = lineChartDataVO.getCurrentWeight();
                    initLineChart(weightDtoList);

                }
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<LineChartModel> list) {
        // SHOW_NUM is static on WeightGraphView. It must be set before initParam and before width
        // is computed below.
        if (tabType == 0) {//按天
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        } else if (tabType == 1) {//体重趋势
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();
        }

        // Reverses the caller's list in place. When called from getLineChart, that list is
        // weightDtoList itself.
        Collections.reverse(list);
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();
        lineChartCount = list.size();
        // Flooring at 1 keeps at least one slot of spacingOfX in the graph width.
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // Example: 30 points, spacingOfX of 100 and margins of 40 and 60 give 30 * 100 + 40 + 60 =
        // 3100 px.
        int graphWidth = (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight);
        int graphHeight = (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom);
        weightGraph.measure(graphWidth, graphHeight);
        weightGraph.layout(0, 0, graphWidth, graphHeight);
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        // The right-edge label stays hidden until the delayed task at the end of this method shows
        // it.
        mLastMonthLcTv.setVisibility(View.INVISIBLE);
        weightGraphItems.clear();
        for (int i = 0; i < list.size(); i++) {
            LineChartModel lineChartModel = list.get(i);
            // A missing weight is drawn as 0.0. A non-numeric one makes Double.valueOf throw.
            String weight = "0.0";
            if (!StringUtils.isEmpty(lineChartModel.getWeight())) {
                weight = lineChartModel.getWeight();
            }
            weightGraphItems.add(new WeightGraphItem(lineChartModel.getDate(), Double.valueOf(weight), lineChartModel.getHasRecord()));
        }

        weightGraph.setData(weightGraphItems);
        if (tabType == 1) {
            if (list != null && list.size() > 0) {
                // maxEnergy and minEnergy are read after setData. If either is null, the trend
                // summary is hidden.
                if (weightGraph.maxEnergy == null || weightGraph.minEnergy == null) {
                    mTrendLayout.setVisibility(View.GONE);
                } else {
                    mTrendLayout.setVisibility(View.VISIBLE);
                    // The list is reversed by now, so the server's first entry is the last.
                    String startDate = DateUtils.formatDateString(list.get(list.size() - 1).getDate(), "yyyy年MM月dd日");
                    String endDate = DateUtils.formatDateString(list.get(0).getDate(), "yyyy年MM月dd日");

                    mMaxWeightTexView.setText(String.format("%.1f", weightGraph.maxEnergy.weight) + " 公斤");
                    mMinWeightTexView.setText(String.format("%.1f", weightGraph.minEnergy.weight) + " 公斤");
                    // Reads characters 5 to 9 and 11 to 15 of each date, so every date string used
                    // here must be at least 16 characters long.
                    mMaxWeightDateTexView.setText(weightGraph.maxEnergy.date.substring(5, 10) + " " + weightGraph.maxEnergy.date.substring(11, 16));
                    mMinWeightDateTexView.setText(weightGraph.minEnergy.date.substring(5, 10) + " " + weightGraph.minEnergy.date.substring(11, 16));
                    // Prints endDate (index 0 of the reversed list) before startDate.
                    mTipsTexView.setText(endDate + " — " + startDate);
                }
            }
        }
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollStoped() {
                // Snapping to a point only happens in the day tab.
                if (tabType == weightGraph.TYPE_DAY) {
                    if (!Utils.isListEmpty(weightDtoList)) {
                        // Content x-coordinate under the middle of the screen.
                        int currentX = lineChartGraphLayout.getScrollX() + screenWidth / 2;
                        for (int i = 0; i < weightGraph.points.size(); i++) {
                            // Every point within 100 px of the centre is selected in turn, so when
                            // several match, the last one wins. A match scrolls to width * i,
                            // highlights the point and fills the bottom panel.
                            if (currentX > weightGraph.points.get(i).x - 100 && currentX < weightGraph.points.get(i).x + 100 && weightDtoList.get(i) != null && weightDtoList.get(i).getDate() != null) {
                                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                                weightGraph.setCurrentIndex(i);
                                weightGraph.postInvalidate();
                                updateBottomWeightViewByDate(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollToMiddle() {

            }
        });
        // Returning false lets the scroll view still handle the gesture. This listener only
        // records whether a drag ended past an edge, and setting it again on each redraw replaces
        // the previous one.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a finger more than 200 px right of weightGraph.viewX marks
                    // a left load, and more than 200 px left of it marks a right load.
                    if (v.getScrollX() == 0) {
                        mPreMonthLcTv.setText(null);
                        if ((event.getX() - weightGraph.viewX) > 200) {
                            getLeftLcData = true;
                        } else if ((weightGraph.viewX - event.getX()) > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (((lineChartGraphLayout.getChildAt(0).getMeasuredWidth()) <= (v.getScrollX() + v.getWidth()))) {
                        mLastMonthLcTv.setText(null);
                        if ((weightGraph.viewX - event.getX()) > 30) {
                            getRightLcData = true;
                        } else {
                            getRightLcData = false;
                        }
                    } else {
                        // Between the edges both flags are cleared, so a drag must end at an edge
                        // to trigger a load.
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    // A left release raises the page and fetches. A right release lowers it but
                    // clamps at 0 without fetching, e.g. page 0 becomes -1, then is reset to 0 and
                    // no request is sent.
                    if (getLeftLcData) {
                        linePageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo--;
                        if (linePageNo < 0) {
                            linePageNo = 0;
                            getRightLcData = false;
                        } else {
                            getLineChart();
                        }
                    }
                    break;
            }
            return false;
        });

        // Runs on the main looper 300 ms after this call and then a further 200 ms later. The new
        // Thread only posts the first runnable.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mLastMonthLcTv.setText(null);
            mLastMonthLcTv.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (tabType == weightGraph.TYPE_DAY) {
                    // Initial day-tab scroll: under 5 points goes to width * count, 5 to 7 points
                    // go to the middle, and more go to count - 4 slots. E.g. 30 points at 135 px
                    // scroll to 26 * 135 = 3510 px, and 6 points scroll to 3 * 135 = 405 px.
                    if (lineChartCount < 5) {
                        lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                    } else if (lineChartCount >= 5 && lineChartCount < 8) {
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    } else {
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                    }
                    weightGraph.postInvalidate();
                    // Fills the bottom panel for the last index of the reversed list.
                    updateBottomWeightViewByDate(lineChartCount - 1);
                } else if (tabType == weightGraph.TYPE_TREND) {
                    // The trend tab starts at the middle slot, e.g. 49 points at 1080 / 50 = 21 px
                    // go to 24 * 21 = 504 px.
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    weightGraph.postInvalidate();
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                }
            }, 200);
        }, 300)).start();
    }

    /**
     * position must be a valid index into weightDtoList, and that entry's weight must be empty or
     * parse as a number.
     */
    private void updateBottomWeightViewByDate(int position) {
        // Returns without touching the labels when nothing is loaded.
        if (weightDtoList == null || weightDtoList.size() == 0) {
            return;
        }
        mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(position).getDate(), "MM月dd日") + "体重记录");
        // A blank weight is shown as 0.0.
        String weight = StringUtils.isEmpty(weightDtoList.get(position).getWeight()) ? "0.0" : weightDtoList.get(position).getWeight();
        mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(position).getDate(), "yyyy年MM月dd日") + "记录体重：" + String.format("%.1f", Double.valueOf(weight)) + " kg");
        // The last index is labelled as the latest weight, and any other index as historical.
        if (position == weightGraphItems.size() - 1) {
            mBottomWeightNameTextView.setText("最新体重");
        } else {
            mBottomWeightNameTextView.setText("历史体重");
        }
        if (!StringUtils.isEmpty(weightDtoList.get(position).getDate())) {
            // The time shown is characters 10 to 15, which needs at least 16 characters. A shorter
            // date leaves the previous time text in place.
            if (weightDtoList.get(position).getDate().length() >= 16) {
                mBottomWeightTimeTextView.setText(weightDtoList.get(position).getDate().substring(10, 16));
            }
        }
        mBottomWeightTextView.setText(String.format("%.1f", Double.valueOf(weight)) + " kg");
    }

    @OnClick({R.id.weight_trend_record_button, R.id.weight_graph})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weight_graph:
                // Uses weightGraph.viewX as the tap's x-position.
                lineChartClick(weightGraph.viewX);
                break;
            case R.id.weight_trend_record_button:
                AppAnalytics.sharedInstance().recordEvent("5b32f2f50d754455d9c22121");
                BodyWeightRecordActivity.launchActivity(WeightTrendActivity.this, currentWeight);
                break;
        }
    }

    public void lineChartClick(float posX) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            // The window here is narrower than the scroll-stop snap: 50 px instead of 100. Every
            // point within it is selected in turn, so the last match wins.
            if (posX > weightGraph.points.get(i).x - 50 && posX < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                updateBottomWeightViewByDate(i);
            }
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_RECORD_CURRENT_WEIGHT)
    public void jumpRecordWeight(boolean isReload, String tag) {
        if (isReload) {
            AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b51");
            WeightRecordActivity.launchActivity(WeightTrendActivity.this,0, currentWeight,initWeight,targetWeight);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_WEIGHT_DATA)
    public void refresWeight(boolean isReload, String tag) {
        if (isReload) {
            getLineChart();
        }
    }
}
