/*
 * Shows a user's calorie intake as a horizontally scrolling line chart with day, week and month
 * tabs, plus a header, a date title, a tip line and a detail view for the selected point.
 * getLineChart fetches one page of curve data for the current tab and page number. On success the
 * list goes to updateHeaderWeightView and then to initLineChart, which reverses it, draws the
 * graph and wires the scroll and touch handlers. Dragging past either edge of the chart sets a
 * fetch flag, releasing steps the page number and fetches again, and the response callbacks undo
 * that step when nothing comes back. Snapping, tapping and the delayed initial scroll all pick an
 * item by its position in dtoList, so dtoList and the graph's points must stay in the same order.
 */
package com.callelia.fitness.business.datacenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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

/**
 * Owns the paging state (linePageNo, tabType, fetch flags) and the selected item (currentDate,
 * index), which the network callbacks, touch handlers and delayed tasks below all read and write.
 */
public class DietDataFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Static, so every instance shares it; starts at 90, but initLineChart overwrites it with the
     * item count (at least 1), which then sets the graph width and the initial scroll target.
     */
    public static int lineChartCount = 90;

    /**
     * RxBus tag that shareDietView listens on; posting true under it triggers a screenshot share.
     */
    public static final String RXBUS_DATACENTER_SHARE_DIET = "RXBUS_DATACENTER_SHARE_DIET";

    @BindView(R.id.diet_scroll_view)
    VerticalScrollView verticalScrollView;
    @BindView(R.id.weight_graph_layout)
    KcalLineChartHorizontalScrollView lineChartGraphLayout;
    @BindView(R.id.weight_graph)
    KcalGraphView weightGraph;
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.diet_day_textview)
    TextView mDietDayTextView;
    @BindView(R.id.day_cals_textview)
    TextView mDietCalsTextView;
    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;
    @BindView(R.id.date_title_textview)
    TextView mDateTitleTextView;
    @BindView(R.id.sportDataDetailView)
    DataCenterDetailDataView dataDetailView;
    @BindView(R.id.tips_textview)
    TextView mTipsTextView;

    @Inject
    ThinService thinService;
    UserModel userModel;
    //折线图横向坐标,根据屏幕大小自适应
    private int width;
    //热量数据集合
    private ArrayList<KcalGraphItem> weightGraphItems = new ArrayList<>();
    //折线图分段
    private int linePageNo = 0;
    /**
     * Sent with linePageNo on every request; linePageNo goes back to 0 on each tab change.
     */
    private int linePageSize = 30;
    //线型图存放的数据
    public ArrayList<LineChartModel> dtoList = new ArrayList<>();
    //是否拉取向前更多数据
    private boolean getLeftLcData = false;
    //是否拉取向后更多数据
    private boolean getRightLcData = false;

    /**
     * Date code and index of the selected item, rewritten by updateDateTitleByTab, scroll
     * snapping, taps and the delayed initial selection, and passed on to the detail view.
     */
    private String currentDate;
    private int index;
    /**
     * Selected tab position: 0 day, 1 week, 2 month, in the order of mTitles; sent as the curve
     * type and used to pick the title and tip formats.
     */
    private int tabType = 0;

    /**
     * Tab labels for day, week and month; a tab's position becomes tabType.
     */
    private String[] mTitles = {
            "日", "周", "月"
    };

    public static DietDataFragment newInstance() {

        return  new DietDataFragment();
    }

    @Override
    public void init() {
        super.init();
        // Injection has to happen before getLineChart below, which uses thinService.
        getActivityComponent().inject(this);

        // Registered here and unregistered in onDestroy, so shareDietView receives the share tag
        // for the fragment's lifetime.
        RxBus.getDefault().register(this);
        userModel=applicationEx.getCurrentUser();
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;

        // Default selection date until the first loaded item replaces it.
        currentDate = DateUtils.getCurrentDate();

        // The same custom font is applied to both header numbers.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");

        mDietDayTextView.setTypeface(tf);
        mDietCalsTextView.setTypeface(tf);

        tabsLayout.setTabData(mTitles);
        setListener();

        // The first load asks for page 0 of the day tab.
        getLineChart();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diet_data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the week and month tabs record an analytics event; the day tab does not.
                if (position==1){
                    AppAnalytics.sharedInstance().recordEvent("5a17cfac66b90e2aa4b892bb");
                }else if (position==2){
                    AppAnalytics.sharedInstance().recordEvent("5a17cfaf66b90e2aa4b892be");
                }
                tabType = position;
                weightGraph.tabIndex = position;
                // Clearing both flags keeps the response callbacks from shifting linePageNo after
                // this tab-change load.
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
     * Requests one page for tabType and linePageNo and shows a progress dialog until a callback
     * runs; both callbacks return early once the fragment is destroyed, leaving the dialog and
     * views untouched.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getDietCurve(applicationEx.getServerId(),linePageNo,linePageSize,tabType)
                .subscribe(new ResponseSubscriber<LineChartDataVO>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        if(isDestroy){
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtil.show(message);
                        // On failure the chart is redrawn empty, then the page step taken by the
                        // last edge drag is reversed: a left-edge fetch had added 1 and a
                        // right-edge fetch had subtracted 1. Example: page 2, pull at the left
                        // edge, page 3 is requested and fails, so it goes back to 2.
                        dtoList.clear();
                        initLineChart(dtoList);
                        if (getLeftLcData) {
                            linePageNo--;
                            getLeftLcData = false;
                        } else if (getRightLcData) {
                            linePageNo++;
                            getRightLcData = false;
                        }
                    }

                    @Override
                    public void responseOnNext(LineChartDataVO response) {
                        if(isDestroy){
                            return;
                        }
                        dismissProgressDialog();
                        // Only a non-empty list replaces the data; a null or empty response keeps
                        // the old chart and just reverses the pending page step, as in the error
                        // path.
                        if (response != null && !Utils.isListEmpty(response.getCurveDataList())) {
                            dtoList.clear();
                            dtoList.addAll(response.getCurveDataList());
                            getLeftLcData = false;
                            getRightLcData = false;
                            updateHeaderWeightView(response);
                            initLineChart(dtoList);

                        } else {
                            // Toast saying there is no more data.
                            ToastUtil.show("无更多数据");
                            if (getLeftLcData) {
                                linePageNo--;
                                getLeftLcData = false;
                            } else if (getRightLcData) {
                                linePageNo++;
                                getRightLcData = false;
                            }
                        }
                    }
                })
        );
    }

    /**
     * Fills the header with the total day count and the average kcal, then titles the first item
     * in server order; initLineChart reverses dtoList right after, so that item becomes the last
     * one, the same one the delayed initial selection picks.
     */
    private void updateHeaderWeightView(LineChartDataVO lineChartDataVO) {
        if (lineChartDataVO != null) {
            mDietDayTextView.setText(lineChartDataVO.getTotalDay()+"");
            mDietCalsTextView.setText(""+lineChartDataVO.getPerKcal());
            updateDateTitleByTab(0);
        }
    }


    /**
     * Does nothing on an empty list; otherwise stores the item's date code and index as the
     * selection and writes a title in the current tab's format. Date.getMonth is zero-based, hence
     * the +1, and the parameter shadows the index field.
     */
    private void updateDateTitleByTab(int index) {
        if(dtoList == null || dtoList.size() == 0){
            return;
        }
        this.currentDate = dtoList.get(index).getDateCode();
        this.index = dtoList.get(index).getIndex();
        switch (tabType) {
            case 0:
                Date date = DateUtils.parseDate(dtoList.get(index).getDateCode());
                mDateTitleTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日饮食数据");
                break;
            case 1:
                mDateTitleTextView.setText((DateUtils.parseDate(dtoList.get(index).getDateCode()).getMonth()+1) + "月" + "第"+dtoList.get(index).getIndex()+"周饮食数据");
                break;
            case 2:
                // The month tab uses the first four characters of the date code as its year text.
                mDateTitleTextView.setText(dtoList.get(index).getDateCode().substring(0,4) + "年" + (DateUtils.parseDate(dtoList.get(index).getDateCode()).getMonth() + 1) + "月饮食数据");
                break;
        }
    }

    /**
     * 初始化折线图，根据获取到的数据绘制对应的折线
     *
     * @param lcList 折线图数据List
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<LineChartModel> lcList) {


        // Reversed in place; both callers pass dtoList itself, so dtoList is reversed too and its
        // positions line up with weightGraphItems and weightGraph.points.
        Collections.reverse(lcList);

        // One scroll step per point: the screen width split into SHOW_NUM slots, so item i is
        // reached by scrolling to width * i.
        this.width = getResources().getDisplayMetrics().widthPixels / KcalGraphView.SHOW_NUM;
        lineChartCount = lcList.size();
        // Kept at 1 for an empty list so the graph still gets a content width of at least one
        // spacing.
        if (lineChartCount == 0){
            lineChartCount =1;
        }
        // The graph is measured and laid out by hand to count * spacingOfX plus its left and right
        // margins, giving the horizontal scroll view content wide enough for every point.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        mPreMonthLcTv.setText(null);
        // The hint is set but hidden here; the delayed task below clears it and makes the label
        // visible.
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < lcList.size(); i++) {
            LineChartModel dto = lcList.get(i);
                // Only the first ten characters of each date code go to the graph, so every code
                // must be at least ten characters long or substring throws.
                weightGraphItems.add(new KcalGraphItem(dto.getDateCode().substring(0, 10), dto.getKcal(),dto.getIndex()));
        }
        weightGraph.setData(weightGraphItems);


        lineChartGraphLayout.setOnScrollStopListner(new KcalLineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollStoped() {
                if(isDestroy){
                    return;
                }
                // x is the content coordinate at the screen's horizontal centre; any point within
                // 100 px of it is scrolled to and selected, and if several are that close each is
                // handled in turn and the last one stays selected.
                int x = lineChartGraphLayout.getScrollX() + applicationEx.getWidthPixels() / 2;
                for (int i = 0; i < weightGraph.points.size(); i++) {
                    if (x > weightGraph.points.get(i).x - 100 && x < weightGraph.points.get(i).x + 100) {
                        lineChartGraphLayout.smoothScrollTo(width * i, 0);
                        weightGraph.setCurrentIndex(i);
                        weightGraph.postInvalidate();
                        currentDate = dtoList.get(i).getDateCode();
                        index = dtoList.get(i).getIndex();
                        updateTipsText(i);
                        getDietDetail(currentDate,index);
                    }
                }
            }

            @Override
            public void onScrollToLeftEdge() {
            }

            @Override
            public void onScrollToMiddle() {
            }

            @Override
            public void onScrollToRightEdge() {
            }
        });
        // At the left edge, a drag of more than 200 px rightward relative to weightGraph.viewX
        // marks a fetch of the next page number, and more than 200 px leftward marks the previous
        // one; at the right edge a leftward drag of 30 px, or 100 px with no items, marks the
        // previous one. Between the edges both flags are cleared.
        lineChartGraphLayout.setOnTouchListener((v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (v.getScrollX() == 0) {
                        if (ev.getX() - weightGraph.viewX > 200) {
                            getLeftLcData = true;
                        } else if (weightGraph.viewX - ev.getX() > 200){
                            getLeftLcData = false;
                            getRightLcData = true;
                        }else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                        mLastMonthLcTv.setText(null);
                        if (weightGraphItems.size() == 0) {
                            getRightLcData = weightGraph.viewX - ev.getX() > 100;
                        } else {
                            getRightLcData = weightGraph.viewX - ev.getX() > 30;
                        }
                    } else {
                        //如果view正处于中间位置，那么根本不要对下拉和上拉做处理
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the scroll view starts its stop detection, which later fires
                    // onScrollStoped, and viewX is reset before any marked fetch runs.
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0f;
                    if (getLeftLcData) {
                        linePageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo--;
                        // The page number never drops below 0; at 0 the step is clamped and no
                        // request is made.
                        if (linePageNo < 0) {
                            linePageNo = 0;
                        } else {
                            getLineChart();
                        }
                    }
                    break;
            }
            // Returning false lets the scroll view still handle the touch and scroll normally.
            return false;
        });
        // The thread only posts to the main looper: after 300 ms the hint label is shown, and 200
        // ms later the chart scrolls to its start position and the last item is selected. The
        // isDestroyView checks stop both steps once the view is gone.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    if (isDestroyView) {
                        return;
                    }
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (isDestroyView) {
                        return;
                    }
                        // Start position by item count: under 5 scrolls to width * count, 5 to 7
                        // to the middle, 8 or more to four steps before the end. Example: 30 items
                        // give width * 26, 6 items give width * 3.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        } else {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                        }
                        weightGraph.postInvalidate();
                        // Selects the last item, which is the one updateHeaderWeightView already
                        // titled.
                        if (dtoList.size()>0) {
                            currentDate = dtoList.get(dtoList.size() - 1).getDateCode();
                            index = dtoList.get(dtoList.size() - 1).getIndex();
                            updateTipsText(dtoList.size()-1);
                            getDietDetail(currentDate, index);
                        }


                }, 200);
            },
                300
        )).start();
    }

    /**
     * Writes the date title and a tip with the item's kcal in the current tab's format; index is a
     * position in dtoList and must be in range.
     */
    private void updateTipsText(int index) {
        updateDateTitleByTab(index);
        switch (tabType) {
            case 0:
                Date date = DateUtils.parseDate(dtoList.get(index).getDateCode());
                mTipsTextView.setText((date.getMonth() + 1) + "月" +  date.getDate() + "日共摄入热量：" + dtoList.get(index).getKcal() + "kcal");
                break;
            case 1:
                mTipsTextView.setText((DateUtils.parseDate(dtoList.get(index).getDateCode()).getMonth()+1) + "月" +"第"+dtoList.get(index).getIndex()+"周共摄入热量：" + dtoList.get(index).getKcal() + "kcal");
                break;
            case 2:
                mTipsTextView.setText(dtoList.get(index).getDateCode().substring(0,4) + "年" + (DateUtils.parseDate(dtoList.get(index).getDateCode()).getMonth() + 1) + "月共摄入热量：" + dtoList.get(index).getKcal() + "kcal");
                break;
        }
    }


    /**
     * Selects any point within 50 px of touchX, a narrower window than the 100 px used after a
     * scroll stops, and runs the same selection steps.
     */
    public void lineChartClick(float touchX) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (touchX > weightGraph.points.get(i).x - 50 && touchX < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                currentDate = dtoList.get(i).getDateCode();
                index = dtoList.get(i).getIndex();
                updateTipsText(i);
                getDietDetail(currentDate,index);
            }
        }
    }


    /**
     * The graph's viewX is passed as the tap's x position.
     */
    @OnClick({R.id.weight_graph})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
        }
    }

    /**
     * Records an analytics event, then shows the detail view for the item, passing the fixed value
     * 2 along with the tab type, date code and index.
     */
    private void getDietDetail(String dateCode,int index){
        AppAnalytics.sharedInstance().recordEvent("5a17cfa266b90e2aa4b892b2");
        dataDetailView.show(getActivity(), 2, tabType, dateCode, index);
    }



     /**
      * Runs for posts under the share tag; a false value does nothing.
      */
     @RxBusReact(clazz = Boolean.class, tag = RXBUS_DATACENTER_SHARE_DIET)
    public void shareDietView(boolean isShare,String tag){
         if (isShare){
             // The tabs are hidden so the capture leaves them out, and the 500 ms delay lets the
             // layout update before printScrollView draws the scroll view into a bitmap.
             tabsLayout.setVisibility(View.GONE);
             new Handler(Looper.getMainLooper()).postDelayed(()->{
                 try {
                     Bitmap bitmap = QJShareUtils.printScrollView(verticalScrollView);
                     DataCenterShareDialog dialog = DataCenterShareDialog.create(bitmap);
                     dialog.show(getChildFragmentManager(),"DataCenterShareDialog");
                 } catch (Exception e) {
                     ToastUtil.show("获取分享图片失败，请退出后重新进入分享");
                 }
                 tabsLayout.setVisibility(View.VISIBLE);
             },500);
         }
     }




}
