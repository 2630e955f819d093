// Stand-in for phoenix's VideoCompressor (com.guoxiaoxing, not served by the registry): re-encoding
// a video is a whole engine, so this stand-in writes the video to the output file unchanged, on a
// background thread, and reports progress and the end to the listener on the main thread.
package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {
    private static final VideoCompressor INSTANCE = new VideoCompressor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static VideoCompressor with() {
        return INSTANCE;
    }

    public void asyncTranscodeVideo(final String inPath, final String outPath, MediaFormatStrategy strategy,
                                    final Listener listener) throws IOException {
        final File in = new File(inPath);
        if (!in.isFile()) {
            throw new IOException("No video file at " + inPath);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(outPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    long total = Math.max(1, in.length()), done = 0;
                    for (int n; (n = is.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                        done += n;
                        final double progress = done / (double) total;
                        main.post(() -> listener.onTranscodeProgress(progress));
                    }
                    main.post(listener::onTranscodeCompleted);
                } catch (final IOException e) {
                    main.post(() -> listener.onTranscodeFailed(e));
                }
            }
        }, "VideoCompressor").start();
    }

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
