/*
 * Runs Bluetooth LE scans for a set time and turns each advertisement into a classified BleDevice
 * for an SSBleScanCallback listener. startScan stores the duration and calls prepare. prepare
 * checks the adapter and, on Android M and later, location permission and location providers.
 * doScan then starts the legacy or LeScanner API by SDK level and posts a delayed stop. Results
 * from either callback are wrapped and posted to a handler on a static HandlerThread shared by
 * every instance, where manufacturer data is hex-encoded and the device type is chosen from the
 * name.
 */
package drarebex.blelib.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.BleDevice.DeviceType;
import drarebex.blelib.model.TaoBaoBean;
import drarebex.blelib.utils.PermissionUtils;
import drarebex.blelib.utils.Utils;

public class BleScan2 {

    private static final String TAG = "BleScan2";
    private BluetoothAdapter mBtAdapter;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private SSBleScanCallback mSSBleScanCallback;
    private ScanCallback mScanCallback;
    /**
     * Last outcome seen by the permission callback; requestPermission returns it, so it stays
     * false until a grant has been delivered.
     */
    private boolean isGrant;
    private boolean isRepeat;
    private Handler mHandler;
    /**
     * Static, so every instance posts to one looper; the constructor only creates and starts a new
     * thread when none exists or the old one is no longer alive.
     */
    private static HandlerThread scanThread;
    /**
     * Scan duration in milliseconds, 10000 by default; startScan overwrites it and doScan uses it
     * as the delay before stopRunnable fires.
     */
    private int scanTime = 10 * 1000;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Only used on the LeScanner path, where it goes into ScanSettings; the legacy startLeScan
     * path ignores it.
     */
    private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    private static BleScan2 instance = null;

