/*
 * Shows a user's weight data: a header with initial, target and current weight plus a progress
 * bar, a horizontally scrolling line chart loaded one page at a time from the remote weight
 * service, and text for the selected chart point. init injects the service, registers for bus
 * events and loads the first page. getLineChart fetches page linePageNo of size linePageSize, and
 * a successful reply replaces weightDtoList and rebuilds the chart through initLineChart. Dragging
 * past either chart edge sets a flag that the touch handler turns into a page change and a new
 * fetch on release; a failed or empty reply undoes that change. Bus events refresh the data,
 * update the header weights, open the record screen or share a capture of the page.
 */
package com.callelia.fitness.business.weightmanage;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartModel;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.DataCenterShareDialog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 体重数据fragment
 *
 */
public class WeightDataFragment  extends BaseFragment implements View.OnClickListener {
    // tab
    private String[] mTitles = {"按天查看", "体重趋势"};
    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;

    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;
    @BindView(R.id.current_weight_textview)
    TextView mCurrentWeightTextView;

    @BindView(R.id.current_weight_line_view)
    LinearLayout mCurrentWeightLineView; // 进度条上当前体重小点view
    @BindView(R.id.current_weight_layout)
    LinearLayout mCurrentWeightLayout;  // 当前体重点距左边距
    @BindView(R.id.weight_color_progress_view)
    View mWeightProgressView; // 体重进度条

    @BindView(R.id.bottom_weight_title_textview)
    TextView mBottomWeightTitleTextView;  // 日期提示文字
    @BindView(R.id.bottom_weight_textview)
    TextView mBottomWeightTextView;  //历史体重
    @BindView(R.id.bottom_weight_name_textview)
    TextView mBottomWeightNameTextView;  // 最新/历史体重提示文字
    @BindView(R.id.bottom_weight_time_textview)
    TextView mBottomWeightTimeTextView;//测量时间

