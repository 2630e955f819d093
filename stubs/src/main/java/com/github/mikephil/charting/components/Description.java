// Stand-in for MPAndroidChart's Description (com.github.mikephil, not served by the registry): the
// chart's description text, here only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
