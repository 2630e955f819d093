/*
 * Shows a full-width banner below an anchor view that does not take focus. It slides in from the
 * top, and it slides out before the window is removed. The message is either plain text or HTML
 * whose img tags point to drawable resources. Success messages use green, hide the close button
 * and schedule their own slide-out after 2000 ms. Error messages use red and keep the close
 * button. The close button, closePopWinow and the success timer all start dismissAnimation. Its
 * end callback on this class calls super.dismiss(), so the window is removed only once the
 * slide-out has finished.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

public class CommonToastPopWindow extends PopupWindow implements View.OnClickListener, Animation.AnimationListener {
	private Activity activity;
	View mMenuView;

	private Animation showAnimation;
	private Animation dismissAnimation;

	private TextView hint_text;
	private ImageView close_img;
	private View background_view;

	private static int green = Color.parseColor("#19D972");
	private static int red = Color.parseColor("#ff5b7e");

	View mDropDownView;

	/**
	 * Holds the anchor and runnable for a pending success auto-dismiss, so that a later show can
	 * cancel them before that runnable fires.
	 */
	private View autoDismissAnchor;
	private Runnable autoDismissRunnable;

	Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// The img src must be a decimal integer resource id. Any other text makes parseInt
			// throw NumberFormatException while the HTML is parsed.
			int id = Integer.parseInt(source);
			Drawable d = activity.getResources().getDrawable(id);
			// A drawable's bounds start out empty, so without this line the inline image would be
			// drawn at zero size.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			return d;
		}
	};

	public CommonToastPopWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		initView();
		setListener();
	}

	@SuppressLint("InflateParams")
	private void initView() {

		dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_top);
		showAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_top);
		// Only the slide-out animation is routed to this class's onAnimationEnd. That is why the
		// end of that animation, and not the show animation, removes the window.
		dismissAnimation.setAnimationListener(this);

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_toast, null);
		hint_text = (TextView) mMenuView.findViewById(R.id.hint_text);
		close_img = (ImageView) mMenuView.findViewById(R.id.close_img);
		background_view = mMenuView.findViewById(R.id.background_view);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);

		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体不获取焦点
		this.setFocusable(false);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	private void setListener() {
		close_img.setOnClickListener(this);

		showAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.close_img:
			// This only starts the slide-out. The window stays attached until onAnimationEnd calls
			// super.dismiss().
			mMenuView.startAnimation(dismissAnimation);
			break;
		}
	}

	public void closePopWinow() {

		// The guard means that a call made while nothing is shown starts no animation and so never
		// reaches onAnimationEnd.
		if (this.isShowing()) {
			mMenuView.startAnimation(dismissAnimation);
		}

	}

	@Override
	public void showAsDropDown(View anchor) {
		mDropDownView = anchor;
		// This cancels any success timer still pending from an earlier toast. Example: a success
		// toast is followed within 2000 ms by an error toast. Without this step, the old runnable
		// would slide the error toast away.
		if (autoDismissAnchor != null) {
			autoDismissAnchor.removeCallbacks(autoDismissRunnable);
			autoDismissAnchor = null;
		}
		super.showAsDropDown(mDropDownView);
		// The slide-in starts after super has attached the window, so the content view is on
		// screen when it animates.
		mMenuView.startAnimation(showAnimation);

	}

	public void showMsgWithColor(String msg, View anchor, int bgcolor) {

		if (TextUtils.isEmpty(msg) || anchor == null) {
			return;
		}
		// The null tag handler means HTML tags that Html does not know are skipped rather than
		// handled.
		hint_text.setText(Html.fromHtml(msg, imageGetter, null));
		background_view.setBackgroundColor(bgcolor);
		close_img.setVisibility(View.VISIBLE);
		showAsDropDown(anchor);
	}

	public void showSuccessMsg(final String msg, final View anchor) {

		if (TextUtils.isEmpty(msg) || anchor == null) {
			return;
		}
		hint_text.setText(msg);
		background_view.setBackgroundColor(green);
		close_img.setVisibility(View.GONE);
		showAsDropDown(anchor);

		// This is set after showAsDropDown, because showAsDropDown clears autoDismissAnchor and
		// would otherwise forget this timer.
		autoDismissAnchor = anchor;
		autoDismissRunnable = new Runnable() {

			@Override
			public void run() {
				mMenuView.startAnimation(dismissAnimation);
			}
		};
		// Posting on the anchor ties the timer to that view's message queue, which is also where
		// showAsDropDown removes it.
		anchor.postDelayed(autoDismissRunnable, 2000);

	}

	public void showErrorMsg(String msg, View anchor) {

		if (TextUtils.isEmpty(msg) || anchor == null) {
			return;
		}
		hint_text.setText(msg);
		background_view.setBackgroundColor(red);
		close_img.setVisibility(View.VISIBLE);
		showAsDropDown(anchor);

	}

	public void showErrorMsgWithImg(String msg, View anchor) {

		if (TextUtils.isEmpty(msg) || anchor == null) {
			return;
		}
		hint_text.setText(Html.fromHtml(msg, imageGetter, null));
		background_view.setBackgroundColor(red);
		close_img.setVisibility(View.VISIBLE);
		showAsDropDown(anchor);

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This calls PopupWindow.dismiss directly, because this class does not override dismiss().
		super.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
