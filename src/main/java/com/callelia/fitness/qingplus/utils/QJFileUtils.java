/*
 * Static Android helpers for local files: locating a downloaded video, formatting byte counts,
 * reporting space on external storage and on the data partition, and copying a bundled asset to
 * disk. Each storage figure comes from a fresh StatFs, multiplying the block size by a block
 * count. QJFileDownloadListener is a FileDownloadListener that only logs each download callback.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class QJFileUtils {

    /**
     * 获取本地视频路径
     * @param context
     * @param videoName 视频名称
     * @param dayNum 视频所在目录名
     * @param index 大于0时作为目录名后缀
     * @return
     */
    public static String getLocalVideoPath(Context context,String videoName,String dayNum,int index)
    {
        // Returns null when external app storage is unavailable or the video file is absent, so
        // callers get a path only for a file that exists at call time.
        if(context.getExternalFilesDir(null) != null){
            String videPath = context.getExternalFilesDir(null).getAbsolutePath()+"/download/video/";//视频下载根目录
            String localPath="";
            // dayNum "3" with index 2 gives .../download/video/3_2/name.mp4; an index of 0 or
            // below drops the suffix.
            if(index>0){
                localPath=videPath+dayNum+"_"+index+"/";
            }else{
                localPath=videPath+dayNum+"/";
            }
            String filePath = localPath+videoName+".mp4";
            File videoFile = new File(filePath);//本地视频文件
            if(videoFile.exists())
            {
                return filePath;
            }else{
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * 文件大小格式化
     * @param fileS
     * @return
     */
    public static String formetFileSize(long fileS) {
        // "#.00" always prints two decimals using the default locale's separators: 1536 bytes
        // gives 1536 / 1024 = 1.5, shown as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static int getSDAvailablePercent(){
        File path = Environment.getExternalStorageDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockCount=stat.getBlockCount();
        long availableBlocks=stat.getAvailableBlocks();
        // Free blocks as a share of all blocks, times 100 and truncated to int: 250 free of 1000
        // gives 0.25 and then 25.
        double d = DoubleUtil.div(Double.valueOf(availableBlocks), Double.valueOf(blockCount), 2)*100;
        return (int) (d);
    }

    public static String getSDTotalSize(Context context){
        File path=Environment.getExternalStorageDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockSize=stat.getBlockSize();
        long blockCount=stat.getBlockCount();
        // blockCount is a long, so the product is computed in long; Formatter chooses the unit and
        // number format from the context.
        return Formatter.formatFileSize(context,blockCount*blockSize);
    }

    public static String getSDAvailableSize(Context context){
        File path=Environment.getExternalStorageDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockSize=stat.getBlockSize();
        long availableBlocks=stat.getAvailableBlocks();
        return Formatter.formatFileSize(context,blockSize*availableBlocks);
    }

    public static boolean isSDAvailableSizeGreater300M(){
        File path=Environment.getExternalStorageDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockSize=stat.getBlockSize();
        long availableBlocks=stat.getAvailableBlocks();
        // Bytes divided by 1048576.0 give MiB, and the test is strict: 76800 free 4096-byte blocks
        // is exactly 300 MiB and returns false.
        if (((blockSize*availableBlocks)/1048576.0)>300.0){
            return true;
        }else{
            return false;
        }
    }

    public static String getRomTotalSize(Context context){
        // Environment.getDataDirectory measures the internal data partition rather than external
        // storage.
        File path=Environment.getDataDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockSize=stat.getBlockSize();
        long blockCount=stat.getBlockCount();
        return Formatter.formatFileSize(context,blockCount*blockSize);
    }

    public static String getRomAvailableSize(Context context){
        File path=Environment.getDataDirectory();
        StatFs stat=new StatFs(path.getPath());
        long blockSize=stat.getBlockSize();
        long availableBlocks=stat.getAvailableBlocks();
        return Formatter.formatFileSize(context,blockSize*availableBlocks);
    }

    public static void copyFile(String fileName,String path){
        // Assets come from the ApplicationEx singleton, so this works without a Context parameter.
        AssetManager assetManager = ApplicationEx.getInstance().getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(fileName);
            // path is joined to fileName directly, so it must end with a separator: "/x/" and
            // "a.db" give "/x/a.db".
            String newFileName = path+fileName;
            out = new FileOutputStream(newFileName);

            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any failure is only printed; the method returns normally, so the caller cannot tell
            // whether the file was written.
            e.printStackTrace();
        } finally {
            // Closes the streams again on every path, including after an exception; any error from
            // close is ignored.
            try { if (in != null) in.close(); } catch (Exception ignored) { }
            try { if (out != null) out.close(); } catch (Exception ignored) { }
        }
    }

    /**
     * Logs each download event at error level under one tag and takes no other action, even on
     * completion.
     */
    public static class QJFileDownloadListener extends FileDownloadListener {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.e("FileDownloadListener","pending");
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.e("FileDownloadListener","progress");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtils.e("FileDownloadListener","completed");
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.e("FileDownloadListener","paused");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtils.e("FileDownloadListener","error");
            // error also prints the throwable's stack trace.
            e.printStackTrace();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            LogUtils.e("FileDownloadListener","warn");
        }
    }


}
