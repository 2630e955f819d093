// Stand-in for hjq's MessageDialog (com.hjq.dialog, not served by the registry): a title, a
// message and confirm and cancel buttons (a null text leaves a button out); a click closes the
// dialog and tells the listener.
package com.hjq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

public final class MessageDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence confirm = "确定";
        private CharSequence cancel = "取消";
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setConfirm(CharSequence confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog create() {
            final BaseDialog dialog = new BaseDialog(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setMinimumWidth(pad * 16);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, pad, Color.BLACK);
                titleView.setTextSize(18);
                box.addView(titleView);
            }
            box.addView(text(message, pad, Color.DKGRAY));
            LinearLayout buttons = new LinearLayout(context);
            if (cancel != null) {
                buttons.addView(button(cancel, pad, Color.GRAY, dialog, false),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (confirm != null) {
                buttons.addView(button(confirm, pad, Color.parseColor("#FF6A4C"), dialog, true),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            box.addView(buttons);
            dialog.setContentView(box);
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView text(CharSequence s, int pad, int color) {
            TextView view = new TextView(context);
            view.setText(s);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, 0);
            return view;
        }

        private TextView button(CharSequence s, int pad, int color, final Dialog dialog, final boolean confirm) {
            TextView view = text(s, pad, color);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        if (confirm) listener.onConfirm(dialog);
                        else listener.onCancel(dialog);
                    }
                }
            });
            return view;
        }
    }
}
