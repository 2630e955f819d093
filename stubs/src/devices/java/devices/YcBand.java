// Stand-in for a YC smart band as drarebex.blelib's YCProtocolUtils speaks to it, played through
// Robolectric's Bluetooth shadows (see BlePeripheral). Every frame is built with the app's own
// YCProtocolUtils.frame ([group][key][length][payload][CRC]). It keeps what the app sets (group 1:
// time, unit, user, alarms, target, notice switches...), answers each set and control with status
// 0, answers queries (group 2) with its firmware, battery and today's totals (02 05), and the
// history queries with a start (00), data packets and an end (FF): the stored nights (02 17) and
// the steps of the asked span in entries of at most 255 steps (02 06). Reminders (04 01) are kept,
// decoded, for the test to read. Its values come from what the test gives it.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.utils.HexUtil;

public class YcBand extends BlePeripheral {

    static final UUID SERVICE = UUID.fromString("be940000-7333-be46-b7ae-689e71722bd5");
    static final UUID NOTIFY = UUID.fromString("be940003-7333-be46-b7ae-689e71722bd5");
    static final UUID WRITE = UUID.fromString("be940001-7333-be46-b7ae-689e71722bd5");
    static final int ENTRIES_A_PACKET = 10;
    /** A history read goes out a frame this many milliseconds apart, at the pace of the band's radio. */
    public static final long FRAME_MILLIS = 250;

    /** A reminder the band showed: its type (1 call, 2 text message, 4 and up the chat apps) and text. */
    public static class Reminder {
        public final int type;
        public final String text;

