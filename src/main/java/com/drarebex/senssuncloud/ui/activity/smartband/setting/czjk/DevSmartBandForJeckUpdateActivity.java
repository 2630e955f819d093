/*
 * Drives a firmware update for a smart band: it reads the band's current version over BLE, fetches
 * the newest version's details from the server, downloads the firmware zip, checks its MD5, tells
 * the band to enter update mode, then scans for the band under a second address and pushes the zip
 * to it through a DFU service. Results arrive from OkHttp callbacks, EventBus messages from the
 * band and DFU progress callbacks. Each of these posts an Object array to mHandler and sets
 * currDownloadStatus. That shared status decides what the next tap on the progress button does.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LOG;
import com.util.NewButton.ButtonForProgress.CircularProgressButton;
import com.util.Toast.SnackbarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.utils.HexUtil;

public class DevSmartBandForJeckUpdateActivity extends MyActivity {
    private TextView mCurrent_version, mUpdate_msg, mUpdate_version;
    private CircularProgressButton mCirPro_btn;
    private DeviceSensor deviceSensor;
    /**
     * Created with the activity as its context when the instance is built, before onCreate runs.
     */
    BleScan bleScan = BleScan.newInstance(this);
    /**
     * Address the band advertises in update mode, derived from the stored MAC in init. Scan
     * results are matched against it and the DFU upload targets it.
     */
    String newMac;
    /**
     * The update fields are filled from the server response in initViews, and currentVersion from
     * the band's version reply in getBleData. updateMd5encode stays null until the server answers,
     * which makes button taps do nothing.
     */
    private String currentVersion, updateVersion, updateDownloadurl, updateMd5encode, updateRemarks;
    private OkHttpClient okHttpClient;
    /**
     * Both paths point into the app's private files directory, so no external storage is written
     * even though storage permission is requested.
     */
    private String savePath;
    private String saveFileName;
    /**
     * Starts at Download and is rewritten by the download thread, the band's EventBus replies, the
     * scan status listener and the DFU listener. The button's click handler reads it to choose
     * between downloading, reflashing and ignoring the tap.
     */
    public DownloadStatus currDownloadStatus = DownloadStatus.Download;
    /**
     * Runs on the thread that created the activity, so the OkHttp background thread can safely
     * update the button through it. Every msg.obj is an Object array of {DownloadStatus, text,
     * progress}, and only the Downloading case reads the progress slot.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Object[] obj = (Object[]) msg.obj;
            DownloadStatus downloadStatus = (DownloadStatus) obj[0];
            switch (downloadStatus) {
                case Download:
                    mCirPro_btn.setIdleText((String) obj[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case Downloading:
                    mCirPro_btn.setIdleText((String) obj[1]);
                    mCirPro_btn.setProgress((int) obj[2]);
                    break;
                case Updateing:
                    mCirPro_btn.setIdleText((String) obj[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case DownloadError:
                    mCirPro_btn.setErrorText((String) obj[1]);
                    // Progress -1 puts the circular button into its error look, showing the error
                    // text just set.
                    mCirPro_btn.setProgress(-1);
                    break;
                case DownloadFinish:
                    mCirPro_btn.setIdleText((String) obj[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case UpdateFinish:
                    mCirPro_btn.setCompleteText((String) obj[1]);
                    // Progress 100 shows the button's completed state with the text set above.
                    mCirPro_btn.setProgress(100);
                    break;
                case UpdateError:
                    mCirPro_btn.setErrorText((String) obj[1]);
                    mCirPro_btn.setProgress(-1);
                    break;

            }
        }
    };
    /**
     * Any message, whatever its what value, starts a DFU upload. onScanResult sends it once the
     * band is seen under newMac.
     */
    private Handler mMonitorHandler = new Handler() {//启动DFU升级
        @Override
        public void handleMessage(Message msg) {
            // Notifications from the DFU service are turned off. The zip is read from
            // saveFileName, so it must already be downloaded and verified there.
            final DfuServiceInitiator starter = new DfuServiceInitiator(newMac).setDisableNotification(true).setZip(saveFileName);
            starter.start(DevSmartBandForJeckUpdateActivity.this, DfuService.class);

        }
    };

    @Override
    protected void initView() {
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the parent's setting, so swipe-back is on exactly when MyActivity turns it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_dev_smart_band_for_jeck_info_update;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // init must come first: initViews uses deviceSensor, newMac and the view fields that init
        // sets up.
        init();
        initViews();
        initListeners();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init() {
        savePath = getFilesDir().getAbsolutePath() + "/Download/";
        saveFileName = savePath + "czjkSoftwareUpdate.zip";
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        String mac = deviceSensor.getMAC();
        // Characters 15–16 are the last byte pair of a 17-character colon-separated MAC. It is
        // parsed as hex and incremented by one, so an address ending in 3A gives 58 + 1 = 59,
        // which HexUtil re-encodes and appends to the first 15 characters.
        int macNew = HexUtil.hexStringToAlgorism(mac.substring(15, 17)) + 1;
        newMac = mac.substring(0, 15) + HexUtil.algorismToHEXString(macNew);

        mCurrent_version = (TextView) findViewById(R.id.currentVersion);
        mUpdate_version = (TextView) findViewById(R.id.updateVersion);
        mUpdate_msg = (TextView) findViewById(R.id.updateInfo);
        mCirPro_btn = (CircularProgressButton) findViewById(R.id.circularButton);
        // The button starts idle at progress 0 with the download prompt, matching the initial
        // Download status.
        mCirPro_btn.setIdleText(getString(R.string.DownloadBegin));
        mCirPro_btn.setProgress(0);

    }

    private void initViews() {
        // Asks the band for its firmware version. The answer comes back asynchronously through
        // getBleData as a message whose first field is 02.
        CZJKProtocolUtils.getInstance().getFW();
        // Requests the latest firmware record for this band's model, with "3" as the second
        // argument. The results are delivered on the main thread, so the TextViews can be set
        // directly in onNext.
        otherService
                .getAppVersionUrl(deviceSensor.getModelID(), "3")
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object responseResult) {
                        try {
                            // Converts the untyped response to JSON text and back to a JSONObject,
                            // so fields can be read by name whatever class Retrofit produced.
                            JSONObject jsonObject = JSON.parseObject(JSON.toJSON(responseResult).toString());
                            updateVersion = jsonObject.getString("version_name");
                            // This is only a relative path. downloadFile prefixes the server's
                            // base URL.
                            updateDownloadurl = "user/downloadApp/" + jsonObject.getString("appId") + "/" + jsonObject.getString("oS");
                            updateMd5encode = jsonObject.getString("md5encode");
                            updateRemarks = jsonObject.getString("remark");
                            mUpdate_msg.setText(updateRemarks);
                            mUpdate_version.setText(updateVersion);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        if (bleScan != null) {
            bleScan.setListener(new BleScan.OnBleScanListener(this) {
                @Override
                public void onPermission(int type) {
                    // Type 2 means location services are needed for scanning. Confirming opens the
                    // system location settings with request code 10.
                    if (type == 2) {
                        new MessageDialog.Builder(DevSmartBandForJeckUpdateActivity.this)
                                .setTitle("温馨提醒")
                                .setMessage("蓝牙扫描需要定位服务")
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//系统定位设置
                                        DevSmartBandForJeckUpdateActivity.this.startActivityForResult(intent, 10);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }

                @Override
                public void onScanResult(BleDevice bleDevice) {
                    LOG.e("扫描", bleDevice.getBluetoothDevice().getAddress());
                    // Every other device found is only logged. On the match, the scan stops first
                    // so the DFU connection does not compete with it.
                    if (newMac != null && newMac.equals(bleDevice.getBluetoothDevice().getAddress())) {
                        bleScan.scanStopDevice();
                        mMonitorHandler.sendEmptyMessage(1);
                    }
                }
            });
            bleScan.setOnScanStatus(new BleScan.OnScanStatus() {
                @Override
                public void OnStatus(int type) {
                    // Fires for every status value the scanner reports, and each one is shown to
                    // the user as a scan failure.
                    Message m1 = new Message();
                    m1.obj = new Object[]{DownloadStatus.UpdateError, getString(R.string.ScanFail), -1};
                    mHandler.sendMessage(m1);
                    currDownloadStatus = DownloadStatus.UpdateError;
                }
            });
        }
        // Runs after the listeners are set. If the band is already advertising under newMac, the
        // DFU upload starts without a button tap.
        bleScan.scanStartDevice();

    }

    private void initListeners() {
        mCirPro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean[] isEnbels = new boolean[]{false, false};
                // Storage permissions gate the whole action. If they are refused, only a snackbar
                // is shown and the status does not change.
                new RxPermissions(DevSmartBandForJeckUpdateActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(isAllow -> {
                    if (isAllow) {
                        switch (currDownloadStatus) {
                            case Download:
                            case DownloadError:
                                // Server info has not arrived yet, so the tap does nothing and the
                                // status stays as it was.
                                if (updateMd5encode == null) {
                                    break;
                                }
                                File file = new File(saveFileName);
                                // A file from an earlier download is reused when its MD5 matches
                                // the server value, which skips the network.
                                if (file.exists() && updateMd5encode.equals(getMD5(file))) {
                                    //增加进度回调
                                    Message m1 = new Message();
                                    m1.obj = new Object[]{DownloadStatus.Updateing, getString(R.string.Updateing), 0};
                                    mHandler.sendMessage(m1);
                                    currDownloadStatus = DownloadStatus.Updateing;
                                    // Tells the band to enter update mode. Its reply in getBleData
                                    // either reports low power or restarts the scan that leads to
                                    // DFU.
                                    CZJKProtocolUtils.getInstance().OTA();

                                } else {
                                    Message m = new Message();
                                    m.obj = new Object[]{DownloadStatus.Download, getString((R.string.Download)), 0};
                                    mHandler.sendMessage(m);
                                    // The status becomes Downloading before the request is queued,
                                    // so further taps fall into the default branch until the
                                    // download ends.
                                    currDownloadStatus = DownloadStatus.Downloading;
                                    downloadFile(updateDownloadurl, false);

                                }
                                break;
                            case DownloadFinish:
                            case UpdateFinish:
                            case UpdateError:
                                // These states only retry the upload from a verified local file
                                // and never start a new download.
                                file = new File(saveFileName);
                                if (file.exists() && updateMd5encode != null && updateMd5encode.equals(getMD5(file))) {
                                    //增加进度回调
                                    Message m1 = new Message();
                                    m1.obj = new Object[]{DownloadStatus.Updateing, getString(R.string.Updateing), 0};
                                    mHandler.sendMessage(m1);
                                    currDownloadStatus = DownloadStatus.Updateing;
                                    CZJKProtocolUtils.getInstance().OTA();

                                }
                                break;
                            // Downloading and Updateing land here, so taps during a transfer are
                            // ignored.
                            default:
                                break;

                        }


                    } else {
                        ViewGroup rootView = (ViewGroup) DevSmartBandForJeckUpdateActivity.this
                                .findViewById(R.id.content).getRootView();
                        SnackbarUtil.showSnackbar(DevSmartBandForJeckUpdateActivity.this, rootView, R.color.MainMenu, R.string.authorityFail);
                    }

                });

            }
        });
    }

    /**
     * 文件下载
     *
     * @param apkUrl
     */
    private void downloadFile(String apkUrl, final boolean isRetry) {
        // A new client is built for every call, including the single retry made from onFailure.
        okHttpClient = new OkHttpClient();
        Request request;

        if (!isRetry)
            request = new Request.Builder().url("https://api.scale-cloud.example/v1/" + apkUrl).get().build();
        else
            request = new Request.Builder().url("https://api.scale-cloud.example/v1/" + apkUrl).get().build();
        // The callbacks run on an OkHttp background thread, so all UI changes go through mHandler
        // messages.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The first network failure retries once. A second failure reports DownloadError,
                // after which a tap starts a new download.
                if (!isRetry) {//下载失败重试一次
                    downloadFile(apkUrl, true);
                } else {
                    Message m1 = new Message();
                    m1.obj = new Object[]{DownloadStatus.DownloadError, getString(R.string.DownloadError), -1};
                    mHandler.sendMessage(m1);
                    currDownloadStatus = DownloadStatus.DownloadError;
                }


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                long total = 0;
                try {
                    // This is the byte count the server declares, and it is the divisor for the
                    // progress percentage.
                    total = response.body().contentLength();
                    is = response.body().byteStream();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String fileFullName = saveFileName;
                    File file2 = new File(fileFullName);

                    // Opening the stream replaces any older zip at the same path.
                    fos = new FileOutputStream(file2);
                    int sum = 0;
                    while (true) {
                        len = is.read(buf);
                        sum += len;
                        // Progress is the share of the declared length read so far. For example,
                        // 512 of 1024 bytes gives 512 / 1024 × 100 = 50.
                        int progress = (int) ((float) sum / total * 100.0f);
                        LOG.e("dfu", "jingdu:" + progress + " count / length" + (sum / total));
                        if (progress * 100 % 10 == 0) {
                            //增加进度回调
                            Message m1 = new Message();
                            m1.obj = new Object[]{DownloadStatus.Downloading, "", progress};
                            mHandler.sendMessage(m1);
                            currDownloadStatus = DownloadStatus.Downloading;
                        }
                        // A read returning -1 marks the end of the body. The whole file is then
                        // hashed and compared with the server MD5 before the OTA command is sent.
                        if (len <= 0) {
                            if (!updateMd5encode.equals(getMD5(new File(saveFileName)))) {
                                Message m1 = new Message();
                                m1.obj = new Object[]{DownloadStatus.DownloadError, getString(R.string.DownloadError), -1};
                                mHandler.sendMessage(m1);
                                currDownloadStatus = DownloadStatus.DownloadError;

                            } else {
                                //增加进度回调
                                Message m1 = new Message();
                                m1.obj = new Object[]{DownloadStatus.Updateing, getString(R.string.Updateing), 0};
                                mHandler.sendMessage(m1);
                                currDownloadStatus = DownloadStatus.Updateing;
                                CZJKProtocolUtils.getInstance().OTA();

                            }


                            // The finally block closes the output stream and the response body as
                            // well, on this path and on the IOException path.
                            fos.close();
                            is.close();
                            return;
                        }
                        fos.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Message m1 = new Message();
                    m1.obj = new Object[]{DownloadStatus.DownloadError, getString(R.string.DownloadError), -1};
                    mHandler.sendMessage(m1);
                    currDownloadStatus = DownloadStatus.DownloadError;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Releases the HTTP connection on every path out of onResponse.
                    response.body().close();
                }
            }
        });
    }


    /**
     * Streams the file through an MD5 digest 2048 bytes at a time and returns lowercase hex. On
     * any exception it returns null, and since String.equals(null) is false, callers then treat
     * the file as not matching.
     */
    private String getMD5(File file) {
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            int length = -1;
            long s = System.currentTimeMillis();
            while ((length = fis.read(buffer)) != -1) {
                md.update(buffer, 0, length);
            }
            byte[] b = md.digest();
            return byteToHexStringSingle(b);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each byte is masked to 0–255 and written as two hex digits, padding single digits with a
     * zero. For example, 0x0A becomes "0a" and -1 becomes "ff", so a 16-byte MD5 digest gives 32
     * characters.
     */
    private String byteToHexStringSingle(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            if (Integer.toHexString(0xFF & b[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & b[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & b[i]));
            }
        }
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan still running so its listeners no longer call into the destroyed
        // activity.
        bleScan.scanStopDevice();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent event) {//蓝牙连接后重新初始化
        if (event.getEventType() == BaseEvent.EventType.STATE_CONNECTED) {
            initViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] value) {
        // Fields are hex strings. {01, 01, xx} is the band's answer to the OTA command: any
        // nonzero xx is reported as low power, and 00 starts scanning for the band in update mode.
        if (Integer.valueOf(value[0], 16) == 1) {
            if (Integer.valueOf(value[1], 16) == 1) {
                int type = Integer.valueOf(value[2], 16);
                if (type != 0) {
                    Message m1 = new Message();
                    m1.obj = new Object[]{DownloadStatus.UpdateError, getString(R.string.LowPower), -1};
                    mHandler.sendMessage(m1);
                    currDownloadStatus = DownloadStatus.UpdateError;
                    return;
                }

                if (type == 0) {

                    bleScan.scanStartDevice();

                }
            }
        }

        if (Integer.valueOf(value[0], 16) == 2) {
            if (Integer.valueOf(value[1], 16) == 1) {
                // For {02, 01, ...}, up to eight following fields are the version as ASCII bytes.
                // Bytes the message does not supply stay zero, and trim removes them along with
                // any spaces.
                byte[] data = new byte[8];
                for (int i = 2; i < 10; i++) {
                    if (value.length > i) {
                        data[i - 2] = (byte) (Integer.parseInt(value[i], 16));
                    }
                }

                String currentVer = null;
                try {
                    currentVer = new String(data, "ASCII");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                currentVersion = currentVer.trim();
                mCurrent_version.setText(currentVer.trim());
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // The DFU listener is registered only while the activity is in the foreground, so progress
        // events sent while it is paused are not received here.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            LOG.e("dfu", "onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            LOG.e("dfu", "onDeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            LOG.e("dfu", "onDfuProcessStarting");
            // Repeats the Updateing state, because a DFU started by a scan match may not have gone
            // through the button path.
            Message m1 = new Message();
            m1.obj = new Object[]{DownloadStatus.Updateing, getString(R.string.Updateing), 0};
            mHandler.sendMessage(m1);
            currDownloadStatus = DownloadStatus.Updateing;
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            LOG.e("dfu", "onDfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            LOG.e("dfu", "onEnablingDfuMode");
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            LOG.e("dfu", "onProgressChanged" + percent);
            Message m1 = new Message();
            // Appends the percentage to the label, for example the Updateing text followed by 45%.
            // The button's progress stays at 0 while the text changes.
            m1.obj = new Object[]{DownloadStatus.Updateing, getString(R.string.Updateing) + percent + "%", 0};
            mHandler.sendMessage(m1);
            currDownloadStatus = DownloadStatus.Updateing;
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            LOG.e("dfu", "onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            LOG.e("dfu", "onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            LOG.e("dfu", "onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            LOG.e("dfu", "onDfuCompleted");
            // Stops the DFU service before the completed state is shown.
            stopDfu();
            Message m1 = new Message();
            m1.obj = new Object[]{DownloadStatus.UpdateFinish, getString(R.string.UpdateFinish), 100};
            mHandler.sendMessage(m1);
            currDownloadStatus = DownloadStatus.UpdateFinish;
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            LOG.e("dfu", "onDfuAborted");
            // Unlike onError, this path does not stop the service. It only reports UpdateError,
            // which lets a tap retry from the stored file.
            Message m1 = new Message();
            m1.obj = new Object[]{DownloadStatus.UpdateError, getString(R.string.UpdateError), -1};
            mHandler.sendMessage(m1);
            currDownloadStatus = DownloadStatus.UpdateError;
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            LOG.e("dfu", "onError");
            stopDfu();
            Message m1 = new Message();
            m1.obj = new Object[]{DownloadStatus.UpdateError, getString(R.string.UpdateError), -1};
            mHandler.sendMessage(m1);
            currDownloadStatus = DownloadStatus.UpdateError;
        }
    };

    private void stopDfu() {
        // Stops the DFU service by its class with an explicit intent.
        stopService(new Intent(DevSmartBandForJeckUpdateActivity.this, DfuService.class));
    }
}
