// Stand-in for ThinDownloadManager (com.thin.downloadmanager is not served): told of a download's progress and end, on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest request);

    void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage);

    void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress);
}
