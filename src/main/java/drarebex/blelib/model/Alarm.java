package drarebex.blelib.model;

import java.io.Serializable;

/**
 * One band alarm slot (0 to 7): its label, time "HH:mm", the repeat mask as eight bits of text and
 * its kind. Kept serialized in the alarm list setting.
 */
public class Alarm implements Serializable {
    private int alarmId;
    private String name;
    private String time = "08:00";
    private String repeat = "00000000";
    private int type;

    public Alarm() {
    }

    public Alarm(int alarmId, String name, String time, String repeat, int type) {
        this.alarmId = alarmId;
        this.name = name;
        this.time = time;
        this.repeat = repeat;
        this.type = type;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hour of "HH:mm".
     */
    public int getHour() {
        return Integer.parseInt(time.split(":")[0].trim());
    }

    public int getMinute() {
        return Integer.parseInt(time.split(":")[1].trim());
    }

    /**
     * The repeat text read as a binary byte, "10000011" giving 0x83.
     */
    public int getRepeatByte() {
        return Integer.parseInt(repeat, 2);
    }
}
