/*
 * Describes one video download as a row of the ORMLite table download_task: the album it belongs
 * to, its place in the list by day and order, where it is fetched from and saved to, and its
 * progress state. Unlike the album model it is not Parcelable, and it relies on the implicit
 * no-argument constructor when ORMLite reads rows.
 */
package com.callelia.fitness.business.download.db.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 视频下载任务
 */
@DatabaseTable(tableName = "download_task")
public class DownloadTaskModel {

    /**
     * Primary key of the table, so there is one row per downloadId value.
     */
    @DatabaseField(id = true)
    private int downloadId; // 下载id，由地址和保存路径生成
    /**
     * Indexed so that queries picking all tasks of one album can use the index instead of scanning
     * the table.
     */
    @DatabaseField(index = true)
    private String albumId; // 所属专辑id
    @DatabaseField
    private String name; // 名称
    @DatabaseField
    private int day; // 第几天
    /**
     * Stored under the column sort_order rather than order, because ORDER is an SQL keyword and
     * would clash in unquoted SQL.
     */
    @DatabaseField(columnName = "sort_order")
    private int order; // 顺序
    @DatabaseField
    private String imageUrl; // 封面
    @DatabaseField
    private String downLoadUrl; // 下载地址
    @DatabaseField
    private String path; // 保存路径
    @DatabaseField
    private int downloadStatus; // 状态：0 未开始，1 下载中，2 已下载

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
