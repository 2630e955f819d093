// Part of the stand-in for Android-PickerView (com.bigkoo, not served by the registry): a bottom
// dialog that shows the custom layout above a row of Android NumberPicker wheels, each with its
// label, and closes with dismiss.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    final Context context;
    final LinearLayout wheels;
    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    BasePickerView(Builder<?> builder) {
        context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            android.view.View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Whatever isDialog sets, the picker always shows in a Dialog at the bottom of the window,
        // unlike the library, which by default attaches the picker to the activity's decor view
        // and uses a dialog only when asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(BasePickerView.this);
        });
    }

    /** Adds a wheel, followed by its label when there is one. */
    NumberPicker addWheel(String label, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        wheels.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            wheels.addView(text);
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getmDialog() {
        return dialog;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Hands the wheels' current choice to the select listener. */
    public abstract void returnData();

    /** The options both builders take; look-only ones are kept but not applied. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final Context context;
        int layoutRes;
        CustomListener customListener;
        boolean dialogMode;

        Builder(Context context) {
            this.context = context;
        }

        public B setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return (B) this;
        }

        public B isDialog(boolean isDialog) {
            dialogMode = isDialog;
            return (B) this;
        }

        /**
         * isCenterLabel and every look-only setter below it ignore their argument in this stub,
         * unlike the library, which applies the given colour, size, typeface, background or parent
         * view.
         */
        public B isCenterLabel(boolean center) {
            return (B) this;
        }

        public B setLabelInterval(int interval) {
            return (B) this;
        }

        public B setDividerColor(int color) {
            return (B) this;
        }

        public B setTypeface(android.graphics.Typeface typeface) {
            return (B) this;
        }

        public B setLabelSize(int size) {
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            return (B) this;
        }

        public B setBackgroundId(int color) {
            return (B) this;
        }

        public B setDecorView(ViewGroup decorView) {
            return (B) this;
        }
    }
}