    private BleScan2(SSBleScanCallback ssBleScanCallback) {
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        mSSBleScanCallback = ssBleScanCallback;
        if (scanThread == null || !scanThread.isAlive()) {
            scanThread = new HandlerThread("BleScan2");
            scanThread.start();
        }
        // Must follow starting the thread, because initHandler asks the thread for its looper.
        initHandler();
        mLeScanCallback = GetLeScanCallback();
        mScanCallback = GetScanCallBack();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
        }
    }

    /**
     * Each call builds a fresh scanner and replaces the stored instance; all scanners share one
     * HandlerThread, so earlier instances keep their callbacks but add no threads.
     */
    public static synchronized BleScan2 getInstance(SSBleScanCallback ssBleScanCallback) {
        instance = new BleScan2(ssBleScanCallback);
        return instance;
    }

    /**
     * Returns this even when prepare gives up early; failures reach the caller only through
     * onScanFail.
     */
    public BleScan2 startScan(int ms) {
        this.scanTime = ms;
        prepare();
        return this;
    }

    /**
     * Accepts any ScanSettings mode constant despite its name, and applies from the next scan
     * started.
     */
    public BleScan2 setHighScanMode(int scanMode) {
        this.scanMode = scanMode;
        return this;
    }

    public BleScan2 setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
        return this;
    }

    /**
     * Called both by stopRunnable when the timeout expires and by callers; when repeat is on it
     * starts a new scan with the stored duration right after onScanStop, so the cycle keeps going
     * until repeat is cleared.
     */
    public void stopScan(){
        // With the adapter off nothing is stopped, onScanStop is not sent and no repeat scan
        // starts.
        if (!mBtAdapter.isEnabled()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (mLeScanCallback == null) {
                mLeScanCallback = GetLeScanCallback();
            }
            mBtAdapter.stopLeScan(mLeScanCallback);
        } else {
            bluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
            if (mScanCallback == null) {
                mScanCallback = GetScanCallBack();
            }
            bluetoothLeScanner.stopScan(mScanCallback);
        }

        // Drops a pending timeout so a manual stop is not followed later by a second stop and a
        // second onScanStop.
        if (null != mHandler) {
            mHandler.removeCallbacks(stopRunnable);
        }

        if (mSSBleScanCallback != null) {
            mSSBleScanCallback.onScanStop();
        }
        if (isRepeat) {
            startScan(scanTime);
        }
    }

    /**
     * Same stop sequence as stopScan but never restarts, and uses the stored callbacks as they
     * are.
     */
    public void realStopScan() {
        if (!mBtAdapter.isEnabled()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBtAdapter.stopLeScan(mLeScanCallback);
        } else {
            bluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
            bluetoothLeScanner.stopScan(mScanCallback);
        }

        if (null != mHandler) {
            mHandler.removeCallbacks(stopRunnable);
        }

        if (mSSBleScanCallback != null) {
            mSSBleScanCallback.onScanStop();
        }
    }

    private void setSSBleScanCallback(SSBleScanCallback ssBleScanCallback) {
        mSSBleScanCallback = ssBleScanCallback;
    }

    /**
     * Codes sent to onScanFail are 3 when the adapter is off, 2 when permission is denied (sent
     * from the permission callback) and 1 when no location provider is on. A false from
     * requestPermission returns with no callback, since a later grant re-enters prepare.
     */
    private void prepare() {
        if (!mBtAdapter.isEnabled()) {
            if (mSSBleScanCallback != null) {
                mSSBleScanCallback.onScanFail(3);
            }
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!requestPermission()) {
                return;
            }
            if (!checkLocationServer()) {
                if (mSSBleScanCallback != null) {
                    mSSBleScanCallback.onScanFail(1);
                }
                return;
            }
        }
        if (mSSBleScanCallback != null) {
            mSSBleScanCallback.onScanStartPrepare();
        }
        doScan();
    }

    /**
     * Runs on the scan thread's looper once scanTime has passed since the last doScan.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    private void doScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            lowVersionScan();
        } else {
            highVersionScan();
        }

        // Removing first keeps a single timeout pending, so a restart gets the full duration:
        // calling startScan(5000) two seconds into a 10000 ms scan ends it 5000 ms after that
        // call.
        if (null != mHandler) {
            mHandler.removeCallbacks(stopRunnable);
            mHandler.postDelayed(stopRunnable, scanTime);
        }

    }

    private void lowVersionScan() {
        if (mLeScanCallback == null) {
            mLeScanCallback = GetLeScanCallback();
        }
        mBtAdapter.startLeScan(mLeScanCallback);
    }

    @SuppressLint("NewApi")
    private void highVersionScan() {
        // Fetched again on each start rather than relying on the copy taken in the constructor.
        bluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
        if (mScanCallback == null) {
            mScanCallback = GetScanCallBack();
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(scanMode)
                .build();
        // No scan filters: every advertisement is delivered
        bluetoothLeScanner.startScan(null, scanSettings, mScanCallback);
    }

    /**
     * Returns whether permission is known to be granted right now; the one-element array lets the
     * anonymous callback see whether request() has already returned.
     */
    private boolean requestPermission() {
        final boolean[] requested = {false};
        PermissionUtils.permission("android.permission-group.LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        isGrant = true;
                        if (requested[0]) {
                            prepare();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Sends the user to this app's system settings page; the application
                        // context is not an activity, hence the new-task flag.
                        if (permissionsDeniedForever.size() > 0 || permissionsDenied.size() > 0) {
                            Toast.makeText(Utils.getApp(), "定位权限没有获得允许，该功能无法使用", Toast.LENGTH_LONG).show();
                            Intent myIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myIntent.setData(Uri.fromParts("package", Utils.getApp().getPackageName(), null));
                            Utils.getApp().startActivity(myIntent);
                            isGrant = false;
                        }
                        if (mSSBleScanCallback != null) {
                            mSSBleScanCallback.onScanFail(2);
                        }
                    }
                })
                .request();
        // Set only after request() returns: a grant delivered during request() sees false and just
        // sets isGrant, which is then returned, while a grant delivered later sees true and calls
        // prepare itself to carry on the scan.
        requested[0] = true;
        return isGrant;
    }

    private boolean checkLocationServer() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);

        // 获取GPS状态
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // 获取网络定位状态
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either GPS or network location being on is enough; both off makes prepare fail with code
        // 1.
        return gps || network;
    }

    private BluetoothAdapter.LeScanCallback GetLeScanCallback() {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            @Keep
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                Log.e(TAG, "currentThread GetLeScan" + Thread.currentThread().getId() + " name" + Thread.currentThread().getName());
                handlerResult(rssi, scanRecord, device);
            }
        };
    }

    @SuppressLint("NewApi")
    private ScanCallback GetScanCallBack() {
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                handlerResult(scanResult.getRssi(), scanResult.getScanRecord().getBytes(),
                        scanResult.getDevice());
            }

            @Override
            @Keep
            public void onBatchScanResults(List<ScanResult> scanResults) {
                System.out.println("BLE// onBatchScanResults");
            }

            @Override
            @Keep
            public void onScanFailed(int errorCode) {
                System.out.println("BLE// onScanFailed3");
            }
        };
    }

    /**
     * Runs on whatever thread the platform uses for scan callbacks; only a BleDevice is posted, so
     * parsing and listener calls happen on the scan thread. If that thread has died the scan is
     * stopped, which starts again when repeat is on.
     */
    private void handlerResult(int rssi, byte[] scanRecord, BluetoothDevice device) {
        if (scanThread == null || !scanThread.isAlive()) {
            stopScan();
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(0, new BleDevice(device, scanRecord, rssi)));
    }

    private void initHandler() {
        mHandler = new Handler(scanThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages carry a BleDevice built in handlerResult; the what value is always 0
                // and is not checked.
                BleDevice device = (BleDevice) msg.obj;
                final byte[] broadcastData = device.getBroadCast();
                BluetoothDevice bluetoothDevice =  device.getBluetoothDevice();
                byte[] manufacturerData =  ScannerServiceParser.decodeManufacturer(broadcastData);
                int i, count;
                StringBuffer devBuffer = new StringBuffer();
                if(manufacturerData != null){
                    // Each byte becomes two upper-case hex digits, and the trim removes the
                    // format's trailing space, so bytes 0x0A, 0xFF give "0AFF" with no separators.
                    for(i = 0, count = manufacturerData.length; i < count; i++){
                        devBuffer.append(String.format("%02X ", manufacturerData[i]).trim());
                    }
                }
                // Set for every device; only the nameless branch below may replace it.
                device.setManuData(devBuffer.toString());
                try {
                    // Nameless devices are reported only when the bean built from the hex string
                    // and the address passes isTMall. In that case the manufacturer text is
                    // replaced by its device ID. Other nameless devices, and any exception thrown
                    // here, drop the result.
                    if(TextUtils.isEmpty(bluetoothDevice.getName())){
                        TaoBaoBean  taoBaoBean = new TaoBaoBean(devBuffer.toString(),device.getBluetoothDevice().getAddress());
                        if(taoBaoBean.isTMall()){
                            device.setManuData(taoBaoBean.getDeviceID());
                            device.setTaoBaoBean(taoBaoBean);
                            if (mSSBleScanCallback != null) {
                                mSSBleScanCallback.onScanResult(device);
                            }
                        }
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }

                String devName = bluetoothDevice.getName();
                // Never empty at this point, since nameless devices returned above; the fixed
                // locale keeps lowercasing the same on every device language.
                String mDeviceName = devName != null ? devName.toLowerCase(Locale.ENGLISH) : "";

                // Later matches take precedence over earlier ones
                DeviceType deviceType = DeviceType.NullScale;
                // Each test asks whether the type's BroadCasterName contains the device name, not
                // the reverse, so a device named "ab" matches a type named "xaby"; with no match
                // the type stays NullScale.
                if (DeviceType.BroadWeightScale.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BroadWeightScale;
                }
                if (DeviceType.BroadFatScaleAC.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BroadFatScaleAC;
                }
                if (DeviceType.BroadBodyScale.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BroadBodyScale;
                }
                if (DeviceType.BroadFatScaleDC.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BroadFatScaleDC;
                }
                if (DeviceType.BleWeightScale.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleWeightScale;
                }
                if (DeviceType.BleFatScaleAC.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleFatScaleAC;
                }
                if (DeviceType.BleFatScaleDC.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleFatScaleDC;
                }
                if (DeviceType.BleFatSuperScale.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleFatSuperScale;
                }
                if (DeviceType.BleFatHeartScale.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleFatHeartScale;
                }
                if (DeviceType.BleFatSuperScale2.BroadCasterName.toLowerCase().contains(mDeviceName)) {
                    deviceType = DeviceType.BleFatSuperScale2;
                }
                // Every named device is reported, including those left as NullScale.
                device.setDeviceType(deviceType);
                if (mSSBleScanCallback != null) {
                    mSSBleScanCallback.onScanResult(device);
                }
            }
        };
    }
}
