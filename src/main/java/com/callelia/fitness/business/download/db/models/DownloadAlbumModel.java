/*
 * Describes one downloaded video album as a row of the ORMLite table download_album, keyed by
 * albumId, and also as a Parcelable so it can be passed between Android components. The four
 * string fields are written to a Parcel and read back in one fixed order: albumId, name, imageUrl,
 * dirPath.
 */
package com.callelia.fitness.business.download.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 已下载的视频专辑（方案或方案的一个阶段）
 */
@DatabaseTable(tableName = "download_album")
public class DownloadAlbumModel implements Parcelable {

    /**
     * albumId is the primary key, so two models with the same albumId refer to one row of the
     * table.
     */
    @DatabaseField(id = true)
    private String albumId; // 专辑id
    @DatabaseField
    private String name; // 名称
    @DatabaseField
    private String imageUrl; // 封面
    @DatabaseField
    private String dirPath; // 视频保存目录

    /**
     * ORMLite builds objects through this no-argument constructor when it reads rows.
     */
    public DownloadAlbumModel() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.dirPath);
    }

    protected DownloadAlbumModel(Parcel in) {
        this.albumId = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.dirPath = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<DownloadAlbumModel> CREATOR = new Parcelable.Creator<DownloadAlbumModel>() {
        @Override
        public DownloadAlbumModel createFromParcel(Parcel source) {
            return new DownloadAlbumModel(source);
        }

        @Override
        public DownloadAlbumModel[] newArray(int size) {
            return new DownloadAlbumModel[size];
        }
    };
}
