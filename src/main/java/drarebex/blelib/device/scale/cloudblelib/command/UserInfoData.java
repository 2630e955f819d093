/*
 * Holds one user record reported by the scale, which initField decodes from fixed positions in the
 * data hex.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public class UserInfoData extends BaseCommandData {
    int total;
    int num;
    String pin;
    int age;
    int sex;
    int height;
    int activity;
    int weight;

    UserInfoData(Command.CommandType commandType, String data) {
        super(commandType, data);
    }

    @Override
    void initField() {
        // total and num take one byte each, and pin stays as its four raw hex characters. age,
        // sex, height and activity also take one byte each, and weight takes two bytes, from
        // characters 16 to 20.
        total = getHexValue(0, 2);
        num = getHexValue(2, 4);
        pin = getStringValue(4, 8);
        age = getHexValue(8, 10);
        sex = getHexValue(10, 12);
        height = getHexValue(12, 14);
        activity = getHexValue(14, 16);
        weight = getHexValue(16, 20);
    }

    public int getTotal() {
        return total;
    }

    public int getNum() {
        return num;
    }

    public String getPin() {
        return pin;
    }

    public int getWeight() {
        return weight;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getActivity() {
        return activity;
    }

    public int getSex() {
        return sex;
    }
}
