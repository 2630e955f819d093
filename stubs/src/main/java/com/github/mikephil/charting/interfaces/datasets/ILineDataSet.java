// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil, not served by the registry):
// a line's data set as the chart and its fill formatter see it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getYMin();

    float getYMax();
}
