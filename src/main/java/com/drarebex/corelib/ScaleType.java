/*
 * Groups four scale-kind integer codes, 0 through 3, as constants on an annotation type.
 */
package com.drarebex.corelib;

import android.support.annotation.Keep;

@Keep
public @interface ScaleType {

    @Keep
    int SCALE_AC = 0;
    @Keep
    int SCALE_DC = 1;
    @Keep
    int SCALE_XH = 2;
    @Keep
    int SCALE_JHW = 3;
}
