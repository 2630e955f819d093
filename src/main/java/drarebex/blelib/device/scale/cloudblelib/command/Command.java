package drarebex.blelib.device.scale.cloudblelib.command;

import drarebex.blelib.utils.HexUtil;

/**
 * One whole frame from the scale, as CommandFactory collects it: header "100000c5", a length byte
 * (the frame's size in bytes), a two-byte function code whose first byte tells the reply kind,
 * the payload and a checksum byte, the low byte of the sum of the bytes from the length to the
 * end of the payload.
 */
public class Command extends BaseCommand {

    /**
     * The reply kinds, by the first byte of the function code. The app sends the same code less
     * 0x80 (see CommandFactory.buildCommand).
     */
    public enum CommandType {
        COMMAND_TYPE_80_TEMP_WEIGHT("80"),
        COMMAND_TYPE_82_FINAL_WEIGHT("82"),
        COMMAND_TYPE_83_SYNC("83"),
        COMMAND_TYPE_84_UPDATE_USER("84"),
        COMMAND_TYPE_85_DELETE_USER("85"),
        COMMAND_TYPE_86_CLEAR_HISTORY("86"),
        COMMAND_TYPE_87_RESET("87"),
        COMMAND_TYPE_89_QUERY_ALL_USER("89"),
        COMMAND_TYPE_UNKNOWN("");

        public final String code;

        CommandType(String code) {
            this.code = code;
        }

        /**
         * The code the app sends for this kind, "89" giving "09".
         */
        public String requestCode() {
            return String.format("%02x", Integer.parseInt(code, 16) - 0x80);
        }

        static CommandType of(String funCode) {
            for (CommandType type : values()) {
                if (!type.code.isEmpty() && funCode.toLowerCase().startsWith(type.code)) {
                    return type;
                }
            }
            return COMMAND_TYPE_UNKNOWN;
        }
    }

    /**
     * Payload size in hex chars of one user record in a 89 reply; longer payloads are weights with
     * segment impedances.
     */
    static final int USER_RECORD_LENGTH = 20;

    private final String hex;
    private CommandType commandType;
    private BaseCommandData commandData;

    public Command(String hex) {
        this.hex = hex.toLowerCase();
        initCommand(this.hex);
        commandType = CommandType.of(funCode);
        try {
            switch (commandType) {
                case COMMAND_TYPE_80_TEMP_WEIGHT:
                    commandData = new TempWeightData(commandType, dataCode);
                    break;
                case COMMAND_TYPE_82_FINAL_WEIGHT:
                    commandData = new FinalWeightData(commandType, dataCode);
                    break;
                case COMMAND_TYPE_89_QUERY_ALL_USER:
                    commandData = dataCode.length() <= USER_RECORD_LENGTH
                            ? new UserInfoData(commandType, dataCode)
                            : new FinalWeightCsbiasData(commandType, dataCode);
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // A payload too short or not hex leaves the command without data; verify() fails it.
            commandData = null;
            commandType = CommandType.COMMAND_TYPE_UNKNOWN;
        }
    }

    @Override
    protected String initHeadCode(String hex) {
        return hex.substring(0, 8);
    }

    @Override
    protected String initFunCode(String hex) {
        return hex.substring(10, 14);
    }

    @Override
    protected String initDataCode(String hex) {
        return hex.substring(14, hex.length() - 2);
    }

    @Override
    protected String initCheckCode(String hex) {
        return hex.substring(hex.length() - 2);
    }

    /**
     * True when the checksum matches and the reply kind is known; weight replies must also carry
     * their data.
     */
    public boolean verify() {
        if (commandType == CommandType.COMMAND_TYPE_UNKNOWN) {
            return false;
        }
        int sum = HexUtil.getHexValue(hex.substring(8, hex.length() - 2)) & 0xff;
        if (sum != Integer.parseInt(checkCode, 16)) {
            return false;
        }
        switch (commandType) {
            case COMMAND_TYPE_80_TEMP_WEIGHT:
            case COMMAND_TYPE_82_FINAL_WEIGHT:
            case COMMAND_TYPE_89_QUERY_ALL_USER:
                return commandData != null;
            default:
                return true;
        }
    }

    public CommandType getCommandType() {
        return commandType;
    }

    public BaseCommandData getCommandData() {
        return commandData;
    }

    /**
     * The payload as bytes, for the reply listeners.
     */
    public byte[] getDataBytes() {
        return HexUtil.hexStringToBytes(dataCode);
    }

    @Override
    public String toString() {
        return "Command{" + hex + ", " + commandType + '}';
    }
}
