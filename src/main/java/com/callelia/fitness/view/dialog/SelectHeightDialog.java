/*
 * Shows a full-width dialog with one wheel of height strings taken from the app resources,
 * starting on the entry that equals currentHeightStr. The selected entry is parsed to an int and
 * stored as a boxed Integer tag under tag_select_popup_height on the confirm button, both at build
 * time and on every wheel change. The caller's click listener runs on that button. The cancel
 * button or a tap above the bar starts an animated dismiss that closes the window after 400 ms,
 * while isShowing and the cancelable flag stop a second close.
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
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectHeightDialog extends Dialog {

    public static final String TAG = "SelectHeightDialog";

    private ArrayWheelAdapter<String> heightAdapter;

    private WheelView select_height_integer_wheel;

    private String[] heightIntegerArray;

    private View mMenuView;

    private Button select_pop_cancel_button, select_pop_confirm_button;

    private TextView select_pop_title_textView;

    /**
     * Set by show and cleared by dismiss; the outside-tap handler only acts while it is true.
     */
    private boolean isShowing = true;
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @SuppressLint("InflateParams")
    public SelectHeightDialog(Activity context, String title,
                             String currentHeightStr, View.OnClickListener onClickListener) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(
                R.layout.view_select_height_pop_window, null);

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
        select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every entry of this array must be a plain integer string, because both the listener and
        // the constructor parse the selected entry with Integer.parseInt.
        heightIntegerArray = context.getResources().getStringArray(R.array.height);

        select_height_integer_wheel = (WheelView) mMenuView
                .findViewById(R.id.select_height_integer_wheel);
        // Five rows are visible at once.
        select_height_integer_wheel.setVisibleItems(5);

        heightAdapter = new ArrayWheelAdapter<String>(context, heightIntegerArray);

        select_height_integer_wheel.setViewAdapter(heightAdapter);

        // The loop does not break, so the last equal entry wins; if currentHeightStr matches
        // nothing, the wheel keeps its default item and the tag below reports that entry.
        for (int i = 0; i < heightIntegerArray.length; i++) {
            if (heightIntegerArray[i].equals(currentHeightStr)) {
                select_height_integer_wheel.setCurrentItem(i);
                heightAdapter.setCurrentItem(i);
            }
        }

        select_height_integer_wheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Parses the entry the wheel now shows; for example "170" becomes 170 and is
                // stored as an Integer, so the reader must cast the tag to Integer, not String.
                int height = Integer.parseInt(heightIntegerArray[select_height_integer_wheel
                        .getCurrentItem()]);
                LogUtils.i(TAG, "OnWheelChangedListener height--" + height);

                select_pop_confirm_button
                        .setTag(R.id.tag_select_popup_height, height);
                // Moves the adapter to newValue after the tag is set, keeping the adapter's
                // current item in step with the wheel.
                heightAdapter.setCurrentItem(newValue);
            }

        });

        // Sets the tag once before any scroll so that confirming right away still gives the
        // starting height; this local height is separate from the one inside the listener.
        int height = Integer.parseInt(heightIntegerArray[select_height_integer_wheel
                        .getCurrentItem()]);
        LogUtils.i(TAG, "OnWheelChangedListener height--" + height);

        select_pop_confirm_button.setTag(R.id.tag_select_popup_height, height);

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
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing) {
                    // Here height is the top of the bar layout in pixels; a release above it
                    // closes the dialog.
                    int height = mMenuView.findViewById(
                            R.id.select_pop_bar_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                // The root view consumes every touch, including those that do not close the
                // dialog.
                return true;
            }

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

        // Blocks cancelling for the 400 ms before the real dismiss, so the back key cannot start a
        // second close.
        setCancelable(false);

        isShowing = false;

        // 等待退出动画结束后再真正关闭
        new Handler().postDelayed(new Runnable() {

            public void run() {
                dismissPopWindow();
            }
        }, 400);
    }

    /**
     * Makes the dialog cancelable again, then calls Dialog's own dismiss directly, skipping the
     * animation.
     */
    private void dismissPopWindow() {

        setCancelable(true);

        super.dismiss();
    }
}
