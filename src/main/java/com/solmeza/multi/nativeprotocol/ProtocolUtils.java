/*
 * Drives one Bluetooth LE band link. Outgoing calls build frames with send or sendText and pass
 * them to GattLink through write. Incoming notifications reach handle, which routes them by
 * command byte to handleRead, handleSync or a ProtocolEvt lookup. Each listener and callback
 * notification, and the connect timeout, runs on the main looper. Between a start frame and its
 * end frame, handleSync keeps one open sport day, heart-rate day and night in fields. Setters also
 * store their value in BleSharedPreferences so the getters can answer without asking the band.
 */
package com.solmeza.multi.nativeprotocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solmeza.multi.ble.AppBleListener;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.nativedatabase.Antilost;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.DaoSession;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativedatabase.FindPhone;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateAndItems;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HealthSportItem;
import com.solmeza.multi.nativedatabase.HeartRateInterval;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.Userinfos;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativedatabase.healthSleepItem;
import com.solmeza.multi.share.BleSharedPreferences;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import drarebex.blelib.device.GattLink;
import drarebex.blelib.model.Alarm;
import drarebex.blelib.model.LongSit;

/**
 * The IDO band protocol. A frame is one write or notification of at most 20 bytes: [command][key]
 * [data...]. The band answers a command with the same command and key and a status byte (0 done).
 * Command 1 controls the band, 2 reads it, 3 sets it, 4 binds, 5 pushes calls and messages, 7 is
 * the band speaking first and 8 is the health sync, whose days, readings and nights come as a
 * start frame, item frames and an end frame. Results go to the ProtocalCallBacks on the main
 * thread; the bind state and settings are kept in BleSharedPreferences, users and nights in the
 * band's database.
 */
public class ProtocolUtils {

    /**
     * Returned by isAvailable when the link state is STATE_CONNECTED.
     */
    public static final int SUCCESS = 0;
    /**
     * isAvailable() while no band is linked.
     */
    public static final int NOT_CONNECTED = 1;

    /**
     * sendText subtracts its four header bytes from this, giving 16 text bytes per frame; send
     * does not check it, and the longest shown send frame is setUserinfo's 10 bytes.
     */
    static final int MAX_FRAME = 20;
    /**
     * How long connect waits for onConnected or onDisconnected before the timeout runnable closes
     * the link and reports onBLEConnectTimeOut.
     */
    static final long CONNECT_TIMEOUT_MS = 20 * 1000;
    /**
     * Command byte of the health sync, used both for the start request and to route incoming
     * frames to handleSync.
     */
    static final int SYNC = 0x08;

    /**
     * Lazily created by getInstance, so the app shares one link, one listener list and one set of
     * open sync fields.
     */
    private static ProtocolUtils instance;

    /**
     * Copy-on-write lists let the posted loops iterate while another thread adds or removes an
     * entry, with no ConcurrentModificationException.
     */
    private final List<AppBleListener> bleListeners = new CopyOnWriteArrayList<>();
    private final List<ProtocalCallBack> callBacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once in the constructor; its callback is where every incoming notification enters,
     * on its way to handle.
     */
    private final GattLink link;
    /**
     * Gate for connect: setUnConnect clears it, and setCanConnect or a bind reply with status 0
     * sets it again.
     */
    private boolean canConnect = true;
    /**
     * Opened by daoSession() on the first user save or night insert.
     */
    private DaoSession daoSession;

    /**
     * The sport day being built from frames 02 to 04; null while none is open, so 03 and 04 frames
     * with no 02 before them are ignored.
     */
    private HealthSport sport;
    /**
     * Replaced at each 02 frame and handed over as it stands at the 04 frame.
     */
    private HealthSportAndItems sportItems;
    /**
     * Same open, collect and close scheme as the sport day, for frames 05 to 07.
     */
    private HealthHeartRate heartRate;
    private HealthHeartRateAndItems heartRateItems;
    /**
     * Same scheme for frames 08 to 0A; a closed night is also inserted into the database.
     */
    private healthSleep sleep;
    private healthSleepAndItems sleepItems;

