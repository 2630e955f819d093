package drarebex.blelib.device.scale.cloudblelib;

import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import drarebex.blelib.device.GattLink;
import drarebex.blelib.device.scale.cloudblelib.command.Command;
import drarebex.blelib.device.scale.cloudblelib.command.CommandFactory;
import drarebex.blelib.device.scale.cloudblelib.command.UserInfoData;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.utils.HexUtil;

/**
 * The cloud scale's BLE protocol: one GATT link to the bound scale, the frames of CommandFactory
 * to it, and its replies about the users it stores. Weight replies reach the BleDeviceListeners as
 * raw notifications.
 */
public class BleCloudProtocolUtils {

    public interface OnConnectState {
        void OnState(boolean isConnect);
    }

    /**
     * The users the scale stores, once all are reported; maxUser is how many it can hold.
     */
    public static abstract class OnAllUsers {
        public void OnShow(ArrayList<SysUserInfo> users, boolean complete) {
        }

        public void OnShow(ArrayList<SysUserInfo> users, boolean complete, int maxUser) {
            OnShow(users, complete);
        }
    }

    /**
     * A reply about one user: flag 1 when it was added or updated, 2 when it was deleted, with the
     * PIN the scale echoes.
     */
    public interface OnUserInfoStatus {
        void OnListener(int flag, String pin);
    }

    static final int MAX_CHUNK = 20;
    static final int DEFAULT_MAX_USER = 8;

    private static BleCloudProtocolUtils instance;

    private final List<OnConnectState> onConnectStates = new CopyOnWriteArrayList<>();
    private final List<OnAllUsers> onAllUsers = new CopyOnWriteArrayList<>();
    private final List<OnUserInfoStatus> onUserInfoStatuses = new CopyOnWriteArrayList<>();
    private final List<BleDeviceListener> bleDeviceListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CommandFactory commandFactory = new CommandFactory();
    private final ArrayList<SysUserInfo> users = new ArrayList<>();
    private int maxUser = DEFAULT_MAX_USER;
    private String modelID;
    private final GattLink link;

    private BleCloudProtocolUtils() {
        link = new GattLink(new GattLink.Callback() {
            @Override
            public void onConnected(String mac) {
                commandFactory.clear();
                for (BleDeviceListener l : bleDeviceListeners) {
                    l.onConnected(mac);
                }
                postState(true);
            }

            @Override
            public void onDisconnected(String mac, int reason) {
                for (BleDeviceListener l : bleDeviceListeners) {
                    l.onDisconnected(mac, reason);
                }
                postState(false);
            }

            @Override
            public void onReceived(String mac, String uuid, byte[] value) {
                for (BleDeviceListener l : bleDeviceListeners) {
                    l.onReceivedValue(mac, uuid, value);
                }
                handleReplies(value);
            }
        });
    }

    public static synchronized BleCloudProtocolUtils getInstance() {
        if (instance == null) {
            instance = new BleCloudProtocolUtils();
        }
        return instance;
    }

    /**
     * BluetoothProfile.STATE_CONNECTED (2) once the link is ready, otherwise another state.
     */
    public int isConnect() {
        return link.getState();
    }

    /**
     * Links the scale with this MAC; modelID is kept for the scale's model.
     */
    public void Connect(String mac, String modelID) {
        this.modelID = modelID;
        if (link.getState() == BluetoothProfile.STATE_CONNECTED && mac.equals(link.getMac())) {
            return;
        }
        link.connect(mac);
    }

    public String getModelID() {
        return modelID;
    }

    public void Disconnect() {
        link.disconnect();
    }

    /**
     * Ends the link at once.
     */
    public void stopSDK() {
        link.close();
    }

    /**
     * Ends the link and forgets every listener, as on logout.
     */
    public void Close() {
        link.close();
        onConnectStates.clear();
        onAllUsers.clear();
        onUserInfoStatuses.clear();
        bleDeviceListeners.clear();
    }

    /**
     * Opens a session for the user with this PIN and sets the scale's clock (seconds, UTC).
     */
    public void SendDataCommun(String pin) {
        send(Command.CommandType.COMMAND_TYPE_83_SYNC.requestCode() + "00", pin + clock());
    }

    /**
     * The same for scales that report segment impedances: they answer with long 89 replies.
     */
    public void SendDataCommun2(String pin) {
        send(Command.CommandType.COMMAND_TYPE_83_SYNC.requestCode() + "01", pin + clock());
    }

    /**
     * Stores or updates a user: sex 0 woman, 1 man; height in cm; the unit the scale shows; weight
     * in tenths of a kilogram.
     */
    public void AddUserInfo(String pin, int sex, int height, int age, int activity, int unit, int weight) {
        send(Command.CommandType.COMMAND_TYPE_84_UPDATE_USER.requestCode() + "00",
                pin + byteHex(age) + byteHex(sex) + byteHex(height) + byteHex(activity) + byteHex(unit)
                        + String.format("%04x", weight & 0xffff));
    }

