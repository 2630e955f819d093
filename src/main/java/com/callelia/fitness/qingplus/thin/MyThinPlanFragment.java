/*
 * Shows a plan list in an EpoxyRecyclerView that a MyThinPlanController fills. init injects
 * dependencies, registers for RxBus events and attaches the controller's adapter; onDestroyView
 * unregisters. Each event tagged TAG_EVENT_ONREFRESHTHIN hands its ThinIndexDto to the controller.
 * After 200 ms, the list scrolls back to the top if it is no longer showing item 0 first.
 */
package com.callelia.fitness.qingplus.thin;

import android.os.Handler;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.controller.MyThinPlanController;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

public class MyThinPlanFragment extends BaseFragment {

    @BindView(R.id.my_thin_plan_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    private MyThinPlanController mEpoxyController;

    public static MyThinPlanFragment newInstance(){

        return new MyThinPlanFragment();
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Registration must come before events arrive; the unregister in onDestroyView keeps
        // events from reaching this fragment once its view is gone.
        RxBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initData(){

        mEpoxyController = new MyThinPlanController(getActivity());
        // The adapter comes from the controller, so the list shows whatever models the controller
        // builds from the data it is given.
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    @RxBusReact(clazz = ThinIndexDto.class,tag = "TAG_EVENT_ONREFRESHTHIN")
    public void onRefreshThinIndex(ThinIndexDto dto,String tag){

        // The dto is passed on even when null; MyVipServiceFragment, by contrast, skips null.
        mEpoxyController.setThinIndexDto(dto);

        // The delay gives the controller time to rebuild before the scroll check. new Handler()
        // posts to the looper of the thread running this method.
        new Handler().postDelayed(() -> {
            // Scrolls only when the first fully visible position is past 0, so a list already at
            // the top is left alone.
            if (MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mEpoxyRecyclerView) > 0){
                MugenLoadUtil.smoothScrollToPosition(mEpoxyRecyclerView,0);
            }

        }, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_thin_plan;
    }
}
