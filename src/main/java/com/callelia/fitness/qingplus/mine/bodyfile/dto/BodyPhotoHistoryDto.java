/*
 * Wraps the full photo history in one ArrayList field for Serializable transport. The list is null
 * until it is set, and it is stored and returned as given, not copied.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部历史身体照片
 */
public class BodyPhotoHistoryDto implements Serializable {

    private ArrayList<BodyPhotoDto> userPhoto;

    public ArrayList<BodyPhotoDto> getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(ArrayList<BodyPhotoDto> userPhoto) {
        this.userPhoto = userPhoto;
    }
}
