/*
 * Shows a scrollable line chart of one body measurement, fetched from MineService in pages, with
 * two tabs: a per-day view and a trend view. Each onResume sets the tab titles and listener, then
 * calls getLineChart, which requests page linePageNo of size linePageSize; a non-empty reply goes
 * to initLineChart, which reverses it, builds the graph items, sizes the graph and attaches the
 * scroll and touch listeners. Those listeners either select a point or, on release at an edge,
 * move linePageNo and request again. The edge flags getLeftLcData and getRightLcData are shared
 * between the touch handler and the response handlers, which use them to undo the page move when a
 * request fails or returns nothing. A true Boolean posted on RxBus with the refresh tag also
 * triggers a reload.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDataTypeEnums;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 身体数据趋势
 */
public class BodyDegreeTrendFragment extends BaseFragment {

    /**
     * RxBus tag; posting true with this tag makes refresWeight reload the current page with the
     * current paging state.
     */
    public static final String RXBUS_REFRESH_BODYDEGREE_TREND = "RXBUS_REFRESH_BODYDEGREE_TREND";
    /**
     * Static, so it is shared by every instance; initLineChart overwrites it with the number of
     * items received, at least 1.
     */
    public static int lineChartCount = 90;//折线图点数
    UserModel userModel;
    @Inject
    MineService mineService;
    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;

    //折线图
    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;
    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;

    @BindView(R.id.body_trend_data_empty_layout)
    LinearLayout body_trend_data_empty_layout;
    @BindView(R.id.body_degree_trend_record_button)
    TextView body_degree_trend_record_button;
    //折线图
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();
    /**
     * Page index sent to the server. A release at the left edge adds one, a release at the right
     * edge subtracts one but never goes below 0, and a tab change resets it to 0.
     */
    private int linePageNo = 0;
    /**
     * 30 in the per-day tab and 49 in the trend tab, as set by the tab listener.
     */
    private int linePageSize = 30;
    /**
     * Holds only the latest non-empty page, replaced on each such response. After initLineChart
     * runs it is in reversed order, so index 0 is the last item the server sent.
     */
    public ArrayList<BodyTrendDataDto> weightDtoList = new ArrayList<>();
    /**
     * Set by the touch listener while the user drags past an edge. ACTION_UP reads them to pick
     * the paging direction, and the response handlers read them to roll the page back, then clear
     * them.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;
    @BindView(R.id.near_trend_tv)
    TextView mNearTrendTextView;
    @BindView(R.id.trend_layout)
    LinearLayout mTrendLayout;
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

    @BindView(R.id.weight_bottom_layout)
    LinearLayout mWeightBottomLayout;
    @BindView(R.id.bottom_weight_icon_iv)
    ImageView mBottomWeightIconImageView;
    @BindView(R.id.bottom_weight_title_textview)
    TextView mBottomWeightTitleTextView;
    @BindView(R.id.bottom_weight_name_textview)
    TextView mBottomWeightNameTextView;
    @BindView(R.id.bottom_weight_textview)
    TextView mBottomWeightTextView;
    @BindView(R.id.bottom_weight_time_textview)
    TextView mBottomWeightTimeTextView;
    /**
     * Pixel width of one chart slot: display width divided by WeightGraphView.SHOW_NUM. For
     * example, 1080 / 8 = 135 in the per-day tab. Scrolling to item i uses width * i.
     */
    private int width;
    private int screenWidth;

