// Stand-in for the cloud BLE body-fat scale (drarebex.blelib.device.scale.cloudblelib), played
// through Robolectric's Bluetooth shadows (see BlePeripheral). It keeps the users the app stores
// on it (04 add or update, 05 delete, 09 list), opens a session for the PIN the app names (03,
// answered with its user capacity) and, when weighed, sends live weights (80) and then the finished
// measurement (82) for the session's user, or with no session open for the kept user whose weight
// is nearest. Body composition comes from the weight, the impedance
// and the user's age, sex and height through CSBiasAPI. Every frame is built with the app's own
// CommandFactory, so the scale and the app agree on the layout and the checksum.
package devices;

import chipsea.bias.v331.CSBiasAPI;

import drarebex.blelib.device.scale.cloudblelib.command.Command;
import drarebex.blelib.device.scale.cloudblelib.command.CommandFactory;
import drarebex.blelib.utils.HexUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CloudScale extends BlePeripheral {

    static final UUID SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    static final int MAX_USERS = 8;

    /** One user the scale stores: age, sex (0 woman, 1 man), height in cm, unit, weight in 0.1 kg. */
    static class User {
        int age, sex, height, activity, unit, weight;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final StringBuilder received = new StringBuilder();
    private String sessionPin;

    /**
     * deviceId is the id the scale advertises and the app binds (vendor, model, serial in hex, e.g.
     * "0001110200000001" for a fat scale of model 1102).
     */
    public CloudScale(String name, String mac, String deviceId) {
        super(name, mac, HexUtil.hexStringToBytes(deviceId), SERVICE, NOTIFY, WRITE);
    }

    /** The PINs of the users the app stored on the scale. */
    public java.util.Set<String> pins() {
        return users.keySet();
    }

    /** A weighing of kg with this impedance (ohm) by the user of the open session. */
    public void weigh(double kg, int impedance) {
        weigh(kg, impedance, false);
    }

    /** The same weighing, but the finished measurement's checksum is spoilt on the way. */
    public void weighWithBadChecksum(double kg, int impedance) {
        weigh(kg, impedance, true);
    }

    private void weigh(double kg, int impedance, boolean spoil) {
        int tenths = (int) Math.round(kg * 10);
        User user = sessionPin == null ? nearest(tenths) : users.get(sessionPin);
        int unit = user == null ? 0 : user.unit + 1;
        // live weights: one still settling, then the steady one
        send("8000", hex2(tenths - 3) + hex2(toLbTenths(tenths - 3)) + "1" + Integer.toHexString(unit) + "00");
        send("8000", hex2(tenths) + hex2(toLbTenths(tenths)) + "1" + Integer.toHexString(unit) + "aa");
        int fat = 0, moisture = 0, muscle = 0, bone = 0, bmr = 0;
        if (user != null) {
            CSBiasAPI.CSBiasV331Resp body = CSBiasAPI.cs_bias_v331(user.sex, user.age, user.height, tenths, 4,
                    0, 0, 0, 0, 0, impedance * 10, 0, 0, 0, 0, 0, 0);
            if (body.result == CSBiasAPI.RESULT_OK) {
                fat = (int) Math.round(body.data.bfp * 10);
                moisture = (int) Math.round(body.data.tbw * 1000 / kg);
                muscle = (int) Math.round(body.data.slm * 1000 / kg);
                bone = (int) Math.round(body.data.bmc * 1000 / kg);
                bmr = (int) body.data.bmr;
            }
        }
        // live (00), taken 0 s ago, division 1 (tenths), no heart rate (ff)
        String frame = CommandFactory.buildCommand("8200", "00" + "00000000" + hex2(tenths) + hex2(fat) + hex2(moisture)
                + hex2(muscle) + hex2(bone) + hex2(bmr) + hex2(impedance) + "01" + "ff");
        if (spoil) {
            int last = Integer.parseInt(frame.substring(frame.length() - 2), 16);
            frame = frame.substring(0, frame.length() - 2) + String.format("%02x", (last + 1) & 0xff);
        }
        notifyApp(HexUtil.hexStringToBytes(frame));
    }

    /** With no session open, the kept user whose weight is nearest the weighing's (null when none is kept). */
    private User nearest(int tenths) {
        User nearest = null;
        for (User u : users.values()) {
            if (nearest == null || Math.abs(u.weight - tenths) < Math.abs(nearest.weight - tenths)) {
                nearest = u;
            }
        }
        return nearest;
    }

    private static int toLbTenths(int kgTenths) {
        return (int) Math.round(kgTenths / 0.4535924);
    }

    /** Joins the app's chunks by the frame's length byte and answers each whole frame. */
    @Override
    protected void onWrite(byte[] value) {
        received.append(HexUtil.bytesToHexString(value).toLowerCase());
        while (received.length() >= 10) {
            int length = Integer.parseInt(received.substring(8, 10), 16) * 2;
            if (received.length() < length) {
                return;
            }
            Command command = new Command(received.substring(0, length));
            received.delete(0, length);
            answer(command.getFunCode().substring(0, 2), command.getDataCode());
        }
    }

    private void answer(String request, String data) {
        switch (request) {
            case "03": {
                sessionPin = data.substring(0, 4).toUpperCase();
                send("8300", hex1(MAX_USERS) + sessionPin);
                break;
            }
            case "04": {
                User user = new User();
                user.age = Integer.parseInt(data.substring(4, 6), 16);
                user.sex = Integer.parseInt(data.substring(6, 8), 16);
                user.height = Integer.parseInt(data.substring(8, 10), 16);
                user.activity = Integer.parseInt(data.substring(10, 12), 16);
                user.unit = Integer.parseInt(data.substring(12, 14), 16);
                user.weight = Integer.parseInt(data.substring(14, 18), 16);
                String pin = data.substring(0, 4).toUpperCase();
                if (users.containsKey(pin) || users.size() < MAX_USERS) {
                    users.put(pin, user);
                    send("8400", pin);
                }
                break;
            }
            case "05": {
                String pin = data.substring(0, 4).toUpperCase();
                if (users.remove(pin) != null) {
                    send("8500", pin);
                }
                break;
            }
            case "09": {
                if (users.isEmpty()) {
                    send("8900", "0000" + "0000" + "00000000" + "0000");
                }
                int num = 0;
                for (Map.Entry<String, User> e : users.entrySet()) {
                    User u = e.getValue();
                    send("8900", hex1(users.size()) + hex1(++num) + e.getKey() + hex1(u.age) + hex1(u.sex)
                            + hex1(u.height) + hex1(u.activity) + hex2(u.weight));
                }
                break;
            }
            case "06":
            case "07":
                if ("07".equals(request)) {
                    users.clear();
                }
                send(String.format("%02x00", Integer.parseInt(request, 16) + 0x80), "");
                break;
            default:
                break;
        }
    }

    private void send(String funCode, String data) {
        notifyApp(HexUtil.hexStringToBytes(CommandFactory.buildCommand(funCode, data)));
    }

    private static String hex1(int value) {
        return String.format("%02x", value & 0xff);
    }

    private static String hex2(int value) {
        return String.format("%04x", value & 0xffff);
    }
}
