// Stand-in for an IDO smart band as com.solmeza.multi's ProtocolUtils speaks to it, played through
// Robolectric's Bluetooth shadows (see BlePeripheral). Frames are [command][key][data]: it answers
// controls (01), settings (03), binds (04) and notices (05) with their command, key and status 0;
// reads (02) with its battery and firmware, its function table or today's totals; and a health
// sync (08 01) with each day not yet sent: steps with their quarter-hour items (08 02-04), heart
// rate (08 05-07), the night (08 08-0A), then the end (08 FF). The values come from what the test
// gives it (steps, heart, sleep); the notices it is sent are kept, decoded, for the test to read.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import drarebex.blelib.utils.HexUtil;

public class IdoBand extends BlePeripheral {

    static final UUID SERVICE = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("00000af7-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00000af6-0000-1000-8000-00805f9b34fb");

    /** A notice the band showed: its kind (1 call, 2 message), its type and its text fields. */
    public static class Notice {
        public final int kind;
        public final int type;
        public final List<String> fields;

        Notice(int kind, int type, List<String> fields) {
            this.kind = kind;
            this.type = type;
            this.fields = fields;
        }
    }

    private final BandDays days = new BandDays();
    private final List<Notice> notices = new ArrayList<>();
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    private boolean bound;
    private int battery = 80;
    /** The user the app set: year, month, day, weight (0.01 kg), height, sex. */
    public int[] user;

    /** deviceId is the id the band advertises (vendor, model 1744-1747, serial, in hex). */
    public IdoBand(String name, String mac, String deviceId) {
        super(name, mac, HexUtil.hexStringToBytes(deviceId), SERVICE, NOTIFY, WRITE);
    }

    /** The day's steps, one value a quarter hour from midnight. */
    public IdoBand steps(Calendar day, int... quarters) {
        days.day(day).quarters = quarters;
        days.day(day).sent = false;
        return this;
    }

    /** The day's resting heart rate and a reading every quarter hour from midnight. */
    public IdoBand heartRate(Calendar day, int resting, int... quarters) {
        days.day(day).restingHeart = resting;
        days.day(day).heartEveryQuarter = quarters;
        days.day(day).sent = false;
        return this;
    }

    /** The night that ends on the day at 07:00: light, then deep, then light again. */
    public IdoBand sleep(Calendar day, int lightMinutes, int deepMinutes) {
        days.day(day).night = new int[]{BandDays.LIGHT, lightMinutes / 2, BandDays.DEEP, deepMinutes,
                BandDays.LIGHT, lightMinutes - lightMinutes / 2};
        days.day(day).sent = false;
        return this;
    }

    public boolean isBound() {
        return bound;
    }

    public List<Notice> notices() {
        return notices;
    }

    @Override
    protected void onWrite(byte[] v) {
        int command = v[0] & 0xff;
        int key = v[1] & 0xff;
        switch (command) {
            case 0x02:
                read(key);
                return;
            case 0x03:
                if (key == 0x01) {
                    user = new int[]{(v[2] & 0xff) | (v[3] & 0xff) << 8, v[4], v[5], (v[6] & 0xff) | (v[7] & 0xff) << 8, v[8] & 0xff, v[9]};
                }
                break;
            case 0x04:
                bound = key == 0x01;
                break;
            case 0x05:
                text.write(v, 4, v.length - 4);
                if ((v[3] & 0x80) == 0) {
                    return; // more of the text follows
                }
                notices.add(new Notice(key, v[2], Arrays.asList(new String(text.toByteArray(), StandardCharsets.UTF_8).split("\0"))));
                text.reset();
                break;
            case 0x08:
                sync(v[2] == 1);
                return;
            default:
                break;
        }
        notifyApp(new byte[]{(byte) command, (byte) key, 0});
    }

    private void read(int key) {
        switch (key) {
            case 0x01:
                notifyApp(new byte[]{0x02, 0x01, (byte) battery, 0x10, 0x00});
                break;
            case 0x02:
                notifyApp(new byte[]{0x02, 0x02, (byte) 0xff, 0x0f, 0, 0, 0, 0, 5});
                break;
            case 0x03: {
                int steps = days.day(Calendar.getInstance()).steps();
                ByteArrayOutputStream out = frame(0x02, 0x03);
                u32(out, steps);
                u32(out, BandDays.kcal(steps));
                u32(out, BandDays.metres(steps));
                notifyApp(out.toByteArray());
                break;
            }
            default:
                break;
        }
    }

