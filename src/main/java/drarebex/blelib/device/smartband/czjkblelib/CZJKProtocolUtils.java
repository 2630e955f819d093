package drarebex.blelib.device.smartband.czjkblelib;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.List;

import drarebex.blelib.device.smartband.BandLink;
import drarebex.blelib.model.Alarm;
import drarebex.blelib.model.DoNotDisturb;
import drarebex.blelib.model.LongSit;
import drarebex.blelib.model.Unit;

/**
 * The CZJK band protocol. A frame is one notification or write: [kind][command][data...]. The app
 * queries with kind 2 and sets with kind 3, and the band answers with the same kind and command;
 * kind 4 carries reminders and kind 7 is the band speaking first (find phone, music keys). Each
 * frame from the band goes on EventBus as a string array, one hex byte an entry.
 */
public class CZJKProtocolUtils extends BandLink {

    static final int KIND_GET = 0x02;
    static final int KIND_SET = 0x03;
    static final int KIND_REMIND = 0x04;

    /**
     * Text bytes of a reminder in one frame, after kind, type and sequence number.
     */
    static final int REMIND_CHUNK = 17;

    private static CZJKProtocolUtils instance;

    private CZJKProtocolUtils() {
    }

    public static synchronized CZJKProtocolUtils getInstance() {
        if (instance == null) {
            instance = new CZJKProtocolUtils();
        }
        return instance;
    }

    public void connect(String mac) {
        connectLink(mac);
    }

    public void getFW() {
        send(KIND_GET, 0x01);
    }

    public void getElectricity() {
        send(KIND_GET, 0x05);
    }

    /**
     * Today's steps, distance and calories (answer 02 07).
     */
    public void getLiveData() {
        send(KIND_GET, 0x07);
    }

    /**
     * One 02 08 answer an hour; each hour is "yyMMddHH".
     */
    public void getHisData(List<String> hours) {
        for (String hour : hours) {
            send(KIND_GET, 0x08, Integer.parseInt(hour.substring(0, 2)), Integer.parseInt(hour.substring(2, 4)),
                    Integer.parseInt(hour.substring(4, 6)), Integer.parseInt(hour.substring(6, 8)));
        }
    }

    public void getHeartRateMode() {
        send(KIND_GET, 0x16);
    }

    public void getUPHandGesture() {
        send(KIND_GET, 0x17);
    }

    public void getDoNotDisturb() {
        send(KIND_GET, 0x18);
    }

    /**
     * The year counts from 2000; week runs 0 Monday to 6 Sunday.
     */
    public void setTime(int year, int month, int day, int hour, int minute, int second, int week) {
        send(KIND_SET, 0x01, year, month, day, hour, minute, second, week);
    }

    public void setAlarm(Alarm alarm) {
        send(KIND_SET, 0x02, alarm.getAlarmId(), alarm.getHour(), alarm.getMinute(), alarm.getRepeatByte(), alarm.getType());
    }

    /**
     * Sex 0 woman, 1 man; height and stride in cm, weight in kg.
     */
    public void setUserInfo(int age, int height, int weight, int sex, int stride) {
        send(KIND_SET, 0x03, age, height, weight, sex, stride);
    }

    public void setUnit(Unit unit) {
        send(KIND_SET, 0x04, unit.getUnitType(), unit.getTimeStyle());
    }

    public void setBind() {
        send(KIND_SET, 0x05, 1);
    }

    /**
     * Makes the band vibrate so it can be found.
     */
    public void findBle() {
        send(KIND_SET, 0x09);
    }

    /**
     * Restarts the band in its firmware-update mode, where it advertises at its MAC plus one.
     */
    public void OTA() {
        send(KIND_SET, 0x0A);
    }

    public void setHeartRateAuto(boolean on) {
        send(KIND_SET, 0x16, on ? 1 : 0);
    }

    public void setUPHandGesture(boolean on) {
        send(KIND_SET, 0x17, on ? 1 : 0);
    }

    public void setDoNotDisturb(DoNotDisturb doNotDisturb) {
        send(KIND_SET, 0x18, doNotDisturb.isOpen() ? 1 : 0, doNotDisturb.getStartHour(), doNotDisturb.getStartMinute(),
                doNotDisturb.getEndHour(), doNotDisturb.getEndMinute());
    }

    public void setLongSit(LongSit longSit) {
        int interval = longSit.getInterval();
        send(KIND_SET, 0x20, longSit.getStartHour(), longSit.getStartMinute(), longSit.getEndHour(),
                longSit.getEndMinute(), interval & 0xff, (interval >> 8) & 0xff, longSit.repeatByte());
    }

    /**
     * A reminder of this type (1 text message, 2 call, 4 and up the chat apps): title and content,
     * split over numbered frames.
     */
    public void Remind(String title, String content, int type) {
        byte[] text = (title + "\0" + content).getBytes(Charset.forName("UTF-8"));
        int count = Math.max(1, (text.length + REMIND_CHUNK - 1) / REMIND_CHUNK);
        for (int i = 0; i < count; i++) {
            int from = i * REMIND_CHUNK;
            int to = Math.min(text.length, from + REMIND_CHUNK);
            byte[] frame = new byte[3 + Math.max(0, to - from)];
            frame[0] = KIND_REMIND;
            frame[1] = (byte) type;
            // The high bit marks the last frame.
            frame[2] = (byte) (i | (i == count - 1 ? 0x80 : 0));
            if (to > from) {
                System.arraycopy(text, from, frame, 3, to - from);
            }
            send(frame);
        }
    }

    @Override
    protected void onFrame(byte[] value) {
        if (value == null || value.length < 2) {
            return;
        }
        EventBus.getDefault().post(hexArray(value, 0, value.length));
    }

    private void send(int kind, int command, int... data) {
        byte[] frame = new byte[2 + data.length];
        frame[0] = (byte) kind;
        frame[1] = (byte) command;
        for (int i = 0; i < data.length; i++) {
            frame[2 + i] = (byte) data[i];
        }
        send(frame);
    }
}
