/*
 * Renders a mall title row with a session label, a live countdown to the next session and a link
 * that opens a web page. Epoxy calls bind() with a holder whose views were injected by the
 * generated binding. bind() fills the texts and starts a CountDownTimer that rewrites the hour,
 * minute and second fields once per second. That timer is stored on the holder, so a rebind or
 * unbind() can cancel it. toClock() turns the remaining seconds into the displayed "HH:MM:SS"
 * text.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Date;

@EpoxyModelClass(layout = R.layout.model_mall_view_type22_title)
public abstract class MallViewType22TitleModel extends EpoxyModelWithHolder<MallViewType22TitleModel.ModelHolder> {

    @EpoxyAttribute
    MallViewType22Dto modelData;
    @EpoxyAttribute
    Context context;

    private Handler sessionHandler = new Handler();
    private Runnable runnable;
    private long sessionLong;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        // Holders are recycled between rows, so the timer from an earlier bind is stopped first.
        // Without this, the old timer would keep writing its countdown into the reused views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        holder.mall_view_type22_title_tv.setText(modelData.getTitle());

        // Only the part before the first colon is shown. For example, "10:00" becomes "10点场". A
        // session string with no colon is shown whole, and a null session throws here.
        String[] sessions = modelData.getSession().split(":");
        holder.mall_view_type22_session_tv.setText(sessions[0]+"点场");

        String nextTime = modelData.getNextTime();

        // With no next time (null or empty), the countdown block is hidden and no timer is
        // created.
        if (!StringUtils.isEmpty(nextTime)) {
            long now = TimeUtils.getNowMills();
            Date nextDate = TimeUtils.string2Date(nextTime);
            // sessionLong is the time left until the next session in milliseconds, and it becomes
            // the timer's total duration.
            sessionLong = nextDate.getTime() - now;
            holder.countDownTimer = new CountDownTimer(sessionLong,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The block is made visible on every tick because an earlier bind of this
                    // holder may have set it to GONE.
                    holder.mall_view_type22_session_layout.setVisibility(View.VISIBLE);

                    // Worked example: 3,725,000 ms left gives 3725 s, which toClock turns into
                    // "01:02:05" before the text is split on the colons.
                    String sessionClock = toClock(millisUntilFinished / 1000);

                    String[] sessionClocks = sessionClock.split(":");

                    // The loop index picks the target view, so part 0 goes to hours, part 1 to
                    // minutes and part 2 to seconds.
                    for (int i = 0;i < sessionClocks.length;i ++) {

                        if (i == 0) {
                            holder.mall_view_type22_session_hour_tv.setText(sessionClocks[0]);
                        }
                        if (i == 1) {
                            holder.mall_view_type22_session_minute_tv.setText(sessionClocks[1]);
                        }
                        if (i == 2) {
                            holder.mall_view_type22_session_second_tv.setText(sessionClocks[2]);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown reaches zero, the whole clock block is hidden.
                    holder.mall_view_type22_session_layout.setVisibility(View.GONE);
                }
            }.start();

        } else {
            holder.mall_view_type22_session_layout.setVisibility(View.GONE);
        }



        // The listener is set again on every bind so that a recycled holder opens this model's
        // link with this model's context.
        holder.mall_view_type22_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(context,modelData.getLinkUrl());
            }
        });
    }

    @Override
    public void unbind(ModelHolder holder) {
        super.unbind(holder);
        // Unbinding stops the timer so it no longer updates a holder that Epoxy may now be showing
        // for another row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    //秒格式化成时分秒
    public String toClock(long second) {
        // For 3725 seconds: hour is 3725/3600 = 1, minute is (3725 - 3600)/60 = 2, and second_tmp
        // is 3725 - 3600 - 120 = 5.
        long hour = second / 60 / 60;
        long minute = (second - hour * 60 * 60) / 60;
        long second_tmp = second - hour * 60 * 60 - minute * 60;
        if (second_tmp >= 60) {
            second_tmp = second_tmp % 60;
            minute += second_tmp / 60;
        }

        if (minute >= 60) {
            minute = minute % 60;
            hour += minute / 60;
        }

        // Values below 10 get a leading zero, so 5 becomes "05". Hours of 100 or more print with
        // three or more digits.
        String hourStr = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String minuteStr = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String secondStr = second_tmp < 10 ? "0" + String.valueOf(second_tmp) : String.valueOf(second_tmp);

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * Holds the views that the generated ViewBinding injects, plus the countdown timer, which no
     * binding sets and which only bind() and unbind() manage.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type22_title_tv)
        TextView mall_view_type22_title_tv;
        @BindView(R.id.mall_view_type22_session_tv)
        TextView mall_view_type22_session_tv;
        @BindView(R.id.mall_view_type22_session_layout)
        LinearLayout mall_view_type22_session_layout;
        @BindView(R.id.mall_view_type22_session_hour_tv)
        TextView mall_view_type22_session_hour_tv;
        @BindView(R.id.mall_view_type22_session_minute_tv)
        TextView mall_view_type22_session_minute_tv;
        @BindView(R.id.mall_view_type22_session_second_tv)
        TextView mall_view_type22_session_second_tv;
        @BindView(R.id.mall_view_type22_more_tv)
        TextView mall_view_type22_more_tv;
        /**
         * The timer currently driving this holder's countdown, or null when none is running.
         */
        CountDownTimer countDownTimer;
    }
}
