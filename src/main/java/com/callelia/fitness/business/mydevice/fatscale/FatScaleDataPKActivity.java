/*
 * Shows a side-by-side comparison of two fat-scale body records. When both records come in the
 * launch extras, the pair is saved to the server and the list is built locally. Otherwise
 * ListPageHelper's refresh calls loadData, which fetches the stored pair and either builds the
 * list or shows an empty model chosen by the response state. buildPKDataModel needs first and
 * second set and also turns on the share action. The reselect button either goes back to history
 * through an RxBus event or opens history anew, depending on isFromHistory.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKBodyTypeModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKDataModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKEmptyModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultHeaderModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.ToastUtil;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FatScaleDataPKActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{
    @BindView(R.id.fatscale_pk_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fatscale_pk_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.fatscale_pk_reselect_button)
    Button fatscale_pk_reselect_button;

    /**
     * Handed to ListPageHelper, which fills it through ensureList and swaps in the empty model
     * when needed.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    /**
     * The two compared records; set from the extras in init or overwritten by each loadData
     * response.
     */
    private FatScaleBodyDataDto first;
    private FatScaleBodyDataDto second;

    /**
     * Read from the extras; decides how the reselect button leaves this screen.
     */
    private boolean isFromHistory;


    /**
     * Starts without records, so the pair is fetched from the server on refresh.
     */
    public static void launchActivity(Activity activity,boolean isFromHistory){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHistory",isFromHistory);
        intent.putExtras(bundle);
        intent.setClass(activity, FatScaleDataPKActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes both records as Parcelables; initRecyclerView uses them only if both are non-null.
     */
    public static void launchActivity(Activity activity, FatScaleBodyDataDto first, FatScaleBodyDataDto second,boolean isFromHistory) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHistory",isFromHistory);
        bundle.putParcelable("first", first);
        bundle.putParcelable("second", second);
        intent.putExtras(bundle);
        intent.setClass(activity, FatScaleDataPKActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Injected by getActivityComponent().inject in init; loadData and submitPKData rely on that
     * having run.
     */
    @Inject
    MyDeviceService myDeviceService;
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("数据对比");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        // Without extras the fields stay null and false, which sends initRecyclerView down the
        // server-refresh path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            first = bundle.getParcelable("first");
            second = bundle.getParcelable("second");
            isFromHistory = bundle.getBoolean("isFromHistory");
        }

        // Must follow the extras read, since it branches on first and second.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // Passing this as the OnDataLoadListener makes the helper's onRefresh, including
        // pull-to-refresh, call loadData.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // Default empty view, shown on failure; loadData replaces it with a state-specific model
        // when the state is non-zero.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setIsLoadMoreEnabled(false);

        // With both records given, the save request is sent and the list is built at once without
        // waiting for it; its success result is ignored.
        if(first != null&&second != null){
            submitPKData(first.getId(), second.getId());
            mListPageHelper.ensureList(buildPKDataModel());
        }else{
            mListPageHelper.onRefresh();
        }



    }

    private List<EpoxyModel<?>> buildPKDataModel(){

        // The share icon appears only once data is built; tapping it screenshots the recycler
        // view, adds a bottom bitmap, and opens the share board.
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b162d9666b90e2ca88ca89e");
                QJShareUtils.socialShareWithBoard(FatScaleDataPKActivity.this, null,"", new UMImage(FatScaleDataPKActivity.this, QJShareUtils.addBottomShareBitmap(FatScaleDataPKActivity.this,QJShareUtils.printScreen(mRecyclerView))), true);
            }
        });
        List<EpoxyModel<?>> models = new ArrayList<>();
        // Needs a current user; its nickname, gender and avatar fill the header row.
        UserModel user = applicationEx.getCurrentUser();
        FatScaleResultHeaderModel_ fatScaleResultHeaderModel_ = new FatScaleResultHeaderModel_();
        fatScaleResultHeaderModel_.context(this).name(user.getNickName()).sex(user.getGender()).avatarUrl(user.getAvatarUrl());
        models.add(fatScaleResultHeaderModel_);

        // The body-type row is added only when both muscle values are above zero; for example, a
        // muscle of 0 in either record drops it, while every row below is always added.
        if(first.getMuscle() > 0d && second.getMuscle() > 0d){
            FatScalePKBodyTypeModel_ pkBodyTypeModel_ = new FatScalePKBodyTypeModel_();
            pkBodyTypeModel_.context(FatScaleDataPKActivity.this).first(first).second(second);
            models.add(pkBodyTypeModel_);
        }


        // One row per metric in a fixed order: weight, BMI, age, viscera, water, fat, muscle,
        // bone, BMR; the variable is reused for each new model.
        FatScalePKDataModel_ pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Weight);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_BMI);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Age);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Viscera);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Water);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Fat);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Muscle);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Bone);
        models.add(pkDataModel_);

        pkDataModel_ = new FatScalePKDataModel_();
        pkDataModel_.context(this).first(first).second(second).fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_BMR);
        models.add(pkDataModel_);


        // Trailing blank row of height 100 in the window background colour ends the list.
        HorizontalBlankModel_ blankModel_ = new HorizontalBlankModel_();
        blankModel_.bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background)).height(100);
        models.add(blankModel_);


        return models;
    }

    /**
     * The clear flag is not used; each successful state-0 response replaces the whole list, since
     * load-more is disabled.
     */
    @Override
    public void loadData(boolean clear) {

        mRxManager.add( myDeviceService.getCompareData().subscribe(new ResponseSubscriber<FatScalePKDataDto>() {
            @Override
            protected void responseOnNext(FatScalePKDataDto data) {

                // Both fields are overwritten before the state is checked.
                FatScaleDataPKActivity.this.first = data.getFirst();
                FatScaleDataPKActivity.this.second = data.getSecond();

                int state = data.getState();
                // State 0 shows the comparison with the reselect button; any other state is passed
                // to FatScalePKEmptyModel_ to pick its empty view, and reselect is hidden.
                if(state == 0){

                    // With state 0 but a missing record, the list is left as it was while the
                    // reselect button still appears.
                    if(FatScaleDataPKActivity.this.first != null &&FatScaleDataPKActivity.this.second != null){
                        mListPageHelper.ensureList(buildPKDataModel());
                    }

                    fatscale_pk_reselect_button.setVisibility(View.VISIBLE);

                }else {

                    FatScalePKEmptyModel_ emptyModel_ = new FatScalePKEmptyModel_();
                    emptyModel_.context(FatScaleDataPKActivity.this).state(state);
                    // Replaces the failure empty model from initRecyclerView for later loads too;
                    // forceShowEmptyView shows it whatever the list holds.
                    mListPageHelper.setEmptyModel(emptyModel_);
                    mListPageHelper.forceShowEmptyView();
                    fatscale_pk_reselect_button.setVisibility(View.GONE);
                }

                // Ends the refresh spinner on either branch; the error path below does the same.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnError(int code, String errorMsg) {

                ToastUtil.show(errorMsg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * The parameters are record ids and shadow the fields of the same names; success does nothing,
     * and failure shows a toast and stops the spinner.
     */
    private void submitPKData(String first,String second){
        mRxManager.add( myDeviceService.saveCompareData(first,second).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject data) {


            }

            @Override
            protected void responseOnError(int code, String errorMsg) {

                ToastUtil.show(errorMsg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    @OnClick({R.id.fatscale_pk_reselect_button})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.fatscale_pk_reselect_button://重新对比
                AppAnalytics.sharedInstance().recordEvent("5b162d9366b90e2ca88ca89b");
                // From history, this screen closes and posts true under
                // "TAG_EVENT_ONRESELECTFATSCALEPK" to RxBus subscribers; otherwise it opens
                // FatScaleHistoryActivity with true and then closes.
                if(isFromHistory){
                    finish();
                    RxBus.getDefault().post(true,"TAG_EVENT_ONRESELECTFATSCALEPK");
                }else{
                    FatScaleHistoryActivity.launchActivity(this,true);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_data_pk;
    }
}
