/*
 * Scans a QR code with the camera and uses its text as a Wi-Fi scale's device ID for pairing.
 * onResume builds a new CameraManager and opens the camera on the SurfaceView, either at once if
 * the surface outlived a pause or later in surfaceCreated; the hasSurface flag shared by these
 * callbacks decides which. A decoded result reaches handleDecode, which beeps, vibrates and posts
 * the text to Pairinghandler. A valid prefix starts pairing; anything else shows a snackbar and
 * restarts scanning. onPause stops the decode handler and closes the camera, and onDestroy frees
 * the timer and beep player.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.WaitDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.PairingWifiScale;
import com.drarebex.senssuncloud.utils.qr.CameraManager;
import com.drarebex.senssuncloud.utils.qr.CaptureActivityHandler;
import com.drarebex.senssuncloud.utils.qr.InactivityTimer;
import com.drarebex.senssuncloud.widget.ViewfinderView;
import com.util.Toast.SnackbarUtil;

import java.io.IOException;
import java.util.Vector;

public class QrWifiScaleCaptureActivity extends MyActivity implements SurfaceHolder.Callback {
    /**
     * Replaced with a fresh instance on every onResume and closed in onPause.
     */
    CameraManager cameraManager;
    /**
     * Null while paused; created only after the camera opens successfully.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; lets onResume reuse a surface that
     * outlived a pause.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private String characterSet;
    private PairingWifiScale pairingWifiScale;
    private BaseDialog dialog;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    private SurfaceView surfaceView;
    private Vector<BarcodeFormat> decodeFormats;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_wifi_scale_capture;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        dialog = new WaitDialog.Builder((AppCompatActivity) mContext)
                .setMessage("加载中...")
                .create();
        dialog.setCancelable(true);
        pairingWifiScale = new PairingWifiScale(this, scaleService, dialogAction);

        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);

        // 保持Activity处于唤醒状态
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Starts false so the first onResume registers this activity as surface callback instead
        // of opening the camera before a surface exists.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forces portrait on every resume, before the camera is set up.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 初始化 CameraManager
        cameraManager = new CameraManager(getApplication());

        viewfinderView.setCameraManager(cameraManager);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, disables the beep, while
        // vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening fails with an I/O or runtime error the method returns without creating a
            // handler, so no scan results arrive until the next resume.
            cameraManager.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Keeps an existing handler so repeat calls do not start a second decode loop.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping and nulling the handler before closing the camera also makes
        // restartPreviewAfterDelay a no-op until a new handler exists.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }

        cameraManager.closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    public Handler getQrHandler() {
        return handler;
    }

    /**
     * 处理扫描结果
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Notifies the inactivity timer and gives beep and vibration feedback before pairing
        // starts.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        showResult(rawResult, barcode);
    }

    private void showResult(final Result rawResult, Bitmap barcode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Drawable drawable = new BitmapDrawable(barcode);
        builder.setIcon(drawable);

        // The whole decoded text becomes the device ID and is passed to Pairinghandler under
        // "device_id".
        String result = rawResult.getText();
        Bundle data = new Bundle();
        data.putString("device_id", result);
        Message msg = new Message();
        msg.setData(data);
        Pairinghandler.sendMessage(msg);
    }

    Handler Pairinghandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();//  从消息中取出要传递的数据
            String device_id = data.getString("device_id");

            // The length check keeps substring from throwing on short codes; the first four
            // characters must occur in the list string, e.g. a code starting "4717" passes.
            if (device_id.length() >= 4 && "0001-0002-0003-4717-2654-1728-01A8".contains(device_id.substring(0, 4))) {
                dialog.show();
                pairingWifiScale.Pairing(device_id);
                // On success the DeviceSensor goes to AddWifiScaleSuccessActivity and this screen
                // finishes; on failure the error is shown and scanning resumes with no delay.
                pairingWifiScale.setOnBindStatus(new PairingWifiScale.OnBind() {
                    @Override
                    public void OnStatus(boolean bversion, String msg, DeviceSensor deviceSensor) {
                        dialog.dismiss();
                        if (bversion) {
                            Intent intent = new Intent(QrWifiScaleCaptureActivity.this, AddWifiScaleSuccessActivity.class);
                            intent.putExtra("DeviceSensor", deviceSensor);
                            startActivityFinish(intent);
                        } else {
                            toast(msg);
                            restartPreviewAfterDelay(0L);
                        }

                    }
                });
            } else {
                // The dialog is only shown in the branch above, so this dismiss may find nothing
                // showing.
                dialog.dismiss();
                ViewGroup rootView = (ViewGroup) findViewById(R.id.content).getRootView();
                SnackbarUtil.showSnackbar(QrWifiScaleCaptureActivity.this, rootView, R.color.MainMenu, R.string.ScnFail);
                //重新扫描
                restartPreviewAfterDelay(0L);
            }
        }
    };

    /**
     * 重新扫描
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Does nothing while paused, since handler is then null.
        if (handler != null) {
            // 8: restart-preview message of CaptureActivityHandler
            handler.sendEmptyMessageDelayed(8, delayMS);
        }
    }

    private void initBeepSound() {
        // Builds the player only once and only when beeping is allowed; an I/O error leaves it
        // null, so playBeepSoundAndVibrate skips the sound.
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            try {
                AssetFileDescriptor file = getAssets().openFd("qrbeep.ogg");
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // Plays at 10% of the stream volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // When the beep has finished playing, rewind to queue up another
            // one.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // vibrate is set to true on each resume, so every decode vibrates for VIBRATE_DURATION,
        // 200 ms.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // 不使用代码设置的状态
        return !super.isSupportSwipeBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back leaves the scan with RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            // Key codes 80 and 27 are consumed with no action so they never reach the default key
            // handling.
            case 80:
            case 27:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes initCamera run once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated again instead of opening the camera on a
        // surface that no longer exists.
        hasSurface = false;

    }

}
