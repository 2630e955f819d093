/*
 * Shows a user's sport statistics as a horizontally scrollable calorie line chart with day, week
 * and month tabs, plus header totals, a date title, a tip line and a detail view for the selected
 * point. Each load goes through getLineChart, which fetches one page of curve data and, on
 * success, refreshes the header and rebuilds the chart through initLineChart. A point can be
 * chosen by scroll-stop, by click or by the delayed initial selection, and each choice updates the
 * title, tip and detail view. The fields tabType, linePageNo, dtoList and the two pull flags are
 * shared by the tab listener, the touch listener and the response callbacks, and dtoList indexes
 * must match graph point indexes. A share event on the RxBus captures the scroll view as an image.
 */
package com.callelia.fitness.business.datacenter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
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
import com.callelia.fitness.business.datacenter.linechart.KcalGraphItem;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphView;
import com.callelia.fitness.business.datacenter.linechart.KcalLineChartHorizontalScrollView;
import com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.datacenter.linechart.vo.LineChartModel;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.DataCenterShareDialog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SportDataFragment extends BaseFragment implements
        View.OnClickListener{

    /**
     * RxBus tag that shareSportView listens on; a true Boolean posted with it starts the share
     * capture.
     */
    public static final String RXBUS_DATACENTER_SHARE_SPORT = "RXBUS_DATACENTER_SHARE_SPORT";

    @Inject
    ThinService thinService;

    @BindView(R.id.sport_scroll_view)
    VerticalScrollView verticalScrollView;
    @BindView(R.id.weight_graph_layout)
    KcalLineChartHorizontalScrollView lineChartGraphLayout;
    @BindView(R.id.weight_graph)
    KcalGraphView weightGraph;

    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;

    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;

    @BindView(R.id.sport_day_textview)
    TextView mSportDayTextView;

    @BindView(R.id.sport_times_textview)
    TextView mSportTimesTextView;

    @BindView(R.id.sport_cals_textview)
    TextView mSportCalsTextView;

    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;

    @BindView(R.id.date_title_textview)
    TextView mDateTitleTextView;

    @BindView(R.id.sportDataDetailView)
    DataCenterDetailDataView dataDetailView;

    @BindView(R.id.tips_textview)
    TextView mTipsTextView;

    private String currentDate;
    /**
     * Index value of the selected point, passed with currentDate to the detail view.
     */
    private int index;
    /**
     * Graph items, rebuilt from the reversed list on each initLineChart call.
     */
    private ArrayList<KcalGraphItem> weightGraphItems = new ArrayList<KcalGraphItem>();
    /**
     * Page requested from the server. A left pull raises it by one and a right pull lowers it by
     * one, and a tab change resets it to 0.
     */
    private int linePageNo = 0;

    private int linePageSize = 30;

    /**
     * Current page of curve data. initLineChart reverses it in place, so after each load position
     * i here is also graph point i.
     */
    public ArrayList<LineChartModel> dtoList = new ArrayList<LineChartModel>();
    /**
     * Number of points in the last built chart, at least 1. It sizes the graph and picks the
     * initial scroll position; the 90 is overwritten on the first load.
     */
    public static int lineChartCount = 90;

    /**
     * Set while dragging past the left edge. On finger release it triggers a load of the next
     * page, and a failed or empty load undoes the page change.
     */
    private boolean getLeftLcData = false;
    /**
     * Right-edge counterpart of getLeftLcData, loading the previous page, with page 0 as the lower
     * bound.
     */
    private boolean getRightLcData = false;

    /**
     * Selected tab (0 day, 1 week, 2 month), matching the order of mTitles and sent to the server
     * as the curve type.
     */
    private int tabType = 0;
    private String[] mTitles = {"日", "周", "月"};

    /**
     * Horizontal scroll step per chart item: the screen width divided by KcalGraphView.SHOW_NUM.
     */
    private int width;

    UserModel userModel;

    public static SportDataFragment newInstance() {
        return new SportDataFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_data;
    }

    @Override
    public void init() {
        super.init();
        // Injection must come before getLineChart at the end of init, because that request goes
        // through thinService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        userModel = applicationEx.getCurrentUser();

        // These assign the static flags on ApplicationEx; the fragment's own getLeftLcData and
        // getRightLcData keep their false defaults.
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;

        currentDate = DateUtils.getCurrentDate();

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        mSportDayTextView.setTypeface(typeFace);
        mSportTimesTextView.setTypeface(typeFace);
        mSportCalsTextView.setTypeface(typeFace);

        tabsLayout.setTabData(mTitles);
        setListener();


        getLineChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus so shareSportView is no longer invoked after destruction.
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                /*
                 *曲线烧卡页面（日、周、月）
                 */
                if(position == 1){
                    AppAnalytics.sharedInstance().recordEvent("5a17cfa566b90e2aa4b892b5"); // 切换到曲线中的周
                }else if(position == 2){
                    AppAnalytics.sharedInstance().recordEvent("5a17cfa966b90e2aa4b892b8"); // 切换到曲线中的月
                }
                // Resetting the page and both pull flags makes the new tab start from page 0 with
                // no pending pull.
                tabType = position;
                weightGraph.tabIndex = position;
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
     * Requests page linePageNo of linePageSize items for tabType and shows a progress dialog until
     * either callback runs. Both callbacks return early once the fragment is destroyed.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getSportCurve(applicationEx.getServerId(),linePageNo,linePageSize,tabType).subscribe(new ResponseSubscriber<LineChartDataVO>() {

            @Override
            public void responseOnError(int errorCode, String message) {
                if(isDestroy) return;
                dismissProgressDialog();

                ToastUtil.show(message);

                // An error empties the chart; initLineChart with an empty list still lays out a
                // one-slot graph.
                dtoList.clear();
                initLineChart(dtoList);
                // Undoes the page step taken by the pull that caused this request, so the next
                // pull in the same direction asks for that page again.
                if (getLeftLcData) {
                    linePageNo = linePageNo - 1;
                    getLeftLcData = false;
                } else if (getRightLcData) {
                    linePageNo = linePageNo + 1;
                    getRightLcData = false;
                }
            }

            @Override
            public void responseOnNext(LineChartDataVO response) {
                if(isDestroy) return;
                dismissProgressDialog();

                // A null response and an empty curve list are both treated as no more data, and
                // the current chart is left untouched.
                if (response != null && !Utils.isListEmpty(response.getCurveDataList())) {

                    dtoList.clear();
                    dtoList.addAll(response.getCurveDataList());
                    getLeftLcData = false;
                    getRightLcData = false;

                    // The header runs before initLineChart, so its title uses element 0 in server
                    // order. After the reversal that is the last element, which the delayed
                    // selection in initLineChart selects.
                    updateHeaderWeightView(response);

                    initLineChart(dtoList);

                } else {
                    ToastUtil.show("无更多数据");
                    if (getLeftLcData) {
                        linePageNo = linePageNo - 1;
                        getLeftLcData = false;
                    } else if (getRightLcData) {
                        linePageNo = linePageNo + 1;
                        getRightLcData = false;
                    }
                }

            }

        }));
    }

    /**
     * Fills the three totals and titles the page from the first list element; a null response
     * changes nothing.
     */
    private void updateHeaderWeightView(LineChartDataVO response) {
        if(response != null){
            mSportDayTextView.setText(response.getTotalDay() + "");
            mSportTimesTextView.setText(response.getTotalTime() + "");
            mSportCalsTextView.setText(response.getTotalKcal() + "");

            updateDateTitleByTab(0);
        }
    }

    /**
     * Sets the tip line for position in dtoList under the current tab. position must be a valid
     * index, since only the title update returns on an empty list. Date.getMonth is zero-based,
     * hence the plus one.
     */
    private void updateTipsText(int position){
        updateDateTitleByTab(position);
        switch (tabType) {
            case 0: {// 日
                Date date = DateUtils.parseDate(dtoList.get(position).getDateCode());
                mTipsTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日共消耗热量：" +
                        dtoList.get(position).getKcal() + "kcal");
                break;
            }
            case 1: {// 周
                // Java evaluates left to right, so getMonth() + 1 is added as numbers before "月第"
                // is appended; a getMonth of 2 gives "3月第".
                mTipsTextView.setText(DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1 +
                        "月第" + dtoList.get(position).getIndex() + "周共消耗热量："+
                        dtoList.get(position).getKcal() + "kcal");

                break;
            }
            case 2: { // 月
                // The year is the first four characters of the date code, and the month comes from
                // parsing the same code.
                mTipsTextView.setText(dtoList.get(position).getDateCode().substring(0,4) + "年" +
                        (DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1) +
                        "月共消耗热量：" + dtoList.get(position).getKcal() + "kcal");
                break;
            }
        }
    }

    /**
     * Copies the date code and index at position into currentDate and index, then titles the page
     * for the current tab. An empty or null list returns with nothing changed.
     */
    private void updateDateTitleByTab(int position) {

        if(dtoList == null || dtoList.size() == 0) return;

        currentDate = dtoList.get(position).getDateCode();
        index = dtoList.get(position).getIndex();

        switch (tabType) {
            case 0: {// 日
                Date date = DateUtils.parseDate(dtoList.get(position).getDateCode());
                mDateTitleTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日运动数据");
                break;
            }
            case 1: {// 周
                mDateTitleTextView.setText(DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1 +
                        "月第" + dtoList.get(position).getIndex() + "周运动数据");
                break;
            }
            case 2: { // 月
                mDateTitleTextView.setText(dtoList.get(position).getDateCode().substring(0,4) + "年" +
                        (DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1) + "月运动数据");
                break;
            }
        }
    }

    /**
     * Rebuilds the chart from list, which callers pass as dtoList, and installs the scroll-stop
     * and touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<LineChartModel> list) {

        // Reversing in place also reverses dtoList, which keeps dtoList index i aligned with graph
        // item i.
        Collections.reverse(list);

        width = getResources().getDisplayMetrics().widthPixels / KcalGraphView.SHOW_NUM;

        lineChartCount = list.size();

        // A minimum of one slot keeps the graph width positive for an empty list.
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // The graph width is one spacingOfX per item plus the left and right margins, and the
        // height is mTotalHeight plus the top and bottom margins.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for(int i = 0; i < list.size(); i ++){
            LineChartModel chartModel = list.get(i);
            // Labels each item with the first ten characters of its date code; a shorter code
            // would throw StringIndexOutOfBoundsException.
            weightGraphItems.add(new KcalGraphItem(chartModel.getDateCode().substring(0,10),chartModel.getKcal(),
                    chartModel.getIndex()));
        }

        weightGraph.setData(weightGraphItems);

        lineChartGraphLayout.setOnScrollStopListner(new KcalLineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollStoped() {

                if(isDestroy) return;

                // Graph x under the horizontal centre of the screen.
                int currentX = lineChartGraphLayout.getScrollX()
                        + applicationEx.getWidthPixels() / 2;
                // Any point within 100 px of that x is snapped to and selected. The loop does not
                // break, so if several points qualify each is processed in turn and the last one
                // stays selected.
                for (int i = 0; i < weightGraph.points.size(); i++) {
                    if (currentX > weightGraph.points.get(i).x - 100
                            && currentX < weightGraph.points.get(i).x + 100) {
                        lineChartGraphLayout.smoothScrollTo(width * i, 0);
                        weightGraph.setCurrentIndex(i);
                        weightGraph.postInvalidate();

                        if (dtoList.size() > 0) {
                            currentDate = dtoList.get(i).getDateCode();
                            index = dtoList.get(i).getIndex();
                            updateDateTitleByTab(i);
                            updateTipsText(i);
                            getSportDetail(currentDate, index);
                        }
                    }
                }
            }

            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollToMiddle() {

            }

        });

        // Returning false lets the scroll view still handle every touch event itself.
        lineChartGraphLayout.setOnTouchListener((v,event) -> {
            switch (event.getAction()) {
                // 手指松开后自动滚到最近的一条数据
                case MotionEvent.ACTION_UP:
                    // Releasing the finger resets viewX and, if a pull flag is set, loads the
                    // adjacent page. A right pull that would go below page 0 is clamped and sends
                    // no request.
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    if (getLeftLcData) {
                        linePageNo = linePageNo + 1;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo = linePageNo - 1;
                        if(linePageNo < 0){
                            linePageNo = 0;
                            break;
                        }
                        getLineChart();
                    }
                    break;
                // 当ScrollView滚动到头时请求下一页历史记录，注意请求后在刷新
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a drag more than 200 px right of weightGraph.viewX flags a
                    // left pull and more than 200 px left of it flags a right pull. For example,
                    // viewX 100 and event x 350 give 250, which is a left pull.
                    if (v.getScrollX() == 0) {
                        mPreMonthLcTv.setText(null);
                        getLeftLcData = event.getX() - weightGraph.viewX > 200 ? true
                                : false;
                        if (weightGraph.viewX - event.getX() > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else if (!getLeftLcData) {
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0)
                            .getMeasuredWidth() <= v.getScrollX()
                            + v.getWidth()) {
                        // At the right edge, a leftward drag of more than 30 px from viewX is
                        // enough for a right pull; away from both edges both flags are cleared.
                        mLastMonthLcTv.setText(null);
                        getRightLcData = weightGraph.viewX - event.getX() > 30 ? true
                                : false;
                    } else {
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
            }
            return false;
        });

        // The thread only posts to the main looper, so both delayed steps run on the UI thread.
        // After 300 ms the edge label is shown, and after 200 ms more the chart scrolls and
        // selects its last item.
        new Thread() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    // Skips the work if the view was destroyed during the delay.
                    if(isDestroyView) return;

                    mLastMonthLcTv.setText(null);
                    mLastMonthLcTv.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {

                        if(isDestroyView) return;

                        // Under 5 items the chart scrolls to width * count, from 5 to 7 to width *
                        // (count / 2) with integer division, and from 8 up to width * (count - 4).
                        // For 30 items that is width * 26, and for 7 items width * 3.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        } else {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                        }

                        weightGraph.postInvalidate();

                        // Selects the last item, which was element 0 before the reversal.
                        if (dtoList.size() > 0) {
                            currentDate = dtoList.get(dtoList.size() - 1).getDateCode();
                            index = dtoList.get(dtoList.size() - 1).getIndex();
                            updateDateTitleByTab(dtoList.size() - 1);
                            updateTipsText(dtoList.size() - 1);
                            getSportDetail(currentDate, index);
                        }
                    },200);
                },300);
            }
        }.start();

    }

    /**
     * Selects every point within 50 px of x, a narrower window than the scroll-stop handler uses.
     * dtoList is indexed directly, so each matched point i needs a matching element.
     */
    public void lineChartClick(float x) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50
                    && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();

                currentDate = dtoList.get(i).getDateCode();
                index = dtoList.get(i).getIndex();
                updateDateTitleByTab(i);
                updateTipsText(i);
                getSportDetail(currentDate, index);
            }
        }
    }

    /**
     * Records an analytics event and loads the detail view for the given date and index under the
     * current tab.
     */
    private void getSportDetail(String date,int index) {
        AppAnalytics.sharedInstance().recordEvent("5a17cf9f66b90e2aa4b892af");
        dataDetailView.show(getActivity(),1,tabType,date,index);
    }

    /**
     * A false value does nothing. A true value hides the tabs and waits 500 ms so the layout
     * without them is drawn, then captures verticalScrollView into a share dialog. The tabs are
     * shown again whether or not the capture failed.
     */
    @RxBusReact(clazz=Boolean.class,tag = RXBUS_DATACENTER_SHARE_SPORT)
    public void shareSportView(boolean t,String tag){
        if(t){
            tabsLayout.setVisibility(View.GONE);

           new Handler(Looper.getMainLooper()).postDelayed(() -> {
               try {
                   DataCenterShareDialog.create(QJShareUtils.printScrollView(verticalScrollView)).show(getChildFragmentManager(), "DataCenterShareDialog");
               }catch (Exception e){
                   ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
               }

               tabsLayout.setVisibility(View.VISIBLE);

            },500);



        }
    }

    /**
     * A click on the graph selects the point near weightGraph.viewX through lineChartClick.
     */
    @Override
    @OnClick({R.id.weight_graph})
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.weight_graph:{
                lineChartClick(weightGraph.viewX);
                break;
            }
        }
    }
}
