/*
 * Shows VIP service content in an EpoxyRecyclerView that a MyVipServiceController fills. init
 * injects, registers for RxBus and attaches the controller's adapter; onDestroyView unregisters.
 * It listens for the same TAG_EVENT_ONREFRESHTHIN event as MyThinPlanFragment, so one ThinIndexDto
 * post updates both lists. Here a null dto is ignored, and the list is not scrolled.
 */
package com.callelia.fitness.qingplus.thin;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.controller.MyVipServiceController;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

public class MyVipServiceFragment extends BaseFragment {

    @BindView(R.id.my_vip_service_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    private MyVipServiceController mEpoxyController;

    public static MyVipServiceFragment newInstance(){

        return new MyVipServiceFragment();
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Must be registered before refresh events are posted; events sent earlier never reach
        // this fragment.
        RxBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        // Unregistering before super.onDestroyView stops events from arriving while the view
        // fields are being released.
        super.onDestroyView();
    }

    private void initData(){

        mEpoxyController = new MyVipServiceController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    @RxBusReact(clazz = ThinIndexDto.class,tag = "TAG_EVENT_ONREFRESHTHIN")
    public void onRefreshThinIndex(ThinIndexDto dto,String tag){

        // A null dto leaves the controller's current data unchanged.
        if (dto != null){
            mEpoxyController.setThinIndexDto(dto);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_vip_service;
    }
}
