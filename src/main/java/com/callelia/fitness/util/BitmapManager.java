/*
 * Hands the URL to Glide, bound to the view's context, so the image lands in the view; an empty
 * URL or null view is a no-op.
 */
package com.callelia.fitness.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 把网络图片加载进 ImageView；地址为空时保留控件原来的图。
 */
public class BitmapManager {

    public void loadBitmap(String url, ImageView imageView) {
        if (StringUtils.isEmpty(url) || imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
