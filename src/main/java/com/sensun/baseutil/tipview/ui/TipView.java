package com.sensun.baseutil.tipview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensun.baseutil.R;

/**
 * One bar of warning text with an action word (for example "蓝牙没有开启功能受限" / "开启"),
 * shown at the head of a screen while the condition it names holds.
 */
public class TipView extends LinearLayout {

    /** Hears the bar's action word and the state changes that decide whether it shows. */
    public interface OnTipViewListener {
        void onClick(TipView tipView);

        void onTipStatus(TipView tipView);
    }

    private final OnTipViewListener listener;

    public TipView(Context context, String message, String button, OnTipViewListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.baseutil_tip_view, this, true);
        ((TextView) findViewById(R.id.baseutil_tip_message)).setText(message);
        TextView action = findViewById(R.id.baseutil_tip_button);
        action.setText(button);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onClick(this);
            }
        });
        setVisibility(GONE);
    }

    /** Tells the listener that the state behind this tip may have changed. */
    public void notifyStatus() {
        if (listener != null) {
            listener.onTipStatus(this);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }
}