    /**
     * Also copied into weightGraph.tabType on each tab change and compared with
     * weightGraph.TYPE_DAY and TYPE_TREND in the listeners.
     */
    private int tabType = 0;//0是按天 1是趋势
    private BodyDegreeDto mBodyDegreeDto;
    private BodyDegreeDataTypeEnums mBodyDegreeDataTypeEnums;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_degree_trend_data;
    }

    @Override
    public void init() {
        // Injection fills mineService, which getLineChart needs. Registering with RxBus lets
        // refresWeight receive posts; onDestroy unregisters.
        getActivityComponent().inject(this);
        // Keys must match the ones newInstance writes.
        mBodyDegreeDataTypeEnums = (BodyDegreeDataTypeEnums) getArguments().getSerializable("weightEnums");
        mBodyDegreeDto = getArguments().getParcelable("bodyDegreeDto");
        RxBus.getDefault().register(this);
    }

    public static BodyDegreeTrendFragment newInstance(BodyDegreeDataTypeEnums weightEnums, BodyDegreeDto bodyDegreeDto) {
        BodyDegreeTrendFragment mWeightDetailTrendFragment = new BodyDegreeTrendFragment();
        // Kept in the arguments, so a fragment the system builds again reads them back in init.
        Bundle bundle = new Bundle();
        bundle.putSerializable("weightEnums", weightEnums);
        bundle.putParcelable("bodyDegreeDto", bodyDegreeDto);
        mWeightDetailTrendFragment.setArguments(bundle);
        return mWeightDetailTrendFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        userModel = applicationEx.getCurrentUser();
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        // The button label and tab titles are rebuilt from the type's name on every resume.
        body_degree_trend_record_button.setText("记录" + mBodyDegreeDataTypeEnums.getName());
        String[] titles = new String[]{
                "按天查看",
                mBodyDegreeDataTypeEnums.getName() + "趋势"
        };
        tabsLayout.setTabData(titles);
        // Looks up the icon by its resource name in this app's mipmap resources.
        int drawableID = getResources().getIdentifier(mBodyDegreeDataTypeEnums.getIcon(), "mipmap", getActivity().getPackageName());
        mBottomWeightIconImageView.setBackground(getResources().getDrawable(drawableID));

        // Runs on every resume, so coming back to the fragment refetches the page for the current
        // linePageNo and tab.
        setListener();
        getLineChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab change sets the page size, resets paging to page 0, clears both edge
                // flags, then fetches. The trend layout is shown again only by initLineChart, and
                // only when a max and a min exist.
                if (position == 0) {//按天
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {//趋势
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                }
                tabType = position;
                weightGraph.tabType = tabType;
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

    /**
     * 折线图网络请求部分
     */

    private void getLineChart() {
        showProgressDialog();
        // The request carries the server id, the type code, the page number and the page size.
        mRxManager.add(mineService.getBodyDegreeTrend(applicationEx.getServerId(), mBodyDegreeDataTypeEnums.getCode(), linePageNo, linePageSize)
                .subscribe(new ResponseSubscriber<List<BodyTrendDataDto>>() {

                    @Override
                    public void responseOnError(int code, String message) {
                        // Undoes the page move made by the edge gesture, so linePageNo again
                        // matches the chart on screen. For example, on page 2 a left pull makes it
                        // 3; an error sets it back to 2.
                        dismissProgressDialog();
                        if (getLeftLcData) {
                            linePageNo--;
                            getLeftLcData = false;
                        } else if (getRightLcData) {
                            linePageNo++;
                            getRightLcData = false;
                        }
                    }

                    @Override
                    public void responseOnNext(List<BodyTrendDataDto> response) {
                        dismissProgressDialog();
                        // Only a non-empty page replaces what is shown.
                        if (!Utils.isListEmpty(response)) {
                            getLeftLcData = false;
                            getRightLcData = false;
                            weightDtoList.clear();
                            weightDtoList.addAll(response);
                            body_trend_data_empty_layout.setVisibility(View.GONE);
                            BodyTrendDataDto bodyTrendDataDto = weightDtoList.get(0);

                            // Reads the first item in server order, before the reversal in
                            // initLineChart. The cast truncates, so 172.6 becomes 172.
                            int value = (int) bodyTrendDataDto.getValue();

                            //更新头部数据
                            if (linePageNo == 0) {
                                // Only page 0 updates the header dto, which is also the one passed
                                // to the record activity.
                                mBodyDegreeDto.setValue(mBodyDegreeDataTypeEnums.getName(), value);
                            }
                            initLineChart(weightDtoList);
                        } else {
                            // On an empty reply, a chart already on screen stays and a toast
                            // appears; with nothing loaded yet, the empty layout is shown instead.
                            // Either way the page move is then undone.
                            if (weightDtoList.size() > 0) {
                                ToastUtil.show("无更多数据");
                                body_trend_data_empty_layout.setVisibility(View.GONE);
                            } else {
                                body_trend_data_empty_layout.setVisibility(View.VISIBLE);
                            }
                            if (getLeftLcData) {
                                linePageNo--;
                                getLeftLcData = false;
                            } else if (getRightLcData) {
                                linePageNo++;
                                getRightLcData = false;
                            }
                        }
                    }
                }));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<BodyTrendDataDto> weightDtoList) {
        if (tabType == 0) {
            // Slots per screen: 8 in the per-day tab, 50 in the trend tab. It is set before
            // initParam and before the width computation below, which divides by it.
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        } else if (tabType == 1) {
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();
        }
        // This reverses the caller's list in place. It is the weightDtoList field, so from here on
        // the first received item is last. That is why updateBottomWeightViewByDate treats the
        // last index as "最新", and why the trend start date below is read from the last index.
        Collections.reverse(weightDtoList);//翻转集合
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();
        // Forced to at least 1 so the graph keeps a slot even for an empty list, since the method
        // is public.
        lineChartCount = weightDtoList.size();
        //按点数计算折线图的宽高
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }
        // Width grows with the point count so the horizontal scroll view can span every point;
        // height is the graph's total height plus its top and bottom margins. For example, 30
        // points with spacingOfX 135 give 4050 plus the side margins.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);//开始为不可见
        weightGraphItems.clear();
        for (int i = 0; i < weightDtoList.size(); i++) {
            BodyTrendDataDto dto = weightDtoList.get(i);
            // A value of 0 or less counts as no measurement and gets isRecord 0.
            int isRecord = 0;//有无测量记录
            if (dto.getValue() > 0) {//0为无记录
                isRecord = 1;
            }
            weightGraphItems.add(new WeightGraphItem(dto.getDateStr(), dto.getValue(), isRecord));
        }
        weightGraph.setData(weightGraphItems);
        // The summary is shown only in the trend tab, using the max and min that the graph found
        // in setData.
        if (tabType == 1) {
            if (weightDtoList != null && weightDtoList.size() > 0) {
                if (weightGraph.maxEnergy != null && weightGraph.minEnergy != null) {
                    mTrendLayout.setVisibility(View.VISIBLE);
                    mNearTrendTextView.setText("近期" + mBodyDegreeDataTypeEnums.getName() + "趋势");
                    // After the reversal, the last index is the first item the server sent and
                    // index 0 is its last. The tip below prints index 0's date first.
                    String startDate = DateUtils.formatDateString(weightDtoList.get(weightDtoList.size() - 1).getDateStr(), "yyyy年MM月dd日");
                    String endDate = DateUtils.formatDateString(weightDtoList.get(0).getDateStr(), "yyyy年MM月dd日");
                    mMaxWeightTexView.setText(weightGraph.maxEnergy.weight + " 厘米");
                    mMinWeightTexView.setText(weightGraph.minEnergy.weight + " 厘米");
                    // Expects a date string of at least 16 characters laid out like yyyy-MM-dd
                    // HH:mm: substring(5,10) gives MM-dd and substring(11,16) gives HH:mm.
                    mMaxWeightDateTexView.setText(weightGraph.maxEnergy.date.substring(5, 10) + " " + weightGraph.maxEnergy.date.substring(11, 16));
                    mMinWeightDateTexView.setText(weightGraph.minEnergy.date.substring(5, 10) + " " + weightGraph.minEnergy.date.substring(11, 16));
                    mTipsTexView.setText(endDate + " — " + startDate);
                } else {
                    mTrendLayout.setVisibility(View.GONE);
                }
            }
        }
        //折线图滑动事件处理
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollStoped() {
                // Snapping happens only in the per-day tab. x is the content coordinate at the
                // middle of the screen.
                if (tabType == weightGraph.TYPE_DAY && !Utils.isListEmpty(weightDtoList)) {
                    // For example, scrollX 400 with screenWidth 1080 gives x 940, which matches a
                    // point at 900 because 800 < 940 < 1000.
                    int x = lineChartGraphLayout.getScrollX() + screenWidth / 2;
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        // Every point within 100 px matches and is applied in turn, so when points
                        // sit closer than that, the last match in index order wins.
                        if (x > (weightGraph.points.get(i).x - 100) && x < (weightGraph.points.get(i).x + 100)) {
                            //不为空才显示
                            if (weightDtoList.get(i) != null && weightDtoList.get(i).getDateStr() != null) {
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
            public void onScrollToRightEdge() {
            }

            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollToMiddle() {

            }
        });
        //监听触摸，滑动到边缘松开时加载更多数据
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the left edge (scrollX 0), dragging more than 200 px rightward of
                    // weightGraph.viewX arms a left load, and more than 200 px leftward arms a
                    // right load. At the right edge, where the child's measured width fits within
                    // scrollX plus the view width, 30 px leftward is enough to arm a right load.
                    // Anywhere in between, both flags are cleared.
                    if (v.getScrollX() == 0) {//滑动到左侧
                        mPreMonthLcTv.setText(null);
                        if (event.getX() - weightGraph.viewX > 200) {
                            getLeftLcData = true;
                        } else if (weightGraph.viewX - event.getX() > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {//滑动到右侧
                        mLastMonthLcTv.setText(null);
                        if (weightGraph.viewX - event.getX() > 30) {
                            getRightLcData = true;
                        } else {
                            getRightLcData = false;
                        }
                    } else {
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, the scroller task starts, viewX resets, and the armed direction
                    // changes the page: left adds one, right subtracts one. Page 0 is clamped with
                    // no request sent. Returning false leaves normal scrolling to the scroll view.
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    //判断是否需要加载新数据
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
            }
            return false;
        });

        // Local copy, so the delayed tasks below use this instance's count.
        final int lineChartCount = BodyDegreeTrendFragment.lineChartCount;
        // The thread only posts to the main looper. After 300 ms the release hint label is cleared
        // and shown, and 200 ms after that the chart scrolls to its starting position. The views
        // are null-checked because these tasks run later.
        Thread thread = new Thread(() -> {
            Runnable r = () -> {
                if (mLastMonthLcTv != null) {
                    mLastMonthLcTv.setText(null);
                    mLastMonthLcTv.setVisibility(View.VISIBLE);
                }
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable r1 = () -> {
                    if (weightGraph != null) {
                        // Per-day start position: fewer than 5 points scrolls to width * count, 5
                        // to 7 points scrolls to width * (count / 2), otherwise width * (count -
                        // 4). For example, 30 points at width 135 scroll to 26 * 135 = 3510.
                        if (tabType == weightGraph.TYPE_DAY) {
                            if (lineChartCount < 5) {
                                lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                            } else if (lineChartCount >= 5 && lineChartCount < 8) {
                                lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                            } else {
                                lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                            }
                            weightGraph.postInvalidate();
                            // Selects the last index, which after the reversal is the first item
                            // the server sent.
                            updateBottomWeightViewByDate(lineChartCount - 1);
                        } else if (tabType == weightGraph.TYPE_TREND) {
                            // Trend tab starts at the middle. For example, 49 points scroll to 24
                            // * width.
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                            weightGraph.postInvalidate();
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        }
                    }
                };
                handler.postDelayed(r1, 200);
            };
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(r, 300);
        });
        thread.start();
    }

    /**
     * 按选中的下标更新下方记录信息
     *
     * @param i 数据下标
     */
    private void updateBottomWeightViewByDate(int i) {
        // The label is 最新 only when i is the last index, matching the reversed order; any other
        // index is labelled 历史.
        if (weightDtoList != null && weightDtoList.size() != 0) {
            //更新数据
            mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(i).getDateStr(), "MM月dd日") + mBodyDegreeDataTypeEnums.getName() + "记录");
            // Values are printed with one decimal place using the default locale's format.
            mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(i).getDateStr(), "yyyy年MM月dd日") + "记录" + mBodyDegreeDataTypeEnums.getName() + "：" + String.format("%.1f", weightDtoList.get(i).getValue()) + " cm");
            if (i == weightGraphItems.size() - 1) {
                mBottomWeightNameTextView.setText("最新" + mBodyDegreeDataTypeEnums.getName());
            } else {
                mBottomWeightNameTextView.setText("历史" + mBodyDegreeDataTypeEnums.getName());
            }
            // The time is shown only for a date string of at least 16 characters; substring(10,16)
            // keeps the separator before HH:mm.
            if (!StringUtils.isEmpty(weightDtoList.get(i).getDateStr()) && weightDtoList.get(i).getDateStr().length() >= 16) {
                mBottomWeightTimeTextView.setText(weightDtoList.get(i).getDateStr().substring(10, 16));
            }
            mBottomWeightTextView.setText(String.format("%.1f", weightDtoList.get(i).getValue()) + " cm");
        }
    }

    @OnClick({R.id.body_degree_trend_record_button, R.id.weight_graph})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.body_degree_trend_record_button:
                BodyDegreeRecordActivity.launchActivity(getActivity(), mBodyDegreeDto, mBodyDegreeDataTypeEnums.getType());
                break;
            case R.id.weight_graph:
                // The tap position is taken from the last x the graph stored in viewX.
                float x = weightGraph.viewX;
                lineChartClick(x);
                break;
            default:
                break;
        }
    }

    /**
     * 折线图点击事件
     */
    public void lineChartClick(float x) {
        // A click matches points within 50 px on either side, narrower than the 100 px snap
        // window. When several points match, each is applied and the last one wins.
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > (weightGraph.points.get(i).x - 50) && x < (weightGraph.points.get(i).x + 50)) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                updateBottomWeightViewByDate(i);
            }
        }
    }

    @RxBusReact(
            clazz = Boolean.class,
            tag = RXBUS_REFRESH_BODYDEGREE_TREND
    )
    public void refresWeight(boolean flag, String tag) {
        if (flag) {
            getLineChart();
        }
    }
}