    /** Every day not sent yet (all of them when everything is asked for), then the end. */
    private void sync(boolean everything) {
        notifyApp(new byte[]{0x08, 0x01, 0, 0});
        for (BandDays.Day d : days.days) {
            if (d.sent && !everything) {
                continue;
            }
            d.sent = true;
            int yy = d.date.get(Calendar.YEAR) - 2000, mm = d.date.get(Calendar.MONTH) + 1, dd = d.date.get(Calendar.DAY_OF_MONTH);
            if (d.quarters.length > 0) {
                ByteArrayOutputStream head = frame(0x08, 0x02, yy, mm, dd);
                int steps = d.steps();
                u32(head, steps);
                u16(head, active(d.quarters));
                u16(head, BandDays.kcal(steps));
                u32(head, BandDays.metres(steps));
                notifyApp(head.toByteArray());
                for (int q = 0; q < d.quarters.length; q += 2) {
                    ByteArrayOutputStream items = frame(0x08, 0x03);
                    for (int i = q; i < Math.min(q + 2, d.quarters.length); i++) {
                        u16(items, i * 15);
                        u16(items, d.quarters[i]);
                        items.write(BandDays.kcal(d.quarters[i]));
                        u16(items, BandDays.metres(d.quarters[i]));
                    }
                    notifyApp(items.toByteArray());
                }
                notifyApp(new byte[]{0x08, 0x04});
            }
            if (d.restingHeart > 0) {
                notifyApp(frame(0x08, 0x05, yy, mm, dd, d.restingHeart).toByteArray());
                for (int q = 0; q < d.heartEveryQuarter.length; q += 9) {
                    ByteArrayOutputStream items = frame(0x08, 0x06);
                    for (int i = q; i < Math.min(q + 9, d.heartEveryQuarter.length); i++) {
                        items.write(15);
                        items.write(d.heartEveryQuarter[i]);
                    }
                    notifyApp(items.toByteArray());
                }
                notifyApp(new byte[]{0x08, 0x07});
            }
            if (d.night.length > 0) {
                ByteArrayOutputStream head = frame(0x08, 0x08, yy, mm, dd, d.wakeHour, d.wakeMinute);
                u16(head, d.minutes(BandDays.LIGHT) + d.minutes(BandDays.DEEP));
                u16(head, d.minutes(BandDays.LIGHT));
                u16(head, d.minutes(BandDays.DEEP));
                head.write(d.count(BandDays.LIGHT));
                head.write(d.count(BandDays.DEEP));
                head.write(d.count(BandDays.AWAKE));
                notifyApp(head.toByteArray());
                ByteArrayOutputStream items = frame(0x08, 0x09);
                for (int i = 0; i < d.night.length; i += 2) {
                    // an item holds at most 255 minutes; a longer segment takes several
                    for (int left = d.night[i + 1]; left > 0; left -= 255) {
                        if (items.size() >= MAX_NOTIFICATION) {
                            notifyApp(items.toByteArray());
                            items = frame(0x08, 0x09);
                        }
                        items.write(Math.min(left, 255));
                        items.write(d.night[i]);
                    }
                }
                notifyApp(items.toByteArray());
                notifyApp(new byte[]{0x08, 0x0A});
            }
        }
        notifyApp(new byte[]{0x08, (byte) 0xFF});
    }

    private static int active(int[] quarters) {
        int minutes = 0;
        for (int q : quarters) {
            minutes += q > 0 ? 15 : 0;
        }
        return minutes;
    }

    private static ByteArrayOutputStream frame(int command, int key, int... bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(command);
        out.write(key);
        for (int b : bytes) {
            out.write(b);
        }
        return out;
    }

    private static void u16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void u32(ByteArrayOutputStream out, int value) {
        u16(out, value & 0xffff);
        u16(out, (value >> 16) & 0xffff);
    }
}
