package com.callelia.fitness.util;

import com.callelia.fitness.qingplus.utils.QJImageUtils;

/**
 * 图片保存与加载：同 QJImageUtils（截图路径、保存到相册、从网络加载）。
 */
public class ImageUtils extends QJImageUtils {
}
