package drarebex.blelib.device.scale.cloudblelib.command;

/**
 * A finished measurement of an eight-electrode scale (long reply 89): besides weight, fat and
 * moisture it carries the whole-body impedance and one per hand and foot, in tenths of an ohm.
 * Flag and time read as in FinalWeightData; result is the scale's status byte as hex.
 */
public class FinalWeightCsbiasData extends BaseCommandData {
    String flag;
    long time;
    Integer kgWeight;
    int fat;
    int moisture;
    int lHandImpedance;
    int rHandImpedance;
    int lFootImpedance;
    int rFootImpedance;
    int bodyImpedance;
    Integer division;
    String result;

    FinalWeightCsbiasData(Command.CommandType commandType, String data) {
        super(commandType, data);
    }

    @Override
    void initField() {
        flag = getStringValue(0, 2);
        time = Long.parseLong(getStringValue(2, 10), 16);
        kgWeight = getHexValue(10, 14);
        fat = getHexValue(14, 18);
        moisture = getHexValue(18, 22);
        zuKang = getHexValue(22, 26);
        lHandImpedance = getHexValue(26, 30);
        rHandImpedance = getHexValue(30, 34);
        lFootImpedance = getHexValue(34, 38);
        rFootImpedance = getHexValue(38, 42);
        bodyImpedance = getHexValue(42, 46);
        division = FinalWeightData.orNone(getHexValue(46, 48));
        result = getStringValue(48, 50);
    }

    public String getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    public Integer getKgWeight() {
        return kgWeight;
    }

    public int getFat() {
        return fat;
    }

    public int getMoisture() {
        return moisture;
    }

    public int getLHandImpedance() {
        return lHandImpedance;
    }

    public int getRHandImpedance() {
        return rHandImpedance;
    }

    public int getLFootImpedance() {
        return lFootImpedance;
    }

    public int getRFootImpedance() {
        return rFootImpedance;
    }

    public int getBodyImpedance() {
        return bodyImpedance;
    }

    public Integer getDivision() {
        return division;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "FinalWeightCsbiasData{flag=" + flag + ", time=" + time + ", kgWeight=" + kgWeight + ", fat=" + fat
                + ", zuKang=" + zuKang + ", body=" + bodyImpedance + ", division=" + division + ", result=" + result + '}';
    }
}
