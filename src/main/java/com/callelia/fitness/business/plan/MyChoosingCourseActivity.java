/*
 * Shows the user's self-chosen exercise courses in a pull-to-refresh Epoxy list. Each load asks
 * the service for the course list of the server-side user id and hands the result to
 * MyChoosingCourseController. A static flag makes the first setup trigger an automatic refresh,
 * and after that onResume reloads directly. The activity registers with RxBus in init and
 * unregisters in onDestroy.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.controller.MyChoosingCourseController;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class MyChoosingCourseActivity extends BaseActivity {

    public static void launchActivity(Context mContext) {
        Utils.jumpUI(mContext, MyChoosingCourseActivity.class);
    }

    @BindView(R.id.my_choosing_course_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_choosing_course_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;
    private MyChoosingCourseController mEpoxyController;

    /**
     * Sent as the page number with every request.
     */
    private int mPageIndex = 1;

    //默认进入加载一次，onResume的时候根据需要再次加载
    private static boolean isFirstEnter = true;

    @Inject
    ThinService thinService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("自选运动课程");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must stay paired with the unregister in onDestroy so this activity is not left
        // registered after it is destroyed.
        RxBus.getDefault().register(this);
        // Injection has to precede any loadData call, because loadData uses thinService.
        getActivityComponent().inject(this);

        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload while the flag is still true, which is the state before
        // initRefreshLayout has cleared it.
        if (!isFirstEnter) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {

        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // The controller owns the adapter, so the list content changes only through
        // mEpoxyController.setList.
        mEpoxyController = new MyChoosingCourseController(this);
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());

    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull gesture and autoRefresh both end up here.
                loadData();
            }
        });
        //默认进入加载一次，onResume的时候根据需要再次加载
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh plays the refresh animation and fires the listener above, which performs
            // the load.
            mRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        mRxManager.add(thinService.getMyCourseList(applicationEx.getServerId(), mPageIndex).subscribe(new ResponseSubscriber<List<PlanDto>>() {
            @Override
            public void responseOnNext(List<PlanDto> planDtos) {
                //设置数据
                mEpoxyController.setList(planDtos);
                mRefreshLayout.finishRefresh();
            }

            @Override
            protected void responseOnError(int errorCode, String errorString) {
                // On failure the controller is given null instead of stale data. Both paths call
                // finishRefresh so the spinner always stops.
                mEpoxyController.setList(null);
                mRefreshLayout.finishRefresh();
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_choosing_course;
    }
}
