/*
 * Shows the fat scale home list. A weight card, a measure card and a PK banner card are fixed at
 * the top of an Epoxy adapter, and below them sits a section list rebuilt from the server on each
 * load. ListPageHelper gets this fragment as its OnDataLoadListener. loadData fetches the main
 * index for deviceType, updates the two data cards and replaces every model after the banner. Two
 * RxBus events can start a fresh load: one directly, and one after the saved scale selection
 * changes. The fragment registers with RxBus in init and unregisters in onDestroyView.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.ScaleDeviceSelectActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleCommonItemDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleMeasureModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKBannerModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleWeightModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;

import java.util.List;

import javax.inject.Inject;

public class FatScaleFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * RxBus tag for onRefreshFatScaleData; posting Boolean true under it reloads the list.
     */
    public final static String TAG_EVENT_ONREFRESHFATSCALEDATA = "TAG_EVENT_ONREFRESHFATSCALEDATA";

    @Inject
    MyDeviceService myDeviceService;
    @BindView(R.id.fatscale_title_back)
    ImageView mTitleBack;
    @BindView(R.id.fatscale_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fatscale_recycler)
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    private FatScaleWeightModel_ fatScaleWeightModel;
    private FatScaleMeasureModel_ fatScaleMeasureModel;
    private FatScalePKBannerModel_ fatScalePKBannerModel;

    /**
     * Device sent with getFatScaleMainIndex. It starts as this fixed default and is replaced from
     * appConfig's scale_device_select only when a select event arrives with true.
     */
    private String deviceType = "scale_device_qingjia";


    public static FatScaleFragment newInstance() {
        return new FatScaleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale;
    }

    @Override
    public void init() {
        // myDeviceService is injected before the list is built and refreshed, so a load started by
        // that refresh finds it set.
        getActivityComponent().inject(this);
        // Lets the @RxBusReact methods below receive events until onDestroyView unregisters.
        RxBus.getDefault().register(this);

        initRecyclerView();
        if(StringUtils.isEmpty(appConfig.get("scale_device_select"))) {   //针对没有用哪个体脂秤的用户弹出页面设置
            ScaleDeviceSelectActivity.launchActivity(getActivity());
        }
    }

    @OnClick({R.id.fatscale_title_back, R.id.fatscale_title_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatscale_title_back:
                getActivity().finish();
                break;
            case R.id.fatscale_title_select:
                ScaleDeviceSelectActivity.launchActivity(getActivity());
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before super so that no bus event can start a refresh after the view is torn
        // down.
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

    /**
     * The three fixed models must be added in this order with the banner last. loadData's
     * removeAllAfterModel keeps weight, measure and banner and clears only what follows.
     */
    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // The text tells the user loading failed and to pull down to retry.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Load-more is off, so data comes only from refreshes; loadData ignores its isRefresh
        // flag.
        mListPageHelper.setIsLoadMoreEnabled(false);

        fatScaleWeightModel = new FatScaleWeightModel_().context(getActivity()).deviceType(deviceType);
        // The measure model gets the current user once here; later loads only update its metrical
        // data.
        fatScaleMeasureModel = new FatScaleMeasureModel_().context(getActivity()).user(applicationEx.getCurrentUser());
        fatScalePKBannerModel = new FatScalePKBannerModel_().context(getActivity());

        mListPageHelper.addModel(fatScaleWeightModel);
        mListPageHelper.addModel(fatScaleMeasureModel);
        mListPageHelper.addModel(fatScalePKBannerModel);

        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {

        // The subscription is added to mRxManager so it is tracked with the fragment's other
        // subscriptions.
        mRxManager.add(myDeviceService.getFatScaleMainIndex(deviceType).subscribe(new ResponseSubscriber<FatScaleMainIndexDto>() {
            @Override
            protected void responseOnError(int error, String message) {
                // On failure the cards keep their previous data and the old section list stays;
                // only the helper's loaded state is set.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnNext(FatScaleMainIndexDto fatScaleMainIndexDto) {
                MetricalDataDto metricalDataDto = fatScaleMainIndexDto.getMetricalData();

                // The weight card takes its device type from appConfig's scale_device_select, not
                // from the deviceType field used for this request.
                fatScaleWeightModel.metricalDataDto(metricalDataDto).deviceType(appConfig.get("scale_device_select"));
                adapter.notifyModelChanged(fatScaleWeightModel);

                fatScaleMeasureModel.metricalDataDto(metricalDataDto);
                adapter.notifyModelChanged(fatScaleMeasureModel);

                // Removes the section models from the previous load, so a refresh does not append
                // a second copy below the banner.
                adapter.removeAllAfterModel(fatScalePKBannerModel);

                List<CommonListDto> commonListDtos = fatScaleMainIndexDto.getIndexCloums();
                if (commonListDtos != null) {
                    for (CommonListDto commonListDto : commonListDtos) {
                        commonListDto.getType();
                        String viewName = commonListDto.getViewName();
                        List<FatScaleCommonItemDto> fatScaleCommonItemDtos = commonListDto.getData(FatScaleCommonItemDto.class);
                        // A title row is added only for a non-empty view name, but the section's
                        // items are still added without one.
                        if (!StringUtils.isEmpty(viewName)) {
                            adapter.addModel(new CommonLeftTitleModel_().title(viewName));
                        }
                        // Example: two named sections holding 1 and 3 items add 2 title rows and 4
                        // VipService rows, in that interleaved order, after the banner.
                        if (fatScaleCommonItemDtos != null && fatScaleCommonItemDtos.size() > 0) {
                            for (FatScaleCommonItemDto scaleCommonItemDto : fatScaleCommonItemDtos) {
                                adapter.addModel(new VipServiceModel_().context(getActivity()).bgUrl(scaleCommonItemDto.getPic())
                                        .clickListener(v -> {
                                            AppAnalytics.sharedInstance().recordEvent(scaleCommonItemDto.getEventId());
                                            QJPushUtils.jumpUi(getActivity(),
                                                    scaleCommonItemDto.getJumpType(),
                                                    scaleCommonItemDto.getParams(),
                                                    false);
                                        }));
                            }
                        }
                    }
                }

                mListPageHelper.setSwipeRefreshLoadedState();

            }
        }));

    }

    /**
     * The Boolean payload false is ignored; true reruns the helper's refresh.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHFATSCALEDATA)
    public void onRefreshFatScaleData(boolean isFresh, String tag) {
        if (isFresh) {
            mListPageHelper.onRefresh();
        }
    }

    /**
     * The tag is a literal and must match the poster's string exactly. On true, the saved
     * selection becomes deviceType before the refresh, so the next request asks for the newly
     * chosen scale.
     */
    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_ONSELECTSCALEDEVICE")
    public void onSelectScaleDevice(boolean isAdd, String tag) {
        if (isAdd) {
            deviceType = appConfig.get("scale_device_select");
            mListPageHelper.onRefresh();
        }
    }

}
