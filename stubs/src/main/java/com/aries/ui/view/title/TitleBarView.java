// Stand-in for aries' TitleBarView (com.aries.ui, not served by the registry): a title bar with a
// status-bar strip above it, a left (back) text, a main title with room for centre actions, a
// right text, and a divider below; texts, icons and clicks are set by the screens.
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final View statusView;
    private final TextView leftText;
    private final TextView titleMain;
    private final TextView rightText;
    private final LinearLayout centerLayout;
    private final View divider;
    private int actionPadding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusView = new View(context);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight()));
        FrameLayout main = new FrameLayout(context);
        addView(main, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        leftText = text(main, Gravity.START | Gravity.CENTER_VERTICAL);
        leftText.setText("‹");
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        centerLayout = new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        main.addView(centerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleMain = new TextView(context);
        titleMain.setTextColor(Color.parseColor("#333333"));
        titleMain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleMain.setSingleLine();
        centerLayout.addView(titleMain);
        rightText = text(main, Gravity.END | Gravity.CENTER_VERTICAL);
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
    }

    private TextView text(FrameLayout parent, int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setCompoundDrawablePadding(dp(4));
        view.setPadding(dp(12), 0, dp(12), 0);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : dp(24);
    }

    /** The kind of light status bar this device supports: 3 (Android's own, API 23+) or 0. */
    public int getStatusBarModeType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
    }

    /** Darkens the status-bar strip with black of this alpha (0-255). */
    public void setStatusAlpha(int alpha) {
        statusView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Lets the activity draw under a translucent status bar, with the strip above the bar taking
     * its height; or, with immersible false, keeps the system bar and hides the strip.
     */
    public void setImmersible(Activity activity, boolean immersible, boolean isTransStatusBar,
                              boolean isPlusNavigationView) {
        if (immersible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(isTransStatusBar ? Color.TRANSPARENT : Color.argb(0x70, 0, 0, 0));
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            statusView.setVisibility(VISIBLE);
        } else {
            statusView.setVisibility(GONE);
        }
    }

    /** For screens with an input at the bottom: the window resizes above the soft keyboard. */
    public void setBottomEditTextControl() {
        if (getContext() instanceof Activity) {
            setBottomEditTextControl((Activity) getContext());
        }
    }

    public void setBottomEditTextControl(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftVisible(boolean visible) {
        leftText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisible(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnLeftTextClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setLeftTextDrawable(int resId) {
        leftText.setText(null);
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightTextDrawable(int resId) {
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMain.setText(text);
        return this;
    }

    public void setTitleMainText(int resId) {
        titleMain.setText(resId);
    }

    public void setTitleMainTextBackgroundResource(int resId) {
        titleMain.setBackgroundResource(resId);
    }

    /** Padding on either side of each action added later. */
    public void setActionPadding(int px) {
        actionPadding = px;
    }

    public void addCenterAction(ViewAction action) {
        View view = action.view;
        view.setPadding(actionPadding, view.getPaddingTop(), actionPadding, view.getPaddingBottom());
        view.setOnClickListener(action.listener);
        centerLayout.addView(view);
    }

    /** The text view at a gravity: Gravity.LEFT, Gravity.RIGHT, or else the main title. */
    public TextView getTextView(int gravity) {
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.START:
                return leftText;
            case Gravity.RIGHT:
            case Gravity.END:
                return rightText;
            default:
                return titleMain;
        }
    }

    /** A view to put in the bar, with its click listener. */
    public class ViewAction {
        final View view;
        final OnClickListener listener;

        public ViewAction(View view, OnClickListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }
}
