// Stand-in for ThinDownloadManager (com.thin.downloadmanager is not served): what to download and where to put it.
package com.thin.downloadmanager;

import android.net.Uri;

/**
 * Keeps the source URI, destination and listener as given, without checking the source URI, unlike
 * ThinDownloadManager, which rejects a null or non-HTTP(S) one.
 */
public class DownloadRequest {
    private final Uri uri;
    private Uri destination;
    private DownloadStatusListenerV1 listener;
    int id;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        this.listener = listener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationURI() {
        return destination;
    }

    public DownloadStatusListenerV1 getStatusListener() {
        return listener;
    }

    public int getDownloadId() {
        return id;
    }
}
