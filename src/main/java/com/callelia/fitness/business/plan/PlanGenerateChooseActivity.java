/*
 * Shows a list of recommended slimming plans fetched for the logged-in user and opens the plan
 * detail screen for the plan the user picks. init reads the two entry flags from the intent
 * extras. initView then attaches a PlanChooseController to the recycler view before initData
 * requests the plans, so the controller exists by the time the response hands it data. Both flags
 * are passed on unchanged to the detail screen.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.controller.PlanChooseController;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class PlanGenerateChooseActivity extends BaseActivity {
	private final static  String TAG = "PlanGenerateChooseActivity";

	@Inject
	ThinService thinService;

	@BindView(R.id.recyclerview)
	EpoxyRecyclerView recyclerview;     //推荐的瘦身套餐


	private PlanGenerateChooseActivity mActivity;

	private PlanChooseController controller;

	private boolean isFromPlanChange = false;
	private boolean isFromRegisterOrLogin = false;

	/**
	 * Entry point for other screens. The two flags are stored under the same keys that init reads
	 * back.
	 */
	public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromPlanChange) {
		Intent intent = new Intent(context, PlanGenerateChooseActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("key_is_from_change_plan", isFromPlanChange);
		bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
	}

	/**
	 * Injection must run before initData, because the request goes through the injected
	 * thinService. If there are no extras, both flags stay false.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getActivityComponent().inject(this);
		setSwipeBackEnable(false);

		mActivity = this;

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isFromPlanChange = bundle.getBoolean("key_is_from_change_plan", false);
			isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login", false);
		}

		initView();
		initData();
	}

	private void initView() {
		controller = new PlanChooseController();
		recyclerview.setControllerAndBuildModels(controller);
	}

	/**
	 * Requests recommendations using the user's server id, height and current weight, and
	 * registers the subscription with mRxManager. On success, the title bar shows the response's
	 * title, and the controller gets the data plus a callback that forwards a tapped plan id to
	 * jumpToPlanDetail. A null body only closes the progress dialog. On error, a long toast is
	 * shown.
	 */
	private void initData() {
		showProgressDialog();

		UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
		if (userModel != null) {
			mRxManager.add(
					thinService.getRecommendPlans(userModel.getServerId(),userModel.getHeight(),userModel.getCurrentWeight())
							.subscribe(new ResponseSubscriber<RecommendPlansDto>() {
								@Override
								protected void responseOnNext(RecommendPlansDto recommendPlansDto) {
									dismissProgressDialog();
									if (recommendPlansDto != null) {
										mTitleBar.setTitleMainText(recommendPlansDto.getTitle());
										controller.setData(recommendPlansDto, planId -> jumpToPlanDetail(planId));
										LogUtils.d(TAG, "获取推荐瘦身计划成功！");
									}
								}

								@Override
								protected void responseOnError(int errorCode, String errorString) {
									dismissProgressDialog();
									LogUtils.d(TAG, "获取推荐瘦身计划失败");
									ToastUtils.showLong("网络异常，请稍后重试");
								}
							}));
		}
	}

	//跳转瘦身计划详情
	private void jumpToPlanDetail(String planid) {
		// is_from is 2 on this path and 1 on the questionnaire path in PlanGenerateCustomActivity.
		// show_loading is set to false.
		Bundle bundle = new Bundle();
		bundle.putSerializable("plan_id", planid);
		bundle.putBoolean("key_is_from_change_plan", isFromPlanChange);
		bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
		bundle.putBoolean("show_loading", false);
		bundle.putInt("is_from", 2);
		Utils.jumpUI(mActivity, GeneratedPlanDetailActivity.class, bundle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plan_generate_plan_choose;
	}
}
