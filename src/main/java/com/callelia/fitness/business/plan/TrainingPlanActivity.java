/*
 * Shows a training plan as a vertical list built by TrainingPlanController, loading one day's
 * detail at a time from ThinService. init injects dependencies, registers on RxBus, sets up the
 * list and loads the default day. Every later load, whether from a day click or an RxBus refresh
 * event, goes through showSpecificDayData: it stores the requested day in selectedDay and, on
 * success, replaces dto and id and rebinds the controller. The controller reads the selected,
 * current and total day back through the AdapterCallbacks getters, and the last two read dto, so
 * they need a finished load. When the user's gender equals the literal checked in the load
 * callback, a second request fetches the menstrual-period state, and the menstrual dialogs post a
 * new state and rebind the returned value.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.controller.TrainingPlanController;
import com.callelia.fitness.business.plan.dialog.StageTargetAccomplishDialog;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import javax.inject.Inject;

public class TrainingPlanActivity extends BaseActivity implements LessonCalendarItemModel.DayClickListener, TrainingPlanController.AdapterCallbacks {
    private static final String TAG = "haoran";
    public static final String RXBUS_TAG_TRAINING_PLAN_REFRESH_TODAY = "refresh_training_plan_tody";
    public static final String RXBUG_TAG_TRAINING_PLAN_REFRESH_ALL = "refresh_training_plan_all";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ThinService thinService;

    private TrainingPlanController controller;
    private TrainingPlanDetailDto dto;
    /**
     * Day shown in the list; while it equals DEFAULT_DAY the server chooses the day, and the
     * plan's current day from the response then replaces it.
     */
    private int selectedDay;

    public static final String KEY_DAY = "training_day";
    public static final int DEFAULT_DAY = -1;

    private CommonTipsDialog mMenstrualOpenDialog;
    private CommonTipsDialog mMenstrualCloseDialog;

    /**
     * Plan id from the last successful load; the title-bar right button passes it to the share
     * page, so it is null until the first response arrives.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_plan;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("运动计划");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_plan);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneratedPlanDetailActivity.launchSharePage(TrainingPlanActivity.this,id);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before initData, because showSpecificDayData calls thinService; the
        // RxBus registration here is undone in onDestroy.
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        RxBus.getDefault().register(this);
        initController();
        initData();
    }

    private void initController() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        // The activity serves as both context and AdapterCallbacks, so the controller asks it for
        // the selected, current and total day.
        controller = new TrainingPlanController(this, this);
        recyclerView.setAdapter(controller.getAdapter());
    }

    private void initData() {
        // The progress dialog is dismissed only in the response callbacks of the request started
        // next.
        showProgressDialog();
        showSpecificDayData(DEFAULT_DAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void showSpecificDayData(int day) {
        selectedDay = day;
        // The current user supplies the server id and weight for the request and the gender
        // checked later in the success callback.
        final UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
        mRxManager.add(thinService.getUserPlanDetail(day, currentUser.getServerId(), currentUser.getCurrentWeight())
                .subscribe(new ResponseSubscriber<TrainingPlanDetailDto>() {
                    @Override
                    protected void responseOnNext(TrainingPlanDetailDto data) {
                        dismissProgressDialog();
                        if (data != null) {
                            dto = data;
                            id=data.getId();
                            // Example: the first load sends -1; if the response says the current
                            // day is 5, selectedDay becomes 5 before binding, so getSelectedDay
                            // reports 5 rather than -1.
                            if (selectedDay == DEFAULT_DAY) {
                                selectedDay = dto.getCurrentDay();
                            }
                            controller.bindData(TrainingPlanActivity.this, dto);
                            mTitleBar.setTitleMainText(data.getName());
                            if (data.getTipsDto() != null) {
                                showDialog(data.getTipsDto());
                            }
                            // equals is called on the gender value, so this branch requires a
                            // non-null gender.
                            if (currentUser.getGender().equals("女")) {
                                isShowPlanMenstrual();
                            }

                            LogUtils.d(TAG, "数据获取成功！");
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                }));
    }

    /**
     * Fetches the menstrual state and binds it into the list; on error it only dismisses the
     * progress dialog, with no toast.
     */
    private void isShowPlanMenstrual() {
        mRxManager.add(thinService.planMenstrualState().subscribe(new ResponseSubscriber<PlanMenstrualDto>() {
            @Override
            protected void responseOnNext(PlanMenstrualDto data) {
                controller.bindMenstrualData(TrainingPlanActivity.this, data);
            }

            @Override
            protected void responseOnError(int code, String msg) {
                dismissProgressDialog();
            }
        }));
    }

    /**
     * 生理期点击事件
     */
    @Override
    public void onRecordMenstrualClicked(final PlanMenstrualDto data) {
        AppAnalytics.sharedInstance().
                recordEvent("5acaebb0137d2a248089cf6e");
        // State "0" shows the close dialog, whose confirm posts "1"; any other state shows the
        // open dialog, whose confirm posts "0", so each confirm flips the state.
        if (data.getState().equals("0")) {
            // Each dialog is created once and reused, while its button listeners are set again on
            // every click.
            if (mMenstrualCloseDialog == null) {
                mMenstrualCloseDialog = AlertDialogUtil.getCommonTipsDialog(this,
                        "",
                        "姨妈走了？从现在起的7-14天是减脂黄金期，坚持运动瘦的更快哦！",
                        "关闭经期运动",
                        "取消");
            }
            mMenstrualCloseDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenstrualCloseDialog.dismiss();
                }
            });
            mMenstrualCloseDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenstrualCloseDialog.dismiss();
                    recordMenstrual("1");
                }
            });
            mMenstrualCloseDialog.show();
        } else {

            if (mMenstrualOpenDialog == null) {
                mMenstrualOpenDialog = AlertDialogUtil.getCommonTipsDialog(this,
                        "",
                        "姨妈来了？运动不必停，开启适合经期的运动吧！",
                        "开启经期运动",
                        "取消");
            }
            mMenstrualOpenDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenstrualOpenDialog.dismiss();
                }
            });
            mMenstrualOpenDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenstrualOpenDialog.dismiss();
                    AppAnalytics.sharedInstance().
                            recordEvent("5acaebb8137d2a248089cf71");
                    recordMenstrual("0");
                }
            });

            mMenstrualOpenDialog.show();
        }
    }

    /**
     * Posts the chosen state; the response holds the new state, which is bound into the list
     * without reloading the plan detail.
     */
    private void recordMenstrual(String state) {
        mRxManager.add(thinService.recordPlanMenstrual(state).subscribe(new ResponseSubscriber<PlanMenstrualDto>() {
            @Override
            protected void responseOnNext(PlanMenstrualDto data) {
                controller.bindMenstrualData(TrainingPlanActivity.this, data);
                LogUtils.d(TAG, "数据获取成功！");
            }

            @Override
            protected void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtil.show("网络异常，请稍后重试");
            }
        }));
    }

    private void showDialog(TrainingPlanDialogDto dto) {
        // Type 2 shows the accomplished dialog fragment, type 1 opens the not-accomplished page,
        // and any other type shows nothing.
        if (dto.getType() == STAGE_TARGET_ACCOMPLISHED) {
            // 达成阶段性目标
            StageTargetAccomplishDialog dialog = StageTargetAccomplishDialog.create();
            dialog.setData(dto);
            dialog.show(getFragmentManager(), "STAGE_ACCOMPLISHED");
        } else if (dto.getType() == STAGE_TARGET_NOT_ACCOMPLISHED) {
            // 未达成阶段性目标
            StageTargetNotAccomplishedActivity.launchActivity(this, dto);
        }
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, TrainingPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDayClick(int day) {
        // The model at adapter position 1 is hidden before the new day loads; showSpecificDayData
        // then sets selectedDay again to the same day.
        selectedDay = day;
        BaseEpoxyAdapter adapter = controller.getAdapter();
        adapter.hideModel(adapter.getModel(1));
        showSpecificDayData(day);
    }

    @Override
    public int getSelectedDay() {
        return selectedDay;
    }

    /**
     * Reads dto, so it only works after a successful load has stored it.
     */
    @Override
    public int getCurrentDay() {
        return dto.getCurrentDay();
    }

    @Override
    public int getTotalDay() {
        return dto.getTotalDay();
    }

    @RxBusReact(clazz = Boolean.class, tag = "refresh_training_plan_tody")
    public void refreshTrainingPlan(boolean isRefresh, String tag) {
        showSpecificDayData(selectedDay);
    }

    @RxBusReact(clazz = Boolean.class, tag = "refresh_training_plan_all")
    public void refreshTotal(boolean isRefresh, String tag) {
        showSpecificDayData(DEFAULT_DAY);
    }


    /**
     * Values compared with TrainingPlanDialogDto.getType in showDialog.
     */
    public static final int STAGE_TARGET_NOT_ACCOMPLISHED = 1;
    public static final int STAGE_TARGET_ACCOMPLISHED = 2;
}
