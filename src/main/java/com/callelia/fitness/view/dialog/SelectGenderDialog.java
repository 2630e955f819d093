/*
 * Shows a full-width dialog with one wheel listing the gender strings from the app resources,
 * starting on the entry that equals the string passed in. The text of the selected entry is always
 * kept as a tag on the confirm button under tag_select_popup_gender: it is set once at build time
 * and again on every wheel change. The caller's click listener runs on the confirm button, and the
 * cancel button or a tap above the bar closes the dialog. show slides the view in; dismiss slides
 * it out and closes the window only after 400 ms.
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

public class SelectGenderDialog extends Dialog {

	public static final String TAG = "SelectGenderDialog";

	private ArrayWheelAdapter<String> genderAdapter;

	private WheelView select_gender_wheel;

	private String[] genderArray;

	private View mMenuView;

	private Button select_pop_cancel_button, select_pop_confirm_button;

	private TextView select_pop_title_textView;

	/**
	 * Cleared by dismiss and set by show, so the outside-tap handler cannot start a second close
	 * while the exit animation runs.
	 */
	private boolean isShowing = true;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	public SelectGenderDialog(Activity context, String title,
			String currentGender, View.OnClickListener onClickListener) {
		super(context, R.style.Login_Dialog_Alert_Theme);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(
				R.layout.view_select_gender_pop_window, null);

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

		genderArray = context.getResources().getStringArray(R.array.gender);

		select_gender_wheel = (WheelView) mMenuView
				.findViewById(R.id.select_gender_wheel);
        // Two rows are visible at once.
        select_gender_wheel.setVisibleItems(2);

		genderAdapter = new ArrayWheelAdapter<String>(context, genderArray);

		select_gender_wheel.setViewAdapter(genderAdapter);

		// The loop does not break, so if the same string appears twice the last match wins; with
		// no match the wheel stays on its default item.
		for (int i = 0; i < genderArray.length; i++) {
			if (genderArray[i].equals(currentGender)) {
				select_gender_wheel.setCurrentItem(i);
                genderAdapter.setCurrentItem(i);
			}
		}

		select_gender_wheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads the wheel's current item rather than newValue to choose the string; the
				// adapter is then moved to newValue so the two stay in step.
				String gender = genderArray[select_gender_wheel
						.getCurrentItem()];
                LogUtils.i(TAG, "OnWheelChangedListener gender--" + gender);

				select_pop_confirm_button
						.setTag(R.id.tag_select_popup_gender, gender);
                genderAdapter.setCurrentItem(newValue);
			}

		});

        // Sets the tag once before any scroll so that confirming right away still reports the
        // starting gender.
        String gender = genderArray[select_gender_wheel
                .getCurrentItem()];
        LogUtils.i(TAG, "OnWheelChangedListener gender--" + gender);

        select_pop_confirm_button.setTag(R.id.tag_select_popup_gender, gender);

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
				// Every touch on the root view is consumed, whether or not it closes the dialog.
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

		// Blocks cancelling during the exit animation; dismissPopWindow turns it back on.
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
	 * Restores cancelability for the next show, then calls Dialog's own dismiss, skipping the
	 * animated override.
	 */
	private void dismissPopWindow() {

        setCancelable(true);

		super.dismiss();
	}
}
