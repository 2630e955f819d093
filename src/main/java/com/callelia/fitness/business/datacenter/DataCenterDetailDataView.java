/*
 * Shows the detail list for one date of sport (type 1) or diet (type 2) data: a header with time,
 * calorie and count totals above a paged list, plus an empty-data text. show stores the type, tab
 * index and date, injects thinService from the hosting BaseActivity and requests the first page;
 * loadData is the ListPageHelper callback for refresh and further pages. Each response passes
 * through updateView, which fills the header, turns the items into list models with date flags
 * through parseData and hands them to the helper. The page index lives in listPageHelper and is
 * shared by the request methods and parseData.
 */
package com.callelia.fitness.business.datacenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.business.datacenter.dto.DataCenterSportVO;
import com.callelia.fitness.business.datacenter.model.DataCenterDetailModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DataCenterDetailDataView extends LinearLayout implements ListPageHelper.OnDataLoadListener {
    /**
     * Holds every model parseData has built since the last reset; the first display and each
     * refresh clear it.
     */
    List<DataCenterDetailModel_> allModelData = new ArrayList<>();
    TextView timeTextView;
    TextView calsTextView;
    TextView countTextView;
    LinearLayout titleLayout, sportHeaderLayout;
    RelativeLayout contentLayout;
    RecyclerView mRecyclerView;
    TextView emptyView;
    View convertView;
    @Inject
    ThinService thinService;
    public RxManager mRxManager = new RxManager();
    /**
     * Holds the items of the latest response; parseData compares neighbouring dateCodes in this
     * list, so updateView must set it to the same list it parses.
     */
    ArrayList<DCDetailDataListItemModel> detailList = new ArrayList<>();
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper listPageHelper;
    private int type; //（1、运动，2、饮食）
    private int tabIndex;
    /**
     * Kept from show so loadData can request more pages for the same date.
     */
    private String date;
    private int index;
    //是否已展示过

    public boolean isShow;
    public static final int EXTRA_DAY = 0;
    public static final int EXTRA_WEEK = 1;
    public static final int EXTRA_MONTH = 2;


    public DataCenterDetailDataView(Context context) {
        super(context);
        init();
    }

    public DataCenterDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DataCenterDetailDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this view as root and attachToRoot true returns this view, so convertView is
     * the view itself and every lookup searches the inflated children; the ListPageHelper gets
     * this view as its load listener.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.view_sport_datacenter_popwindow, this, true);
        titleLayout = convertView.findViewById(R.id.title_layout);
        sportHeaderLayout = convertView.findViewById(R.id.sport_header_layout);
        timeTextView = convertView.findViewById(R.id.time_textview);
        calsTextView = convertView.findViewById(R.id.cals_textview);
        countTextView = convertView.findViewById(R.id.count_textview);
        contentLayout = convertView.findViewById(R.id.content_layout);
        mRecyclerView = convertView.findViewById(R.id.recycler_view);
        emptyView = convertView.findViewById(R.id.tv_error_layout);
        listPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
    }

    /**
     * Injection runs before getData because the request methods use thinService. A type other than
     * 1 or 2 leaves the header and empty text as they were and loads nothing. The reset block runs
     * only on first display, but getData(true, ...) below still resets paging and lists on every
     * call.
     */
    public void show(Activity activity, int type, int tabIndex, String date, int index) {
        this.type = type;
        this.tabIndex = tabIndex;
        this.date = date;
        this.index = index;

        if (type == 1) {
            sportHeaderLayout.setVisibility(VISIBLE);
            emptyView.setText("运动数据为空");
        } else if ((type == 2)) {
            sportHeaderLayout.setVisibility(GONE);
            emptyView.setText("饮食数据为空");
        }
        ((BaseActivity) activity).getActivityComponent().inject(this);

        if (!isShow) { //第一次展示的时候，才将数据初始化以及展示
            timeTextView.setText(null);
            calsTextView.setText(null);
            countTextView.setText(null);
            listPageHelper.setPageIndex(1);
            detailList.clear();
            allModelData.clear(); //清空之前的数据
            adapter.removeAllModel();
            contentLayout.setVisibility(VISIBLE);
        }
        isShow = true;
        // The helper's own empty view is turned off; updateView and the error handlers show
        // emptyView instead.
        listPageHelper.setShowEmptyView(false);
        getData(true, date);

    }

    public void updateView(DataCenterSportVO vo) {
        if (vo == null) {
            return;
        }
        // Assigned before parseData, which reads detailList by the same indexes as the list it is
        // given.
        detailList = vo.getDetailDataList();
        if (vo != null) {
            timeTextView.setText("" + vo.getTime());
            calsTextView.setText("" + vo.getKcal());
            countTextView.setText(vo.getNumber() + "");
        }


        List list = new ArrayList<>();
        list.addAll(parseData(vo.getDetailDataList()));
        listPageHelper.ensureList(list);

        //empty view逻辑
        emptyView.setVisibility(GONE);
        // Only an empty first page shows the empty text: page 1 with 0 items shows it, while an
        // empty later page keeps the loaded list visible.
        if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage() && list.size() == 0) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Called back by ListPageHelper for refresh and for more pages; it reuses the date stored by
     * show.
     */
    @Override
    public void loadData(boolean isRefresh) {
        getData(isRefresh, date);
    }

    /**
     * An item shows its date unless its dateCode equals the previous item's, and the first item of
     * each page always keeps its date. For dateCodes A, A, B the flags are true, false, true. A
     * null or empty list returns an empty list and leaves allModelData unchanged.
     */
    private List<DataCenterDetailModel_> parseData(List<DCDetailDataListItemModel> list) {
        List<DataCenterDetailModel_> detailModelList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return detailModelList;
        }
        //遍历列表获取每项数据判断是否要显示日期
        for (int i = 0, size = list.size(); i < size; i++) {
            DCDetailDataListItemModel item = list.get(i);
            boolean isShowDate = true;
            if (i != 0 || listPageHelper.getPageIndex() != listPageHelper.getFirstPage()) {
                if (i != 0 && detailList.get(i).getDateCode().equals(detailList.get(i - 1).getDateCode())) {
                    isShowDate = false;
                }
            }
            DataCenterDetailModel_ detailModel = new DataCenterDetailModel_().item(item).type(type).tabIndex(tabIndex).isShowDate(isShowDate);
            detailModelList.add(detailModel);
        }
        allModelData.addAll(detailModelList);
        return detailModelList;
    }

    /**
     * Chooses the endpoint by type; any type other than 1 or 2 sends no request.
     */
    private void getData(final boolean isRefresh, String date) {
        if (type == 1) {
            getSportDetail(isRefresh, date);
        } else if (type == 2) { //饮食
            getDietDetail(isRefresh, date);
        }
    }

    private void getSportDetail(final boolean isRefresh, final String date) {

        // Resetting before the request makes it ask for the first page and drops rows from earlier
        // pages, so the new response is not appended to them.
        if (isRefresh) {
            //刷新时重置分页和数据
            listPageHelper.setPageIndex(listPageHelper.getFirstPage());
            detailList.clear();
            allModelData.clear(); //清空之前的数据
            adapter.removeAllModel();
        }

        mRxManager.add(thinService.getSportDetail(
                ApplicationEx.getInstance().getServerId(),
                date,
                tabIndex,
                listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<DataCenterSportVO>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        // A failed refresh shows the empty text, while a failed later page leaves
                        // the list as it is.
                        listPageHelper.setSwipeRefreshLoadedState();
                        if (isRefresh) {
                            emptyView.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void responseOnNext(DataCenterSportVO vo) {
                        listPageHelper.setSwipeRefreshLoadedState();
                        updateView(vo);
                    }
                }));
    }

    private void getDietDetail(final boolean isRefresh, final String date) {
        if (isRefresh) {
            //刷新时重置分页和数据
            listPageHelper.setPageIndex(listPageHelper.getFirstPage());
            detailList.clear();
            allModelData.clear(); //清空之前的数据
            adapter.removeAllModel();
        }
        mRxManager.add(thinService.getDietDetail(
                ApplicationEx.getInstance().getServerId(),
                date,
                tabIndex,
                listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<ArrayList<DCDetailDataListItemModel>>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        listPageHelper.setSwipeRefreshLoadedState();
                        if (isRefresh) {
                            emptyView.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void responseOnNext(ArrayList<DCDetailDataListItemModel> list) {
                        // The diet endpoint returns a bare list, so it is wrapped in a
                        // DataCenterSportVO with the requested date to reuse updateView; a null or
                        // empty list becomes an empty list, which shows the empty text on the
                        // first page.
                        DataCenterSportVO vo = new DataCenterSportVO();
                        vo.setDateCode(date);
                        if (list == null || list.size() == 0) {
                            vo.setDetailDataList(new ArrayList<DCDetailDataListItemModel>());
                        } else {
                            vo.setDetailDataList(list);
                        }
                        listPageHelper.setSwipeRefreshLoadedState();
                        updateView(vo);

                    }
                }));
    }
}
