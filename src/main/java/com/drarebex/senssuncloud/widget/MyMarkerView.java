/*
 * The super constructor inflates the given layout; the constructor then searches it depth-first
 * for the first TextView. For each highlighted entry, refreshContent writes the entry's y value
 * with one decimal, using the English locale so the decimal mark is a dot whatever the device
 * language.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * The bubble over the selected point of a weight chart: the layout's text view shows the point's
 * value with one decimal.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = firstText(this);
    }

    /**
     * Searches children in child order, depth first, and returns the first TextView found. It
     * returns null when the layout has none, and refreshContent then leaves the text alone.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            tvContent.setText(String.format(Locale.ENGLISH, "%.1f", e.getY()));
        }
        // The library's own refresh runs after the text is set, so it works with the new value.
        super.refreshContent(e, highlight);
    }
}
