// Stand-in for PictureSelector's LocalMedia (com.luck.picture, not served by the registry): a
// picked image or video, its path, its type code and MIME type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private int mimeType;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /** The MIME type, such as "image/jpeg" or "video/mp4"; from the type code when not known. */
    public String getPictureType() {
        if (pictureType != null) return pictureType;
        return mimeType == 2 ? "video/mp4" : "image/jpeg";
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
