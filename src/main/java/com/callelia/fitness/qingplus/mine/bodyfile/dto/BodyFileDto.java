/*
 * Groups the photo list and the measurement set of the body-file home screen into a Serializable
 * holder. Both references start as null. The setters store the given objects themselves, not
 * copies.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 身体档案首页：照片和围度
 */
public class BodyFileDto implements Serializable {

    private List<BodyPhotoDto> photoList;
    private BodyDegreeDto userBodyData;

    public List<BodyPhotoDto> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<BodyPhotoDto> photoList) {
        this.photoList = photoList;
    }

    public BodyDegreeDto getUserBodyData() {
        return userBodyData;
    }

    public void setUserBodyData(BodyDegreeDto userBodyData) {
        this.userBodyData = userBodyData;
    }
}
