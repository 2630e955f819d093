/*
 * Shows the user's prize challenges in an Epoxy list and fetches them again each time the activity
 * resumes. The title bar's right-hand text opens the seven-minute rule screen. After each
 * successful fetch, the DTO is passed to MyPrizeChallengeController, and a lottery dialog is shown
 * whenever the response includes one. Registration with RxBus is paired between init and
 * onDestroy.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.controller.MyPrizeChallengeController;
import com.callelia.fitness.business.plan.dto.LotteryDialogDto;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.SevenMinuteRuleActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import javax.inject.Inject;

/**
 * The route path lets ARouter open this activity by path instead of by class.
 */
@Route(path = "/plan/MyPrizeChallengeActivity")
public class MyPrizeChallengeActivity extends BaseActivity {

    @BindView(R.id.my_prize_challenge_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;
    private MyPrizeChallengeController mEpoxyController;

    @Inject
    ThinService thinService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("奖金挑战");
        // The right-hand text is the rules link, and the lambda below opens
        // SevenMinuteRuleActivity when it is tapped.
        mTitleBar.setRightText("规则说明");
        mTitleBar.setOnRightTextClickListener(view -> ActivityUtils.startActivity(SevenMinuteRuleActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, returning from the rules screen fetches again
        // and can show the lottery dialog again if the server still includes it.
        initData();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        RxBus.getDefault().register(this);
        // Injection provides thinService, which initData needs.
        getActivityComponent().inject(this);

        initView();
    }

    private void initView() {
        mEpoxyController = new MyPrizeChallengeController(this);
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    private void initData() {
        mRxManager.add(thinService.getMyPrizeChallenge(applicationEx.getServerId()).subscribe(new ResponseSubscriber<MyPrizeChallengeDto>() {
            @Override
            protected void responseOnNext(MyPrizeChallengeDto myPrizeChallengeDto) {
                // The controller is updated before the dialog is shown, so the list is already
                // refreshed behind the dialog.
                mEpoxyController.setMyPrizeChallengeDto(myPrizeChallengeDto);
                //弹出抽奖弹框
                if (myPrizeChallengeDto.getLotteryDialog() != null) {
                    showLotteryDialog(myPrizeChallengeDto.getLotteryDialog());
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorString) {
                // Shows the server's own error text; the list keeps whatever it displayed before.
                ToastUtils.showShort(errorString);
            }
        }));
    }

    private void showLotteryDialog(LotteryDialogDto dto) {
        CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(MyPrizeChallengeActivity.this, dto.getTitle(), dto.getContent(), dto.getBtnName(), "");
        // The close control and the positive button share one listener, so both just dismiss the
        // dialog.
        View.OnClickListener onClickListener = v -> commonTipsDialog.dismiss();
        commonTipsDialog.setOnCloseListener(onClickListener);
        commonTipsDialog.setOnPositiveListener(onClickListener);
        // Left gravity aligns the content text to the left, which suits multi-line lottery text.
        commonTipsDialog.setTipsContentGravity(Gravity.LEFT);
        commonTipsDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_prize_challenge;
    }
}
