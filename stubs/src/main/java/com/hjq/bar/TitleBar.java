// Stand-in for hjq's TitleBar (com.hjq.bar, not served by the registry): a bar with a back view on
// the left, the title in the middle and an optional text or icon on the right; clicks go to the
// OnTitleBarListener, and without one the back view goes back.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        leftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        leftView.setText("‹");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        titleView = newText(Gravity.CENTER, pad);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        OnClickListener clicks = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    if (v == leftView && getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                } else if (v == leftView) {
                    listener.onLeftClick(v);
                } else if (v == titleView) {
                    listener.onTitleClick(v);
                } else {
                    listener.onRightClick(v);
                }
            }
        };
        leftView.setOnClickListener(clicks);
        titleView.setOnClickListener(clicks);
        rightView.setOnClickListener(clicks);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(pad * 4);
        }
    }

    private TextView newText(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightIcon(int iconId) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
    }

    public TextView getRightView() {
        return rightView;
    }
}
