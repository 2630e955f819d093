/*
 * An ImageView that draws a TooltipOverlayDrawable built from an overlay style and keeps a margin
 * read from that same style, which getLayoutMargins returns.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarebex.senssuncloud.R;

public class TooltipOverlay extends ImageView {
    private int mMargins;

    public TooltipOverlay(Context context) {
        this(context, null);
    }

    public TooltipOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.ToolTipOverlayDefaultStyle);
    }

    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, R.style.ToolTipLayoutDefaultStyle);
    }

    /**
     * The margin is the first attribute of the TooltipOverlay styleable, resolved against
     * overLayStyle and defaulting to 0 px. The TypedArray is recycled once read and must not be
     * used after that.
     */
    private void init(Context context,int overLayStyle){
        setImageDrawable(new TooltipOverlayDrawable(context,overLayStyle));
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(overLayStyle, R.styleable.TooltipOverlay);
        mMargins = styledAttributes
                .getDimensionPixelSize(0, 0);
        styledAttributes.recycle();
    }

    /**
     * Lets a caller choose the overlay style instead of the fixed one the other constructors pass
     * to init.
     */
    public TooltipOverlay(Context context, AttributeSet attrs, int defStyle, int overlayStyle) {
        super(context, attrs, defStyle);
        init(context,overlayStyle);
    }
    public int getLayoutMargins() {
        return mMargins;
    }
}
