package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.drarebex.senssuncloud.R;

/**
 * A panel that slides up from the bottom over a dimmed screen, holding one content view (a
 * record form, a picker). A tap on the dimmed part closes it; dismiss slides it out, close
 * removes it at once (for a screen that is going away).
 */
public class CommonBottomUpPopwindow extends PopupWindow {

    private final FrameLayout root;

    public CommonBottomUpPopwindow(Context context, View contentView) {
        super(context);
        root = new FrameLayout(context);
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.argb(128, 0, 0, 0)));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottomDialogAnimation);
        addContentView(contentView);
    }

    public static CommonBottomUpPopwindow newInstance(Context context, View contentView) {
        return new CommonBottomUpPopwindow(context, contentView);
    }

    /** Puts view in place of the current content. */
    public void addContentView(View view) {
        root.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setClickable(true);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the panel over the window that parent belongs to. */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** Removes the panel at once, with no animation. */
    public void close() {
        setAnimationStyle(0);
        if (isShowing()) {
            update();
        }
        super.dismiss();
        setAnimationStyle(R.style.BottomDialogAnimation);
    }
}
