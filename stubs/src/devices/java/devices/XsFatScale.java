// Stand-in for the fitness half's body-fat scale ("IF_B2A", see XSScaleBluetoothHelper), played
// through Robolectric's Bluetooth shadows (see BlePeripheral). It only speaks: once the app has
// linked it and switched its notifications on, a weighing sends live weights (0380: weight and
// pounds in tenths, division and unit, "aa" once steady) and then the impedance (0382), in the
// frame layout of the app's CommandFactory, from the weight and impedance it is given.
package devices;

import java.util.UUID;

import drarebex.blelib.device.scale.cloudblelib.command.CommandFactory;
import drarebex.blelib.utils.HexUtil;

public class XsFatScale extends BlePeripheral {

    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public XsFatScale(String mac) {
        super("IF_B2A", mac, new byte[]{0x00, 0x01}, SERVICE, NOTIFY, WRITE);
    }

    /** A weighing of kg with this impedance (ohm). */
    public void weigh(double kg, int impedance) {
        int tenths = (int) Math.round(kg * 10);
        int lb = (int) Math.round(tenths / 0.4535924);
        send("0380", String.format("%04x%04x1100", tenths - 3, lb));
        send("0380", String.format("%04x%04x11aa", tenths, lb));
        send("0382", String.format("%04x%04x000000%04x", tenths, lb, impedance));
    }

    @Override
    protected void onWrite(byte[] value) {
        // the scale takes no commands
    }

    private void send(String funCode, String data) {
        notifyApp(HexUtil.hexStringToBytes(CommandFactory.buildCommand(funCode, data)));
    }
}
