/*
 * Shows how much disk space the image and video caches use and lets the user clear either one. On
 * start, two ScanCacheThreads total the file sizes in their folders and send the byte count to
 * mHandler. After a 300 ms delay, mHandler replaces each row's progress bar with a size text and
 * makes the row clickable. Tapping a row opens a confirmation dialog; on confirm, storage
 * permissions are requested, a progress dialog appears, and a DeleteCacheThread removes the
 * folders and replies CLEAR_DONE with arg1 naming the cache. IMAGE_DIR_SIZE, VIDEO_DIR_SIZE and
 * CLEAR_DONE serve both as message codes and as thread types.
 */
package com.callelia.fitness.business.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.setting.offlinemap.ui.DownloadOfflineMapActivity;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.math.BigDecimal;

public class CacheManageActivity extends BaseActivity {

    /**
     * Log tag used by ScanCacheThread.
     */
    private final String TAG = "CacheManageActivity";
    @BindView(R.id.cache_video_clear_size)
    TextView               videoSizeText;
    @BindView(R.id.cache_image_clear_size)
    TextView               imageSizeText;
    @BindView(R.id.cache_image_progressbar)
    ProgressBar            imageProgressbar;
    @BindView(R.id.cache_video_progressbar)
    ProgressBar            videoProgressbar;
    @BindView(R.id.cache_image_clear_linearlayout)
    LinearLayout           imageLinearLayout;
    @BindView(R.id.cache_video_clear_linearlayout)
    LinearLayout           videoLinearLayout;
    @BindView(R.id.setting_cache_offline_map_layout)
    RelativeLayout         settingCacheOfflineMapLayout;
    private       CommonTipsDialog tipsDialog;
    /**
     * The codes 2, 4 and 8 are distinct, so one int can name both a message and the cache it
     * concerns.
     */
    private final int              IMAGE_DIR_SIZE = 2;
    private final int              VIDEO_DIR_SIZE = 4;
    private final int              CLEAR_DONE     = 8;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case IMAGE_DIR_SIZE:
                        // obj is the autoboxed long set by ScanCacheThread; the cast expects every
                        // IMAGE_DIR_SIZE message to carry one.
                        final long size = (Long) msg.obj;
                        // The update waits 300 ms, so the progress bar stays visible for at least
                        // that long even after a fast scan.
                        mTitleBar.postDelayed(() -> {
                            // The row becomes clickable here, once its size is known.
                            imageLinearLayout.setClickable(true);
                            imageProgressbar.setVisibility(View.GONE);
                            imageSizeText.setVisibility(View.VISIBLE);
                            imageSizeText.setText(bytes2kb(size));
                        }, 300);
                        break;
                    case VIDEO_DIR_SIZE:
                        final long videoSize = (Long) msg.obj;
                        mTitleBar.postDelayed(() -> {
                            videoLinearLayout.setClickable(true);
                            videoProgressbar.setVisibility(View.GONE);
                            videoSizeText.setVisibility(View.VISIBLE);
                            videoSizeText.setText(bytes2kb(videoSize));
                        }, 300);

                        break;
                    case CLEAR_DONE:

                        // arg1 names the cache that was cleared, and its text is reset to
                        // bytes2kb(0), which reads "0.0KB".
                        if (msg.arg1 == IMAGE_DIR_SIZE) {
                            imageSizeText.setText(bytes2kb(0));
                        }
                        if (msg.arg1 == VIDEO_DIR_SIZE) {
                            videoSizeText.setText(bytes2kb(0));
                        }
                        // The toast and the closing of the progress dialog wait 300 ms after the
                        // size text is reset.
                        mTitleBar.postDelayed(() -> {
                            ToastUtil.show("清除完成");
                            dismissProgressDialog();
                        }, 300);
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("CacheManageActivity", "Exception :" + e.toString());
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Both scans run in parallel on their own threads, so their results may arrive in either
        // order.
        new ScanCacheThread(AppConfig.Path.IAMGESPATH, mHandler, IMAGE_DIR_SIZE).start();

