// Stand-in for MPAndroidChart's YAxis (com.github.mikephil, not served by the registry): a
// vertical axis; without a fixed range it leaves 10% of room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    @Override
    float spacePercent() {
        return 0.1f;
    }
}
