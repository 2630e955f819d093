/*
 * Downloads recommended app packages through the system DownloadManager, which shows progress in
 * the notification bar, and opens the package installer when a download finishes. downNewFile is
 * static: it enqueues a request and records the download id against the app id in a shared map.
 * That entry makes a second request for the same app show only a toast. Completion broadcasts are
 * handled only while the service is running: the id is removed from the map and, if the file
 * exists, an install activity is started.
 */
package com.callelia.fitness.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐应用的下载：交给系统的下载管理（通知栏显示进度），下载完成后打开安装界面。
 * 服务运行期间负责接收下载完成的广播。
 */
public class DownloadService extends Service {

    /** 下载中的应用：下载 id -> 应用 id，同一个应用不重复下载 */
    private static final Map<Long, String> DOWNLOADING = new HashMap<>();

    /**
     * Completions for ids not in the map are ignored. Removing the id under the lock means each id
     * is handled once.
     */
    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is missing; it is never a key, so such a broadcast is dropped.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            synchronized (DOWNLOADING) {
                if (DOWNLOADING.remove(id) == null) {
                    return;
                }
            }
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Null when the download failed or its file is gone. The map entry is already removed,
            // so the app can be requested again.
            Uri apk = manager.getUriForDownloadedFile(id);
            if (apk == null) {
                ToastUtil.show("下载失败");
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            // NEW_TASK lets a receiver's context start an activity; the read grant lets the
            // installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 广播来自系统的下载进程
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Exported, because the broadcast comes from the system's download process rather than
            // this app.
            registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(completeReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 开始下载一个应用；这个应用正在下载时只提示 */
    public static void downNewFile(String url, String appId, String appName) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        synchronized (DOWNLOADING) {
            // Matched by app id rather than URL, so a different URL for the same app is refused
            // too, while different apps download side by side.
            if (DOWNLOADING.containsValue(appId)) {
                ToastUtil.show(appName + "正在下载");
                return;
            }
        }
        Context context = ApplicationEx.getInstance();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved as the app id plus .apk in the app's external files Downloads folder.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, appId + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once with the id that later arrives in the completion broadcast's
        // EXTRA_DOWNLOAD_ID.
        long id = manager.enqueue(request);
        synchronized (DOWNLOADING) {
            DOWNLOADING.put(id, appId);
        }
        ToastUtil.show("开始下载" + appName);
    }
}