        Reminder(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    private final BandDays days = new BandDays();
    private final List<Reminder> reminders = new ArrayList<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** The frames of the running history read sent so far, -1 outside one. */
    private int paced = -1;
    /** The last payload the app set under each key of group 1 (01 time, 03 user, 0B notices...). */
    public final Map<Integer, byte[]> settings = new HashMap<>();

    /** deviceId is the id the band advertises (vendor, model 1730-1749, serial, in hex). */
    public YcBand(String name, String mac, String deviceId) {
        super(name, mac, HexUtil.hexStringToBytes(deviceId), SERVICE, NOTIFY, WRITE);
    }

    /** The day's steps, one value a quarter hour from midnight. */
    public YcBand steps(Calendar day, int... quarters) {
        days.day(day).quarters = quarters;
        return this;
    }

    /** The night that ends on the day at 07:00: light, then deep, then light again. */
    public YcBand sleep(Calendar day, int lightMinutes, int deepMinutes) {
        days.day(day).night = new int[]{BandDays.LIGHT, lightMinutes / 2, BandDays.DEEP, deepMinutes,
                BandDays.LIGHT, lightMinutes - lightMinutes / 2};
        days.day(day).sent = false;
        return this;
    }

    public List<Reminder> reminders() {
        return reminders;
    }

    /** Joins the app's chunks by the frame's length field and answers each whole frame. */
    @Override
    protected void onWrite(byte[] value) {
        received.write(value, 0, value.length);
        byte[] all = received.toByteArray();
        int start = 0;
        while (all.length - start >= 4) {
            int length = (all[start + 2] & 0xff) | (all[start + 3] & 0xff) << 8;
            if (all.length - start < 4 + length + 2) {
                break;
            }
            byte[] payload = new byte[length];
            System.arraycopy(all, start + 4, payload, 0, length);
            answer(all[start] & 0xff, all[start + 1] & 0xff, payload);
            start += 4 + length + 2;
        }
        received.reset();
        received.write(all, start, all.length - start);
    }

    private void answer(int group, int key, byte[] payload) {
        switch (group) {
            case 0x01:
                settings.put(key, payload);
                send(group, key, 0);
                break;
            case 0x02:
                query(key, payload);
                break;
            case 0x04:
                reminders.add(new Reminder(payload[0] & 0xff, new String(payload, 1, payload.length - 1, StandardCharsets.UTF_8)));
                send(group, key, 0);
                break;
            default:
                send(group, key, 0);
                break;
        }
    }

    private void query(int key, byte[] payload) {
        switch (key) {
            case 0x01:
                send(0x02, key, 1, 0);
                break;
            case 0x04:
                send(0x02, key, 80);
                break;
            case 0x05: {
                int steps = days.day(Calendar.getInstance()).steps();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                u24(out, steps);
                out.write(0);
                out.write(0);
                out.write(0);
                u24(out, BandDays.metres(steps));
                u24(out, BandDays.kcal(steps));
                send(0x02, key, out.toByteArray());
                break;
            }
            case 0x06:
                history(u32(payload, 0), u32(payload, 4));
                break;
            case 0x17:
                nights();
                break;
            default:
                send(0x02, key, 0);
                break;
        }
    }

    /**
     * Each quarter's steps between the two times, in entries of at most 255 steps a minute apart,
     * each stamped at the end of its minute (the app's day runs from 00:00:01, see SportActivity).
     */
    private void history(int from, int to) {
        paced = 0;
        send(0x02, 0x06, 0);
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        int entries = 0;
        for (BandDays.Day d : days.days) {
            for (int q = 0; q < d.quarters.length; q++) {
                int left = d.quarters[q];
                for (int minute = 0; left > 0; minute++) {
                    Calendar time = (Calendar) d.date.clone();
                    time.add(Calendar.MINUTE, q * 15 + minute + 1);
                    int seconds = YCProtocolUtils.secondsSince2000(time);
                    int steps = Math.min(left, 255);
                    left -= steps;
                    if (seconds < from || seconds > to) {
                        continue;
                    }
                    u32(packet, seconds);
                    packet.write(steps);
                    u16(packet, BandDays.metres(steps));
                    packet.write(0);
                    packet.write(BandDays.kcal(steps));
                    packet.write(1);
                    u32(packet, 0);
                    if (++entries % ENTRIES_A_PACKET == 0) {
                        send(0x02, 0x06, packet.toByteArray());
                        packet.reset();
                    }
                }
            }
        }
        if (packet.size() > 0) {
            send(0x02, 0x06, packet.toByteArray());
        }
        send(0x02, 0x06, 0xFF);
        paced = -1;
    }

    /** The nights not sent yet, one record each: a 20-byte head and 8 bytes a segment. */
    private void nights() {
        paced = 0;
        send(0x02, 0x17, 0);
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        for (BandDays.Day d : days.days) {
            if (d.night.length == 0 || d.sent) {
                continue;
            }
            d.sent = true;
            Calendar at = d.sleepStart();
            int start = YCProtocolUtils.secondsSince2000(at);
            int all = d.minutes(BandDays.DEEP) + d.minutes(BandDays.LIGHT) + d.minutes(BandDays.AWAKE);
            u16(packet, 0);
            u16(packet, 20 + 8 * d.night.length / 2);
            u32(packet, start);
            u32(packet, start + all * 60);
            u16(packet, d.count(BandDays.LIGHT));
            u16(packet, d.count(BandDays.DEEP));
            u16(packet, d.minutes(BandDays.DEEP));
            u16(packet, d.minutes(BandDays.LIGHT));
            for (int i = 0; i < d.night.length; i += 2) {
                packet.write(d.night[i] == BandDays.AWAKE ? 0xF1 : d.night[i] == BandDays.LIGHT ? 0xF2 : 0xF3);
                u32(packet, YCProtocolUtils.secondsSince2000(at));
                u24(packet, d.night[i + 1] * 60);
                at.add(Calendar.MINUTE, d.night[i + 1]);
            }
        }
        if (packet.size() > 0) {
            send(0x02, 0x17, packet.toByteArray());
        }
        send(0x02, 0x17, 0xFF);
        paced = -1;
    }

    private void send(int group, int key, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        send(group, key, bytes);
    }

    private void send(int group, int key, byte[] payload) {
        notifyApp(YCProtocolUtils.frame(group, key, payload), paced < 0 ? 0 : paced++ * FRAME_MILLIS);
    }

    private static int u32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    private static void u16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void u24(ByteArrayOutputStream out, int value) {
        u16(out, value & 0xffff);
        out.write((value >> 16) & 0xff);
    }

    private static void u32(ByteArrayOutputStream out, int value) {
        u16(out, value & 0xffff);
        u16(out, (value >> 16) & 0xffff);
    }
}
