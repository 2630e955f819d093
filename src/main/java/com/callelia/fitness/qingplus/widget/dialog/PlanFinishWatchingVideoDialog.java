package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.view.View;

import com.callelia.fitness.view.dialog.CommonTipsDialog;

/**
 * Shown when a day of a plan's training videos is finished: the plan, the day done and the
 * calories burned, with a button that goes on to the share lottery.
 */
public class PlanFinishWatchingVideoDialog extends CommonTipsDialog {

    public PlanFinishWatchingVideoDialog(Context context, String planName, String planExple, int calorie) {
        super(context);
        setTitleMsg(planName);
        setTipsContent(planExple + "<br>消耗" + calorie + "千卡");
        setConfirmMsg("分享抽奖");
        setCancleMsg("");
        setOnCloseListener(v -> dismiss());
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        setOnPositiveListener(listener);
    }
}
