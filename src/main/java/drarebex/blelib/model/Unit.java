package drarebex.blelib.model;

/**
 * The band's display units: unitType 0 metric, 1 imperial; timeStyle 0 for 24 hours, 1 for am/pm.
 */
public class Unit {
    private int unitType;
    private int timeStyle;

    public Unit() {
    }

    public Unit(int unitType, int timeStyle) {
        this.unitType = unitType;
        this.timeStyle = timeStyle;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }
}
