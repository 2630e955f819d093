package com.callelia.fitness.view.wheel.widget.adapters;

import android.view.View;

import java.util.List;

/**
 * The month pages of a calendar, one grid view a page. Months are added at either end of the
 * list, so after notifyDataSetChanged every page is placed anew.
 */
public class CalendarPageAdapter extends GuidePagerAdapter {

    public CalendarPageAdapter(List<? extends View> views) {
        super(views);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
