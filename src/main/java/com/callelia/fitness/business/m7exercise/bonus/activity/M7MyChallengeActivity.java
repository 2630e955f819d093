/*
 * Shows the user's current challenge for one exercise type. On init it reads the exercise type
 * from the launch extras, then fetches the current challenge from the exercise service behind a
 * progress dialog and fills either the data layout or the empty layout. When the challenge has a
 * winner with a user id, the user's and the winner's avatars are shown, and each opens that
 * person's profile when tapped; otherwise those views are hidden. The title bar's right text opens
 * challenge history for the same exercise type, and the response's history flag sets whether it is
 * visible. lauchActivity stores the type under the same extras key that init reads.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengePageDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

/**
 * 我的挑战赛页面
 */

public class M7MyChallengeActivity extends BaseActivity {

    @Inject
    IM7ExerciseService m7Exercise;

    @BindView(R.id.m7_my_challenge_data_layout)
    LinearLayout mDataLayout;

    @BindView(R.id.m7_my_challenge_empty_layout)
    RelativeLayout mEmptyLayout;

    @BindView(R.id.m7_my_challenge_name_textview)
    TextView mNameTextview;

    @BindView(R.id.m7_my_challenge_day_textview)
    TextView mDayTextview;

    @BindView(R.id.m7_my_challenge_totalday_textview)
    TextView mTotalDayTextview;

    @BindView(R.id.m7_my_challenge_progress_layout)
    ChallengeProgressBar mProgressLayout;

    @BindView(R.id.m7_my_challenge_amount_textview)
    TextView mAmountTextview;

    @BindView(R.id.m7_my_challenge_start_time_textview)
    TextView timeText;


    @BindView(R.id.m7_my_challenge_user_pic)
    ImageView userImageView;
    @BindView(R.id.m7_my_challenge_user_image_layout)
    RelativeLayout winnerInfoLayout;
    @BindView(R.id.m7_my_challenge_user_vs_text)
    TextView vsHintTextView;
    @BindView(R.id.m7_my_challenge_pic)
    ImageView challengeImageView;

    /**
     * Stays 0 when the activity starts without extras. It is set in init before the request and is
     * also read later by the history button.
     */
    int exerciseType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_challenge;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的挑战赛");
        mTitleBar.setRightText("挑战历史");

        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads exerciseType when the button is tapped, so the history screen gets the
                // type that init stored.
                M7MyChallengeHistoryActivity.lauchActivity(M7MyChallengeActivity.this, exerciseType);
            }
        });
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        // Replaces the injected field with the service from the application's service helper,
        // before initMyChallenge uses it.
        m7Exercise = this.applicationEx.getServiceHelper().getM7ExerciseService();
        if(null != getIntent().getExtras())
            this.exerciseType = getIntent().getExtras().getInt("exerciseType");

        initMyChallenge();
    }

    private void initMyChallenge() {
        // Both onComplete and onFailure dismiss this dialog, so it closes on every response path.
        this.showProgressDialog();
        m7Exercise.getCurrentChalleng(this.exerciseType, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                dismissProgressDialog();

                // A response that is not OK dismisses the dialog but leaves both layouts and the
                // title bar as they were.
                if (result.OK()) {
                    MyChallengePageDto myChallengePageDto = MyChallengePageDto.parse(result.getData());

                    // A hasHistory of 0 shows the history button, and any other value, such as 1,
                    // hides it.
                    if(myChallengePageDto.getHasHistory() == 0) {
                        //显示"挑战历史"按钮
                        mTitleBar.setRightVisible(true);
                    } else {
                        mTitleBar.setRightVisible(false);
                    }

                    MyChallengerDto myChallengerDto = myChallengePageDto.getMyChallengListDto();
                    if (myChallengerDto != null) {
                        mDataLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);

                        mNameTextview.setText(myChallengerDto.getName());
                        // Concatenating with an empty string produces a String, so setText shows
                        // the value as text whatever its numeric type.
                        mDayTextview.setText(myChallengerDto.getCurrentDay() + "");
                        // Reads together with the day text: on day 3 of 21 the two views show "3"
                        // and "/21天".
                        mTotalDayTextview.setText("/" + myChallengerDto.getTotalDay() + "天");
                        mAmountTextview.setText(myChallengerDto.getReceiveAmount() + "元");

                        // Formats the start date through DateUtils with the year-month-day
                        // pattern.
                        timeText.setText(DateUtils.convertDate(myChallengerDto.getStartDate(), "yyyy-MM-dd"));

                        mProgressLayout.setData(myChallengerDto);

                        // The winner may be null here; bindWinnerInfo handles that case by hiding
                        // the winner views.
                        bindWinnerInfo(myChallengerDto.getWinnerInfoDto());
                    } else {
                        mDataLayout.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, String error) {
                super.onFailure(statusCode, content, error);
                dismissProgressDialog();
                // Any exception from these visibility changes is printed instead of propagating
                // out of the failure callback.
                try {
                    mDataLayout.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null winner, or a user id that StringUtils.isEmpty reports as empty, hides the avatar, the
     * winner layout and the vs hint together. Otherwise all three are shown and filled.
     */
    private void bindWinnerInfo(WinnerInfoDto winnerInfoDto){
        if(winnerInfoDto==null || StringUtils.isEmpty(winnerInfoDto.getUserId())){
            userImageView.setVisibility(View.GONE);
            winnerInfoLayout.setVisibility(View.GONE);
            vsHintTextView.setVisibility(View.GONE);
        }else{
            userImageView.setVisibility(View.VISIBLE);
            winnerInfoLayout.setVisibility(View.VISIBLE);
            vsHintTextView.setVisibility(View.VISIBLE);

            // The current user's avatar goes into userImageView and the winner's into
            // challengeImageView. Each call is given that person's gender and avatar URL.
            StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), userImageView);
            StImageUtils.loadRoundUserAvatar(this, winnerInfoDto.getUserSex(), winnerInfoDto.getUserPic(), challengeImageView);

            // The lambda captures winnerInfoDto, so a tap opens the profile of the winner from
            // this response.
            Utils.setRxViewClicks(challengeImageView,v->{
                PersonalInfoActivity.launchActivity(this, winnerInfoDto.getUserId());
            });

            Utils.setRxViewClicks(userImageView,v->{
                // Uses the application's server id as the user id when opening the current user's
                // profile.
                PersonalInfoActivity.launchActivity(this, ApplicationEx.getInstance().getServerId());
            });
        }
    }

    /**
     * Puts exerciseType under the "exerciseType" key that init reads, then starts the screen
     * through Utils.jumpUI.
     */
    public static void lauchActivity(Context context, int exerciseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        Utils.jumpUI(context, M7MyChallengeActivity.class, bundle);
    }
}
