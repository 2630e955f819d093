/*
 * Holds one weight reading from the scale. initField decodes the data hex into kg and lb weights,
 * division, unit and a stable flag, while the public constructors set those fields directly.
 * isBroad and isOver change only through their setters, and toString leaves them out.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class TempWeightData extends BaseCommandData {

    TempWeightData(Command.CommandType commandType, String data) {
        super(commandType, data);
    }

    public TempWeightData(Command.CommandType commandType, String data, int kgWeight, int lbWeight, int unit, int division, boolean stable) {
        super(commandType, data);
        this.kgWeight = kgWeight;
        this.lbWeight = lbWeight;
        this.unit = unit;
        this.division = division;
        this.stable = stable;
    }

    int kgWeight;
    int lbWeight;
    int unit;
    int division;
    boolean stable;
    boolean isBroad;
    boolean isOver;

    public TempWeightData(int kgWeight, int lbWeight, int unit, int division, boolean stable) {
        this.kgWeight = kgWeight;
        this.lbWeight = lbWeight;
        this.unit = unit;
        this.division = division;
        this.stable = stable;
    }

    @Override
    public String toString() {
        return "TempWeightData{" +
                "kgWeight=" + kgWeight +
                ", lbWeight=" + lbWeight +
                ", unit=" + unit +
                ", division=" + division +
                ", stable=" + stable +
                '}';
    }

    @Override
    void initField() {
        // Fields sit at fixed positions in the data hex: two bytes of kg weight, two bytes of lb
        // weight, one nibble each for division and unit, then a byte that is "aa" when the reading
        // is stable. For example, "01f4044c12aa" gives kg 500, lb 1100, division 1, unit 2 and
        // stable true.
        kgWeight = Integer.valueOf(getStringValue(0, 4), 16);
        lbWeight = Integer.valueOf(getStringValue(4, 8), 16);
        division = Integer.valueOf(getStringValue(8, 9), 16);
        unit = Integer.valueOf(getStringValue(9, 10), 16);
        if ("aa".equals(getStringValue(10, 12))) {
            stable = true;
        } else {
            stable = false;
        }
    }

    public boolean isStable() {
        return stable;
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }

    public int getKgWeight() {
        return kgWeight;
    }

    public int getLbWeight() {
        return lbWeight;
    }

    public int getUnit() {
        return unit;
    }

    public int getDivision() {
        return division;
    }

    public boolean isBroad() {
        return isBroad;
    }

    public void setBroad(boolean broad) {
        isBroad = broad;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }
}
