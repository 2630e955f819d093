/*
 * Builds outgoing hex frames and reassembles incoming BLE packets into whole frames. receiveValue
 * appends each packet's hex to a buffer until it holds a frame that starts with "100000c5" and
 * matches its own length field. The frame is then wrapped in a Command and kept only if verify()
 * passes and it differs from the previous frame. Accepted frames collect in a copy-on-write list,
 * which getCommands returns and clear empties.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import drarebex.blelib.utils.HexUtil;

public class CommandFactory {

    Command currentCommand;
    String lastCommand;
    StringBuffer sb = new StringBuffer();
    int length = -1;

    public static String buildCommand(String funCode, String data) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("100000c5");
        // The length field is (16 + number of data characters) / 2, written in hex and padded to
        // two digits. For example, data "0102" gives (16 + 4) / 2 = 10, written "0a".
        String hex = Integer.toHexString((16 + data.length()) / 2);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        buffer.append(hex).append("").append(funCode).append("").append(data);
        // The checksum covers the length, function code and data, but not the fixed prefix.
        int sum = HexUtil.getHexValue(hex + "" + funCode + "" + data);
        // Only the low 8 bits of the sum are kept, so 0x12c becomes 0x2c and is written "2c".
        hex = String.format("%02x", sum & 0xff);
        buffer.append(hex);
        return buffer.toString();
    }

    volatile List<Command> commands = new CopyOnWriteArrayList<Command>();

    public synchronized void receiveValue(byte[] value) {
        String hex = HexUtil.bytesToHexString(value);
        sb.append(hex);
        if (sb.length() > 10 && "100000c5".equals(sb.substring(0, 8).toLowerCase())) {
            // The length field counts bytes, so it is doubled to compare with the number of hex
            // characters: "0a" means a 20-character frame.
            length = Integer.valueOf(sb.toString().substring(8, 10), 16) * 2;
            if (sb.length() == length) {
                if (!sb.toString().equals(lastCommand)) {
                    Command command = new Command(sb.toString());
                    if (command.verify()) {
                        addCommand(command);
                    }
                }
                lastCommand = sb.toString();
                sb.setLength(0);
                length = -1;
            } else if (sb.length() > length && showNumber(sb.toString(), "100000c5") == 1) {
                if (!sb.substring(0, length).equals(lastCommand)) {
                    Command command = new Command(sb.substring(0, length));
                    if (command.verify()) {
                        addCommand(command);
                    }
                }
                lastCommand = sb.substring(0, length);
                sb.setLength(0);
                length = 0;
            } else if (showNumber(sb.toString(), "100000c5") > 1) {
                sb.setLength(0);
                length = 0;
            }
        } else {
            // Runs when the buffer holds at most 10 characters or does not begin with the header,
            // so a first packet of five bytes or fewer is discarded.
            sb.setLength(0);
            length = 0;
        }
    }

    synchronized void addCommand(Command command) {
        if (commands == null) {
            commands = new CopyOnWriteArrayList<Command>();
        }
        commands.add(command);
    }

    public int showNumber(String str, String find) {
        int count = 0;
        int index = 0;
        // Only str is lower-cased, so find must be passed in lower case. Matches are counted
        // without overlap.
        while ((index = (str.toLowerCase()).indexOf(find, index)) != -1) {
            index = index + find.length();
            count++;
        }
        return count;
    }

    public List<Command> getCommands() {
        // After clear() the field is null, and callers then get a fresh empty list that is not
        // linked to this factory.
        if (commands == null) {
            return new ArrayList<Command>();
        }
        return commands;
    }

    public Command getCommand() {
        return currentCommand;
    }

    public synchronized void clear() {
        if (commands != null) {
            commands.clear();
            commands = null;
        }
    }

}
