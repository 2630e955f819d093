/*
 * Shows one body measure as a horizontally scrollable line chart, with summary statistics and a
 * headline value for the selected point. init takes the data type from a field or the fragment
 * arguments and fills the labels. getLineChart then asks MyDeviceService for a page of trend data;
 * a non-empty reply replaces mLineChartList, fills the statistics and rebuilds the chart in
 * initLineChart. Dragging past either chart edge sets getLeftLcData or getRightLcData, and on
 * release linePageNo moves by one and the page is requested again. The reply callbacks clear those
 * flags, and undo the page move when the reply fails or has no items.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendStatisticsDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 体重折线界面
 */
public class BodyTrendDataFragment extends BaseFragment {

    /**
     * Scroll container for the chart. The touch listener compares its scroll position and its
     * first child's measured width to tell whether the view is at the left or the right edge.
     */
    @BindView(R.id.body_trend_data_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;
    /**
     * Made visible only when a reply has no items and no page has been loaded before; otherwise it
     * is hidden.
     */
    @BindView(R.id.body_trend_data_empty_layout)
    LinearLayout body_trend_data_empty_layout;
    @Inject
    MyDeviceService myDeviceService;

    /**
     * Chooses the measure: its tab type is sent with each request, its name is used in the labels,
     * and its code forms the unit resource key.
     */
    private FatScaleDataTypeEnums mFatScaleDataTypeEnums;

    /**
     * The type is kept in a field and in the fragment arguments, so it survives recreation.
     * init() returns before any loading when it is null.
     */
    public static BodyTrendDataFragment newInstance(FatScaleDataTypeEnums mFatScaleDataTypeEnums) {
        BodyTrendDataFragment fragment = new BodyTrendDataFragment();
        fragment.mFatScaleDataTypeEnums = mFatScaleDataTypeEnums;
        Bundle args = new Bundle();
        // The key must match the one init reads back from the arguments.
        args.putSerializable("fatScaleDataType", mFatScaleDataTypeEnums);
        fragment.setArguments(args);
        return fragment;
    }

    //Line Chart
    private int linePageNo = 0;
    /**
     * Items per request. linePageNo starts at 0, and the release handler never sends a request
     * with a page below 0.
     */
    private int linePageSize = 30;
    /**
     * Set while the user drags right past the left edge, which requests the next page number.
     * getRightLcData is set by a leftward drag at either edge, which requests the previous page.
     * Both are cleared after every reply.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;

    /**
     * Rebuilt from the reversed list on each initLineChart call and handed to weightGraph.setData.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();
    @BindView(R.id.body_trend_data_graph)
    WeightGraphView weightGraph;
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.body_trend_data_value_tv)
    TextView body_trend_data_value_tv;
    @BindView(R.id.body_trend_data_day_value_tv)
    TextView body_trend_data_day_value_tv;
    @BindView(R.id.body_trend_data_change_value_tv)
    TextView body_trend_data_change_value_tv;
    @BindView(R.id.body_trend_data_change_name_tv)
    TextView body_trend_data_change_name_tv;
    @BindView(R.id.body_trend_data_max_value_tv)
    TextView body_trend_data_max_value_tv;
    @BindView(R.id.body_trend_data_max_name_tv)
    TextView body_trend_data_max_name_tv;
    @BindView(R.id.body_trend_data_min_value_tv)
    TextView body_trend_data_min_value_tv;
    @BindView(R.id.body_trend_data_min_name_tv)
    TextView body_trend_data_min_name_tv;
    /**
     * Pixel width of one point, equal to screen width divided by SHOW_NUM. It converts a point
     * index to a scroll offset: with 1080 px and 8 points per screen it is 135, so index 4 scrolls
     * to 540.
     */
    private int width;
    private Typeface fontFace;

    /**
     * Static, so it is shared by every instance of this fragment, including the eight tab pages.
     * Each initLineChart call overwrites it with its own list size, with a minimum of 1.
     */
    public static int lineChartCount = 90;
    /**
     * Half of this added to scrollX gives the x position at the centre of the screen, which is
     * used to snap after scrolling stops.
     */
    private int screenWidth;

    /**
     * Holds only the latest non-empty page. initLineChart reverses it in place, so index i here
     * matches chart point i.
     */
    public ArrayList<BodyTrendDataDto> mLineChartList = new ArrayList<>();

    private String tabType;

    @Override
    public void init() {
        // Injection must come first, because getLineChart at the end of init uses myDeviceService.
        getActivityComponent().inject(this);
        // Paired with the unregister call in onDestroyView.
        RxBus.getDefault().register(this);

        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        body_trend_data_day_value_tv.setTypeface(fontFace);
        body_trend_data_change_value_tv.setTypeface(fontFace);
        body_trend_data_max_value_tv.setTypeface(fontFace);
        body_trend_data_min_value_tv.setTypeface(fontFace);

        // After the system recreates the fragment the field is null, so the type is read back from
        // the arguments.
        if (mFatScaleDataTypeEnums == null && getArguments() != null) {
            mFatScaleDataTypeEnums = (FatScaleDataTypeEnums) getArguments().getSerializable("fatScaleDataType");
        }

        // Without a type, no labels are set and nothing is loaded.
        if (mFatScaleDataTypeEnums == null) {
            return;
        }
        body_trend_data_change_name_tv.setText(mFatScaleDataTypeEnums.getName() + "变化量%");

        // The unit is found by resource name, code plus "_UNIT", so a string resource with that
        // name must exist for each type code.
        String key = mFatScaleDataTypeEnums.getCode() + "_UNIT";
        int resID = getResources().getIdentifier(key, "string", getActivity().getPackageName());
        String unit = getResources().getString(resID);
        // A unit text X becomes "(X)". An empty unit is left as it is, so the labels get no
        // brackets.
        if (!StringUtils.isEmpty(unit)) {
            unit = "(" + unit + ")";
        }

        body_trend_data_max_name_tv.setText("最高" + mFatScaleDataTypeEnums.getName() + unit);
        body_trend_data_min_name_tv.setText("最低" + mFatScaleDataTypeEnums.getName() + unit);
        tabType = mFatScaleDataTypeEnums.getTabType();

        // First request, for page 0.
        getLineChart();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @OnClick(R.id.body_trend_data_graph)
    public void onClick(View view) {
        if (view.getId() == R.id.body_trend_data_graph) {
            // Passes the graph's viewX as the tap x position. The touch release handler resets
            // viewX to 0.
            lineChartClick(weightGraph.viewX);
        }
    }

    /**
     * 当折线图被点击时
     * 1.滚动到当前点
     * 2.设置当前点的背景颜色
     * 3.显示当前点的体重和日期
     */
    public void lineChartClick(float xx) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            // A point matches when the tap is within 50 px on either side of it; for a point at x
            // 300, taps from 251 to 349 match. The loop does not stop at the first match, so the
            // last matching point wins.
            if (xx > (weightGraph.points.get(i).x - 50) && xx < (weightGraph.points.get(i).x + 50)) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);// 滚动到中间
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();

                updateTopValueViewByDate(i);
            }
        }
    }
    /**
     * 获取体重趋势图
     */
    private void getLineChart() {
        // Shown for each request and dismissed in both callbacks.
        showProgressDialog();
        // Requests page linePageNo of linePageSize items for tabType. The subscription is added to
        // mRxManager.
        mRxManager.add(myDeviceService.getBodyTrendData(tabType, linePageNo, linePageSize).
                subscribe(new ResponseSubscriber<BodyTrendDto>() {

                    @Override
                    protected void responseOnError(int status, String error) {
                        dismissProgressDialog();
                        ToastUtil.show(error);
                        // Undoes the page move made on release: a left drag had incremented
                        // linePageNo, a right drag had decremented it.
                        if (getLeftLcData) {
                            linePageNo--;
                            getLeftLcData = false;
                        } else if (getRightLcData) {
                            linePageNo++;
                            getRightLcData = false;
                        }

                    }

                    @Override
                    protected void responseOnNext(BodyTrendDto header) {
                        dismissProgressDialog();
                        // Only a non-null reply with items replaces the chart data.
                        if (header != null && !Utils.isListEmpty(header.getItems())) {
                            getLeftLcData = false;
                            getRightLcData = false;
                            // The list is replaced, not appended to, so the chart shows one page
                            // at a time.
                            mLineChartList.clear();
                            mLineChartList.addAll(header.getItems());
                            // Statistics are read without a null check, so every non-empty reply
                            // must carry them.
                            setUpStatisticsView(header.getStatistics());
                            body_trend_data_empty_layout.setVisibility(View.GONE);
                            initLineChart(mLineChartList);
                        } else {
                            // If an earlier page is still shown, it is kept and a "no more data"
                            // toast appears; otherwise the empty layout is shown.
                            if (mLineChartList.size() > 0) {
                                ToastUtil.show("无更多数据");
                                body_trend_data_empty_layout.setVisibility(View.GONE);
                            }else {
                                body_trend_data_empty_layout.setVisibility(View.VISIBLE);
                            }

                            // Same rollback as the error path, so linePageNo stays on the last
                            // page that returned items.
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

    /**
     * Copies the four statistic strings as returned, with no formatting.
     */
    private void setUpStatisticsView(BodyTrendStatisticsDto statistics) {
        body_trend_data_day_value_tv.setText(statistics.getDay());
        body_trend_data_change_value_tv.setText(statistics.getChange());
        body_trend_data_max_value_tv.setText(statistics.getMaxVal());
        body_trend_data_min_value_tv.setText(statistics.getMinVal());
    }

    /**
     * 根据数据生成折线图,分两步生成,
     * 1.初始化WeightGraphView的基本数据
     * 2.然后再添加折线图的具体数据
     * <pre>
     *     折线图的容器是LineChartHorizontalScrollView,为自定义的可滚动面板
     *     折线图的图形来源为WeightGraphView,为自定义的具体图形View
     *     具体Graph图形意义为：
     *       0
     *       |
     *       |
     *       * * *(x轴) *
     *       * * *(数据点)
     *   (y轴)*
     * </pre>
     */
    public void initLineChart(List<BodyTrendDataDto> list) {
        // Must be set before initParam and before width is computed, giving 8 points per screen
        // width.
        WeightGraphView.SHOW_NUM = 8;
        //初始化界面基本数据,获取需要显示数据的一些基本参数
        weightGraph.initParam();

        // Reverses the caller's list in place. Here that list is mLineChartList, so later index
        // lookups in it follow the chart's point order.
        Collections.reverse(list);
        //每个数据点所占宽度
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();

        //初始化WeightGraphView的显示数据个数
        lineChartCount = list.size();
        // A floor of 1 keeps the graph at least one point spacing wide.
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // The graph is sized by hand: width is count times spacingOfX plus the left and right
        // margins. For 30 points that is 30 × spacingOfX plus both margins; height is mTotalHeight
        // plus the top and bottom margins.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        // Clears the edge hint texts. The last-month hint stays hidden until the first delayed
        // task shows it.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < list.size(); i++) {
            BodyTrendDataDto bodyTrendDataDto = list.get(i);
            //正负,1==+,0==-
            int dou = bodyTrendDataDto.getValue() > 0 ? 1 : 0;
            //时间,体重,正负
            String dateStr = TimeUtils.date2String(TimeUtils.string2Date(bodyTrendDataDto.getDateStr(), new SimpleDateFormat("yyyy年MM月dd日")),
                    new SimpleDateFormat("yyyy-MM-dd"));
            // The date is parsed in 年月日 form and stored with hyphens as year-month-day. dou is 1
            // for a positive value and 0 for zero or a negative value.
            weightGraphItems.add(new WeightGraphItem(dateStr, bodyTrendDataDto.getValue(), dou));
        }//end for
        //绑定数据
        weightGraph.setData(weightGraphItems);

        // Of the four callbacks, only onScrollStoped does anything.
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

            @Override
            public void onScrollToRightEdge() {
            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollStoped() {

                // The listener can fire after the fragment is gone, so it returns early.
                if (isDestroy) {
                    return;
                }
                if (!Utils.isListEmpty(mLineChartList)) {
                    //计算中间的xx位置
                    int mxx = lineChartGraphLayout.getScrollX() + screenWidth / 2;
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        // Snaps to a point within 100 px of the screen centre and selects it; for
                        // example, scrollX 400 with a 1080 px screen gives a centre of 940. Unlike
                        // a tap, this does not update the headline text.
                        if (mxx > (weightGraph.points.get(i).x - 100) && mxx < (weightGraph.points.get(i).x + 100)) {
                            if (mLineChartList.get(i) != null && mLineChartList.get(i).getDateStr() != null) {
                                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                                weightGraph.setCurrentIndex(i);
                                weightGraph.postInvalidate();
                            }
                        }
                    }
                }
            }
        });
        // Returns false, so the scroll view still handles the drag itself.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // At the left edge, a finger more than 200 px right of viewX flags the next
                    // page, and more than 200 px left of it flags the previous page.
                    if (v.getScrollX() == 0) {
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

                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                        // At the right edge, a leftward drag of more than 30 px flags the previous
                        // page.
                        mLastMonthLcTv.setText(null);
                        if (weightGraph.viewX - event.getX() > 30) {
                            getRightLcData = true;
                        } else {
                            getRightLcData = false;
                        }
                    } else {
                        // Between the edges, no page change is pending.
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // Starts the scroll-stop check, then resets the tap reference x.
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    // A left drag moves to page +1 and reloads. A right drag moves to page −1 but
                    // stops at 0 without a request; in that case getRightLcData stays set until
                    // the next move event recomputes it.
                    if (getLeftLcData) {
                        linePageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo--;

                        if (linePageNo < 0) {
                            linePageNo = 0;
                        } else {
                            getLineChart();
                        }
                    }
                    break;
            }
            return false;
        });
        // Local copy, so the delayed tasks below use this instance's count.
        final int lineChartCount = BodyTrendDataFragment.lineChartCount;
        // The thread only posts to the main looper, so both tasks run on the main thread, 300 ms
        // and then a further 200 ms later.
        new Thread(() ->
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Skips the work if the view was destroyed while the task was waiting.
                    if (isDestroyView) {
                        return;
                    }
                    mLastMonthLcTv.setText(null);
                    mLastMonthLcTv.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (isDestroyView) {
                            return;
                        }
                        // Initial scroll depends on the count: below 5, width × count; from 5 to
                        // 7, width × (count/2); from 8 up, width × (count − 4). For 30 points at
                        // 135 px, that is 26 × 135 = 3510. The headline then shows the last point.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount), 0);// 滚动到中间
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);// 滚动到中间
                        } else {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);// 滚动到中间
                        }
                        weightGraph.postInvalidate();
                        //设置LineChart中间当前日期体重
                        updateTopValueViewByDate(lineChartCount - 1);
                    }, 200);
                }, 300)).start();
    }

    /**
     * 根据体重趋势图的列表选择当前日期的信息更新顶部TopValue
     */
    private void updateTopValueViewByDate(int index) {
        // With no data loaded there is no point to describe, so the headline is left unchanged.
        if (mLineChartList == null || mLineChartList.size() == 0) {
            return;
        }

        // index must be less than the list size; callers pass chart point indices.
        BodyTrendDataDto bodyTrendDataDto = mLineChartList.get(index);
        String key = mFatScaleDataTypeEnums.getCode() + "_UNIT";
        int resID = getResources().getIdentifier(key, "string", getActivity().getPackageName());
        String unit = getResources().getString(resID);
        // Text is the date, "记录", the measure name, "：", the value, a space and the unit.
        body_trend_data_value_tv.setText(bodyTrendDataDto.getDateStr() + "记录" + mFatScaleDataTypeEnums.getName() + "：" + bodyTrendDataDto.getValue() + " " + unit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_trend_data;
    }
}
