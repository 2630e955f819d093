// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu, not served by the registry): the code
// only declares a field of this type; rotation follows the system here (setRotateWithSystem).
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
