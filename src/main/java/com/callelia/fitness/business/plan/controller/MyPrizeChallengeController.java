/*
 * Builds the prize-challenge screen from one MyPrizeChallengeDto, supplied through
 * setMyPrizeChallengeDto, which requests a rebuild. buildModels shows an empty-state model when no
 * DTO is set. Otherwise it adds a header with the money and award figures, then the challenge
 * plans. Plans come in groups from getThinList: each group's data is read as PlanDto items, each
 * plan gets an item whose status background is chosen by its status code, and each group ends with
 * a blank spacer model.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.MyPrizeChallengeHeaderModel_;
import com.callelia.fitness.business.plan.models.MyPrizeChallengePlanModel_;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.util.CustomEventUtil;

import java.util.List;

/**
 * 我的悬赏挑战
 */
public class MyPrizeChallengeController extends EpoxyController {

    private Context mContext;

    /**
     * Read by both build helpers, which run only after buildModels has checked it for null.
     */
    private MyPrizeChallengeDto mMyPrizeChallengeDto;

    //课程状态
    //挑战有进度
    public static final int PLAN_HAS_EXERCRISE = 1;
    //挑战无进度
    public static final int PLAN_NO_EXERCRISE = 2;
    //待支付
    public static final int PLAN_NOTE_PAY = -1;

    public MyPrizeChallengeController(Context context) {
        this.mContext = context;
    }

    public void setMyPrizeChallengeDto(MyPrizeChallengeDto myPrizeChallengeDto){
        this.mMyPrizeChallengeDto = myPrizeChallengeDto;

        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if(mMyPrizeChallengeDto == null){
            new EmptyDataEpoxyModel_()
                    .id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂无数据，沙漠一般荒芜！")
                    .addTo(this);
            return;
        }

        buildMyPrizeChallengeHeaderModel();

        buildMyPrizeChallengePlanModel();
    }

    private void buildMyPrizeChallengeHeaderModel(){
        // The money area opens the account tab of the property screen; the avatar and the awards
        // area both open the prize detail screen.
        new MyPrizeChallengeHeaderModel_()
                .id("MyPrizeChallengeHeaderModel")
                .context(mContext)
                .redpackage(mMyPrizeChallengeDto.getRedPacket())
                .cashPledge(mMyPrizeChallengeDto.getCashPledge())
                .totalMoney(mMyPrizeChallengeDto.getTotalMoney())
                .awardUser(mMyPrizeChallengeDto.getAwardUser())
                .awardUserPic(mMyPrizeChallengeDto.getAwardUserPic())
                .onUserMoneyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PropertyActivity.launchActivity(mContext, PropertyActivity.INDEX_ACCOUNT);
                    }
                })
                .onUserAvatarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlanPrizeDetailActivity.launchActivity(mContext);
                    }
                })
                .onUserAwardsClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlanPrizeDetailActivity.launchActivity(mContext);
                    }
                })
                .addTo(this);
    }

    private void buildMyPrizeChallengePlanModel(){
        List<CommonListDto> list = mMyPrizeChallengeDto.getThinList();
        // With no list, only the header is shown.
        if(list == null){
            return;
        }
        int groupIndex = 0;
        for (CommonListDto commonListDto : list) {
            commonListDto.getType();
            List<PlanDto> datum = commonListDto.getData(PlanDto.class);
            // A group whose data is missing is skipped entirely, including its spacer.
            if(datum == null){
                continue;
            }

            for (final PlanDto planDto : datum) {
                // The status text comes straight from the plan; only its background is chosen
                // here, from the status code.
                new MyPrizeChallengePlanModel_()
                        .id(planDto.getId())
                        .context(mContext)
                        .title(planDto.getName())
                        .desc(planDto.getSubName())
                        .pic(planDto.getPic())
                        .progress(planDto.getProgress())
                        .statusName(planDto.getStatusName())
                        .statusBackgroundDrawable(getPlanStatusBackground(planDto.getStatus()))
                        .onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A custom event is recorded before the plan detail opens.
                                CustomEventUtil.onEvent(v.getContext(), "参加其他挑战_6_1");
                                planDto.jumpToPlanDetail(mContext);
                            }
                        })
                        .addTo(this);
            }

            // Spacer ids join a fixed prefix with a running group counter, so each spacer gets a
            // distinct id; for example, the third group with data ends with counter 2.
            new HorizontalBlankModel_()
                    .id("MyPrizeChallengePlanModelBlank_", groupIndex++)
                    .bgColor(mContext.getResources().getColor(com.alveren.stcore.R.color.window_background))
                    .addTo(this);
        }
    }

    /**
     * Maps a plan status to the label background: 1 gives blue, 2 gives red, and -1 or any other
     * value keeps the dark default.
     */
    private Drawable getPlanStatusBackground(int status){
        Drawable statusBackgroundDrawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);
        if(status == PLAN_NOTE_PAY){
            statusBackgroundDrawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);
        }else if(status == PLAN_HAS_EXERCRISE){
            statusBackgroundDrawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector);
        }else if(status == PLAN_NO_EXERCRISE){
            statusBackgroundDrawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_red_selector);
        }
        return statusBackgroundDrawable;
    }
}
