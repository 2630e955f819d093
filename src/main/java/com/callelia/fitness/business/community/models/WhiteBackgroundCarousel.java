package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.graphics.Color;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.ModelView;

/**
 * Horizontal carousel on a white background, for rows shown on the gray feed page.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class WhiteBackgroundCarousel extends Carousel {

    public WhiteBackgroundCarousel(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }
}