        new ScanCacheThread(AppConfig.Path.VIDEOPATH, mHandler, VIDEO_DIR_SIZE).start();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
       mTitleBar.setTitleMainText("缓存管理");
    }

    @OnClick({R.id.cache_image_clear_linearlayout, R.id.cache_video_clear_linearlayout, R.id.setting_cache_offline_map_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache_image_clear_linearlayout:
                // The button listener reads the tipsDialog field, which holds the dialog built
                // here until another row is tapped.
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除其他缓存"
                        , "本操作将会清除图片等其它缓存"
                        , "确定清除", "取消", v -> {
                            switch (v.getId()) {
                                case R.id.confirm_btn:
                                    // The dialog is dismissed as soon as clearImageCache returns;
                                    // the permission request and the deletion go on
                                    // asynchronously.
                                    clearImageCache();
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.cancle_btn:
                                    tipsDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        });
                tipsDialog.show();
                break;
            case R.id.cache_video_clear_linearlayout:
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除视频缓存"
                        , "清除视频缓存后，已下载的训练视频需要重新下载"
                        , "确定清除", "取消", v -> {
                            switch (v.getId()) {
                                case R.id.confirm_btn:
                                    clearVedioCache();
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.cancle_btn:
                                    tipsDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        });
                tipsDialog.show();
                break;
            case R.id.setting_cache_offline_map_layout:
                Utils.jumpUI(this, DownloadOfflineMapActivity.class, false,false);
                break;
        }
    }

    private void clearImageCache() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single boolean, which is true only when both permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The progress dialog stays up until the handler receives CLEAR_DONE.
                        showProgressDialog();
                        new DeleteCacheThread(IMAGE_DIR_SIZE, mHandler, getApplicationContext()).start();
                    } else {
                        // Oups permission denied
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
    }

    private void clearVedioCache() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showProgressDialog();
                        new DeleteCacheThread(VIDEO_DIR_SIZE, mHandler, getApplicationContext()).start();
                    } else {
                        // Oups permission denied
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
    }

    /*************************************************************************************************************************************

     *************************************************** 统计文件夹大小 ********************************************************************

     **************************************************************************************************************************************/
    class ScanCacheThread extends Thread {
        /**
         * The folder to total; images also add Glide's photo cache folder, and videos add the
         * training folder.
         */
        String  scanPath;
        Handler mHandler;
        int     type;

        public ScanCacheThread(String scanPath, Handler mHandler, int type) {
            this.scanPath = scanPath;
            this.mHandler = mHandler;
            this.type = type;
        }

        @Override
        public void run() {
            Message msg = new Message();
            // what carries the type, so the handler knows which row to update.
            msg.what = type;
            long size;

            try {
                switch (type) {
                    case IMAGE_DIR_SIZE:
                        // The image size is the app image folder plus Glide's photo cache folder.
                        size = getFileSize(new File(scanPath)) + getFileSize(Glide.getPhotoCacheDir(getApplicationContext()));
                        LogUtils.i(TAG, Glide.getPhotoCacheDir(getApplicationContext()).getAbsolutePath());
                        msg.obj = size;
                        break;

                    case VIDEO_DIR_SIZE:
                        // The video size is scanPath plus the training video folder.
                        size = getFileSize(new File(scanPath)) + getFileSize(new File(AppConfig.Path.VIDEOPATHTRAINING));
                        msg.obj = size;
                        break;

                    case CLEAR_DONE:
                        dismissProgressDialog();
                        break;

                    default:
                        break;
                }
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                ToastUtil.show(e.toString());
                e.printStackTrace();
            }
        }

        /**
         * Recursively adds the lengths of files under f, while directories themselves add nothing.
         * listFiles returns null when f is missing, not a directory or unreadable, which gives 0;
         * a plain file passed directly also gives 0. Example: a folder with a 100-byte file and a
         * subfolder holding a 50-byte file yields 150.
         */
        public long getFileSize(File f) throws Exception {
            long size = 0;
            File[] listFiles = f.listFiles();
            if (listFiles == null) {
                return size;
            }
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory())
                    size = size + getFileSize(listFiles[i]);
                else
                    size = size + listFiles[i].length();
            }
            return size;
        }

    }

    /*************************************************************************************************************************************

     *************************************************** 清除缓存 ********************************************************************

     **************************************************************************************************************************************/
    class DeleteCacheThread extends Thread {

        /**
         * IMAGE_DIR_SIZE or VIDEO_DIR_SIZE; any other value deletes nothing and sends no message.
         */
        int     type;
        Handler mHandler;
        Context context;

        public DeleteCacheThread(int type, Handler mHandler, Context context) {
            this.type = type;
            this.mHandler = mHandler;
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            Message msg = new Message();
            // The reply is always CLEAR_DONE; arg1 tells the handler which size text to reset.
            msg.what = CLEAR_DONE;
            msg.arg1 = type;

            switch (type) {
                case IMAGE_DIR_SIZE:
                    // Clearing images also removes the download folder and the thumbnail folder on
                    // external storage, not only the app image folder.
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "fitness/appdownload"));
                    deleteAllFilesOfDir(new File(AppConfig.Path.IAMGESPATH));
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails"));
                    // Glide requires clearDiskCache to run off the main thread, and this worker
                    // thread meets that.
                    Glide.get(context).clearDiskCache();
                    // Sent only after every delete for this type has returned, so the progress
                    // dialog closes after the work.
                    mHandler.sendMessage(msg);
                    break;
                case VIDEO_DIR_SIZE:
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATH));
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATHTRAINING));
                    mHandler.sendMessage(msg);
                    break;
            }
        }

        /**
         * Deletes path and everything beneath it, depth first.
         */
        public void deleteAllFilesOfDir(File path) {
            // A path that does not exist is skipped.
            if (!path.exists())
                return;
            if (path.isFile()) {
                FileUtils.deleteFile(path.getPath());
                return;
            }
            File[] files = path.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteAllFilesOfDir(files[i]);
                }
            }
            // Runs after the children are removed, so the directory is empty when its own deletion
            // is tried.
            FileUtils.deleteFile(path.getPath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes any messages still queued on mHandler when the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Formats a byte count in MB, with two decimals rounded up, when the result is above 1, and in
     * KB otherwise. Example: 1,572,864 bytes gives 1.5, so "1.5MB". 512,000 bytes gives 0.49 MB,
     * so it falls through to 512000/1024 = 500.0, giving "500.0KB". Exactly 1,048,576 gives 1.00,
     * which is not above 1, so it reads "1024.0KB".
     */
    private String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // ROUND_UP rounds away from zero, so any non-zero remainder beyond two decimals raises the
        // last decimal.
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

    @Override
    public int getLayoutId() {
        // Layout whose views CacheManageActivity_ViewBinding looks up by id.
        return R.layout.activity_cache_manage;
    }
}
