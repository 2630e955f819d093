package com.callelia.fitness.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import rx.Observable;

/**
 * Uploads pictures to the picture storage with an OSSToken, and fetches GPS track databases.
 */
public class OSSClientHelper {

    public static OSS getOSSClient(Context context, OSSToken token) {
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        // An endpoint given as an address is reached with the path naming the bucket, and the SDK
        // takes the Host header it sends for it from here.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(Uri.parse(token.getEndPoint()).getAuthority());
        return new OSSClient(context.getApplicationContext(), token.getEndPoint(), provider, conf);
    }

    /** Uploads the file; emits its address, or "" when the upload failed. */
    public static Observable<String> getPutResultObservable(String localPath, OSSToken token, OSS oss) {
        return getPutResultObservable(localPath, "pic", token, oss);
    }

    private static Observable<String> getPutResultObservable(String localPath, String rootPath, OSSToken token, OSS oss) {
        return Observable.fromCallable(() -> {
            String key = objectKey(rootPath, localPath);
            try {
                oss.putObject(new PutObjectRequest(token.getBucketName(), key, localPath));
                return token.getHost() + "/" + key;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        });
    }

    /**
     * Uploads the files under rootPath with a token from the cache, or from the server when the
     * cached one is missing or runs out; emits their addresses, one for each uploaded file.
     */
    public static Observable<List<String>> getPutResultObservable(List<String> localPaths, String rootPath) {
        UploadService uploadService = new UploadService();
        String userId = ApplicationEx.getInstance().getServerId();
        return uploadService.getOSSTokenFromLocal()
                .flatMap(token -> token != null ? Observable.just(token) : uploadService.getOSSTokenFromServer(userId))
                .flatMap(token -> {
                    OSS oss = getOSSClient(ApplicationEx.getInstance(), token);
                    return Observable.from(localPaths)
                            .concatMap(path -> getPutResultObservable(path, rootPath, token, oss))
                            .filter(url -> !url.isEmpty())
                            .toList();
                })
                .map(urls -> (List<String>) new ArrayList<>(urls));
    }

    private static String objectKey(String rootPath, String localPath) {
        String ext = "";
        int dot = localPath.lastIndexOf('.');
        if (dot >= 0 && dot > localPath.lastIndexOf('/')) {
            ext = localPath.substring(dot);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return rootPath + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /**
     * Fetches the track's database file to where its GpsTrackDaoHelper opens it; completes at once
     * when the run's database is already there, holding its meta.
     */
    public static Observable<Boolean> getDownloadGpsDBObservable(ThinDownloadManager downloadManager,
                                                                 GpsTrackMetaVO gpsTrackMetaVO,
                                                                 ApplicationEx applicationEx) {
        return Observable.create(subscriber -> {
            String dbName = gpsTrackMetaVO.getDBName();
            GpsTrackDaoHelper helper = applicationEx.getGpsTrackDaoHelper(dbName);
            File file = new File(helper.getDataBaseFilePath(applicationEx, dbName));
            // opening the helper makes an empty database where there was none
            if (helper.getGpsTrackDao().getGpsTrackMeta() != null) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            helper.getGpsTrackDBOpenHelper().close();
            DownloadRequest request = new DownloadRequest(Uri.parse(gpsTrackMetaVO.getPathDataUrl()))
                    .setDestinationURI(Uri.fromFile(file))
                    .setStatusListener(new DownloadStatusListenerV1() {
                        @Override
                        public void onDownloadComplete(DownloadRequest downloadRequest) {
                            // The helper opened before the file was there is let go.
                            applicationEx.initGpsLastData();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                            subscriber.onError(new RuntimeException(errorCode + ": " + errorMessage));
                        }

                        @Override
                        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        }
                    });
            downloadManager.add(request);
        });
    }
}
