/*
 * Opens the back camera once its preview surface exists and the screen is in front, and closes it
 * when either goes away. Each shutter press is saved as a JPEG in the shared image store.
 * surfaceCreated and onResume both call openCamera, which returns early when a camera is already
 * open. onPause and surfaceDestroyed both call releaseCamera. taking blocks a second picture until
 * the first callback has saved its picture and restarted the preview.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.content.ContentValues;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The band's camera screen: the back camera's preview, and a shutter that puts each picture into
 * the phone's gallery. The callers open it once the camera and storage permissions are granted.
 */
public class DevSmartBandInfoCameraSett extends MyActivity implements SurfaceHolder.Callback {

    private Camera camera;
    private SurfaceHolder holder;
    private boolean taking;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_camera_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view);
        preview.getHolder().addCallback(this);
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> takePhoto());
    }

    @Override
    protected void initData() {
    }

    /**
     * On first start the surface doesn't exist yet, and surfaceCreated opens the camera. On a
     * later resume the surface may still exist, so the camera is reopened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (holder != null) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, so each return to the screen opens it again.
        releaseCamera();
        super.onPause();
    }

    /** Takes one picture and saves it; a press while one is being taken is ignored. */
    public void takePhoto() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        // Only the JPEG callback is given. Taking a picture stops the preview, so it is restarted
        // here after saving.
        camera.takePicture(null, null, (data, cam) -> {
            savePicture(data);
            taking = false;
            cam.startPreview();
        });
    }

    private void savePicture(byte[] jpeg) {
        ContentValues values = new ContentValues();
        // The name uses the current time in milliseconds. The MIME type marks the bytes as JPEG.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means no row was made, so nothing is written.
        if (uri == null) {
            toast("保存失败");
            return;
        }
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            out.write(jpeg);
            toast("照片已保存到相册");
        } catch (IOException e) {
            toast("保存失败");
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) {
                toast("无法打开相机");
                return;
            }
            // Rotates only the displayed preview by 90 degrees. The saved JPEG is not rotated by
            // this call.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure after opening releases the camera and leaves it null, so a later resume or
            // surface can try again.
            releaseCamera();
            toast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Reset even with no camera, so a capture cut off by a pause doesn't block the shutter
        // afterwards.
        taking = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // With holder cleared, onResume no longer opens a camera that has no surface.
        holder = null;
        releaseCamera();
    }
}
