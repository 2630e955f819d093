/*
 * Shows the body photo history as a timeline: a header for each year, followed by one row per day
 * holding that day's photos. init registers on RxBus, injects services and runs the first refresh
 * through ListPageHelper. loadData fetches the whole history in one request. It groups the photos
 * by year and then by day and month in insertion-ordered maps, so headers and rows follow the
 * order in which the server returned the photos. It writes the models straight into the adapter
 * and then resets the refresh state. A true Boolean posted under TAG_EVENT_REFRESHBODYPHOTOHISTORY
 * reloads the list.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.bodyfile.models.PhotoHistoryDayModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.PhotoHistoryYearModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PhotoHistoryListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.photo_history_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.photo_history_list_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseEpoxyAdapter adapter;
    private ListPageHelper mListPageHelper;

    /**
     * Rebuilt on each successful load with one URL per photo, in server order.
     */
    private List<String> pics;

    @Inject
    MineService mineService;

    public static PhotoHistoryListFragment newInstance() {
        return new PhotoHistoryListFragment();
    }

    /**
     * The adapter is created here so it already exists when initRecyclerView passes it to the
     * helper.
     */
    public PhotoHistoryListFragment() {

        adapter = new BaseEpoxyAdapter();
        pics = new ArrayList<>();
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);
        // Injection precedes initRecyclerView because the refresh started there reaches loadData,
        // which needs mineService.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        EmptyDataEpoxyModel_ emptyModel = new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia);
        mListPageHelper.setEmptyModel(emptyModel);
        // No paging: a single request returns the full history.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(mineService.getBodyFilePhotoHistory().subscribe(new ResponseSubscriber<BodyPhotoHistoryDto>() {
            @Override
            public void responseOnError(int errCode, String message) {
                // Only resets the refresh state; the models already in the adapter stay in place.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(BodyPhotoHistoryDto bodyPhotoHistoryDto) {

                pics.clear();
                // The adapter is emptied before new models are added, so a refresh replaces the
                // list instead of appending to it.
                adapter.removeAllModel();

                ArrayList<BodyPhotoDto> userPhotos = bodyPhotoHistoryDto.getUserPhoto();
                // A null response list is treated as empty. In that case no header or day row is
                // added, and the loaded state is still set below.
                if (userPhotos == null) {
                    userPhotos = new ArrayList<>();
                }

                /**
                 * 按年份生成 BodyPhotoDto的map  Map<Year,List<BodyPhotoDto>>
                 */
                Map<String, List<BodyPhotoDto>> groupMap = new LinkedHashMap<>();
                // Photos are grouped by year in first-seen order. For photos with years A, B, A
                // the keys are A then B, and group A holds both of its photos in their original
                // order, so same-year photos that are not adjacent are merged under one header.
                for (BodyPhotoDto dto : userPhotos) {
                    pics.add(dto.getUserPhoto());
                    List<BodyPhotoDto> photoList = groupMap.get(dto.getPhotoYear());
                    if (photoList == null) {
                        photoList = new ArrayList<>();
                        photoList.add(dto);
                        groupMap.put(dto.getPhotoYear(), photoList);
                    } else {
                        photoList.add(dto);
                    }
                }
                /**
                 * 根据上面生成的map 依次添加年 日BodyPhotoDto的列表
                 */
                for (String key : groupMap.keySet()) {
                    // The year header is added before its day rows, which keeps every row under
                    // its own year.
                    adapter.addModel(new PhotoHistoryYearModel_().year(key));
                    List<BodyPhotoDto> yearItems = groupMap.get(key);
                    /**
                     * 同年按月日生成BodyPhotoDto的map  Map<DayAndMonth,List<BodyPhotoDto>>
                     */
                    Map<String, List<BodyPhotoDto>> groupDayMap = new LinkedHashMap<>();
                    // The day map is created anew for each year, so the same day and month in two
                    // different years produce two separate rows.
                    for (BodyPhotoDto dto : yearItems) {
                        List<BodyPhotoDto> photoList = groupDayMap.get(dto.getDayAndMonth());
                        if (photoList == null) {
                            photoList = new ArrayList<>();
                            photoList.add(dto);
                            groupDayMap.put(dto.getDayAndMonth(), photoList);
                        } else {
                            photoList.add(dto);
                        }
                    }
                    /**
                     * 按照月日列表 循环添加到adapter中
                     */
                    for (String dayStr : groupDayMap.keySet()) {
                        List<BodyPhotoDto> list = groupDayMap.get(dayStr);
                        // Every group list is created with its first photo already in it, so this
                        // check does not skip any group built above.
                        if (null != list && list.size() > 0) {
                            // The row's day and month labels are taken from the first photo in the
                            // group.
                            BodyPhotoDto photoDto = list.get(0);
                            PhotoHistoryDayModel_ model_ = new PhotoHistoryDayModel_();
                            // The cast holds because every group list is created as an ArrayList
                            // above.
                            model_.context(getActivity()).day(photoDto.getPhotoDay()).month(photoDto.getPhotoMonth()).bodyphotoDtos((ArrayList<BodyPhotoDto>) list);
                            adapter.addModel(model_);
                        }
                    }

                }

                // Runs only after all models are added, so the refresh indicator clears once the
                // full list is in place.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_history_list;
    }

    //刷新数据
    public static final String TAG_EVENT_REFRESHBODYPHOTOHISTORY = "TAG_EVENT_REFRESHBODYPHOTOHISTORY";

    /**
     * Only a true payload triggers a reload. The grid fragment listens on the same tag string, so
     * one post can refresh both.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHBODYPHOTOHISTORY)
    public void onRefreshBodyPhotoHistory(boolean result, String tag) {
        if (result) {
            mListPageHelper.onRefresh();
        }
    }
}
