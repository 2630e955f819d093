/*
 * Shows a bottom-anchored dialog where the user picks a value on a wheel filled from the
 * weight_quantity string array, and hands the pick to the caller through the confirm button's tag.
 * The constructor preselects the wheel entry equal to the given string. It writes the parsed
 * integer into the tag under R.id.tag_select_popup_weight once at once and again on every wheel
 * change, so the caller's click listener can always read it. show() and dismiss() slide the
 * content in and out. dismiss() delays the real close by 400 ms and clears isShowing, which the
 * outside-tap handler checks.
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

public class SelectWeightDialog extends Dialog {

    public static final String TAG = "SelectHeightDialog";
	private View mMenuView;

	/**
	 * Dialog的title UI控件
	 */
	private TextView select_pop_title_textView;
	
	private Button select_pop_confirm_button;
	private Button select_pop_cancel_button;
	private String[] weightIntegerArray;
	
	private WheelView select_weight_integer_wheel;
	
	private ArrayWheelAdapter<String> weightAdapter;
	

	/**
	 * True while the dialog is meant to be open; dismiss() clears it so taps above the header
	 * during the exit animation do not start a second dismiss.
	 */
	private boolean isShowing = true;

	/**
	 * A single listener instance is shared by both the confirm and the cancel button.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    @SuppressLint("InflateParams")
	public SelectWeightDialog(Activity context, String title,String wight, android.view.View.OnClickListener itemsOnClick) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_weight_pop_window, null);
		
		select_pop_title_textView = (TextView)mMenuView.findViewById(R.id.select_pop_title_textView);
		select_pop_title_textView.setText(title);

		select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
		select_pop_cancel_button = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);
		
		select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	
		 // 设置滚动控件
        weightIntegerArray = context.getResources().getStringArray(R.array.weight_quantity);
        select_weight_integer_wheel = (WheelView) mMenuView.findViewById(R.id.select_weight_integer_wheel);
		
		select_weight_integer_wheel.setVisibleItems(5);
		weightAdapter = new ArrayWheelAdapter<String>(context, weightIntegerArray);
		select_weight_integer_wheel.setViewAdapter(weightAdapter);
		
		// 根据传入的体重判断默认选项
		for(int i = 0; i < weightIntegerArray.length; i++){	
			// The loop does not stop at a match, so with duplicate entries the last one wins; with
			// no match the wheel's current item is left as it was. The wheel and the adapter are
			// given the same index to keep them in step.
			if(weightIntegerArray[i].equals(wight)){
				select_weight_integer_wheel.setCurrentItem(i);
				weightAdapter.setCurrentItem(i);
			}
		}

        select_weight_integer_wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Every array entry must be an integer string, or Integer.parseInt throws here and
                // in the initial read below.
                int selected = Integer.parseInt(weightIntegerArray[select_weight_integer_wheel.getCurrentItem()]);
                LogUtils.i(TAG, "OnWheelChangedListener height--" + selected);

                select_pop_confirm_button.setTag(R.id.tag_select_popup_weight, selected);
                weightAdapter.setCurrentItem(newValue);
            }
        });
        // Sets the tag before any scrolling, so confirming right away still yields a value: for
        // wight "60" found at index i, the tag holds 60.
        int selected = Integer.parseInt(weightIntegerArray[select_weight_integer_wheel.getCurrentItem()]);
        LogUtils.i(TAG, "OnWheelChangedListener height--" + selected);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_weight, selected);


		// 设置事件
		select_pop_confirm_button.setOnClickListener(itemsOnClick);

		// 设置AlertDialog的内容View
		this.setContentView(mMenuView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the dialog window as wide as the screen.
        lp.width = Utils.getScreenWidth(context);// 宽度
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
		// 触摸事件
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if(isShowing){
					// The root view is taken to fill the area above the header bar, so a finger
					// lifted above the bar's top edge counts as a tap outside. Only ACTION_UP
					// acts, and returning true consumes every touch on the root.
					int headerBarTop = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
	                int y = (int) event.getY();
	                
	                if (event.getAction() == MotionEvent.ACTION_UP) {
	                    if (y < headerBarTop) {
	                    	dismiss();
	                    }
	                }
				}
				return true;
			}
		});
	}
	
	/**
	 * 功能：设置PopWindow的titleview
	 * @param title
	 */
	public void setTitle(String title){
		select_pop_title_textView.setText(title);
	}
	
	@Override
	public void show(){
		// Reset here so a dialog reopened after dismiss() responds to outside taps again.
		isShowing = true;
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
		mMenuView.startAnimation(animation);
		super.show();
	}

    @Override
    public void dismiss() {
        // Only starts the slide-out. Cancelling is blocked meanwhile, and the real close runs
        // through dismissPopWindow() after a fixed 400 ms that is not tied to the animation's own
        // duration. The Handler posts to the looper of the calling thread.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        mMenuView.startAnimation(animation);
        // 退出动画期间禁止取消，动画结束后再真正关闭
        this.setCancelable(false);
        isShowing = false;
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                SelectWeightDialog.this.dismissPopWindow();
            }
        }, 400);
    }

    /**
     * Restores cancelability for the next show() and calls Dialog.dismiss() directly, which skips
     * the animated override.
     */
    private void dismissPopWindow() {
        this.setCancelable(true);
        super.dismiss();
    }
}
