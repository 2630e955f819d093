/*
 * Shows the user's body file as one refreshable list with a title row, a comparison-photo model
 * and a body-measurement model. init injects dependencies, registers with RxBus and builds the
 * list through ListPageHelper, which calls loadData on every refresh. Each load fetches a
 * BodyFileDto from MineService and pushes its photo list and measurement data into the two models.
 * A TAG_EVENT_REFRESHBODYFILEDATA event, such as the one BodyDegreeRecordActivity posts after a
 * save, triggers another refresh.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileBodydegreeModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileComparePhotoModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

import javax.inject.Inject;

/**
 * 身体档案
 */
public class BodyFileActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    @BindView(R.id.body_file_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.body_file_recycler)
    RecyclerView mRecyclerView;

    /**
     * Current user from the application, handed to the measurement model.
     */
    private UserModel userModel;    //用户模型

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    private BodyFileBodydegreeModel_ bodyFileBodydegreeModel;   //身体围度模型
    private BodyFileComparePhotoModel_ bodyFileComparePhotoModel;   //对比照模型

    private CommonViewModel_ commonViewModel;

    @Inject
    MineService mineService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("身体档案");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        //注册RxBus
        RxBus.getDefault().register(this);

        userModel = applicationEx.getCurrentUser();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解注册RxBus
        RxBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {

        // The helper owns the swipe-refresh state and calls back into loadData.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // This row is shown by the helper when the list has no data to display.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));

        // The whole file comes in one request, so paging is off.
        mListPageHelper.setIsLoadMoreEnabled(false);

        commonViewModel = new CommonViewModel_(R.layout.model_bodyfile_title);

        bodyFileComparePhotoModel = new BodyFileComparePhotoModel_()
                .context(this);

        bodyFileBodydegreeModel = new BodyFileBodydegreeModel_()
                .context(this)
                .user(userModel);

        // The order of these calls sets the row order: title, comparison photos, then
        // measurements.
        mListPageHelper.addModel(commonViewModel);
        mListPageHelper.addModel(bodyFileComparePhotoModel);
        mListPageHelper.addModel(bodyFileBodydegreeModel);

        //加载数据
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean isRefresh) {

        mRxManager.add(mineService.getBodyFileData()
                .subscribe(new ResponseSubscriber<BodyFileDto>() {
                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        // On error only the refresh spinner is stopped, and the models keep
                        // whatever they showed before.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    protected void responseOnNext(BodyFileDto response) {

                        //---身体对比照数据
                        List<BodyPhotoDto> bodyPhotoDtos = response.getPhotoList();
                        // Each model is updated in place and then redrawn on its own rather than
                        // rebuilding the list.
                        bodyFileComparePhotoModel.bodyphotoDtos(bodyPhotoDtos);
                        adapter.notifyModelChanged(bodyFileComparePhotoModel);

                        //---身体围度记录数据
                        BodyDegreeDto bodyDegreeDto = response.getUserBodyData();
                        bodyFileBodydegreeModel.bodyDegreeDto(bodyDegreeDto);
                        adapter.notifyModelChanged(bodyFileBodydegreeModel);

                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));

    }

    /**
     * 刷新数据
     * @param flag
     * @param tag
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHBODYFILEDATA)
    public void onRefreshBodyFileData(boolean flag, String tag) {
        // Refreshes only for a true payload.
        if (flag) {
            //刷新身体档案数据
            mListPageHelper.onRefresh();
        }
    }

    public static final String TAG_EVENT_REFRESHBODYFILEDATA = "TAG_EVENT_REFRESHBODYFILEDATA";    //刷新身体档案数据事件标签

    /**
     * Starts the screen without extras; the data comes from the network.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BodyFileActivity.class);
        activity.startActivity(intent);
    }
}
