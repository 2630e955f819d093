/*
 * Clears a view's background drawable and ignores a null view.
 */
package com.callelia.fitness.util;

import android.view.View;

/**
 * 系统版本兼容
 */
public class CompatibleUtils {

    /** 去掉控件背景 */
    public static void setBackgroundNull(View view) {
        if (view != null) {
            view.setBackground(null);
        }
    }
}
