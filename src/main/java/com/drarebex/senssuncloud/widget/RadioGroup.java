/*
 * After inflation, listens to every RadioButton at any depth inside it. When one is checked, check
 * walks the whole tree, checks only the buttons with that id and unchecks the rest, then tells the
 * listener if the id changed. Buttons added after inflation are not watched.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit anywhere inside it, also in nested layouts: checking one
 * unchecks the others, and the listener hears the id of the checked one.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Stays NO_ID until check runs, and getCheckedRadioButtonId reports exactly this field.
     */
    private int checkedId = View.NO_ID;
    /**
     * True while check walks the buttons. Checking the target there fires its listener again, and
     * this flag keeps that from calling check a second time.
     */
    private boolean updating;
    private OnCheckedChangeListener listener;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking events are ignored, so only the button that became checked drives the
            // group.
            if (isChecked && !updating) {
                check(button.getId());
            }
        }
    };

    public RadioGroup(Context context) {
        this(context, null);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Buttons are wired once the XML children exist. A group that is not inflated from XML never
     * reaches this, so its buttons are never watched.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watch(this);
    }

    private void watch(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
            } else if (child instanceof ViewGroup) {
                watch((ViewGroup) child);
            }
        }
    }

    /** Checks the button with this id and unchecks every other. */
    public void check(int id) {
        // The flag is set only around the walk; it is cleared before the listener runs, so the
        // listener may call check itself.
        updating = true;
        setChecked(this, id);
        updating = false;
        // Checking the already checked id again updates the buttons but does not notify. Every
        // button whose id matches is checked, so duplicate ids can leave several checked at once.
        if (id != checkedId) {
            checkedId = id;
            if (listener != null) {
                listener.onCheckedChanged(this, id);
            }
        }
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
