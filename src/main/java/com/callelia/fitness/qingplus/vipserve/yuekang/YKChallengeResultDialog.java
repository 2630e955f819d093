/*
 * Shows the outcome of a finished seven-day check-in challenge in a dialog. The factory packs the
 * running challenge and its check-in result into the arguments, onCreate reads them back and
 * applies the dialog style, and onCreateView inflates the layout, binds the views and fills them
 * from the two DTOs. Both the close and the detail buttons only dismiss the dialog.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;

public class YKChallengeResultDialog extends DialogFragment {

    @BindView(R.id.dialog_yk_challenge_result_bg_iv)
    ImageView dialog_yk_challenge_result_bg_iv;
    @BindView(R.id.dialog_yk_challenge_result_name_tv)
    TextView dialog_yk_challenge_result_name_tv;
    @BindView(R.id.dialog_yk_challenge_result_status_tv)
    TextView dialog_yk_challenge_result_status_tv;
    @BindView(R.id.dialog_yk_challenge_result_lackclocks_tv)
    TextView dialog_yk_challenge_result_lackclocks_tv;
    @BindView(R.id.dialog_yk_challenge_result_btntip_tv)
    TextView dialog_yk_challenge_result_btntip_tv;

    /**
     * Both fields are restored from the arguments in onCreate, which runs before onCreateView
     * reads them.
     */
    private YKBeingChallengeDTO beingChallengeDTO;
    private YKChallengeClockResultDTO challengeClockResultDTO;

    /**
     * Both DTOs must be non-null, because onCreateView dereferences them without checks. They go
     * in the arguments, so a dialog the system rebuilds (after a rotation) still has them.
     */
    public static YKChallengeResultDialog create(YKBeingChallengeDTO beingChallengeDTO, YKChallengeClockResultDTO challengeClockResultDTO) {
        YKChallengeResultDialog dialog = new YKChallengeResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("beingChallenge", beingChallengeDTO);
        bundle.putSerializable("challengeClockResult", challengeClockResultDTO);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the arguments set by create, and the keys must match the ones used there.
        beingChallengeDTO = (YKBeingChallengeDTO) getArguments().getSerializable("beingChallenge");
        challengeClockResultDTO = (YKChallengeClockResultDTO) getArguments().getSerializable("challengeClockResult");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout attributes are not
        // resolved against a container.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_yk_challenge_result, null);
        // Binding must happen before any of the view fields below are used.
        ButterKnife.bind(this, contentView);
        // The background is the result's success picture in both the success and the failure
        // branch below.
        StImageUtils.loadDefault(getActivity(),challengeClockResultDTO.getSuccessPic(),dialog_yk_challenge_result_bg_iv);
        dialog_yk_challenge_result_name_tv.setText(beingChallengeDTO.getProjectName());
        // A status other than 0 or 1 matches neither branch, so the status text and the
        // missing-count view keep whatever the layout gives them.
        int challengeStatus = challengeClockResultDTO.getChallengeStatus();
        // 0: challenge succeeded, 1: challenge failed
        if(challengeStatus==0){
            dialog_yk_challenge_result_lackclocks_tv.setVisibility(View.GONE);
            dialog_yk_challenge_result_status_tv.setText("7天习惯打卡成功");
        }else if(challengeStatus==1){
            dialog_yk_challenge_result_lackclocks_tv.setVisibility(View.VISIBLE);
            // The lack count is joined into the text, so a count of 2 shows 缺卡2次.
            dialog_yk_challenge_result_lackclocks_tv.setText("缺卡"+challengeClockResultDTO.getLackClocks()+"次");
            dialog_yk_challenge_result_status_tv.setText("7天习惯打卡失败");
        }
        // The tip text is the same for both outcomes.
        dialog_yk_challenge_result_btntip_tv.setText("可到我的-打卡明细查看历史");
        return contentView;
    }

    /**
     * Both buttons end in dismiss(), and the detail button opens no other screen here.
     */
    @OnClick({R.id.dialog_yk_challenge_close_button, R.id.dialog_yk_challenge_result_see_detail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_yk_challenge_close_button:
                dismiss();
                break;
            case R.id.dialog_yk_challenge_result_see_detail_btn:
                dismiss();
                break;
        }
    }
}
