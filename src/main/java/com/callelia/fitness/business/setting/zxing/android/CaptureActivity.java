/*
 * Scans a QR code from the camera preview. The camera is opened once the preview surface exists,
 * and closed in onPause or when the surface goes away. onPreviewFrame starts a DecodeTask only
 * when no other decode is running. The first decoded text is returned as the result and closes the
 * screen. The decoding and finished flags hold this to one decode at a time and a single delivery.
 */
package com.callelia.fitness.business.setting.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描二维码：相机预览的每一帧交给 zxing 解码，解出后以 RESULT_OK 返回，内容放在 extra "codedContent"。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String DECODED_CONTENT_KEY = "codedContent";

    private Camera camera;
    private boolean decoding;
    private boolean finished;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        TextView hint = new TextView(this);
        hint.setText(R.string.capture_hint);
        hint.setTextColor(getResources().getColor(R.color.white));
        hint.setPadding(0, 0, 0, 120);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Opening the camera waits for surfaceCreated because setPreviewDisplay needs the surface.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        try {
            // Camera.open returns null when the device has no back-facing camera; the next call
            // then throws, and the catch shows a toast and closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // The rotation changes only the on-screen preview; the frame bytes passed to
            // onPreviewFrame keep the sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("capture", e);
            ToastUtils.showShort(R.string.capture_camera_error);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive while a decode runs, or after a result, are dropped rather than
        // queued.
        if (decoding || finished || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoding = true;
        new DecodeTask(size.width, size.height).execute(data);
    }

    /** 解码一帧，成功时返回二维码内容 */
    static String decode(byte[] yuv, int width, int height) {
        try {
            // Only the first width*height bytes, the luminance plane of the preview frame, are
            // read, over the whole frame without cropping or mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0,
                    width, height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private class DecodeTask extends AsyncTask<byte[], Void, String> {
        private final int width;
        private final int height;

        DecodeTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        protected String doInBackground(byte[]... frames) {
            return decode(frames[0], width, height);
        }

        @Override
        protected void onPostExecute(String text) {
            // Clearing the flag lets the next preview frame start a new decode.
            decoding = false;
            if (text != null && !finished) {
                finished = true;
                Intent intent = new Intent();
                intent.putExtra(DECODED_CONTENT_KEY, text);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping so that no frame reaches a released camera.
            // Setting camera to null makes repeat calls do nothing and lets onResume reopen it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the surface survived a pause, surfaceCreated does not fire again, so it is called
        // here. On the first resume surfaceHolder is still null, and the surface callback opens
        // the camera instead.
        if (surfaceHolder != null && camera == null) {
            surfaceCreated(surfaceHolder);
        }
    }
}
