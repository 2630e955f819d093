/*
 * Builds one reply row in code: a divider line, a TextView for a preset question and an EditText
 * for a custom reply, stacked vertically. setIsEdit sets which of the two is visible and which one
 * getText reads. The row starts in text mode with a grey question. The owner learns through
 * OnEditTextFocusListener when the input gains focus, and can drop that focus with clearEditFocus
 * or clearFocus.
 */
package com.callelia.fitness.business.messagecenter.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

/**
 * 自动回复设置中的一行：预设问题（文字）或自定义回复（输入框），上方有一条分隔线。
 */
public class AutoReplyQuestionView extends LinearLayout {

    public interface OnEditTextFocusListener {
        void onFocus();
    }

    private final View lineView;
    private final TextView questionText;
    private final EditText editText;
    /**
     * Kept in step with the visibility by setIsEdit; getText relies on it to choose which widget
     * to read.
     */
    private boolean isEdit;
    private OnEditTextFocusListener onEditTextFocusListener;

    public AutoReplyQuestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 15dp converted to pixels for the screen density, for example 45px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        lineView = new View(context);
        lineView.setBackgroundColor(getResources().getColor(R.color.hint_text_color_grey));
        // A height of 1 is in pixels, not dp, so the divider stays one pixel thick on every
        // screen.
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        questionText = new TextView(context);
        questionText.setPadding(padding, padding, padding, padding);
        // setTextSize takes sp, so unlike the padding it needs no conversion.
        questionText.setTextSize(15);
        addView(questionText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setPadding(padding, padding, padding, padding);
        editText.setTextSize(15);
        // Starts hidden to match isEdit being false.
        editText.setVisibility(GONE);
        // Only a gain of focus is reported; losing focus is ignored, and nothing happens when no
        // listener is set.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && onEditTextFocusListener != null) {
                onEditTextFocusListener.onFocus();
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A new row starts in the unselected grey.
        greyText();
    }

    /** true 时显示输入框（自定义回复），否则显示问题文字 */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        editText.setVisibility(isEdit ? VISIBLE : GONE);
        questionText.setVisibility(isEdit ? GONE : VISIBLE);
    }

    public void setQuestionText(String text) {
        questionText.setText(text);
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public void setEditHintText(String hint) {
        editText.setHint(hint);
    }

    /** 当前行的内容：输入框的文字或问题文字 */
    public String getText() {
        // Text left in the hidden widget is ignored. After setIsEdit(false), typed input is no
        // longer returned even though the EditText still holds it.
        return (isEdit ? editText.getText() : questionText.getText()).toString();
    }

    public void hideLineView() {
        lineView.setVisibility(GONE);
    }

    /** 选中：主色 */
    public void highLightText() {
        // Only the question text is recoloured; the EditText keeps its own colour.
        questionText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /** 未选中：灰色 */
    public void greyText() {
        questionText.setTextColor(getResources().getColor(R.color.text_annotation));
    }

    public void clearEditFocus() {
        editText.clearFocus();
    }

    @Override
    public void clearFocus() {
        // Clears the EditText's focus as well as the layout's own.
        super.clearFocus();
        editText.clearFocus();
    }

    public void setOnEditTextFocusListener(OnEditTextFocusListener listener) {
        this.onEditTextFocusListener = listener;
    }
}