    public void DelUserInfo(String pin) {
        send(Command.CommandType.COMMAND_TYPE_85_DELETE_USER.requestCode() + "00", pin);
    }

    /**
     * Asks for every stored user; the answer reaches OnAllUsers.
     */
    public void QueryAllUserInfo() {
        synchronized (users) {
            users.clear();
        }
        send(Command.CommandType.COMMAND_TYPE_89_QUERY_ALL_USER.requestCode() + "00", "");
    }

    public void setOnConnectState(OnConnectState l) {
        if (!onConnectStates.contains(l)) {
            onConnectStates.add(l);
        }
    }

    public void RemoveOnConnectState(OnConnectState l) {
        onConnectStates.remove(l);
    }

    public void setOnAllUsers(OnAllUsers l) {
        if (!onAllUsers.contains(l)) {
            onAllUsers.add(l);
        }
    }

    public void RemoveOnAllUsers(OnAllUsers l) {
        onAllUsers.remove(l);
    }

    public void setOnUserInfoStatus(OnUserInfoStatus l) {
        if (!onUserInfoStatuses.contains(l)) {
            onUserInfoStatuses.add(l);
        }
    }

    public void RemoveOnUserInfoStatus(OnUserInfoStatus l) {
        onUserInfoStatuses.remove(l);
    }

    public void RemoveAllOnUserInfoStatus() {
        onUserInfoStatuses.clear();
    }

    public void addOnBleDeviceListener(BleDeviceListener l) {
        if (!bleDeviceListeners.contains(l)) {
            bleDeviceListeners.add(l);
        }
    }

    public void removeOnBleDeviceListener(BleDeviceListener l) {
        bleDeviceListeners.remove(l);
    }

    private void send(String funCode, String data) {
        byte[] frame = HexUtil.hexStringToBytes(CommandFactory.buildCommand(funCode, data));
        for (int i = 0; i < frame.length; i += MAX_CHUNK) {
            link.write(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + MAX_CHUNK)));
        }
    }

    private static String byteHex(int value) {
        return String.format("%02x", value & 0xff);
    }

    private static String clock() {
        return String.format("%08x", System.currentTimeMillis() / 1000);
    }

    private void postState(final boolean connected) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnConnectState l : onConnectStates) {
                    l.OnState(connected);
                }
            }
        });
    }

    /**
     * Sync replies carry the scale's user capacity in their first byte; user replies go to the
     * user listeners; a user list is handed on once its last record (num == total) arrives.
     */
    private void handleReplies(byte[] value) {
        commandFactory.receiveValue(value);
        List<Command> commands = commandFactory.getCommands();
        while (!commands.isEmpty()) {
            Command command = commands.remove(0);
            switch (command.getCommandType()) {
                case COMMAND_TYPE_83_SYNC:
                    if (command.getDataCode().length() >= 2) {
                        maxUser = Integer.parseInt(command.getDataCode().substring(0, 2), 16);
                    }
                    break;
                case COMMAND_TYPE_84_UPDATE_USER:
                    postUserStatus(1, command.getDataCode());
                    break;
                case COMMAND_TYPE_85_DELETE_USER:
                    postUserStatus(2, command.getDataCode());
                    break;
                case COMMAND_TYPE_89_QUERY_ALL_USER:
                    if (command.getCommandData() instanceof UserInfoData) {
                        collectUser((UserInfoData) command.getCommandData());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void postUserStatus(final int flag, String data) {
        final String pin = data.length() >= 4 ? data.substring(0, 4).toUpperCase() : data.toUpperCase();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnUserInfoStatus l : onUserInfoStatuses) {
                    l.OnListener(flag, pin);
                }
            }
        });
    }

    private void collectUser(UserInfoData data) {
        final ArrayList<SysUserInfo> all;
        synchronized (users) {
            if (data.getTotal() > 0) {
                SysUserInfo user = new SysUserInfo();
                user.setPIN(data.getPin().toUpperCase());
                user.setAge(data.getAge());
                user.setSex(data.getSex());
                user.setHeight(data.getHeight());
                user.setActivity(data.getActivity());
                user.setWeight(data.getWeight());
                if (!users.contains(user)) {
                    users.add(user);
                }
            }
            if (data.getNum() < data.getTotal()) {
                return;
            }
            all = new ArrayList<>(users);
            users.clear();
        }
        final int max = maxUser;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnAllUsers l : onAllUsers) {
                    l.OnShow(new ArrayList<>(all), true, max);
                }
            }
        });
    }
}
