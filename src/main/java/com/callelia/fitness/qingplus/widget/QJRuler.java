package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.callelia.fitness.view.scaleruler.BaseRulerView;
import com.drarebex.senssuncloud.R;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

/**
 * The ruler of the weight, girth and target screens. It counts in whole scale units between
 * minScale and maxScale; a unit is worth factor (0.1 by default: scale 624 is 62.4). The
 * callback hears the scale under the pointer while the user moves the ruler. Factor and range
 * can be set in the layout (qj_factor, qj_minScale, qj_maxScale) or in code.
 */
public class QJRuler extends BaseRulerView {

    private float factor = 0.1f;
    private int minScale = 0;
    private int maxScale = 2000;
    private RulerCallback callback;

    public QJRuler(Context context) {
        this(context, null);
    }

    public QJRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QJRuler);
            factor = a.getFloat(R.styleable.QJRuler_qj_factor, factor);
            minScale = a.getInt(R.styleable.QJRuler_qj_minScale, minScale);
            maxScale = a.getInt(R.styleable.QJRuler_qj_maxScale, maxScale);
            a.recycle();
        }
        refreshRuler();
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;
        invalidate();
    }

    public void setMinScale(int minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
    }

    /** Applies the range set by setMinScale and setMaxScale. */
    public void refreshRuler() {
        setTickRange(minScale, maxScale);
    }

    /** Puts the pointer on the scale (a whole number of units); the callback is not told. */
    public void setCurrentScale(float scale) {
        setTickRange(minScale, maxScale);
        setTick(scale, false);
    }

    @Override
    protected String label(int tick) {
        return RulerStringUtil.resultValueOf(tick, factor);
    }

    @Override
    protected void onTickChanged(int tick) {
        if (callback != null) {
            callback.onScaleChanging(tick);
        }
    }
}
