// Stand-in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil, not served by
// the registry): told which point was selected, by a tap or by highlightValue.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
