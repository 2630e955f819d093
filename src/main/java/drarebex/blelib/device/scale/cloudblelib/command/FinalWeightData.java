package drarebex.blelib.device.scale.cloudblelib.command;

/**
 * A finished measurement (reply 82). Flag "00" is a live reading, "ff" asks the app to refresh and
 * any other flag is a stored reading taken time seconds ago. Body values are in tenths except bmr;
 * division and heart rate read 0xff as -1 (none).
 */
public class FinalWeightData extends BaseCommandData {
    String flag;
    long time;
    int kgWeight;
    int fat;
    int moisture;
    int muscles;
    int bone;
    int bmr;
    Integer division;
    Integer heartRate;

    FinalWeightData(Command.CommandType commandType, String data) {
        super(commandType, data);
    }

    @Override
    void initField() {
        flag = getStringValue(0, 2);
        time = Long.parseLong(getStringValue(2, 10), 16);
        kgWeight = getHexValue(10, 14);
        fat = getHexValue(14, 18);
        moisture = getHexValue(18, 22);
        muscles = getHexValue(22, 26);
        bone = getHexValue(26, 30);
        bmr = getHexValue(30, 34);
        zuKang = getHexValue(34, 38);
        division = orNone(getHexValue(38, 40));
        heartRate = orNone(getHexValue(40, 42));
    }

    static Integer orNone(int value) {
        return value == 0xff ? -1 : value;
    }

    public String getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    public int getKgWeight() {
        return kgWeight;
    }

    public int getFat() {
        return fat;
    }

    public int getMoisture() {
        return moisture;
    }

    public int getMuscles() {
        return muscles;
    }

    public int getBone() {
        return bone;
    }

    public int getBmr() {
        return bmr;
    }

    public Integer getDivision() {
        return division;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "FinalWeightData{flag=" + flag + ", time=" + time + ", kgWeight=" + kgWeight + ", fat=" + fat
                + ", moisture=" + moisture + ", muscles=" + muscles + ", bone=" + bone + ", bmr=" + bmr
                + ", zuKang=" + zuKang + ", division=" + division + ", heartRate=" + heartRate + '}';
    }
}
