package drarebex.blelib.device.smartband.ycblelib;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;

import drarebex.blelib.device.smartband.BandLink;
import drarebex.blelib.model.Alarm;
import drarebex.blelib.model.DoNotDisturb;
import drarebex.blelib.model.LongSit;
import drarebex.blelib.model.Unit;

/**
 * The YC band protocol. Every frame, both ways, is [group][key][length, 2 bytes low first]
 * [payload][CRC-16/CCITT of all before it, low first]. Group 1 sets, group 2 queries, group 3
 * controls and group 4 pushes reminders; the band answers with the same group and key and speaks
 * first with group 5. Each frame from the band goes on EventBus as a Bundle whose string array,
 * one hex byte an entry, is "Command" for answers and events, or "Mess" for the data packets of a
 * history sync (group 2, keys 06 and 17, longer than the one-byte status).
 */
public class YCProtocolUtils extends BandLink {

    static final int GROUP_SET = 0x01;
    static final int GROUP_GET = 0x02;
    static final int GROUP_CONTROL = 0x03;
    static final int GROUP_REMIND = 0x04;

    static final int KEY_HISTORY_SPORT = 0x06;
    static final int KEY_HISTORY_SLEEP = 0x17;

    private static YCProtocolUtils instance;

    /**
     * The bound band's model id, as stored for it ("1734", "1736"...); models differ in how they
     * show reminders and what their history holds.
     */
    public String ModeId = "";

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private YCProtocolUtils() {
    }

    public static synchronized YCProtocolUtils getInstance() {
        if (instance == null) {
            instance = new YCProtocolUtils();
        }
        return instance;
    }

    public void connect(String mac, String modelID) {
        ModeId = modelID == null ? "" : modelID;
        connectLink(mac);
    }

    public void setTime(int year, int month, int day, int hour, int minute, int second) {
        send(GROUP_SET, 0x01, year, month, day, hour, minute, second);
    }

    public void setUnit(Unit unit) {
        send(GROUP_SET, 0x02, unit.getUnitType(), unit.getTimeStyle());
    }

    /**
     * Sex 0 woman, 1 man; height and stride in cm, weight in kg.
     */
    public void setUserInfo(int age, int height, int weight, int sex, int stride) {
        send(GROUP_SET, 0x03, height, weight, sex, age, stride);
    }

    public void setAlarm(Alarm alarm) {
        send(GROUP_SET, 0x04, alarm.getAlarmId(), alarm.getType(), alarm.getHour(), alarm.getMinute(), alarm.getRepeatByte());
    }

    /**
     * A daily target of this type (0 steps), four bytes low first.
     */
    public void setTarget(int type, int value) {
        send(GROUP_SET, 0x05, type, value & 0xff, (value >> 8) & 0xff, (value >> 16) & 0xff, (value >> 24) & 0xff);
    }

    /**
     * 0 left wrist, 1 right wrist.
     */
    public void setHandChange(int hand) {
        send(GROUP_SET, 0x0A, hand);
    }

    /**
     * Which reminders the band shows: each mask is eight bits of text, one bit a kind.
     */
    public void setNoticeSwitch(boolean on, String mask, String mask2, int mode) {
        send(GROUP_SET, 0x0B, on ? 1 : 0, Integer.parseInt(mask, 2), Integer.parseInt(mask2, 2), mode);
    }

    /**
     * Tells the band the phone runs Android (0).
     */
    public void setPhoneSystem() {
        send(GROUP_SET, 0x0C, 0);
    }

    public void setBind() {
        send(GROUP_SET, 0x0D, 1);
    }

    public void setUnBind() {
        send(GROUP_SET, 0x0D, 0);
    }

    public void setUPHandGesture(boolean on) {
        send(GROUP_SET, 0x0F, on ? 1 : 0);
    }

    public void getFW() {
        send(GROUP_GET, 0x01);
    }

    public void getElectricity() {
        send(GROUP_GET, 0x04);
    }

    /**
     * Today's totals so far: steps, distance and calories (answer 02 05).
     */
    public void getLiveData() {
        send(GROUP_GET, 0x05);
    }

    /**
     * The sport records between the two times; the band answers 02 06 "00", sends the records as
     * data packets and ends with 02 06 "FF".
     */
    public void getHisData(Calendar start, Calendar end) {
        int from = secondsSince2000(start);
        int to = secondsSince2000(end);
        send(GROUP_GET, KEY_HISTORY_SPORT, from & 0xff, (from >> 8) & 0xff, (from >> 16) & 0xff, (from >> 24) & 0xff,
                to & 0xff, (to >> 8) & 0xff, (to >> 16) & 0xff, (to >> 24) & 0xff);
    }

