/*
 * A LinearLayout that inflates a single-text layout into itself and acts as a filter option.
 * setChecked stores the flag and at once swaps the text's background drawable and colour, while
 * the text setters and getter pass straight through to the inner TextView.
 */
package com.callelia.fitness.qingplus.widget.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

public class FilterRadioButton extends LinearLayout {

    private Context mContext;
    private View mContentView;
    private TextView mTextView;
    private Resources mResources;
    /**
     * Backs isChecked; it changes only through setChecked, which keeps it in step with the drawn
     * state.
     */
    private boolean mIsCheck;

    public FilterRadioButton(Context context) {
        this(context, null);
    }

    public FilterRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mResources = context.getResources();
        // With attachToRoot true, the layout's children are added to this view and inflate returns
        // this view itself, so mContentView is the button.
        mContentView = LayoutInflater.from(context).inflate(R.layout.filter_radio_button, this, true);
        mTextView = (TextView) mContentView.findViewById(com.hjq.base.R.id.text);
    }

    public void setChecked(boolean isChecked) {
        mIsCheck = isChecked;
        changeUIByChecked(isChecked);
    }

    public boolean isChecked() {
        return mIsCheck;
    }

    /**
     * Checked shows the selected drawable with white text; unchecked shows the unselected drawable
     * with the disabled text colour. Either branch replaces any colour list set earlier through
     * setTextColor.
     */
    private void changeUIByChecked(boolean mIsCheck) {
        mTextView.setBackgroundResource(mIsCheck ? R.drawable.radio_button_filter_selected : R.drawable.radio_button_filter_unselected);
        mTextView.setTextColor(mIsCheck? mResources.getColor(com.hjq.base.R.color.white):mResources.getColor(com.alveren.stcore.R.color.text_disable));
    }

    public void setTextColor(ColorStateList colorList) {
        mTextView.setTextColor(colorList);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);

    }

    public void setText(int text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }
}
