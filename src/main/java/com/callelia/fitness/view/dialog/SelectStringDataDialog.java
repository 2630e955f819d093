/*
 * Shows a full-width dialog with one wheel over any string array given by the caller, starting on
 * the entry that equals dataStr. The selected string is stored as a tag on the confirm button
 * under the button's own id, once at build time and again on every wheel change, and the caller's
 * click listener runs on that button. Cancel, or a tap above the bar, slides the view out and
 * closes the window after 400 ms.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectStringDataDialog extends Dialog {

    public static final String TAG = "SelectStringDataDialog";

    private ArrayWheelAdapter<String> awAdapter;

    private WheelView select_wheel;

    /**
     * Holds the same array reference as dataStrings; the wheel listener reads from this field.
     */
    private String[] stringArray;

    private View mMenuView;

    private Button select_pop_cancel_button, select_pop_confirm_button;

    private TextView select_pop_title_textView;

    /**
     * Set by show and cleared by dismiss, so only one outside tap can start a close.
     */
    private boolean isShowing = true;
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @SuppressLint("InflateParams")
    public SelectStringDataDialog(Activity context, String title,
                               String[] dataStrings, String dataStr, View.OnClickListener onClickListener) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(
                R.layout.view_select_string_data_pop_window, null);

        select_pop_title_textView = (TextView) mMenuView
                .findViewById(R.id.select_pop_title_textView);

        select_pop_title_textView.setText(title);

        select_pop_confirm_button = (Button) mMenuView
                .findViewById(R.id.select_pop_confirm_button);

        select_pop_cancel_button = (Button) mMenuView
                .findViewById(R.id.select_pop_cancel_button);

        select_pop_confirm_button
                .setOnTouchListener(onToucDarkListenerWithAnimation);
        select_pop_cancel_button
                .setOnTouchListener(onToucDarkListenerWithAnimation);

        select_pop_cancel_button.setOnClickListener(view -> dismiss());

        stringArray = dataStrings;

        select_wheel = (WheelView) mMenuView
                .findViewById(R.id.select_data_wheel);
        // Five rows are visible at once.
        select_wheel.setVisibleItems(5);

        awAdapter = new ArrayWheelAdapter<>(context, dataStrings);

        select_wheel.setViewAdapter(awAdapter);

        // dataStrings must not be null; with no break the last equal entry wins, and if dataStr
        // matches nothing the wheel keeps its default item.
        for (int i = 0; i < dataStrings.length; i++) {
            if (dataStrings[i].equals(dataStr)) {
                select_wheel.setCurrentItem(i);
                awAdapter.setCurrentItem(i);
            }
        }

        // Takes the string from the wheel's current item, stores it as the tag, and then moves the
        // adapter to newValue to keep it in step.
        select_wheel.addChangingListener((wheel, oldValue, newValue) -> {
            String weight = stringArray[select_wheel.getCurrentItem()];

            select_pop_confirm_button.setTag(R.id.select_pop_confirm_button, weight);
            awAdapter.setCurrentItem(newValue);
        });

        // Sets the tag before any scroll, so dataStrings must hold at least one entry for this
        // index to exist.
        String weight = dataStrings[select_wheel.getCurrentItem()];
        LogUtils.i(TAG, "OnWheelChangedListener --" + weight);

        select_pop_confirm_button.setTag(R.id.select_pop_confirm_button, weight);
        select_pop_confirm_button.setOnClickListener(onClickListener);

        // 设置对话框的View
        this.setContentView(mMenuView);

        Window window = this.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Stretches the dialog to the full screen width.
        layoutParams.width = Utils.getScreenWidth(context);

        window.setAttributes(layoutParams);

        this.setCancelable(true);

        // 点击选择栏上方的区域时关闭对话框
        mMenuView.setOnTouchListener((v, event) -> {
            if (isShowing) {
                // Only a touch released above the top of the bar layout closes the dialog.
                int height = mMenuView.findViewById(
                        R.id.select_pop_bar_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
            }
            // The root view consumes every touch, whether or not it closes the dialog.
            return true;
        });

    }

    public void setTitle(String title) {
        select_pop_title_textView.setText(title);
    }

    @Override
    public void show() {
        isShowing = true;
        mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_in_from_bottom));
        super.show();
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_out_to_bottom);

        mMenuView.startAnimation(animation);

        // Blocks cancelling during the exit animation, so the back key cannot start a second
        // close.
        setCancelable(false);

        isShowing = false;

        // 等待退出动画结束后再真正关闭
        new Handler().postDelayed(() -> dismissPopWindow(), 400);
    }

    /**
     * Makes the dialog cancelable again for its next show, then calls Dialog's own dismiss,
     * skipping the animated override.
     */
    private void dismissPopWindow() {

        setCancelable(true);

        super.dismiss();
    }
}
