// Stand-in for MPAndroidChart's Legend (com.github.mikephil, not served by the registry): the
// chart's legend, here only switched on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
