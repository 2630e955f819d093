/*
 * Holds one course download as it moves from the size query into the download stream. That stream
 * updates percent on this same object.
 */
package com.callelia.fitness.qingplus.common.download;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次课程下载：还没下载的文件地址、它们的总大小（MB）和下载进度（0–100）。
 */
public class DownloadFileWrapper {

    /**
     * Starts as an empty list, not null, and setDownloadFiles replaces it outright.
     */
    private List<String> downloadFiles = new ArrayList<>();
    /**
     * Total size in MB, which may be fractional; the download turns it back into bytes to work out
     * its percentages.
     */
    private double downloadFileSize;
    private int percent;

    public List<String> getDownloadFiles() {
        return downloadFiles;
    }

    public void setDownloadFiles(List<String> downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    public double getDownloadFileSize() {
        return downloadFileSize;
    }

    public void setDownloadFileSize(double downloadFileSize) {
        this.downloadFileSize = downloadFileSize;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