    /**
     * Private so getInstance is the only way to get an instance; the GattLink callback built here
     * turns link events into listener and callback calls.
     */
    private ProtocolUtils() {
        link = new GattLink(new GattLink.Callback() {
            @Override
            public void onConnected(String mac) {
                // The link is up, so the pending timeout must not fire and close it.
                mainHandler.removeCallbacks(timeout);
                // Read once here, so every listener is handed the gatt of this connection.
                final BluetoothGatt gatt = link.getGatt();
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (AppBleListener l : bleListeners) {
                            l.onBLEConnected(gatt);
                            // Service discovery is reported right after connecting, always with
                            // GATT_SUCCESS.
                            l.onServiceDiscover(gatt, BluetoothGatt.GATT_SUCCESS);
                        }
                    }
                });
                // Parsed on the link's thread before posting, so callbacks get bytes rather than
                // text.
                final byte[] address = macBytes(mac);
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (ProtocalCallBack c : callBacks) {
                            c.onMacAddr(address);
                        }
                    }
                });
            }

            @Override
            public void onDisconnected(final String mac, final int reason) {
                // Without this, a failed attempt would also fire the timeout and be reported a
                // second time, as onBLEConnectTimeOut.
                mainHandler.removeCallbacks(timeout);
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (AppBleListener l : bleListeners) {
                            // Only a GATT_FAILURE reason adds onBlueToothError; every listener
                            // still gets onBLEDisConnected afterwards.
                            if (reason == BluetoothGatt.GATT_FAILURE) {
                                l.onBlueToothError(reason);
                            }
                            l.onBLEDisConnected(mac);
                        }
                    }
                });
            }

            @Override
            public void onReceived(String mac, String uuid, byte[] value) {
                // Every notification goes to handle whatever its characteristic; mac and uuid are
                // not used.
                handle(value);
            }
        });
    }

    /**
     * Synchronized so two threads calling this at the same moment cannot build two links.
     */
    public static synchronized ProtocolUtils getInstance() {
        if (instance == null) {
            instance = new ProtocolUtils();
        }
        return instance;
    }

    /**
     * SUCCESS while a band is linked and ready, NOT_CONNECTED otherwise.
     */
    public int isAvailable() {
        // Read at call time, so a link that is still connecting counts as NOT_CONNECTED.
        return link.getState() == BluetoothProfile.STATE_CONNECTED ? SUCCESS : NOT_CONNECTED;
    }

    public void connect(final String mac) {
        // After setUnConnect nothing is tried, and no listener is told, until canConnect is set
        // again.
        if (!canConnect) {
            return;
        }
        // These calls run on the caller's thread, unlike the other listener calls, which are
        // posted to the main looper.
        for (AppBleListener l : bleListeners) {
            l.onBLEConnecting(mac);
        }
        link.connect(mac);
        // Removing first keeps only one timeout pending, so a second connect restarts the
        // 20-second wait.
        mainHandler.removeCallbacks(timeout);
        mainHandler.postDelayed(timeout, CONNECT_TIMEOUT_MS);
    }

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // Only a link still not connected is closed and reported; the connect and disconnect
            // callbacks normally remove this runnable first.
            if (link.getState() != BluetoothProfile.STATE_CONNECTED) {
                link.close();
                for (AppBleListener l : bleListeners) {
                    l.onBLEConnectTimeOut();
                }
            }
        }
    };

    /**
     * Whether connect() may link the band; a bind sets it again after setUnConnect.
     */
    public void setCanConnect(boolean canConnect) {
        this.canConnect = canConnect;
    }

    /**
     * Ends the link and keeps the band from linking again until setCanConnect(true).
     */
    public void setUnConnect() {
        // Cleared before disconnecting, so a listener that reacts to the coming disconnect cannot
        // relink through connect.
        canConnect = false;
        link.disconnect();
    }

    public void setBleListener(AppBleListener listener) {
        // Duplicates are skipped so a listener is not notified twice for one event.
        if (!bleListeners.contains(listener)) {
            bleListeners.add(listener);
        }
    }

    public void removeListener(AppBleListener listener) {
        bleListeners.remove(listener);
    }

    public void setProtocalCallBack(ProtocalCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void removeProtocalCallBack(ProtocalCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Asks the band to bind; the result arrives as BIND_CMD_REQUEST.
     */
    public void setBind() {
        // A reply 04 01 with status 0 also sets canConnect again in handle.
        send(0x04, 0x01);
    }

    public void setUnBind() {
        // No ProtocolEvt matches the reply 04 02, so handle drops it and no callback reports the
        // result.
        send(0x04, 0x02);
    }

    /**
     * 1 records the linked band as bound, 0 as not bound.
     */
    public void setBindMode(int mode) {
        // Any mode other than 1 counts as not bound and clears the stored address.
        BleSharedPreferences.getInstance().setIsBind(mode == 1);
        // The address is the link's mac at call time.
        BleSharedPreferences.getInstance().setBindDeviceAddr(mode == 1 ? link.getMac() : null);
    }

    /**
     * Forgets the band without asking it, for when it cannot be reached; the date is when.
     */
    public void enforceUnBind(Date date) {
        BleSharedPreferences.getInstance().setIsBind(false);
        BleSharedPreferences.getInstance().setBindDeviceAddr(null);
        // Stored as text: milliseconds since the epoch, under unbindTime.
        BleSharedPreferences.getInstance().putString("unbindTime", String.valueOf(date.getTime()));
        // canConnect is left as it is, unlike in setUnConnect.
        link.close();
    }

    public void reStartDevice() {
        send(0x01, 0x01);
    }

    public void getDeviceInfo() {
        send(0x02, 0x01);
    }

    public void getFunctionInfos() {
        send(0x02, 0x02);
    }

    public void getLiveData() {
        send(0x02, 0x03);
    }

    /**
     * The last device info the band sent, or null before any.
     */
    public BasicInfos getDeviceByDb() {
        BleSharedPreferences p = BleSharedPreferences.getInstance();
        // Only a device-info reply writes energe, so the -1 default means no reply has arrived
        // yet; stored battery values are 0 to 255.
        if (p.getInt("energe", -1) < 0) {
            return null;
        }
        BasicInfos infos = new BasicInfos();
        infos.setEnerge(p.getInt("energe", 0));
        infos.setFirmwareVersion(p.getInt("firmwareVersion", 0));
        return infos;
    }

    /**
     * The last function table the band sent, or null before any.
     */
    public FunctionInfos getFunctionInfosByDb() {
        String mask = BleSharedPreferences.getInstance().getString("functionMask");
        if (mask == null) {
            return null;
        }
        // The 48-bit mask is stored as decimal text because it does not fit an int preference;
        // Long.parseLong turns it back into a number.
        return new FunctionInfos(Long.parseLong(mask), BleSharedPreferences.getInstance().getInt("alarmCount", 0));
    }

    /**
     * Weight in hundredths of a kilogram, height in cm, sex 1 woman, 0 man.
     */
    public void setUserinfo(String name, int year, int month, int day, int weight, int height, int sex) {
        // Year and weight go low byte first: 1990 and 7050 become 0xC6 0x07 and 0x8A 0x1B. Height
        // and sex are single bytes, so a height above 255 wraps.
        send(0x03, 0x01, year & 0xff, (year >> 8) & 0xff, month, day, weight & 0xff, (weight >> 8) & 0xff, height, sex);
        DaoSession session = daoSession();
        // Only one user is kept: the table is emptied and the new row always gets id 1.
        session.getUserinfosDao().deleteAll();
        session.getUserinfosDao().insert(new Userinfos(1, name, height, weight, sex, year, month, day, 0, 0));
    }

    public void setHeartRateInterval(HeartRateInterval interval) {
        // Each threshold goes as one byte, so a value above 255 wraps.
        send(0x03, 0x02, interval.getBurnFatThreshold(), interval.getAerobicThreshold(), interval.getLimintThreshold());
    }

    /**
     * 0 off, 2 on.
     */
    public void setAntilost(int mode) {
        // Stored before sending and whether or not the write succeeds, so getAntilostInfos returns
        // what was asked for, not what the band confirmed; the other setters work the same way.
        BleSharedPreferences.getInstance().putInt("antilost", mode);
        send(0x03, 0x03, mode);
    }

    public Antilost getAntilostInfos() {
        return new Antilost(BleSharedPreferences.getInstance().getInt("antilost", 0));
    }

    public void setFindPhone(boolean on) {
        BleSharedPreferences.getInstance().putBoolean("findPhone", on);
        send(0x03, 0x04, on ? 1 : 0);
    }

    public FindPhone getFindPhone() {
        return new FindPhone(BleSharedPreferences.getInstance().getBoolean("findPhone", false));
    }

    public void setMusicOnoff(boolean on) {
        BleSharedPreferences.getInstance().putBoolean("music", on);
        send(0x03, 0x05, on ? 1 : 0);
    }

    public boolean getMusicOnoff() {
        return BleSharedPreferences.getInstance().getBoolean("music", false);
    }

    public void setDisturbMode(DoNotDisturb setting) {
        BleSharedPreferences p = BleSharedPreferences.getInstance();
        p.putBoolean("disturbOn", setting.getOnOFf());
        // Stored as minutes since midnight: 22:30 becomes 1350, which getDoNotDisturb reads back
        // as 1350 / 60 = 22 and 1350 % 60 = 30.
        p.putInt("disturbStart", setting.getStartHour() * 60 + setting.getStartMinute());
        p.putInt("disturbEnd", setting.getEndHour() * 60 + setting.getEndMinute());
        send(0x03, 0x06, setting.getOnOFf() ? 1 : 0, setting.getStartHour(), setting.getStartMinute(),
                setting.getEndHour(), setting.getEndMinute());
    }

    public DoNotDisturb getDoNotDisturb() {
        BleSharedPreferences p = BleSharedPreferences.getInstance();
        DoNotDisturb setting = new DoNotDisturb();
        // A new DoNotDisturb's own start and end are the defaults when nothing was saved, so they
        // pass through the minute conversion unchanged.
        int start = p.getInt("disturbStart", setting.getStartHour() * 60 + setting.getStartMinute());
        int end = p.getInt("disturbEnd", setting.getEndHour() * 60 + setting.getEndMinute());
        setting.setOnOFf(p.getBoolean("disturbOn", false));
        setting.setStartHour(start / 60);
        setting.setStartMinute(start % 60);
        setting.setEndHour(end / 60);
        setting.setEndMinute(end % 60);
        return setting;
    }

    public void setDisplayMode(int mode) {
        BleSharedPreferences.getInstance().putInt("displayMode", mode);
        send(0x03, 0x07, mode);
    }

    public int getDisplayMode() {
        // Falls back to Constants.VERTICAL_SCREEN_MODE until setDisplayMode has stored a value.
        return BleSharedPreferences.getInstance().getInt("displayMode", com.solmeza.multi.config.Constants.VERTICAL_SCREEN_MODE);
    }

    /**
     * One alarm slot: its number, kind, hour, minute and repeat byte.
     */
    public void setAlarm(Alarm alarm) {
        // Each field goes as one byte after the header.
        send(0x03, 0x08, alarm.getAlarmId(), alarm.getType(), alarm.getHour(), alarm.getMinute(), alarm.getRepeatByte());
    }

    /**
     * The sedentary reminder: its window, the interval in minutes (low byte first) and the repeat byte.
     */
    public void setLongSit(LongSit longSit) {
        int interval = longSit.getInterval();
        // An interval of 300 goes as 0x2C 0x01, one of 90 as 0x5A 0x00.
        send(0x03, 0x09, longSit.getStartHour(), longSit.getStartMinute(), longSit.getEndHour(),
                longSit.getEndMinute(), interval & 0xff, (interval >> 8) & 0xff, longSit.repeatByte());
    }

    /**
     * An incoming call: the caller's name and number.
     */
    public void setCallEvt(String name, String number) {
        // Name and number are joined by a NUL byte, with 0 in the type slot; "ab" and "12" give 5
        // bytes, sent as one frame numbered 0x80.
        sendText(0x05, 0x01, 0, name + "\0" + number);
    }

    /**
     * A message of this type (1 text message, 3 and up the chat apps): sender, number and text.
     */
    public void setSmsEvt(int type, String name, String number, String content) {
        // The three fields are joined by NUL bytes, in the order sender, number, text.
        sendText(0x05, 0x02, type, name + "\0" + number + "\0" + content);
    }

    /**
     * The first health sync after a bind takes everything the band holds.
     */
    public void firstStartSyncHealthData() {
        send(SYNC, 0x01, 1);
    }

    /**
     * Takes what the band gathered since the last sync.
     */
    public void StartSyncHealthData() {
        send(SYNC, 0x01, 0);
    }

    private void send(int command, int key, int... data) {
        // Each value in data is cut to its low byte, so callers split larger numbers themselves,
        // as setUserinfo does with the year.
        byte[] frame = new byte[2 + data.length];
        frame[0] = (byte) command;
        frame[1] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            frame[2 + i] = (byte) data[i];
        }
        write(frame);
    }

    /**
     * Text over numbered frames: [command][key][type][number, high bit on the last][bytes].
     */
    private void sendText(int command, int key, int type, String text) {
        // Lengths are counted in UTF-8 bytes, so a character of several bytes can be split across
        // two frames.
        byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
        int chunk = MAX_FRAME - 4;
        // Ceiling division with a minimum of one frame: 40 bytes give (40 + 15) / 16 = 3 frames of
        // 16, 16 and 8 bytes; an empty text still sends one frame that holds only the header.
        int count = Math.max(1, (bytes.length + chunk - 1) / chunk);
        for (int i = 0; i < count; i++) {
            int from = i * chunk;
            int to = Math.min(bytes.length, from + chunk);
            // The last frame is only as long as its remaining bytes, and Math.max keeps an empty
            // text at the four header bytes.
            byte[] frame = new byte[4 + Math.max(0, to - from)];
            frame[0] = (byte) command;
            frame[1] = (byte) key;
            frame[2] = (byte) type;
            // With three frames the numbers are 0x00, 0x01 and 0x82; a single frame is 0x80.
            frame[3] = (byte) (i | (i == count - 1 ? 0x80 : 0));
            if (to > from) {
                System.arraycopy(bytes, from, frame, 4, to - from);
            }
            write(frame);
        }
    }

    private void write(final byte[] frame) {
        // When the link returns false, listeners get onDataSendTimeOut and callbacks do not get
        // onWriteDataToBle.
        if (!link.write(frame)) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (AppBleListener l : bleListeners) {
                        l.onDataSendTimeOut(frame);
                    }
                }
            });
            return;
        }
        // On success every callback is handed the same frame array that was written.
        post(new Runnable() {
            @Override
            public void run() {
                for (ProtocalCallBack c : callBacks) {
                    c.onWriteDataToBle(frame);
                }
            }
        });
    }

    private void handle(byte[] v) {
        // Frames shorter than a command and a key are dropped.
        if (v == null || v.length < 2) {
            return;
        }
        // Masked to 0 to 255 so that keys such as 0xFF compare as positive ints.
        int command = v[0] & 0xff;
        int key = v[1] & 0xff;
        if (command == SYNC) {
            handleSync(key, v);
            return;
        }
        if (command == 0x02) {
            handleRead(key, v);
            return;
        }
        // The lookup key is command << 8 | key: frame 04 01 gives 0x0401, which is
        // BIND_CMD_REQUEST. Frames with no matching event stop here.
        ProtocolEvt evt = ProtocolEvt.of(command << 8 | key);
        if (evt == null) {
            return;
        }
        // A reply with no status byte counts as status 0.
        int status = v.length > 2 ? v[2] & 0xff : 0;
        // Only a successful bind reply reopens connect after setUnConnect.
        if (evt == ProtocolEvt.BIND_CMD_REQUEST && status == 0) {
            canConnect = true;
        }
        sysEvt(evt, status, 0);
    }

    /**
     * Device info carries battery at byte 2 and firmware at bytes 3 and 4. The function table
     * carries a mask at bytes 2 to 7 and the alarm count at byte 8. Live data carries three 32-bit
     * totals at bytes 2, 6 and 10. The first two are stored before they are posted.
     */
    private void handleRead(int key, byte[] v) {
        BleSharedPreferences p = BleSharedPreferences.getInstance();
        switch (key) {
            case 0x01: {
                final BasicInfos infos = new BasicInfos();
                infos.setEnerge(v[2] & 0xff);
                infos.setFirmwareVersion(u16(v, 3));
                p.putInt("energe", infos.getEnerge());
                p.putInt("firmwareVersion", infos.getFirmwareVersion());
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (ProtocalCallBack c : callBacks) {
                            c.onDeviceInfo(infos);
                        }
                    }
                });
                break;
            }
            case 0x02: {
                long mask = 0;
                for (int i = 0; i < 6; i++) {
                    // Byte i fills bits 8i upward; the cast to long comes before the shift because
                    // an int shift by 32 or 40 would wrap to a shift of 0 or 8.
                    mask |= (long) (v[2 + i] & 0xff) << (8 * i);
                }
                final FunctionInfos infos = new FunctionInfos(mask, v[8] & 0xff);
                p.putString("functionMask", String.valueOf(mask));
                p.putInt("alarmCount", infos.getAlarmCount());
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (ProtocalCallBack c : callBacks) {
                            c.onFuncTable(infos);
                        }
                    }
                });
                break;
            }
            case 0x03: {
                final RealTimeHealthData data = new RealTimeHealthData();
                data.setTotalStep(u32(v, 2));
                data.setTotalCalories(u32(v, 6));
                data.setTotalDistances(u32(v, 10));
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (ProtocalCallBack c : callBacks) {
                            c.onLiveData(data);
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * 01 progress, 02/03/04 a sport day (totals, items of minute, steps, calories, distance, end),
     * 05/06/07 a heart-rate day, 08/09/0A a night, FF the end of the sync.
     */
    private synchronized void handleSync(int key, byte[] v) {
        // Synchronized so the open-day fields change one frame at a time. Every sync frame first
        // goes raw to healthData, which is posted before any event for the same frame.
        final byte[] raw = v;
        post(new Runnable() {
            @Override
            public void run() {
                for (ProtocalCallBack c : callBacks) {
                    c.healthData(raw);
                }
            }
        });
        switch (key) {
            case 0x01:
                // Bytes 2 and 3 become the event's status and value; a frame with no fourth byte
                // gives a value of 0.
                sysEvt(ProtocolEvt.SYNC_EVT_HEALTH_PROCESSING, v[2] & 0xff, v.length > 3 ? v[3] & 0xff : 0);
                break;
            case 0x02:
                sport = new HealthSport();
                // The year byte is added to 2000.
                sport.setYear(2000 + (v[2] & 0xff));
                sport.setMonth(v[3] & 0xff);
                sport.setDay(v[4] & 0xff);
                // Start frame layout, low byte first: date at 2 to 4, 32-bit steps at 5, 16-bit
                // active time and calories at 9 and 11, 32-bit distance at 13.
                sport.setTotalStepCount(u32(v, 5));
                sport.setTotalActiveTime(u16(v, 9));
                sport.setTotalCalory(u16(v, 11));
                sport.setTotalDistance(u32(v, 13));
                // A new start frame drops any unfinished day and its items.
                sportItems = new HealthSportAndItems();
                break;
            case 0x03:
                if (sport == null) {
                    break;
                }
                // Seven bytes per item from byte 2: minute (2), steps (2), calories (1), distance
                // (2). An 18-byte frame holds two items at 2 and 9; at i = 16, 23 > 18 ends the
                // loop.
                for (int i = 2; i + 7 <= v.length; i += 7) {
                    HealthSportItem item = new HealthSportItem();
                    Calendar time = Calendar.getInstance();
                    time.clear();
                    // clear() drops the current time, and the month is 1-based on the wire but
                    // 0-based in Calendar.
                    time.set(sport.getYear(), sport.getMonth() - 1, sport.getDay(), 0, 0, 0);
                    // The item's time is the day's midnight plus its minute offset: an offset of
                    // 90 gives 01:30.
                    time.add(Calendar.MINUTE, u16(v, i));
                    item.setDate(time.getTime());
                    item.setStepCount(u16(v, i + 2));
                    item.setCalory(v[i + 4] & 0xff);
                    item.setDistance(u16(v, i + 5));
                    // Active time is 1 for any item with steps and 0 otherwise.
                    item.setActiveTime(item.getStepCount() > 0 ? 1 : 0);
                    sportItems.items.add(item);
                }
                break;
            case 0x04:
                if (sport != null) {
                    // The day is captured and the field cleared before posting, so a later start
                    // frame cannot change what the callbacks receive.
                    final HealthSport day = sport;
                    final HealthSportAndItems items = sportItems;
                    sport = null;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (ProtocalCallBack c : callBacks) {
                                c.onHealthSport(day, items);
                            }
                        }
                    });
                }
                break;
            case 0x05:
                heartRate = new HealthHeartRate();
                heartRate.setYear(2000 + (v[2] & 0xff));
                heartRate.setMonth(v[3] & 0xff);
                heartRate.setDay(v[4] & 0xff);
                // Byte 5 is stored as the day's silent heart rate.
                heartRate.setSilentHeart(v[5] & 0xff);
                heartRateItems = new HealthHeartRateAndItems();
                break;
            case 0x06:
                if (heartRate == null) {
                    break;
                }
                // Two single bytes per reading, offset and rate, so an offset here is at most 255.
                for (int i = 2; i + 2 <= v.length; i += 2) {
                    HealthHeartRateItem item = new HealthHeartRateItem();
                    item.setOffsetMinute(v[i] & 0xff);
                    item.setHeartRaveValue(v[i + 1] & 0xff);
                    heartRateItems.items.add(item);
                }
                break;
            case 0x07:
                if (heartRate != null) {
                    final HealthHeartRate day = heartRate;
                    final HealthHeartRateAndItems items = heartRateItems;
                    heartRate = null;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (ProtocalCallBack c : callBacks) {
                                c.onHealthHeartRate(day, items);
                            }
                        }
                    });
                }
                break;
            case 0x08:
                sleep = new healthSleep();
                sleep.setYear(2000 + (v[2] & 0xff));
                sleep.setMonth(v[3] & 0xff);
                sleep.setDay(v[4] & 0xff);
                sleep.setSleepEndedTimeH(v[5] & 0xff);
                sleep.setSleepEndedTimeM(v[6] & 0xff);
                // Sleep minutes are 16-bit values at 7, 9 and 11; the three counts are single
                // bytes at 13 to 15.
                sleep.setTotalSleepMinutes(u16(v, 7));
                sleep.setLightSleepMinutes(u16(v, 9));
                sleep.setDeepSleepMinutes(u16(v, 11));
                sleep.setLightSleepCount(v[13] & 0xff);
                sleep.setDeepSleepCount(v[14] & 0xff);
                sleep.setAwakeCount(v[15] & 0xff);
                Calendar date = Calendar.getInstance();
                date.clear();
                // The night's date is midnight of its day, with the month 0-based for Calendar.
                date.set(sleep.getYear(), sleep.getMonth() - 1, sleep.getDay());
                sleep.setDate(date.getTime());
                sleepItems = new healthSleepAndItems();
                break;
            case 0x09:
                if (sleep == null) {
                    break;
                }
                // Two single bytes per stage: offset then status; any trailing odd byte is
                // skipped.
                for (int i = 2; i + 2 <= v.length; i += 2) {
                    healthSleepItem item = new healthSleepItem();
                    item.setOffsetMinute(v[i] & 0xff);
                    item.setSleepStatus(v[i + 1] & 0xff);
                    sleepItems.items.add(item);
                }
                break;
            case 0x0A:
                if (sleep != null) {
                    final healthSleep night = sleep;
                    final healthSleepAndItems items = sleepItems;
                    sleep = null;
                    // Nights are inserted on the receiving thread before the callbacks run; sport
                    // and heart-rate days only go to the callbacks.
                    daoSession().getHealthSleepDao().insert(night);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (ProtocalCallBack c : callBacks) {
                                c.onSleepData(night, items);
                            }
                        }
                    });
                }
                break;
            case 0xFF:
                // The end frame carries no status, so callbacks get 0 and 0.
                sysEvt(ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE, 0, 0);
                break;
            default:
                break;
        }
    }

    private void sysEvt(final ProtocolEvt evt, final int status, final int value) {
        post(new Runnable() {
            @Override
            public void run() {
                for (ProtocalCallBack c : callBacks) {
                    // The first argument is always 0; the event's index, status and value follow.
                    c.onSysEvt(0, evt.toIndex(), status, value);
                }
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Synchronized so two threads cannot open two sessions; the file is opened or created on first
     * use and all tables are created before the session with no identity scope is built.
     */
    private synchronized DaoSession daoSession() {
        if (daoSession == null) {
            SQLiteDatabase db = Utils.getApp().openOrCreateDatabase("solmeza_multi.db", 0, null);
            DaoSession.createAllTables(db);
            daoSession = new DaoSession(db, IdentityScopeType.None);
        }
        return daoSession;
    }

    private static int u16(byte[] v, int i) {
        // Low byte first: bytes 0x2C 0x01 give 300.
        return (v[i] & 0xff) | (v[i + 1] & 0xff) << 8;
    }

    private static int u32(byte[] v, int i) {
        // Two u16 halves, low half first: bytes 0x10 0x27 0x00 0x00 give 10000.
        return u16(v, i) | u16(v, i + 2) << 16;
    }

    private static byte[] macBytes(String mac) {
        // A colon-separated address of six hex pairs becomes six bytes; a null address becomes an
        // empty array.
        String[] parts = mac == null ? new String[0] : mac.split(":");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return out;
    }
}
