// Stand-in for ThinDownloadManager (com.thin.downloadmanager is not served): downloads over HTTP into files, a few at a
// time, and tells each request's listener how it went.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinDownloadManager {
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_FILE = 2;
    public static final int ERROR_CANCELLED = 3;

    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Set<DownloadRequest> running = ConcurrentHashMap.newKeySet();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int nextId = 1;

    /** Queues the download and returns its id. */
    public synchronized int add(final DownloadRequest request) {
        request.id = nextId++;
        running.add(request);
        pool.execute(() -> run(request));
        return request.id;
    }

    /**
     * Each download is tried once, and a failure leaves behind whatever part of the file was
     * already written. The library's requests instead retry under their retry policy and, by
     * default, delete the destination file when a download fails.
     */
    private void run(DownloadRequest request) {
        HttpURLConnection connection = null;
        try {
            if (request.cancelled) throw new InterruptedIOExceptionCancelled();
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                fail(request, ERROR_HTTP, "HTTP " + status);
                return;
            }
            long total = connection.getContentLengthLong(), done = 0;
            File file = new File(request.getDestinationURI().getPath());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n, lastProgress = -1;
                while ((n = in.read(buffer)) > 0) {
                    if (request.cancelled) throw new InterruptedIOExceptionCancelled();
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && request.getStatusListener() != null) {
                        lastProgress = progress;
                        final long d = done;
                        main.post(() -> request.getStatusListener().onProgress(request, total, d, progress));
                    }
                }
            }
            if (request.getStatusListener() != null) main.post(() -> request.getStatusListener().onDownloadComplete(request));
        } catch (InterruptedIOExceptionCancelled e) {
            fail(request, ERROR_CANCELLED, "cancelled");
        } catch (IOException | RuntimeException e) {
            fail(request, e instanceof IOException && connection != null ? ERROR_FILE : ERROR_HTTP, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) connection.disconnect();
            running.remove(request);
        }
    }

    private void fail(DownloadRequest request, int code, String message) {
        if (request.getStatusListener() != null) main.post(() -> request.getStatusListener().onDownloadFailed(request, code, message));
    }

    /** Stops every download that has not finished. */
    public void cancelAll() {
        for (DownloadRequest r : running) r.cancelled = true;
    }

    public void release() {
        cancelAll();
        pool.shutdown();
    }

    private static class InterruptedIOExceptionCancelled extends IOException {
    }
}
