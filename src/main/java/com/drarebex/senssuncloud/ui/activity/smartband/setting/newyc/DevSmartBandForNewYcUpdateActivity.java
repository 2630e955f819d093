/*
 * Updates a band's firmware: it asks the server for the newest package for the band's model,
 * downloads that zip into the app's files directory, checks it against the server's MD5, and
 * flashes it over Bluetooth through the Nordic DFU service. Every state change, whether from
 * OkHttp threads, scan callbacks, BLE events or DFU callbacks, is posted to mHandler as a
 * three-slot array of status, text and progress. handleMessage then records currDownloadStatus and
 * redraws the circular button on the main thread. The button's tap handler reads that status to
 * choose between downloading, flashing a cached file, or ignoring the tap. Replies from the band
 * arrive through EventBus in getBleData, which shows the current version and can start the scan
 * that finds the address DFU is sent to.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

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

import butterknife.BindView;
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
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DfuService;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DownloadStatus;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LOG;
import com.util.MD5.MD5;
import com.util.NewButton.ButtonForProgress.CircularProgressButton;
import com.util.Toast.SnackbarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.utils.HexUtil;

public class DevSmartBandForNewYcUpdateActivity extends MyActivity {
    @BindView(R.id.currentVersion)
    public TextView mCurrent_version;
    @BindView(R.id.updateVersion)
    public TextView mUpdate_version;
    @BindView(R.id.updateInfo)
    public TextView mUpdate_msg;
    @BindView(R.id.circularButton)
    public CircularProgressButton mCirPro_btn;

    /**
     * Read from the launching intent in init and dereferenced without a null check in initViews
     * and onScanResult, so the intent must carry a DeviceSensor extra.
     */
    private DeviceSensor deviceSensor;
    private String updateVersion;
    /**
     * Path relative to the API base URL; downloadFile prepends RetrofitManager.getBaseUrl().
     */
    private String updateDownloadurl;
    /**
     * Expected MD5 of the package from the server, compared as a string against the lowercase hex
     * produced by getMD5.
     */
    private String updateMd5encode;
    private String updateRemarks;
    private String currentVersion;
    /**
     * Created during field initialisation with this activity, so the same scanner serves every
     * initViews call and is stopped in onDestroy.
     */
    BleScan bleScan = BleScan.newInstance(this);


    private OkHttpClient okHttpClient;
    /**
     * Set in init to the app-private files directory with a trailing separator; saveFileName is a
     * fixed name inside it, so each download overwrites the previous one.
     */
    private String savePath;
    private String saveFileName;

    /**
     * Starts at Download so the first tap either downloads or flashes a cached, MD5-matching file;
     * it is updated by handleMessage and also written directly from the download callback thread.
     */
    public DownloadStatus currDownloadStatus = DownloadStatus.Download;

    /**
     * Created on the main thread while the activity is constructed, so messages sent from OkHttp
     * and DFU threads are handled on the main thread, where the button may be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message carries Object[3]: slot 0 is the DownloadStatus, slot 1 the button
            // text, slot 2 an int progress, which is read only in the Downloading case.
            Object[] update_mess = (Object[]) msg.obj;
            // The status is stored before the button is redrawn, so a later tap in UpdateAction
            // sees the last posted state.
            currDownloadStatus = (DownloadStatus) update_mess[0];
            switch ((DownloadStatus) update_mess[0]) {
                case Download:
                    mCirPro_btn.setIdleText((String) update_mess[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case Downloading:
                    mCirPro_btn.setIdleText((String) update_mess[1]);
                    mCirPro_btn.setProgress((int) update_mess[2]);
                    break;
                case DownloadFinish:
                    mCirPro_btn.setIdleText((String) update_mess[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case DownloadError:
                    mCirPro_btn.setErrorText((String) update_mess[1]);
                    // Progress -1 puts the button into its error look, alongside the error text
                    // set just before.
                    mCirPro_btn.setProgress(-1);
                    break;
                case Updateing:
                    mCirPro_btn.setIdleText((String) update_mess[1]);
                    mCirPro_btn.setProgress(0);
                    break;
                case UpdateFinish:
                    mCirPro_btn.setCompleteText((String) update_mess[1]);
                    // Progress 100 puts the button into its completed look.
                    mCirPro_btn.setProgress(100);
                    break;
                case UpdateError:
                    mCirPro_btn.setErrorText((String) update_mess[1]);
                    mCirPro_btn.setProgress(-1);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info_update;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's setting.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        userService = new RetrofitManager().create(UserService.class);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because init already touches mCirPro_btn, and initViews relies
        // on deviceSensor that init reads.
        ButterKnife.bind(this);
        init();
        initViews();
        initListeners();
        // The guard avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init() {
        savePath = getFilesDir().getAbsolutePath() + File.separator;
        saveFileName = savePath + "czjkSoftwareUpdate.zip";
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        // The null check keeps init from failing if binding did not find the button.
        if (mCirPro_btn != null) {
            mCirPro_btn.setIdleText(getString(R.string.DownloadBegin));
            mCirPro_btn.setProgress(0);
        }

    }

    private void initViews() {
        // Asks the band for its firmware information; the reply comes back as a Command bundle
        // handled in getBleData.
        YCProtocolUtils.getInstance().getFW();
        // Fetches the newest package for this model; the whole request runs again on every
        // STATE_CONNECTED event because bleConnect calls initViews.
        otherService.getAppVersionUrl(deviceSensor.getModelID(), "3")
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            JSONObject object = JSON.parseObject(JSON.toJSON(o).toString());
                            updateVersion = object.getString("version_name");
                            // Builds the download path from appId and oS; the file itself is
                            // fetched later by downloadFile.
                            updateDownloadurl = "v1/user/downloadApp/" + object.getString("appId") + "/" + object.getString("oS");
                            updateMd5encode = object.getString("md5encode");
                            updateRemarks = object.getString("remark");
                            mUpdate_msg.setText(updateRemarks);
                            mUpdate_version.setText(updateVersion);
                            // Scanning starts only after version info has been parsed, so
                            // onScanResult always has an updateVersion to work with.
                            bleScan.scanStartDevice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        bleScan.setListener(new BleScan.OnBleScanListener(this) {

            @Override
            public void onPermission(int type) {
                // Only type 2 is acted on: it offers to open the system location settings with
                // request code 10, and other types are ignored.
                if (type == 2) {
                    new MessageDialog.Builder(DevSmartBandForNewYcUpdateActivity.this)
                            .setTitle("温馨提醒")
                            .setMessage("蓝牙扫描需要定位服务")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(
                                    new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(Dialog dialog) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, 10);
                                        }

                                        @Override
                                        public void onCancel(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                            .show();
                }
            }

            @Override
            public void onScanResult(BleDevice bleDevice) {
                String MAC = deviceSensor.getMAC();
                // Targets the stored MAC with its last octet raised by one: characters 15–16 are
                // parsed as hex, incremented, and converted back with HexUtil, then joined to the
                // first 15 characters of the address.
                MAC = MAC.substring(0, 15) + HexUtil.algorismToHEXString(HexUtil.hexStringToAlgorism(MAC.substring(15, 17)) + 1);
                if (MAC != null && MAC.equals(bleDevice.getBluetoothDevice().getAddress())) {
                    bleScan.scanStopDevice();
                    // DFU is sent to this incremented address, whereas UpdateAction flashes a
                    // cached file to the stored MAC unchanged.
                    UpdateMac(MAC);
                }
            }
        });

        bleScan.setOnScanStatus(new BleScan.OnScanStatus() {
            @Override
            public void OnStatus(int type) {
                // Any status callback is reported as an UpdateError with the ScanFail text; the
                // type argument is not inspected.
                Message message = new Message();
                Object[] update_mess = new Object[3];
                update_mess[0] = DownloadStatus.UpdateError;
                update_mess[1] = getString(R.string.ScanFail);
                update_mess[2] = -1;
                message.obj = update_mess;
                mHandler.sendMessage(message);
            }
        });
    }

    private void initListeners() {
        mCirPro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All update decisions are made in UpdateAction from currDownloadStatus.
                UpdateAction();
            }
        });
    }

    //无扫描连接升级
    private void UpdateMac(String mac) {
        // Starts the DFU service for the given address with the zip at saveFileName; progress and
        // results come back through mDfuProgressListener while the activity is resumed.
        new DfuServiceInitiator(mac)
                .setDisableNotification(true)
                .setZip(saveFileName)//zip和bin二选一
                .start(DevSmartBandForNewYcUpdateActivity.this, DfuService.class);
    }

    private void UpdateAction() {
        // The storage permissions are asked for on each tap; if they are denied, only the
        // authorityFail snackbar is shown.
        new RxPermissions(DevSmartBandForNewYcUpdateActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // A tap during an update only shows a snackbar, so DFU is never started
                        // twice from the button.
                        if (currDownloadStatus == DownloadStatus.Updateing) {
                            SnackbarUtil.showSnackbar(DevSmartBandForNewYcUpdateActivity.this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.MainMenu, R.string.UpdateingNoControl);
                            return;
                        }
                        // Without parsed version info there is no URL or MD5 to work with, so the
                        // tap is rejected.
                        if (updateVersion == null) {
                            SnackbarUtil.showSnackbar(DevSmartBandForNewYcUpdateActivity.this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.MainMenu, R.string.UpdateVersionViewError);
                            return;
                        }

                        switch (currDownloadStatus) {
                            case Download:
                            case DownloadError:
                                // From the initial or error state, a cached file whose MD5 matches
                                // the server's is flashed at once; anything else is downloaded
                                // again.
                                File angleFile = new File(saveFileName);
                                if (angleFile.exists() && updateMd5encode.equals(MD5.getFileMD5(angleFile))) {
                                    Message message = new Message();
                                    Object[] update_mess = new Object[3];
                                    update_mess[0] = DownloadStatus.Updateing;
                                    update_mess[1] = getString(R.string.Updateing);
                                    update_mess[2] = 0;
                                    message.obj = update_mess;
                                    mHandler.sendMessage(message);
                                    // Flashes the cached file to the stored MAC, without the scan
                                    // and its incremented address.
                                    UpdateMac(deviceSensor.getMAC());
                                } else {
                                    Message message = new Message();
                                    Object[] update_mess = new Object[3];
                                    update_mess[0] = DownloadStatus.Downloading;
                                    update_mess[1] = getString(R.string.Download);
                                    update_mess[2] = 0;
                                    message.obj = update_mess;
                                    mHandler.sendMessage(message);
                                    // Starts with cloudServer false, which allows one retry on
                                    // network failure.
                                    downloadFile(updateDownloadurl, false);
                                }
                                break;
                            case DownloadFinish:
                            case UpdateFinish:
                            case UpdateError:
                                File localUpdateFile = new File(saveFileName);
                                // From a finished or failed state, only a valid cached file leads
                                // to a new flash; without one the tap does nothing visible.
                                if (localUpdateFile.exists() && updateMd5encode.equals(MD5.getFileMD5(localUpdateFile))) {
                                    Message message = new Message();
                                    Object[] update_mess = new Object[3];
                                    update_mess[0] = DownloadStatus.Updateing;
                                    update_mess[1] = getString(R.string.Updateing);
                                    update_mess[2] = 0;
                                    message.obj = update_mess;
                                    mHandler.sendMessage(message);
                                    UpdateMac(deviceSensor.getMAC());
                                }
                                break;
                            // Taps while downloading or updating fall through with no effect.
                            case Downloading:
                                break;
                            case Updateing:
                                break;
                            default:
                                break;
                        }
                    } else {
                        SnackbarUtil.showSnackbar(DevSmartBandForNewYcUpdateActivity.this, (ViewGroup) findViewById(android.R.id.content).getRootView(), R.color.MainMenu, R.string.authorityFail);
                    }
                });
    }

    /**
     * Downloads the package to saveFileName on an OkHttp background thread and reports each stage
     * through mHandler; a successful, verified download ends in the Updateing state.
     */
    private void downloadFile(final String url, final boolean cloudServer) {
        okHttpClient = new OkHttpClient();
        Request request = null;
        // The request is a GET to the base URL plus url whichever way cloudServer is set.
        if (!cloudServer) {
            request = new Request.Builder()
                    .url(RetrofitManager.getBaseUrl() + url)
                    .get()
                    .build();
        } else {
            request = new Request.Builder()
                    .url(RetrofitManager.getBaseUrl() + url)
                    .get()
                    .build();
        }
        // Callbacks run on an OkHttp thread, so every UI change below goes through mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The first network failure retries once with cloudServer true; a second failure
                // reports DownloadError.
                if (!cloudServer) {
                    downloadFile(url, true);
                } else {
                    Message message = new Message();
                    Object[] update_mess = new Object[3];
                    update_mess[0] = DownloadStatus.DownloadError;
                    update_mess[1] = getString(R.string.DownloadError);
                    update_mess[2] = -1;
                    message.obj = update_mess;
                    mHandler.sendMessage(message);
                    // Setting the status here as well as through the handler makes it take effect
                    // before the message is handled.
                    currDownloadStatus = DownloadStatus.DownloadError;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    // Any IOException in this block is printed and reported as DownloadError, so
                    // the next tap downloads again.
                    long totalLength = response.body().contentLength();
                    in = response.body().byteStream();
                    // The folder is created only if it is missing; the file is then overwritten
                    // from the start by FileOutputStream.
                    File downloadFile = new File(savePath);
                    if (!downloadFile.exists()) {
                        downloadFile.mkdir();
                    }
                    String fileWholePath = saveFileName;
                    File fileDownload = new File(fileWholePath);
                    out = new FileOutputStream(fileDownload);

                    int count = 0;
                    int number = 0;
                    // The file is copied in 1 KB chunks, and progress is recomputed after every
                    // read.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        count = in.read(buffer);
                        number += count;
                        // Percent of bytes read so far against the Content-Length; for example,
                        // 51200 of 102400 bytes gives (51200/102400)*100 = 50.
                        int jindu = (int) (((float) number / totalLength) * 100);
                        LOG.e("dfu", "jingdu:" + jindu + " count / length" + (number / totalLength));
                        // jindu*100 is always a multiple of 10, so this posts a Downloading update
                        // after every chunk.
                        if ((jindu * 100 % 10) == 0) {
                            Message message = new Message();
                            Object[] update_mess = new Object[3];
                            update_mess[0] = DownloadStatus.Downloading;
                            update_mess[1] = "";
                            update_mess[2] = jindu;
                            message.obj = update_mess;
                            mHandler.sendMessage(message);
                            currDownloadStatus = DownloadStatus.Downloading;
                        }
                        // A read of -1 marks end of stream, and the chunk is not written; number
                        // has already been lowered by 1 at this point, but it is not used after
                        // this.
                        if (count <= 0) {
                            // end of stream: verify the downloaded file before starting the update
                            if (updateMd5encode.equals(getMD5(new File(saveFileName)))) {
                                Message message = new Message();
                                Object[] update_mess = new Object[3];
                                update_mess[0] = DownloadStatus.Updateing;
                                update_mess[1] = getString(R.string.Updateing);
                                update_mess[2] = 0;
                                message.obj = update_mess;
                                mHandler.sendMessage(message);
                                currDownloadStatus = DownloadStatus.Updateing;
                                // After verification the status becomes Updateing and OTA is sent
                                // to the band through the CZJK protocol singleton; any reply
                                // arrives as EventBus data.
                                CZJKProtocolUtils.getInstance().OTA();
                            } else {
                                Message message = new Message();
                                Object[] update_mess = new Object[3];
                                update_mess[0] = DownloadStatus.DownloadError;
                                update_mess[1] = getString(R.string.DownloadError);
                                update_mess[2] = -1;
                                message.obj = update_mess;
                                mHandler.sendMessage(message);
                                currDownloadStatus = DownloadStatus.DownloadError;
                            }

                            // The streams are closed before returning; the finally block closes
                            // them again, which is harmless for these stream types.
                            out.close();
                            in.close();
                            return;
                        }
                        out.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    Object[] update_mess = new Object[3];
                    update_mess[0] = DownloadStatus.DownloadError;
                    update_mess[1] = getString(R.string.DownloadError);
                    update_mess[2] = -1;
                    message.obj = update_mess;
                    mHandler.sendMessage(message);
                    currDownloadStatus = DownloadStatus.DownloadError;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Streams the file through an MD5 digest in 2 KB blocks and returns it as lowercase hex; it
     * returns null on any exception, such as a missing file.
     */
    private String getMD5(File file) {
        FileInputStream fis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            int length = -1;
            System.currentTimeMillis();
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
     * Turns each byte into two lowercase hex digits; for example, byte 0x0A gives "a", which is
     * padded to "0a", and byte -1 masked with 0xFF gives 255, which becomes "ff".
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
        // Stops any running scan so that onScanResult cannot start DFU after the screen is gone.
        bleScan.scanStopDevice();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent msgEvent) {
        // A new connection reruns initViews: it asks for firmware info again, refetches the server
        // version and restarts the scan.
        switch (msgEvent.getEventType()) {
            case STATE_CONNECTED:
                initViews();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle data) {
        String[] strVaule;
        // Command holds the band's reply bytes as hex strings; index 0 and 1 select the reply
        // kind, and only two kinds are handled.
        if (data.getStringArray("Command") != null) {
            strVaule = data.getStringArray("Command");
            // Reply 02 04: a value below 50 in slot 4 shows the LowPower error, and any other
            // value starts the scan that leads to DFU on the incremented address.
            if (Integer.valueOf(strVaule[0], 16) == 0x02 && Integer.valueOf(strVaule[1], 16) == 0x04) {
                if (Integer.valueOf(strVaule[4], 16) < 50) {
                    Message message = new Message();
                    Object[] update_mess = new Object[3];
                    update_mess[0] = DownloadStatus.UpdateError;
                    update_mess[1] = getString(R.string.LowPower);
                    update_mess[2] = -1;
                    message.obj = update_mess;
                    mHandler.sendMessage(message);
                } else {
                    bleScan.scanStartDevice();
                }
            }
            if (Integer.valueOf(strVaule[0], 16) == 2 && Integer.valueOf(strVaule[1], 16) == 1) {
                // Reply 02 01: slots 3+2 form a little-endian field; when it equals 2, the version
                // is the little-endian value of slots 5+4, otherwise it is slot 6 alone. For
                // example, ["02","01","02","00","1A","00"] gives "0002" = 2, then "001A" = 26,
                // shown as "26".
                if (Integer.valueOf(strVaule[3] + strVaule[2], 16) == 2) {
                    currentVersion = String.valueOf(Integer.valueOf(strVaule[5] + strVaule[4], 16));
                    mCurrent_version.setText(String.valueOf(Integer.valueOf(strVaule[5] + strVaule[4], 16)));
                } else {
                    currentVersion = String.valueOf(Integer.valueOf(strVaule[6], 16));
                    mCurrent_version.setText(String.valueOf(Integer.valueOf(strVaule[6], 16)));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // DFU events are received only while the activity is resumed; events that arrive while it
        // is paused do not reach the button.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    /**
     * Translates DFU service callbacks into handler messages; callbacks that only log leave the
     * button unchanged.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LOG.e("dfu", "onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            LOG.e("dfu", "onDeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LOG.e("dfu", "onDfuProcessStarting");
            // Moves the button to Updateing as soon as DFU begins, including DFU runs started from
            // the scan path.
            Message message = new Message();
            Object[] update_mess = new Object[3];
            update_mess[0] = DownloadStatus.Updateing;
            update_mess[1] = getString(R.string.Updateing);
            update_mess[2] = 0;
            message.obj = update_mess;
            mHandler.sendMessage(message);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            LOG.e("dfu", "onDfuProcessStarted");

        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LOG.e("dfu", "onEnablingDfuMode");

        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            LOG.e("dfu", "onProgressChanged" + percent);
            Message message = new Message();
            Object[] update_mess = new Object[3];
            update_mess[0] = DownloadStatus.Updateing;
            // The percentage is shown only in the button text; progress stays 0, and handleMessage
            // ignores it for Updateing anyway.
            update_mess[1] = getString(R.string.Updateing) + percent + "%";
            update_mess[2] = 0;
            message.obj = update_mess;
            mHandler.sendMessage(message);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LOG.e("dfu", "onFirmwareValidating");

        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LOG.e("dfu", "onDeviceDisconnecting");

        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            LOG.e("dfu", "onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LOG.e("dfu", "onDfuCompleted");

            // Stops the DFU service before reporting success; progress 100 gives the completed
            // button state.
            stopDfu();
            Message message = new Message();
            Object[] update_mess = new Object[3];
            update_mess[0] = DownloadStatus.UpdateFinish;
            update_mess[1] = getString(R.string.UpdateFinish);
            update_mess[2] = 100;
            message.obj = update_mess;
            mHandler.sendMessage(message);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LOG.e("dfu", "onDfuAborted");
            // An aborted DFU shows UpdateError, which lets the next tap flash the cached file
            // again; unlike onError, it does not stop the service.
            Message message = new Message();
            Object[] update_mess = new Object[3];
            update_mess[0] = DownloadStatus.UpdateError;
            update_mess[1] = getString(R.string.UpdateError);
            update_mess[2] = -1;
            message.obj = update_mess;
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LOG.e("dfu", "onError");

            // Stops the service, then reports UpdateError; the error codes and message are only
            // logged by name.
            stopDfu();
            Message msg = new Message();
            Object[] update_mess = new Object[3];
            update_mess[0] = DownloadStatus.UpdateError;
            update_mess[1] = getString(R.string.UpdateError);
            update_mess[2] = -1;
            msg.obj = update_mess;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Stops DfuService through its intent; this is called after DFU completes or fails.
     */
    private void stopDfu() {
        stopService(new Intent(DevSmartBandForNewYcUpdateActivity.this, DfuService.class));
    }
}
