package drarebex.blelib.device.scale.cloudblelib.command;

/**
 * The payload of one scale reply, read from its hex text. Positions are hex-char positions in the
 * payload.
 */
public abstract class BaseCommandData {
    Command.CommandType commandType;
    String data;
    /**
     * Impedance of the reading, 0 when the scale measured none.
     */
    int zuKang;

    BaseCommandData() {
    }

    BaseCommandData(Command.CommandType commandType, String data) {
        this.commandType = commandType;
        this.data = data;
        initField();
    }

    abstract void initField();

    String getStringValue(int start, int end) {
        return data.substring(start, end);
    }

    int getHexValue(int start, int end) {
        return Integer.valueOf(data.substring(start, end), 16);
    }

    public Command.CommandType getCommandType() {
        return commandType;
    }

    public String getData() {
        return data;
    }

    public int getZuKang() {
        return zuKang;
    }

    public void setZuKang(int zuKang) {
        this.zuKang = zuKang;
    }
}