    public void getUPHandGesture() {
        send(GROUP_GET, 0x0F);
    }

    /**
     * The stored nights, as getHisData but with key 17.
     */
    public void getSleepsData() {
        send(GROUP_GET, KEY_HISTORY_SLEEP);
    }

    /**
     * Makes the band vibrate so it can be found.
     */
    public void findBle() {
        send(GROUP_CONTROL, 0x01);
    }

    /**
     * Back to factory settings.
     */
    public void RESET() {
        send(GROUP_CONTROL, 0x02);
    }

    public void setLongSit(LongSit longSit) {
        int interval = longSit.getInterval();
        send(GROUP_CONTROL, 0x05, longSit.getStartHour(), longSit.getStartMinute(), longSit.getEndHour(),
                longSit.getEndMinute(), interval & 0xff, (interval >> 8) & 0xff, longSit.repeatByte());
    }

    public void setHeartRateAuto(boolean on) {
        send(GROUP_CONTROL, 0x06, on ? 1 : 0);
    }

    public void setDoNotDisturb(DoNotDisturb doNotDisturb) {
        send(GROUP_CONTROL, 0x08, doNotDisturb.isOpen() ? 1 : 0, doNotDisturb.getStartHour(),
                doNotDisturb.getStartMinute(), doNotDisturb.getEndHour(), doNotDisturb.getEndMinute());
    }

    /**
     * A reminder of this kind (1 call, 2 text message, 4 and up the chat apps); the text holds its
     * fields, each ended by "\0".
     */
    public void Remind(int type, String text) {
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        byte[] payload = new byte[bytes.length + 1];
        payload[0] = (byte) type;
        System.arraycopy(bytes, 0, payload, 1, bytes.length);
        send(frame(GROUP_REMIND, 0x01, payload));
    }

    public void Remind(int type, String title, String content) {
        Remind(type, title + content);
    }

    @Override
    protected void onLinkDown() {
        synchronized (received) {
            received.reset();
        }
    }

    /**
     * Frames may come in several notifications; they are joined by their length field and dropped
     * when the CRC does not match.
     */
    @Override
    protected void onFrame(byte[] value) {
        synchronized (received) {
            received.write(value, 0, value.length);
            byte[] all = received.toByteArray();
            int start = 0;
            while (all.length - start >= 4) {
                int length = (all[start + 2] & 0xff) | ((all[start + 3] & 0xff) << 8);
                int size = 4 + length + 2;
                if (all.length - start < size) {
                    break;
                }
                int crc = crc16(all, start, 4 + length);
                int got = (all[start + 4 + length] & 0xff) | ((all[start + 5 + length] & 0xff) << 8);
                if (crc == got) {
                    post(hexArray(all, start, start + 4 + length), all[start] & 0xff, all[start + 1] & 0xff, length);
                }
                start += size;
            }
            received.reset();
            received.write(all, start, all.length - start);
        }
    }

    private void post(String[] hex, int group, int key, int length) {
        Bundle bundle = new Bundle();
        boolean history = group == GROUP_GET && (key == KEY_HISTORY_SPORT || key == KEY_HISTORY_SLEEP) && length != 1;
        bundle.putStringArray(history ? "Mess" : "Command", hex);
        EventBus.getDefault().post(bundle);
    }

    private void send(int group, int key, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        send(frame(group, key, bytes));
    }

    public static byte[] frame(int group, int key, byte[] payload) {
        byte[] out = new byte[4 + payload.length + 2];
        out[0] = (byte) group;
        out[1] = (byte) key;
        out[2] = (byte) payload.length;
        out[3] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, out, 4, payload.length);
        int crc = crc16(out, 0, 4 + payload.length);
        out[out.length - 2] = (byte) crc;
        out[out.length - 1] = (byte) (crc >> 8);
        return out;
    }

    /**
     * CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF.
     */
    static int crc16(byte[] bytes, int from, int count) {
        int crc = 0xffff;
        for (int i = from; i < from + count; i++) {
            crc ^= (bytes[i] & 0xff) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xffff;
        }
        return crc;
    }

    /**
     * The band counts time in seconds from 2000-01-01 00:00 local time.
     */
    public static int secondsSince2000(Calendar time) {
        Calendar base = Calendar.getInstance();
        base.clear();
        base.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        return (int) ((time.getTimeInMillis() - base.getTimeInMillis()) / 1000);
    }
}
