/*
 * Two handlers pass frames back and forth. This one, on the thread that built it, asks
 * CameraManager for a frame addressed to the decode handler. The decode handler, on its own
 * HandlerThread, answers with success or failure. A failure asks for the next frame, so only one
 * frame is in flight at a time; a success asks for none, so scanning pauses until message 8
 * arrives. The running flag and quitSynchronously end the loop.
 */
package com.drarebex.senssuncloud.utils.qr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.drarebex.senssuncloud.ui.activity.wifiscale.QrWifiScaleCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Drives the scanning on the screen's thread: preview frames are decoded one at a time on a
 * thread of their own until a code is read, which goes to the screen's handleDecode. Message 8
 * starts scanning again.
 */
public class CaptureActivityHandler extends Handler {
    public static final int RESTART_PREVIEW = 8;
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final QrWifiScaleCaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(QrWifiScaleCaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        this.activity = activity;
        final MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With no formats given, only QR codes are read.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : EnumSet.copyOf(decodeFormats));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("QrDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != DECODE) {
                    return;
                }
                Result result = null;
                try {
                    // arg1 and arg2 carry the frame's width and height, as CameraManager sends
                    // them with the frame bytes.
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                            CaptureActivityHandler.this.activity.getCameraManager()
                                    .buildLuminanceSource((byte[]) msg.obj, msg.arg1, msg.arg2)));
                    result = reader.decodeWithState(bitmap);
                } catch (ReaderException | IllegalArgumentException e) {
                    result = null;
                } finally {
                    // Reset after every frame, read or not, so that no state from one frame
                    // carries into the next.
                    reader.reset();
                }
                if (result != null) {
                    CaptureActivityHandler.this.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
                } else {
                    CaptureActivityHandler.this.sendEmptyMessage(DECODE_FAILED);
                }
            }
        };
        // Starts the first frame request at once. If the camera is not open yet, CameraManager
        // drops the request, and nothing arrives until message 8.
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // After quitSynchronously, results that still arrive from the decode thread are ignored.
        if (!running) {
            return;
        }
        switch (message.what) {
            case RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case DECODE_SUCCEEDED:
                // No new frame is requested here, which is what stops the loop after a read.
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                activity.getCameraManager().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    private void restartPreviewAndDecode() {
        activity.getCameraManager().requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    /** Stops decoding and waits for the decoding thread to end. */
    public void quitSynchronously() {
        running = false;
        decodeThread.quit();
        try {
            // Waits at most 500 ms; an interrupt ends the wait early and keeps the thread's
            // interrupt flag set.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops any messages still queued here, such as a late decode result.
        removeCallbacksAndMessages(null);
    }
}
