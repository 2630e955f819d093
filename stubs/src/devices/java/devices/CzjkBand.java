// Stand-in for a CZJK smart band (CZ and the first YC models) as drarebex.blelib's
// CZJKProtocolUtils speaks to it, played through Robolectric's Bluetooth shadows (see
// BlePeripheral). Frames are [kind][command][data]: it keeps what the app sets (kind 3: time, user,
// unit, alarms...) and answers with the same kind and command and status 0; it answers queries
// (kind 2) with its firmware (02 01, in ASCII), battery (02 05, in the sixth byte) and today's
// totals (02 07: steps, distance, calories of three bytes each, low first); reminders (kind 4, in
// numbered frames) are kept, decoded, for the test to read. Its values come from what the test
// gives it.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import drarebex.blelib.utils.HexUtil;

public class CzjkBand extends BlePeripheral {

    static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");

    /** Its battery in percent (answer 02 05, in the frame's sixth byte) and firmware version (02 01, in ASCII). */
    private static final int BATTERY = 80;
    private static final String FIRMWARE = "1.0.2";

    private final BandDays days = new BandDays();
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    /** The last data the app set under each command of kind 3 (01 time, 03 user, 04 unit...). */
    public final Map<Integer, byte[]> settings = new HashMap<>();
    /** The reminders shown: their type (1 text message, 2 call, 4 and up the chat apps), title and content. */
    public final List<String[]> reminders = new ArrayList<>();

    /** deviceId is the id the band advertises (vendor, model 1734, 1735, 1740 or 1741, serial, in hex). */
    public CzjkBand(String name, String mac, String deviceId) {
        super(name, mac, HexUtil.hexStringToBytes(deviceId), SERVICE, NOTIFY, WRITE);
    }

    /** The day's steps, one value a quarter hour from midnight. */
    public CzjkBand steps(Calendar day, int... quarters) {
        days.day(day).quarters = quarters;
        return this;
    }

    @Override
    protected void onWrite(byte[] v) {
        int kind = v[0] & 0xff;
        int command = v[1] & 0xff;
        switch (kind) {
            case 0x02:
                if (command == 0x07) {
                    int steps = days.day(Calendar.getInstance()).steps();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(0x02);
                    out.write(0x07);
                    u24(out, steps);
                    u24(out, 0);
                    u24(out, BandDays.metres(steps));
                    u24(out, BandDays.kcal(steps));
                    notifyApp(out.toByteArray());
                } else if (command == 0x05) {
                    notifyApp(new byte[]{0x02, 0x05, 0, 0, 0, (byte) BATTERY});
                } else if (command == 0x01) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(0x02);
                    out.write(0x01);
                    out.write(FIRMWARE.getBytes(StandardCharsets.US_ASCII), 0, FIRMWARE.length());
                    notifyApp(out.toByteArray());
                } else {
                    notifyApp(new byte[]{0x02, (byte) command, 1});
                }
                return;
            case 0x03:
                settings.put(command, Arrays.copyOfRange(v, 2, v.length));
                break;
            case 0x04:
                text.write(v, 3, v.length - 3);
                if ((v[2] & 0x80) == 0) {
                    return; // more of the text follows
                }
                String[] fields = new String(text.toByteArray(), StandardCharsets.UTF_8).split("\0", -1);
                reminders.add(new String[]{String.valueOf(command), fields[0], fields.length > 1 ? fields[1] : ""});
                text.reset();
                break;
            default:
                break;
        }
        notifyApp(new byte[]{(byte) kind, (byte) command, 0});
    }

    private static void u24(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
    }
}
