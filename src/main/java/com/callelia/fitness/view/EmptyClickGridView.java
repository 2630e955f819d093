package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ScrollGridView that reports a tap on its blank part, where no cell is (for example the
 * rest of a row of pictures), so that the tap can open what the whole item opens.
 */
public class EmptyClickGridView extends ScrollGridView {

    public interface OnTouchBlankPositionListener {
        void onTouchBlank(MotionEvent event);
    }

    private OnTouchBlankPositionListener onTouchBlankPositionListener;

    public EmptyClickGridView(Context context) {
        super(context);
    }

    public EmptyClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        this.onTouchBlankPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchBlankPositionListener != null && isEnabled()
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                onTouchBlankPositionListener.onTouchBlank(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
