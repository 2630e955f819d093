// Stand-in for MPAndroidChart's LineDataProvider (com.github.mikephil, not served by the
// registry): the chart that holds line data, as a fill formatter sees it.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
