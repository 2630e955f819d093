package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

/**
 * Download states come first, then update states. Each phase has its own finish and error value.
 */
public enum DownloadStatus {
    Download,//未下载
    Downloading,//下载中
    DownloadFinish,//下载完成
    DownloadError,//下载出错
    Updateing,//升级中
    UpdateFinish,
    UpdateError
}
