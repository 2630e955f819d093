/*
 * Shows a vertical list of recommended exercise plans, fetched once when the activity is set up.
 * init injects the service, attaches an empty adapter to the recycler view, and then requests the
 * list for the signed-in user. On success, each returned PlanDto is wrapped in an M7Model_ and
 * appended to the adapter. Closing the screen by any path that calls finish first records an
 * analytics event.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.models.M7Model_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class MoreRecommendM7SportActivity extends BaseActivity {

    android.content.Context mContext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created at field initialisation so it already exists when initView attaches it, before any
     * data arrives.
     */
    BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();

    @Inject
    ThinService thinService;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection must come before initData, because initData uses thinService.
        getActivityComponent().inject(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        // Lets the list measure its children when the recycler view is sized to wrap its content.
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {

        // The subscription is added to mRxManager, which the base class presumably uses to manage
        // its lifetime. The request is keyed by the authenticated user's id.
        mRxManager.add(thinService.getMoreExercise(applicationEx.getAuthUserId())
                .subscribe(new ResponseSubscriber<List<PlanDto>>() {
                    @Override
                    protected void responseOnNext(List<PlanDto> planDtoList) {
                        for (PlanDto bean : planDtoList) {
                            LogUtils.d("m7", "dto: " + bean);
                            // Models are only ever added and never cleared, so calling initData
                            // again would duplicate the list.
                            mAdapter.addModel(new M7Model_()
                                    .dto(bean));
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorString) {
                        // Whatever the error code, a fixed toast is shown saying the server had an
                        // error and to try again later.
                        ToastUtil.show("服务器异常，请稍后重试");
                    }
                }));

    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("更多挑战");
    }

    @Override
    public void finish() {
        // Overriding finish rather than the back handler means the event is logged for every way
        // the activity closes.
        CustomEventUtil.onEvent(MoreRecommendM7SportActivity.this, "更多挑战页_返回_6_1");
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_more_exercise;
    }

    public static void launchActivity(Context mContext) {
        Utils.jumpUI(mContext, MoreRecommendM7SportActivity.class);
    }
}
