/*
 * Callback that receives the paths of picked or shot images; the jigsaw screen reports its single
 * saved image through onSuccessMultiImages.
 */
package com.callelia.fitness.util.tusdk.definecamera;

import java.util.ArrayList;

/**
 * 选图或拍照完成后回传图片路径。
 */
public interface SelectImagesCallCackListener {

    void onSuccessMultiImages(ArrayList<String> paths);

    /**
     * 选好了要拼图的图片。
     */
    void onSuccessMultiImagesForJigsaw(ArrayList<String> paths);
}
