/*
 * Walks the user through a multi-step questionnaire, one PlanCustomFragment per step, then submits
 * the collected answers to get a plan id and opens the plan detail screen. initData fetches the
 * step definitions and builds the fragment array. The Next button, the title counter and the back
 * handling all move currentStepIndex and keep answers holding one entry for each step already
 * passed. The activity listens to every fragment, so a selection refreshes the button through
 * setNextBtn. Analytics events are looked up in rules by step, entry route and old-user flag, and
 * rules are filled only once the step count is known.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PlanGenerateCustomActivity extends BaseActivity implements PlanCustomFragment.OnItemSelectedListener {

	@Inject
	ThinService thinService;

	@BindView(R.id.button_next_step)
	Button btnNext;

	@BindView(R.id.fragments)
	FrameLayout fragments;

	/**
	 * Null until the step data arrives; holds one fragment per step, in the order the server
	 * returns them.
	 */
	PlanCustomFragment[] stepFragments;

	/**
	 * Request code used when opening GeneratedPlanDetailActivity, and checked again in
	 * onActivityResult.
	 */
	public final static int REQUEST_CODE_GENERATE_PLAN = 1;

	/**
	 * Static, so every instance of this activity shares it. initData sets it back to 0 on entry
	 * and again once the step data arrives.
	 */
	private static int  currentStepIndex;    //当前选择的步骤
	/**
	 * Chosen ids of completed steps, in step order. While moving between steps its size equals
	 * currentStepIndex, and it reaches the step count just before submission.
	 */
	List<String> answers = new ArrayList<>();

	private boolean isFromRegisterOrLogin = false;
	private boolean isFromChangePlan = false;
	private UserModel currentUser;
	private boolean isOldUser = false;  //是否为老用户


	/**
	 * Keys are the step index followed by the register-or-login flag and the old-user flag, for
	 * example "1truefalse".
	 */
	private final Map<String, String> rules = new HashMap<>();    //用于存放记下埋点规则

	public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromChangePlan) {
		Intent intent = new Intent(context, PlanGenerateCustomActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
		bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getActivityComponent().inject(this);
		setSwipeBackEnable(false);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
			isFromChangePlan = bundle.getBoolean("key_is_from_change_plan");
		}

		// The skip action on the right of the title bar is shown only to users arriving from
		// registration or login.
		if (isFromRegisterOrLogin) {
			mTitleBar.setRightVisible(true);
		} else {
			mTitleBar.setRightVisible(false);
		}

		isOldUser = AppConfig.isOldUser();
		initView();
		initData();
	}

	private void initView() {
		btnNext.setVisibility(View.GONE);
	}

	/**
	 * Starts the counter at "1/4"; showFragment later rewrites it from the real step count.
	 * Skipping opens the main screen, records an event chosen by isOldUser and closes this screen.
	 * The left action goes through the same step-wise back handling.
	 */
	@Override
	protected void setTitleBar() {
		super.setTitleBar();

		mTitleBar.setTitleMainText("1/4").setRightText("跳过");

		//跳转主页
		mTitleBar.setOnRightTextClickListener(v -> {
			MainActivity.launchActivity(PlanGenerateCustomActivity.this);
			if (isOldUser) {
				AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3afa");
			} else {
				AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af9");
			}
			finish();
		});

		mTitleBar.setOnLeftTextClickListener(v -> back());
	}

	/**
	 * Without a logged-in user, only a toast appears and stepFragments stays null. A null or empty
	 * list leaves the Next button hidden, because it becomes visible only after the fragments
	 * exist. initEventRules runs after the array is built because it reads its length.
	 */
	private void initData() {
		currentStepIndex = 0;
		showProgressDialog();
		currentUser = ApplicationEx.getInstance().getCurrentUser();
		if (currentUser == null) {
			dismissProgressDialog();
			ToastUtils.showLong(R.string.toast_no_login_user);
			return;
		}
		mRxManager.add(
				thinService.getPlanCustomizationData(currentUser.getServerId())
                        .subscribe(new ResponseSubscriber<List<CustomPlanItemDto>>() {
							@Override
							protected void responseOnNext(List<CustomPlanItemDto> customPlanItemDtoList) {
								dismissProgressDialog();
								if (!Utils.isListEmpty(customPlanItemDtoList)) {
									stepFragments = new PlanCustomFragment[customPlanItemDtoList.size()];
									for (int i = 0; i < stepFragments.length; i++) {
										PlanCustomFragment stepFragment = PlanCustomFragment.newInstance(customPlanItemDtoList.get(i));
										stepFragment.setOnItemSelectedListener(PlanGenerateCustomActivity.this);
										stepFragments[i] = stepFragment;
									}
									currentStepIndex = 0;
									// Loads every step fragment into the container and shows the
									// one at index 0.
									loadMultipleRootFragment(R.id.fragments, currentStepIndex, stepFragments);
									setNextBtn();
									btnNext.setVisibility(View.VISIBLE);  //获取到fragment信息后才显示

									initEventRules();//获取数据后初始化埋点规则
								}
							}

							@Override
							protected void responseOnError(int errorCode, String errorString) {
								dismissProgressDialog();
								ToastUtils.showLong(R.string.toast_network_fail);
							}

						}));
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_plan_generate_custom;
	}

	/**
	 * Analytics are recorded first, using the index before it moves. On the last step, the current
	 * answer is added only if the list is still short, so it stays at one answer per step even
	 * when already full. The answers are then submitted. Otherwise the answer is saved and the
	 * next step is shown.
	 */
	@OnClick(R.id.button_next_step)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.button_next_step) {
			handleNextStepEvent();    //数据收集
			if (currentStepIndex == stepFragments.length - 1) {
				// 最后一步，提交选择
				if (answers.size() < stepFragments.length) {
					answers.add(getCurrentCheckedId());
				}
				submitUserChoice();
			} else {
				nextFragment();
			}
		}
	}

	//初始化埋点的规则
	private void initEventRules() {
		//true true 注册或登录的老用户 true true
		rules.put(String.valueOf(0).concat("true").concat("true"), "59f18b0443170e22741c3b03");
		rules.put(String.valueOf(1).concat("true").concat("true"), "59f18b0443170e22741c3b04");
		rules.put(String.valueOf(2).concat("true").concat("true"), "59f18b0443170e22741c3b05");
		// With three steps, stepFragments.length - 1 is 2, so each group's last-step entry
		// overwrites its index-2 entry. With more than four steps, indices 3 up to length - 2 get
		// no entry, and handleNextStepEvent records nothing for them.
		rules.put(String.valueOf(stepFragments.length - 1).concat("true").concat("true"), "59f18b0443170e22741c3b06");

		//true false 注册或登录的新用户
		rules.put(String.valueOf(0).concat("true").concat("false"), "59f18b0443170e22741c3afb");
		rules.put(String.valueOf(1).concat("true").concat("false"), "59f18b0443170e22741c3afc");
		rules.put(String.valueOf(2).concat("true").concat("false"), "59f18b0443170e22741c3afd");
		rules.put(String.valueOf(stepFragments.length - 1).concat("true").concat("false"), "59f18b0443170e22741c3afe");

		//false true 非注册或登录进入的老用户
		rules.put(String.valueOf(0).concat("false").concat("true"), "59f18b0543170e22741c3b0a");
		rules.put(String.valueOf(1).concat("false").concat("true"), "59f18b0543170e22741c3b0b");
		rules.put(String.valueOf(2).concat("false").concat("true"), "59f18b0543170e22741c3b0c");
		rules.put(String.valueOf(stepFragments.length - 1).concat("false").concat("true"), "59f18b0543170e22741c3b0d");

		//false false 非注册或登录进入的新用户
		rules.put(String.valueOf(0).concat("false").concat("false"), "59f18b0543170e22741c3b11");
		rules.put(String.valueOf(1).concat("false").concat("false"), "59f18b0543170e22741c3b12");
		rules.put(String.valueOf(2).concat("false").concat("false"), "59f18b0543170e22741c3b13");
		rules.put(String.valueOf(stepFragments.length - 1).concat("false").concat("false"), "59f18b0543170e22741c3b14");
	}

	//执行点击事件的数据收集
	private void handleNextStepEvent() {
		// Nothing is recorded when arriving from a plan change. The int index joined with the two
		// flags builds the key; for example, step 0, from login, new user gives "0truefalse".
		if (isFromChangePlan) {
			return;
		}
		String value = rules.get(currentStepIndex + String.valueOf(isFromRegisterOrLogin) + String.valueOf(isOldUser));
		if (StringUtils.isEmpty(value)) {
			return;
		}
		AppAnalytics.sharedInstance().recordEvent(value);
	}

	/**
	 * Routes the system back action through the same step-wise handling as the title bar's left
	 * action.
	 */
	@Override
	public void onBackPressedSupport() {
		back();
	}

	/**
	 * 返回
	 */
	private void back() {
		// On the first step, back closes the screen; on any later step, it moves one step back.
		if (currentStepIndex == 0) {
			finish();
		} else {
			previousFragment();
		}
	}

	/**
	 * Steps back one index and trims answers down to that many entries. For example, leaving index
	 * 2 with answers [a, b] gives index 1 and [a].
	 */
	public void previousFragment() {
		currentStepIndex--;
		while (currentStepIndex < answers.size()) {
			answers.remove(answers.size() - 1);
		}
		showFragment(currentStepIndex);
	}

	/**
	 * Saves the current step's selection before advancing, so the entry at position i belongs to
	 * step i.
	 */
	public void nextFragment() {
		String currId = getCurrentCheckedId();
		// 添加流程中的步骤答案
		answers.add(currId);
		currentStepIndex++;
		showFragment(currentStepIndex);
	}

	/**
	 * Switches the visible fragment and updates the counter (index 2 of 4 shows "3/4"). Showing
	 * step 0 also clears all answers and forces currentStepIndex to 0, which is how
	 * onActivityResult restarts the questionnaire.
	 */
	private void showFragment(int index) {
		//新的fragment显示,同时将老的fragment隐藏
		showHideFragment(stepFragments[index]);
		stepFragments[index].showAnimation();
		String step = (index + 1) + "/" + stepFragments.length;
		mTitleBar.setTitleMainText(step);
		if (index == 0) {
			if (answers == null) {
				answers = new ArrayList<>();
			} else if (answers.size() > 0) {
				answers.clear();
			}
			if (currentStepIndex > 0) {
				currentStepIndex = 0;
			}
		}
		setNextBtn();
	}

	//用于设置下一步按钮的状态
	private void setNextBtn() {
		//对按钮的显示进行判断
		if (currentStepIndex < stepFragments.length - 1) {
			btnNext.setText("下一步");
		} else {
			btnNext.setText("确定");
		}

		//判断按钮的背景颜色和文字颜色
		if (StringUtils.isEmpty(getCurrentCheckedId())) {

			// With no selection on the current step, the button is made unclickable and drawn with
			// hint colors. A selection restores clickability, the gradient background and white
			// text.
			btnNext.setClickable(false);
			btnNext.setBackground(getResources().getDrawable(R.drawable.plan_custom_white_bottom));
			btnNext.setTextColor(getResources().getColor(R.color.main_text_color_hint));
		} else {
			btnNext.setClickable(true);
			btnNext.setBackground(getResources().getDrawable(R.drawable.plan_custom_jianbian_bottom));
			btnNext.setTextColor(getResources().getColor(com.hjq.base.R.color.white));
		}
	}

	/**
	 * When the detail screen returns RESULT_BACK, the last answer is dropped so the final step can
	 * be answered and submitted again. If no answers are stored, the questionnaire restarts at
	 * step 0.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_GENERATE_PLAN) {
			if (resultCode == GeneratedPlanDetailActivity.RESULT_BACK) {
				//重置显示方式
				if (answers.size() > 0) {
					answers.remove(answers.size() - 1);
				} else {
					showFragment(0);
				}
			}
		}
	}

	/**
	 * Called by a step fragment when its selection changes, so the button state follows the
	 * selection.
	 */
	@Override
	public void onItemSelected() {
		setNextBtn();
	}

	//获取选择的答案
	private String getCurrentCheckedId() {
		// Reads the selection of the fragment at currentStepIndex, so stepFragments must already
		// be built.
		return stepFragments[currentStepIndex].getCheckedId();
	}

	//提交选择的答案
	private void submitUserChoice() {
		// Sends all answers with the user's height and current weight. An empty planId stops here
		// without navigating. Otherwise, the answers, plan id, both flags and is_from 1 go to
		// GeneratedPlanDetailActivity, which is opened for a result under
		// REQUEST_CODE_GENERATE_PLAN.
		showProgressDialog();
		mRxManager.add(
				thinService.getPlanIdByAnswers(answers,currentUser.getHeight(),currentUser.getCurrentWeight())
						.subscribe(new ResponseSubscriber<JsonObject>() {

							@Override
							protected void responseOnNext(JsonObject data) {
								dismissProgressDialog();
								String planId = data.get("planId").getAsString();//服务器端生成的

								if (TextUtils.isEmpty(planId)) {
									return;
								}

								Bundle bundle = new Bundle();
								// The cast holds because answers is only ever assigned an
								// ArrayList.
								bundle.putSerializable("andwers_data", (Serializable) answers);
								bundle.putSerializable("plan_id", planId);
								bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
								bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
								bundle.putInt("is_from", 1);
								Utils.jumpUIForResult(PlanGenerateCustomActivity.this, GeneratedPlanDetailActivity.class, REQUEST_CODE_GENERATE_PLAN, bundle);

							}

							@Override
							protected void responseOnError(int errorCode, String errorString) {
								dismissProgressDialog();
								ToastUtils.showLong(R.string.toast_network_fail);
							}
						}));
	}
}
