/*
 * Shows a paged list from the service's getMyChallengList for one exercise type. newInstance
 * stores that type in the arguments, and init reads it back, takes the service from the
 * application's service helper, sets up the empty state and then runs the base list fragment's
 * setup. The base class supplies pageIndex to loadData, calls parseData and asks createHolder for
 * each row. Each row shows the name, the deduction or a success note, the start date, progress and
 * status. When the row carries an opponent user id, it also shows two avatars that open profile
 * pages.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.WinnerInfoDto;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class M7MyChallengeHistoryFragment extends BaseListFragment<MyChallengerDto> {

    @Inject
    IM7ExerciseService m7Exercise;
    int exerciseType;

    public static M7MyChallengeHistoryFragment newInstance(int type) {
        M7MyChallengeHistoryFragment fragment = new M7MyChallengeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        if (mView != null) {
            mView.setBackgroundResource(R.color.page_bg_color);
        }
        // Fragments built without newInstance have no arguments bundle, so this line needs
        // newInstance to have run. If the bundle exists but lacks the key, getInt yields 0.
        exerciseType = getArguments().getInt("exerciseType");
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        emptyLayout.setErrorBtn("快来继续挑战燃脂吧！");
        if (emptyLayout != null && emptyLayout.errorTvBtn != null) {
            // Tapping the empty state's button opens AllPrizeChallengeActivity and finishes the
            // host activity, so pressing back does not return to this empty list.
            emptyLayout.errorTvBtn.setOnClickListener(view -> {
                AllPrizeChallengeActivity.launchActivity(view.getContext());
                getActivity().finish();
            });
        }
        emptyLayout.setNoDataImageResId(R.mipmap.me_img_blank1);
        // Called last so that exerciseType, m7Exercise and the empty layout are all set before the
        // base class's own setup runs.
        super.init();
    }

    @Override
    public void loadData(boolean isRFresh) {
        // isRFresh is not used. The request depends only on exerciseType and the base class's
        // pageIndex, which starts at getFirstPage.
        m7Exercise.getMyChallengList(exerciseType, getValidationHttpResponseHandler(), pageIndex);
    }

    @Override
    public List<MyChallengerDto> parseData(String response) {
        return MyChallengerDto.parseArray(response);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View contentView) {
        return new MyChallengeItemHolder(contentView);
    }

    @Override
    public int getFirstPage() {
        // Paging is one-based for this request.
        return 1;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_m7_my_challenge_history;
    }

    @Override
    public boolean isShowEmptyLayout() {
        return true;
    }


    class MyChallengeItemHolder extends BaseRecyclerViewHolder<MyChallengerDto> {

        @BindView(R.id.adapter_my_challenge_name_textview)
        TextView mNameTextview;
        @BindView(R.id.adapter_my_challenge_progress_layout)
        ChallengeProgressBar mProgressLayout;
        @BindView(R.id.adapter_my_challenge_amount_hint_text)
        TextView mAmountHintTextview;
        @BindView(R.id.adapter_my_challenge_amount_textview)
        TextView mAmountTextview;
        @BindView(R.id.adapter_my_challenge_date_textview)
        TextView mDateTextview;
        @BindView(R.id.m7_my_challenge_user_pic)
        ImageView userImageView;
        @BindView(R.id.m7_my_challenge_user_image_layout)
        RelativeLayout winnerInfoLayout;
        @BindView(R.id.m7_my_challenge_user_vs_text)
        TextView vsHintTextView;
        @BindView(R.id.m7_my_challenge_pic)
        ImageView challengeImageView;
        @BindView(R.id.adapter_my_challenge_status_textview)
        TextView mStatusTextview;


        public MyChallengeItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            mNameTextview.setText(item.getName());
            // status 2: the challenge has ended
            if (item.getStatus() == 2 && item.getDeductMoney() == 0) {
                // The success text appears only when the challenge has ended (status 2) and
                // nothing was deducted. Every other case shows the deduction label with an amount:
                // for example, status 1 with deductMoney 0 shows "0元", and status 2 with 5 shows
                // "5元".
                mAmountHintTextview.setText("挑战成功");
                // This clears the amount explicitly because holders are reused, so a stale figure
                // from an earlier row would otherwise remain.
                mAmountTextview.setText(null);
            } else {
                mAmountHintTextview.setText("缺席扣款：");
                mAmountTextview.setText(item.getDeductMoney() + "元");
            }
            mDateTextview.setText("开始时间：" + DateUtils.convertDate(item.getStartDate(), "yyyy-MM-dd HH:mm"));
            mProgressLayout.setData(item);
            if (item.getStatus() == 2) {
                mStatusTextview.setText("已结束");
                mStatusTextview.setTextColor(Color.parseColor("#a0a0a0"));
            } else {
                // An unfinished challenge shows day progress: currentDay 3 and totalDay 21 give
                // "3/21天" in dark text. An ended one shows a grey "已结束".
                mStatusTextview.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
                mStatusTextview.setTextColor(Color.parseColor("#202020"));
            }
            bindWinnerInfo(item.getWinnerInfoDto());
        }


        private void bindWinnerInfo(final WinnerInfoDto dto) {
            // A missing opponent or an empty opponent user id hides the vs text, the user image
            // layout and the left avatar. Both branches set visibility explicitly so a reused row
            // never keeps the previous row's state.
            if (dto == null || StringUtils.isEmpty(dto.getUserId())) {
                userImageView.setVisibility(View.GONE);
                winnerInfoLayout.setVisibility(View.GONE);
                vsHintTextView.setVisibility(View.GONE);
            } else {
                userImageView.setVisibility(View.VISIBLE);
                winnerInfoLayout.setVisibility(View.VISIBLE);
                vsHintTextView.setVisibility(View.VISIBLE);
                // The left avatar always shows the signed-in user from applicationEx.
                // challengeImageView on the next line shows the opponent, using the dto's sex and
                // picture.
                StImageUtils.loadRoundUserAvatar(getContext(), applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), userImageView);
                StImageUtils.loadRoundUserAvatar(getContext(), dto.getUserSex(), dto.getUserPic(), challengeImageView);

                // The dto is captured by the lambdas. Tapping the opponent avatar opens that
                // user's profile by dto user id, and tapping the own avatar opens the profile for
                // the application's server id.
                Utils.setRxViewClicks(challengeImageView, v -> PersonalInfoActivity.launchActivity(getContext(), dto.getUserId()));
                Utils.setRxViewClicks(userImageView, v -> PersonalInfoActivity.launchActivity(getContext(), ApplicationEx.getInstance().getServerId()));
            }
        }
    }
}
