/*
 * Finds which course videos and music tracks are not yet on the device, sizes them, downloads them
 * and tells players whether a local copy exists. Every URL maps to one fixed file through
 * localPath. A file counts as downloaded once it exists with a non-zero length. That mapping on
 * disk is the only state shared by the size query, the download and the path lookups. A caller
 * subscribes to getUnDownloadVideoAndMusicPObs to get a wrapper, then passes that wrapper to
 * downloadVideoAndMusic, which reuses its file list and total size to report progress.
 */
package com.callelia.fitness.qingplus.common.download;

import android.content.Context;
import android.os.Environment;

import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.util.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * 训练视频与背景音乐的离线下载。每个地址存成 VIDEO_EXPLAIN_BASE_PATH 下的一个文件，
 * 文件名为地址的 MD5 加原来的扩展名；播放时有本地文件就用本地文件。
 */
public class QJVideoDownload {

    /**
     * Download targets and lookups both resolve under this directory on external storage.
     * downloadVideoAndMusic creates it before each download.
     */
    public static final String VIDEO_EXPLAIN_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "fitness" + File.separator + "training" + File.separator;

    private static final double MB = 1024 * 1024;

    /** 地址对应的本地文件路径（不论是否已下载） */
    static String localPath(String url) {
        String name;
        try {
            // The name is the MD5 of the URL's UTF-8 bytes, written as 32 lowercase hex digits and
            // padded with leading zeros by %032x. The query string is part of the hash, so two
            // URLs that differ only in their query get different files.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the URL's hash code becomes the name instead.
            name = String.valueOf(url.hashCode());
        }
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int dot = path.lastIndexOf('.');
        String ext = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        return VIDEO_EXPLAIN_BASE_PATH + name + ext;
    }

    private static boolean isDownloaded(String url) {
        // File.length returns 0 for a file that does not exist, so a missing file and an empty
        // file both count as not downloaded.
        return !StringUtils.isEmpty(url) && new File(localPath(url)).length() > 0;
    }

    /** 视频地址对应的本地文件路径 */
    public static String getRepeatVideoPath(String videoUrl) {
        // Empty input gives an empty string rather than a path under the base directory.
        return StringUtils.isEmpty(videoUrl) ? "" : localPath(videoUrl);
    }

    /** 路径上有已下载的文件 */
    public static boolean isVideo(String path) {
        return !StringUtils.isEmpty(path) && new File(path).length() > 0;
    }

    public static boolean isMusicExsit(String musicUrl) {
        return isDownloaded(musicUrl);
    }

    /**
     * Unlike getRepeatVideoPath, this does no empty check; the URL goes straight to localPath.
     */
    public static String getMusicPath(String musicUrl) {
        return localPath(musicUrl);
    }

    /**
     * 课程里还没下载的视频和音乐（去掉重复的地址），以及它们的总大小；订阅时在当前线程里查询大小。
     */
    public static Observable<DownloadFileWrapper> getUnDownloadVideoAndMusicPObs(final List<TrainingActionVO> actions,
                                                                                Context context) {
        // The whole scan, including the network size queries, runs on the subscribing thread. An
        // IOException from any query ends the stream through onError.
        return Observable.fromCallable(() -> {
            // LinkedHashSet drops a URL shared by several actions but keeps first-seen order, with
            // each action's video before its music. That order becomes the download order.
            Set<String> urls = new LinkedHashSet<>();
            for (TrainingActionVO action : actions) {
                for (String url : new String[]{action.getRepeatvideourl(), action.getRepeatmusicurl()}) {
                    if (!StringUtils.isEmpty(url) && !isDownloaded(url)) {
                        urls.add(url);
                    }
                }
            }
            // Example: files of 3145728 and 1048576 bytes add up to 4194304 bytes, which is stored
            // as 4.0 MB.
            long total = 0;
            for (String url : urls) {
                total += contentLength(url);
            }
            DownloadFileWrapper wrapper = new DownloadFileWrapper();
            wrapper.setDownloadFiles(new ArrayList<>(urls));
            wrapper.setDownloadFileSize(total / MB);
            return wrapper;
        });
    }

    private static long contentLength(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // HEAD fetches headers only. getContentLength is -1 when the size is unknown or does
            // not fit in an int, and such files add 0 to the total.
            connection.setRequestMethod("HEAD");
            long length = connection.getContentLength();
            return Math.max(length, 0);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 依次下载 wrapper 里的文件；每下完一部分发出一次，percent 为已下载字节占总数的百分比，
     * 全部完成时结束，任何一个失败时报错。
     */
    public static Observable<DownloadFileWrapper> downloadVideoAndMusic(final DownloadFileWrapper wrapper) {
        return Observable.create(subscriber -> {
            // The target directory is created before any task starts so the downloader has
            // somewhere to write.
            new File(VIDEO_EXPLAIN_BASE_PATH).mkdirs();
            // The MB total is turned back into bytes and kept at least 1, so a zero or unknown
            // total never divides by zero. With such a total the percent simply climbs to the 99
            // cap.
            final long totalBytes = Math.max(1, (long) (wrapper.getDownloadFileSize() * MB));
            // One slot per file for the bytes it has done, indexed by the tag each task gets
            // below. Progress on one file overwrites only its own slot.
            final long[] done = new long[wrapper.getDownloadFiles().size()];
            FileDownloadListener listener = new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int taskTotal) {
                    update(task, soFarBytes);
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // Records the finished file's full size, then checks every file on disk. Only
                    // when all of them exist with content does the stream send 100 and complete.
                    // When an earlier file in the queue finishes, this therefore only updates
                    // progress.
                    update(task, task.getLargeFileTotalBytes());
                    boolean all = true;
                    for (String url : wrapper.getDownloadFiles()) {
                        all &= isDownloaded(url);
                    }
                    if (all && !subscriber.isUnsubscribed()) {
                        wrapper.setPercent(100);
                        subscriber.onNext(wrapper);
                        subscriber.onCompleted();
                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // Passes on the error of the first failing file, unless the subscriber has
                    // already gone.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }

                private void update(BaseDownloadTask task, long soFar) {
                    done[(Integer) task.getTag()] = soFar;
                    long sum = 0;
                    for (long bytes : done) {
                        sum += bytes;
                    }
                    // Capped at 99 so that only completed sends 100; for example, 5242880 of
                    // 10485760 bytes gives 50. A value goes out only when it changes, and every
                    // emission is the same wrapper object with its percent updated.
                    int percent = (int) Math.min(99, sum * 100 / totalBytes);
                    if (percent != wrapper.getPercent() && !subscriber.isUnsubscribed()) {
                        wrapper.setPercent(percent);
                        subscriber.onNext(wrapper);
                    }
                }
            };
            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (int i = 0; i < wrapper.getDownloadFiles().size(); i++) {
                String url = wrapper.getDownloadFiles().get(i);
                // The tag is the file's index in the wrapper, which update uses to find that
                // file's slot in done.
                tasks.add(FileDownloader.getImpl().create(url).setPath(localPath(url)).setTag(i));
            }
            // An empty list completes at once with 100 and never starts the downloader.
            if (tasks.isEmpty()) {
                wrapper.setPercent(100);
                subscriber.onNext(wrapper);
                subscriber.onCompleted();
                return;
            }
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(listener);
            // Files download one after another in list order, and all of them report to the one
            // listener.
            queueSet.downloadSequentially(tasks);
            queueSet.start();
            // 取消订阅即暂停这批文件的下载（暂停、取消下载时用）
            subscriber.add(Subscriptions.create(() -> FileDownloader.getImpl().pause(listener)));
        });
    }
}
