package com.callelia.fitness.util.tusdk.constants;

/**
 * 拍照和选图时共用的状态。
 */
public class UpdateImageConstants {

    /**
     * 身材照的拍摄类型：0 普通照片，1 正面照，2 侧面照。打开相机前设置，普通选图前清为 0。
     */
    public static int showFrontAndSideType = 0;
}
