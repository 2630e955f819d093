/*
 * An Epoxy Carousel shown as a vertical grid, full width and wrapping its height. The spanCount
 * model prop sets the number of columns.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class VerticalGridCarousel extends Carousel {
    @ModelProp
    public void setSpanCount(int spanCount) {
        // Builds a new GridLayoutManager on every call. For example, a count of 3 lays the models
        // out three per row, top to bottom.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
    }

    public VerticalGridCarousel(Context context) {
        super(context);
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        // Ignores the argument and always passes false.
        super.setFocusableInTouchMode(false);
    }
}