    @BindView(R.id.max_weight_textview)
    TextView mMaxWeightTexView; // 最大体重
    @BindView(R.id.min_weight_textview)
    TextView mMinWeightTexView; // 最小体重
    @BindView(R.id.max_weight_date_textview)
    TextView mMaxWeightDateTexView; // 最大体重时间
    @BindView(R.id.min_weight_date_textview)
    TextView mMinWeightDateTexView; // 最小体重时间


    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.tips_textview)
    TextView mTipsTexView; //提示文字


    @BindView(R.id.weight_record_btn)
    Button weight_record_btn; //记录体重btn

    @BindView(R.id.weight_bottom_layout)
    LinearLayout mWeightBottomLayout;//历史体重
    @BindView(R.id.trend_layout)
    LinearLayout mTrendLayout; // 体重趋势布局

    //体重表
    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;
    //数据中心上部分内容
    @BindView(R.id.weight_scroll_view)
    VerticalScrollView verticalScrollView;



    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;

    /**
     * Pixel width from applicationEx; it is first assigned in initLineChart and stays 0 until
     * then, and the header bar and the scroll-stop centring both use it.
     */
    private int screenWidth;// 屏幕宽度
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();

    /**
     * Page offset sent to the server. 0 is the first page; a drag past the left edge adds one and
     * a drag past the right edge subtracts one, never going below 0.
     */
    private int linePageNo = 0;

    /**
     * Points per page: 30 on the daily tab and 49 on the trend tab, set in onTabSelect.
     */
    private int linePageSize = 30;

    /**
     * Points of the current page. initLineChart reverses this list in place, so its index i
     * matches chart point i.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<>();

    private double targetWeight;    // 目标体重
    private double initWeight;      // 初始体重
    private double currentWeight;   // 当前体重


    /**
     * Set while the user drags past the left or right chart edge, and read on release to choose
     * the page direction. A failed or empty reply uses them to roll linePageNo back, and a good
     * reply clears both.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;

    /**
     * Selected tab position; it is copied into weightGraph.tabType and compared with the graph's
     * TYPE_DAY and TYPE_TREND constants.
     */
    private int tabType = 0;

    @Inject
    ThinService thinService;

    UserModel userModel;

    /**
     * Static, so all instances share it. It holds the size of the last page drawn, but never less
     * than 1.
     */
    public static int lineChartCount = 90;


    /**
     * Tags for the bus methods below. Each tag is matched with the payload class named in its
     * RxBusReact annotation.
     */
    public static final String RXBUS_TODAY_WEIGHT = "RXBUS_TODAY_WEIGHT";
    public static final String RXBUS_TARGET_WEIGHT = "RXBUS_TARGET_WEIGHT";
    public static final String RXBUS_REFRESH_WEIGHT_DATA = "RXBUS_REFRESH_WEIGHT_DATA";
    public static final String RXBUS_RECORD_CURRENT_WEIGHT = "RXBUS_RECORD_CURRENT_WEIGHT";
    public static final String RXBUS_DATACENTER_SHARE_WEIGHT = "RXBUS_DATACENTER_SHARE_WEIGHT";
    /**
     * Pixel width of one chart slot, equal to the display width divided by SHOW_NUM; scroll
     * positions are multiples of it.
     */
    private int width;



    public static WeightDataFragment newInstance() {
        return new WeightDataFragment();
    }


    @Override
    public void init() {
        // Injection must come before getLineChart, which uses thinService. Registering on the bus
        // is paired with unregister in onDestroy.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        userModel = applicationEx.getCurrentUser();
        // Sets the static flags on ApplicationEx, not this fragment's own fields of the same name.
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;

        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Fitness.ttf");
        mCurrentWeightTextView.setTypeface(face);
        mInitWeightTextView.setTypeface(face);
        mTargetWeightTextView.setTypeface(face);

        tabsLayout.setTabData(mTitles);
        setListener();
        // Starts loading the daily tab (tabType 0, page size 30) before the base init runs.
        getLineChart();
        super.init();
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 hides the trend box and shows the bottom record. Tab 1 only hides the
                // bottom record; initLineChart shows the trend box once the data gives a maximum
                // and a minimum.
                if (position == 0) {
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if (position ==1) {
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                    AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b57");
                }
                tabType = position;
                weightGraph.tabType = position;
                // Each tab change starts again from page 0 with both edge flags cleared, so no
                // page change is left over from the previous tab.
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
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the bus so the RxBusReact methods stop receiving events after
        // destroy.
        RxBus.getDefault().unregister(this);
    }
    private void getLineChart() {
        showProgressDialog();
        // Shows a progress dialog and adds the request to mRxManager. The reply reaches either
        // responseOnNext or responseOnError, and both close the dialog.
        mRxManager.add(thinService.getWeightCurveDay(applicationEx.getServerId(),linePageNo, linePageSize)
                .subscribe(new ResponseSubscriber<LineChartDataVO>() {

            @Override
            public void responseOnError(int code, String msg) {
                // Stops at once after destroy so no view is touched.
                if (isDestroy) return;
                dismissProgressDialog();
                // Undoes the page step that the touch handler took before the request. Example: a
                // left drag moved linePageNo from 2 to 3, and the failure sets it back to 2.
                if (getLeftLcData) {
                    linePageNo--;
                    getLeftLcData = false;
                }
                else if (getRightLcData) {
                    linePageNo++;
                    getRightLcData = false;
                }
            }

            @Override
            public void responseOnNext(LineChartDataVO object) {
                if (isDestroy) return;
                dismissProgressDialog();
                // Only a non-empty list replaces the shown data. The header weights come from the
                // same reply, and initLineChart redraws everything.
                if (null != object && !Utils.isListEmpty(object.getWeightDtoList())) {
                    getLeftLcData = false;
                    getRightLcData = false;
                    weightDtoList.clear();
                    weightDtoList.addAll(object.getWeightDtoList());
                    targetWeight = object.getTargetWeight();
                    initWeight = object.getInitWeight();
                    currentWeight = object.getCurrentWeight();
                    initLineChart(weightDtoList);
                } else {
                    // An empty page leaves the chart as it is, shows a toast and rolls linePageNo
                    // back just like the error path.
                    ToastUtil.show("无更多数据");
                    if (getLeftLcData) {
                        linePageNo--;
                        getLeftLcData = false;
                    }
                    else if (getRightLcData) {
                        linePageNo++;
                        getRightLcData = false;
                    }
                }
            }
        }));
    }

    /**
     * 设置初始体重、当前体重、目标体重进度条
     */
    private void updateHeaderWeightView() {
        // 初始体重、当前体重、目标体重
        mInitWeightTextView.setText(String.format("%.1f", initWeight));
        mTargetWeightTextView.setText(String.format("%.1f", targetWeight));
        mCurrentWeightTextView.setText(String.format("%.1f", currentWeight));
        // The marker and a partial bar appear only when current lies strictly between target and
        // init, which also means init is greater than target, so the divisor is never zero.
        if (currentWeight < initWeight && currentWeight > targetWeight) {
            // 当前体重显示
            mCurrentWeightLineView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 100 dp of the width is kept back and the marker starts 25 dp in. Example:
            // screenWidth 1080 at 3 px/dp gives 780 px of track; init 80, target 60, current 70
            // gives a fraction of 0.5, so the margin is 390 + 75 = 465 px.
            layoutParams.leftMargin = (int)((initWeight - currentWeight) * (screenWidth - UIUtils.dip2px(getContext(),100))
                    / (initWeight - targetWeight) + UIUtils.dip2px(getContext(),25));
            // The bar width below uses the same fraction less 2 dp: 780 * 0.5 - 6 = 384 px in the
            // example above.
            mCurrentWeightLayout.setLayoutParams(layoutParams);

            // 体重进度条
            mWeightProgressView.getLayoutParams().width
                    = (int)((screenWidth - UIUtils.dip2px(getContext(),100)) * (initWeight - currentWeight) / (initWeight - targetWeight)
                    - UIUtils.dip2px(getContext(),2));

        } else {
            // With no marker the layout spans the full width with no offset, and the dot is made
            // invisible rather than gone, so it still takes up space.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            mCurrentWeightLayout.setLayoutParams(layoutParams);
            mCurrentWeightLineView.setVisibility(View.INVISIBLE);

            // Outside the range the marker is hidden and the bar is either full (at or below target) or
            // empty. Current equal to target gives a full bar.
            if (currentWeight <= targetWeight) {
                mWeightProgressView.getLayoutParams().width =  screenWidth - UIUtils.dip2px(getContext(),100);
            } else {
                mWeightProgressView.getLayoutParams().width = 0;
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(final List<LineChartModel> weightDtoList) {
        // SHOW_NUM is the number of slots on screen: 8 on the daily tab and 50 on the trend tab.
        // initParam is called after it changes.
        if (tabType == 0) {
            weightGraph.SHOW_NUM = 8;
            weightGraph.initParam();
        }
        else if (tabType == 1) {
            weightGraph.SHOW_NUM = 50;
            weightGraph.initParam();
        }

        // Reverses in place, and the caller passes the weightDtoList field itself. After this,
        // field index i matches weightGraphItems index i, which the scroll, click and bottom-text
        // code rely on. Calling this twice on the same list restores the old order. The trend-tab
        // dates below are read from the reversed list.
        Collections.reverse(weightDtoList);

        // Example: 1080 px divided by 8 slots gives a width of 135 px per point.
        int totalWidth = getResources().getDisplayMetrics().widthPixels / weightGraph.SHOW_NUM;

        width = totalWidth;
        // screenWidth is set here, just before updateHeaderWeightView uses it.
        screenWidth = applicationEx.getWidthPixels();

        updateHeaderWeightView();


        // An empty list still counts as 1, so the graph is measured at least one spacingOfX wide.
        lineChartCount = weightDtoList.size();
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // Sizes the graph by hand to spacingOfX per point plus the margins, so the horizontal
        // scroll view can scroll across the whole curve.
        weightGraph.measure(
                (int)(weightGraph.spacingOfX * lineChartCount + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int)(weightGraph.mTotalHeight + weightGraph.coordinateMarginTop +  weightGraph.coordinateMarginBottom));

        weightGraph.layout(0, 0, (int)(weightGraph.spacingOfX * lineChartCount + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int)(weightGraph.mTotalHeight + weightGraph.coordinateMarginTop +  weightGraph.coordinateMarginBottom));
        // Clears the edge hint text and hides the right-hand label; the delayed task at the end of
        // this method shows it again.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        // Rebuilt from scratch on every load, in the same order as the reversed list.
        weightGraphItems.clear();
        // 数据集合赋值
        LineChartModel vo;
        for (int i = 0; i < weightDtoList.size(); i++) {
            vo = weightDtoList.get(i);
            // An empty weight string is plotted as 0.0. hasRecord is passed on with each point.
            String weight ="0.0";
            if (!StringUtils.isEmpty(vo.getWeight())) {
                weight = vo.getWeight();
            }
            weightGraphItems.add(new WeightGraphItem(vo.getDate(), Double.valueOf(weight).doubleValue(),vo.getHasRecord()));
        }
        weightGraph.setData(weightGraphItems);
        // The trend box is filled only on the trend tab and only when the graph has found both a
        // maximum and a minimum entry; otherwise it is hidden.
        if (tabType == 1) {
            if (weightDtoList != null && weightDtoList.size() > 0) {
                if (weightGraph.maxEnergy!=null && weightGraph.minEnergy!=null) {
                    mTrendLayout.setVisibility(View.VISIBLE);
                    final String minTime = DateUtils.formatDateString(weightDtoList.get(weightDtoList.size()-1).getDate(),"yyyy年MM月dd日");
                    final String maxTime = DateUtils.formatDateString(weightDtoList.get(0).getDate(),"yyyy年MM月dd日");
                    mMaxWeightTexView.setText(String.format("%.1f", weightGraph.maxEnergy.weight) + " 公斤");
                    mMinWeightTexView.setText(String.format("%.1f", weightGraph.minEnergy.weight) + " 公斤");
                    // Assumes date strings of at least 16 characters; it shows characters 5 to 9
                    // and 11 to 15 of the max and min entries.
                    mMaxWeightDateTexView.setText(weightGraph.maxEnergy.date.substring(5,10) + " " + weightGraph.maxEnergy.date.substring(11,16));
                    mMinWeightDateTexView.setText(weightGraph.minEnergy.date.substring(5,10) + " " + weightGraph.minEnergy.date.substring(11,16));
                    // Shows the date of the first entry of the reversed list, then the date of the
                    // last one.
                    mTipsTexView.setText(maxTime + " — " + minTime);
                } else {
                    mTrendLayout.setVisibility(View.GONE);
                }
            }
        }

        // Installed again on every load; only the daily tab with data snaps to a point when
        // scrolling stops.
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

            @Override
            public void onScrollStoped() {
                if (isDestroy) return;
                if (tabType == weightGraph.TYPE_DAY && !Utils.isListEmpty(WeightDataFragment.this.weightDtoList)) {
                    int scrollX = lineChartGraphLayout.getScrollX();
                    // Adds half the screen to the scroll offset to get the content x at screen
                    // centre. Example: scrollX 400 with screenWidth 1080 gives 940, which matches
                    // a point at x 900 because it lies within 100 px.
                    scrollX += screenWidth / 2;
                    // Every point within the ±100 px window is applied in turn, so when several
                    // match, the last one decides the scroll and the selection.
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        if (scrollX > weightGraph.points.get(i).x - 100
                                && scrollX < weightGraph.points.get(i).x + 100) {
                            if (WeightDataFragment.this.weightDtoList.get(i) != null
                                    && WeightDataFragment.this.weightDtoList.get(i).getDate() != null) {
                                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                                weightGraph.setCurrentIndex(i);
                                weightGraph.postInvalidate();
                                updateBottomWeightViewByDate(i);
                            }
                        }
                    }
                }

            }

            @Override public void onScrollToMiddle() {}
            @Override public void onScrollToRightEdge() {}
            @Override
            public void onScrollToLeftEdge() {

            }
        });

        // Returns false at every step so the scroll view still handles the touch itself; this
        // listener only watches for over-drags at the edges.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // On release, scroll-stop detection starts and viewX goes back to 0. A pending
                // left flag loads the next page number and a pending right flag loads the previous
                // one.
                case MotionEvent.ACTION_UP:
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;

                    if (getLeftLcData) {
                        linePageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo--;
                        if (linePageNo < 0) {
                            linePageNo = 0;
                            return false;
                        }
                        getLineChart();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a finger more than 200 px to the right of viewX marks a
                    // left load, and more than 200 px to its left marks a right load. Anything in
                    // between clears both flags.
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
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                        mLastMonthLcTv.setText(null);
                        if ((weightGraph.viewX - event.getX()) > 30) {
                            getRightLcData = true;
                        }
                        else {
                            getRightLcData = false;
                        }
                    } else {
                        // Away from both edges no page change is pending.
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
            }
            return false;
        });

        // The new thread only posts to the main looper. The label appears 300 ms later, and the
        // scroll follows a further 200 ms after that, so it runs after the manual layout above.
        // Both steps stop if the view is gone.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {

            if (isDestroyView)
                return;
            mLastMonthLcTv.setText(null);
            mLastMonthLcTv.setVisibility(View.VISIBLE);


            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                if (isDestroyView)
                    return;
                if (tabType == weightGraph.TYPE_DAY) {
                    // Chooses the first scroll position for the daily tab. Example: 30 points with
                    // 135 px slots gives 26 * 135 = 3510 px, and 6 points gives 3 * 135. The last
                    // point is then shown in the bottom text.
                    if (lineChartCount < 5) {
                        lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                    } else if (lineChartCount >= 5 && lineChartCount < 8) {
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    } else {
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                    }
                    weightGraph.postInvalidate();
                    updateBottomWeightViewByDate(lineChartCount - 1);
                } else if (tabType == weightGraph.TYPE_TREND){


                    // The trend tab scrolls to the middle slot, and the same scroll is issued
                    // again after the invalidate.
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    weightGraph.postInvalidate();
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);

                }
            }, 200);
        }, 300)).start();
    }


    /**
     * Fills the date title, tip and weight for one index of weightDtoList, and returns early on an
     * empty list. The index must be valid for that list.
     */
    private void updateBottomWeightViewByDate(int index) {
        if (weightDtoList == null || weightDtoList.size() == 0)
            return;

        // 历史体重时间、体重
        mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "MM月dd日") + "体重记录");
        mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "yyyy年MM月dd日") +"记录体重：" +
                String.format("%.1f", parseWeight(weightDtoList.get(index).getWeight())) + " kg");

        // 最新体重、历史体重
        if (index == weightGraphItems.size() - 1) {
            mBottomWeightNameTextView.setText("最新体重");
        } else {
            mBottomWeightNameTextView.setText("历史体重");
        }

        // 测量时间
        if (!StringUtils.isEmpty(weightDtoList.get(index).getDate()) && weightDtoList.get(index).getDate().length() >= 16) {
            mBottomWeightTimeTextView.setText(weightDtoList.get(index).getDate().substring(10,16));
        }

        mBottomWeightTextView.setText(String.format("%.1f", parseWeight(weightDtoList.get(index).getWeight())) + " kg");
    }

    /**
     * An empty string counts as 0.0; any other string goes to Double.valueOf.
     */
    private double parseWeight(String weight) {
        return StringUtils.isEmpty(weight) ? 0.0 : Double.valueOf(weight);
    }
    @OnClick({R.id.weight_graph,R.id.weight_record_btn})
    @Override
    public void onClick(View view) {
        // The graph click uses weightGraph.viewX as the tap position. The record button logs an
        // analytics event and opens the record screen with the current weight.
        switch (view.getId()) {

            case R.id.weight_graph: // 折线图
                lineChartClick(weightGraph.viewX);
                break;

            case R.id.weight_record_btn:
                // 记录体重
                AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b51");
                BodyWeightRecordActivity.launchActivity(getActivity(), currentWeight);
                break;
        }
    }
    /**
     * Same snapping as the scroll-stop handler, but with a narrower ±50 px window around each
     * point's x; every point that matches is applied in turn.
     */
    public void lineChartClick(float x){
        for(int i=0;i<weightGraph.points.size();i++){
            if(x>weightGraph.points.get(i).x-50&&x<weightGraph.points.get(i).x+50){
                lineChartGraphLayout.smoothScrollTo(width*i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                updateBottomWeightViewByDate(i);
            }
        }
    }

    /**
     * Only a true event starts a capture; false does nothing.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_DATACENTER_SHARE_WEIGHT)
    public void shareWeightView(boolean event, final String from) {
        if (event) {
            weight_record_btn.setVisibility(View.GONE); // 记录按钮
            tabsLayout.setVisibility(View.GONE);        // tab
            // The capture of the scroll view runs 500 ms after the record button and tabs are
            // hidden. Both views are shown again whether the capture succeeds or fails with a
            // toast.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    DataCenterShareDialog.create(QJShareUtils.printScrollView(verticalScrollView))
                            .show(getChildFragmentManager(), "DataCenterShareDialog");
                } catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }
                weight_record_btn.setVisibility(View.VISIBLE);
                tabsLayout.setVisibility(View.VISIBLE);

            }, 500);
        }
    }


    /**
     * Does the same as the record button click, but is triggered from the bus.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_RECORD_CURRENT_WEIGHT)
    public void jumpRecordWeight(boolean event, final String from) {
        if (event) {
            AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b51");
            BodyWeightRecordActivity.launchActivity(getActivity(), currentWeight);
        }
    }
    /**
     * 刷新体重数据
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_WEIGHT_DATA)
    public void refresWeight(boolean event, final String from) {
        // A true event reloads the current page with the current tab settings.
        if (event) {
            getLineChart();
        }
    }
    /**
     * 当前体重更新
     * @param weight 体重值
     */
    @RxBusReact(clazz = Double.class, tag = RXBUS_TODAY_WEIGHT)
    public void updateCurrentWeight(double weight, final String from) {
        // A weight of 0 is ignored. Otherwise the header shows the new value at once, a fresh
        // fetch follows whose reply also sets currentWeight, and a refresh tag is posted on the
        // bus.
        if (weight != 0) {
            currentWeight = weight;
            updateHeaderWeightView();
            getLineChart();
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
        }
    }

    /**
     * 目标体重更新
     */
    @RxBusReact(clazz = EditWeightVO.class, tag = RXBUS_TARGET_WEIGHT)
    public void updateInitAndTarWeight(EditWeightVO vo, final String from) {
        // A null payload is ignored. The header is redrawn from the new init and target weights
        // without a new fetch.
        if (vo != null) {
            initWeight = vo.getInitWeight();
            targetWeight = vo.getTargetWeight();
            updateHeaderWeightView();
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            // When the payload asks for a plan reset, the plan generation screen is opened after
            // the refresh tag is posted.
            if (vo.isResetPaln()) {
                PlanGeneratingActivity.launchActivity(getActivity(), false, true);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout that provides every view bound with BindView in this fragment.
        return R.layout.activity_weight_data;
    }
}
