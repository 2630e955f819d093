// Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil, not served by the registry):
// gives the y value down (or up) to which a line's fill is drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
