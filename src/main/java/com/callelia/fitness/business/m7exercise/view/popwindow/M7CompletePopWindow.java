/*
 * Full-screen task-complete dialog whose setters fill the title and the reward amount and show or
 * hide the buttons. Each setter returns this, so calls can be chained before show(). One listener
 * is shared by the close, regret and reward views, so it must tell clicks apart by the clicked
 * view's id.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.StringUtils;

public class M7CompletePopWindow extends BaseFullScreenPopWindow {

    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;
    //标题
    @BindView(R.id.title_text)
    TextView titleText;
    //获取钱
    @BindView(R.id.m7_exercise_reward_money_text)
    TextView m7ExerciseRewardMoneyText;
    @BindView(R.id.m7_exercise_reward_button)
    TextView m7ExerciseRewardButton;
    @BindView(R.id.m7_exercise_reward_money_decimal_text)
    TextView getM7ExerciseRewardMoneyDecimalText;
    @BindView(R.id.regret_text)
    TextView regretText;

    public M7CompletePopWindow(Context context) {
        super(context);


    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_complete_pop_window;
    }

    /**
     * 设置任务完成标题
     */
    public M7CompletePopWindow setTitle(String taskTitle) {
        // An empty title leaves the previous text unchanged instead of showing only the prefix.
        if (StringUtils.isEmpty(taskTitle))
            return this;
        this.titleText.setText("你已完成" + taskTitle);
        return this;
    }

    /**
     * 设置任务奖励钱
     */
    public M7CompletePopWindow setRewardMoney(double moneyNumber) {
        String money = String.valueOf(moneyNumber);
        // Splits the decimal string at the dot. For example, 12.5 gives "12.5", so the integer
        // view shows "12" and the decimal view ".5"; 3.0 gives "3" and ".0". The "0" fallback
        // applies only to strings without a dot.
        String moneyInt = money.contains(".") ? money.substring(0, money.indexOf(".")) : money;
        //小数
        String moneyDecimal = money.contains(".") ? money.substring(money.indexOf(".") + 1, money.length()) : "0";
        this.m7ExerciseRewardMoneyText.setText(moneyInt);
        this.getM7ExerciseRewardMoneyDecimalText.setText("." + moneyDecimal);
        return this;
    }

    /**
     * 取消开始下一章按钮状态
     * @param status true:显示；false:隐藏
     */
    public M7CompletePopWindow setStartNextChapterButtonStatus(boolean status) {
        // INVISIBLE keeps the view's space in the layout, so hiding it does not shift the other
        // views.
        this.regretText.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置获取按钮状态
     *
     * @param status true:显示；false:隐藏
     */
    public M7CompletePopWindow setExerciseButtonStatus(boolean status) {
        this.m7ExerciseRewardButton.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        this.m7ExerciseRewardButton.setEnabled(status);
        return this;
    }

    /**
     * 点击监听
     */
    public M7CompletePopWindow setOnClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this cannot clear listeners that are already set.
        if (listener != null) {
            dismissBtn.setOnClickListener(listener);
            regretText.setOnClickListener(listener);
            m7ExerciseRewardButton.setOnClickListener(listener);
        }
        return this;
    }
}
