/*
 * Challenger pop-up on the alert-style base. Its close button dismisses through the bound onClick,
 * while callers attach their own handlers to the invite button and the underlined challenger text
 * through Utils.setRxViewClicks.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.Utils;

/**
 * M7挑战者PopWindow
 */

public class M7ChallengerPopWindow extends BasePopWindow {


    @BindView(R.id.m7_exercise_challenger_invite_button)
    TextView inviteButton;
    @BindView(R.id.m7_exercise_challenger_invite_text)
    TextView challengerText;

    public M7ChallengerPopWindow(Context context) {
        super(context);
        // setFlags replaces the whole flag set, so anti-aliasing must be switched on afterwards or
        // it would be cleared.
        challengerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        challengerText.getPaint().setAntiAlias(true);  //设置画笔抗锯齿
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_challenger_pop_window;
    }

    @OnClick(R.id.dismiss_btn)
    public void onClick(View view) {
        int id = view.getId();
        // The binding class wires only dismiss_btn to this method, so any other id falls through.
        if (id == R.id.dismiss_btn) {
            dismiss();
        }
    }

    /**
     * 邀请好友
     */
    public void setInviteButtonClickListener(View.OnClickListener clickListener) {
        Utils.setRxViewClicks(inviteButton, clickListener);
    }

    /**
     * 查看我的挑战者
     */
    public void setCheckClickListener(View.OnClickListener clickListener) {
        Utils.setRxViewClicks(challengerText, clickListener);

    }
}
