/*
 * Fragment that shows a list of sports in an Epoxy recycler view and answers two bus events: one
 * shows a record popup, the other opens the search screen. init, called by the base fragment,
 * builds the controller first and then gives it the list read from the arguments. The fragment
 * registers on RxBus in init and unregisters in onDestroyView, so the two @RxBusReact methods are
 * reached only in between. The popup and its content view are created on the first record event
 * and reused for every later one.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.controller.TraditionSportListController;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.widget.SportRecordView;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 传统运动详细列表的Fragment
 */

public class TraditionSportListFragment extends BaseFragment {

    private static final String BUNDLE_KEY_TITLE = "title";
    private static final String BUNDLE_KEY_SPORTS = "sports";

    private String mTitle;
    private List<TraditionSportDto> mTraditionSportDtos;

    @BindView(R.id.tradition_sport_list_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    private TraditionSportListController mEpoxyController;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private SportRecordView sportRecordView;

    public TraditionSportListFragment() {

    }

    /**
     * Title and list are kept as arguments, so a fragment rebuilt through the empty constructor
     * reads them again in init().
     */
    public static TraditionSportListFragment newInstance(String title, List<TraditionSportDto> traditionSports) {
        TraditionSportListFragment fragment = new TraditionSportListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putParcelableArrayList(BUNDLE_KEY_SPORTS, (ArrayList<? extends Parcelable>) traditionSports);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // Must run before initRecyclerData, which calls mEpoxyController and would otherwise meet
        // a null controller.
        initRecyclerView();
        mTitle = getArguments().getString(BUNDLE_KEY_TITLE);
        mTraditionSportDtos = getArguments().getParcelableArrayList(BUNDLE_KEY_SPORTS);
        // With no list in the arguments, the controller is never handed a list here.
        if(mTraditionSportDtos != null) {
            initRecyclerData(mTraditionSportDtos);
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradition_sport_list;
    }

    @Override
    public void onDestroyView() {
        // This undoes the registration made in init. Without it, the bus would keep calling a
        // fragment whose views are gone.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mEpoxyController = new TraditionSportListController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    /**
     * 设置RecyclerView数据
     */
    public void initRecyclerData(List<TraditionSportDto> traditionSportList) {
        mEpoxyController.setTraditionSportList(traditionSportList);
    }


    /**
     * 运动记录Popwindow
     */
    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW")
    public void showSportRecordPopwindow(TraditionSportDto traditionSport, String tag) {
        // The popup and its view are created together and only once, so a non-null popup means
        // sportRecordView is set too. Later events only rebind the new sport.
        if (commonBottomUpPopwindow == null) {
            sportRecordView = new SportRecordView(getActivity());
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(getActivity(), sportRecordView);
        }
        sportRecordView.bindData(traditionSport);
        sportRecordView.setFromMain(true);
        // The recycler view serves only as the anchor for reaching its window. CENTER gravity with
        // zero offsets puts the popup in the middle.
        commonBottomUpPopwindow.showAtLocation(mEpoxyRecyclerView, Gravity.CENTER, 0, 0);

    }

    /**
     * 添加运动：关闭弹窗并打开运动搜索页
     */
    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_MAIN_ADD_SPORT")
    public void addSport(TraditionSportDto traditionSport, String tag) {
        // The popup exists only after a record event has arrived, so it may still be null here.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        TradtionSportSearchActivity.launchActivity(getActivity(), traditionSport);
    }

}
