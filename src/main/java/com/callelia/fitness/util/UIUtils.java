/*
 * Collects view helpers with no shared state: dp-to-pixel conversion, adding a fragment,
 * case-insensitive keyword coloring, soft keyboard detection, fade-in and fade-out animators built
 * on NineOldAndroids, and screen or system bar sizes. The keyboard observer keeps the last
 * measured height inside the listener it registers.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 界面工具类
 */
public class UIUtils {

    /**
     * 软键盘显示/隐藏的回调：h 为键盘高度，visible 为是否显示。
     */
    public interface OnSoftKeyboardChangeListener {
        /**
         * h is in pixels and is 0 when the keyboard is hidden.
         */
        void onSoftKeyBoardChange(int h, boolean visible);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5 → 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // Plain commit throws IllegalStateException once the activity state has been saved, and it
        // runs asynchronously rather than before return.
        transaction.commit();
    }

    /**
     * 把 text 里所有 keyword（不分大小写）标成 color。
     */
    public static SpannableStringBuilder highlight(String text, String keyword, int color) {
        // A null text gives an empty builder with no spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || StringUtils.isEmpty(keyword)) {
            return builder;
        }
        // Both sides are lowercased so matching ignores case, while the indices found are applied
        // to the original text, e.g. "Run" in "run Run" colors 0–3 and 4–7.
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the whole match, so matches never overlap: "aa" in "aaa"
            // colors only 0–2.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return builder;
    }

    /**
     * 监听根布局可见区域的变化，判断软键盘的显示与隐藏；只在状态改变时回调。
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // The listener is not removed here, so it stays for as long as the decor view's tree
        // observer lives.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports, since measured heights are at least
            // 0.
            int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                // Since displayHeight + top = bottom, this is decor height minus the visible
                // bottom, e.g. 2000 − 1200 = 800.
                int keyboardHeight = height - displayHeight - rect.top;
                if (keyboardHeight < 0) {
                    keyboardHeight = 0;
                }
                if (previousKeyboardHeight != keyboardHeight) {
                    // Visibility comes from a ratio, not the height: a visible frame over 80% of
                    // the decor height counts as hidden, e.g. 1140/2000 = 0.57 means the keyboard
                    // is shown.
                    boolean hide = (double) displayHeight / height > 0.8;
                    listener.onSoftKeyBoardChange(keyboardHeight, !hide);
                }
                // Updated on every layout, so the callback fires only when the height changes.
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    /** 面板淡入并显示 */
    public static Animator getWindowInAnimation(final View view) {
        // The caller must start the animator; the view is made visible as it starts so the fade
        // from 0 can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /** 面板淡出后隐藏 */
    public static Animator getWinowOutAnimation(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE after the fade, so the hidden panel takes no layout space and gets no
                // touches.
                view.setVisibility(View.GONE);
            }
        });
        return animator;
    }

    /** 屏幕真实高度（含虚拟按键） */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes system decorations such as the navigation bar, unlike the display
        // metrics size.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimen is absent, giving 0; the value is read
        // from resources whether or not the bar is showing.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
