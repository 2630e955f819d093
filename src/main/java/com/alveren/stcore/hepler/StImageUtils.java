/*
 * Wraps Glide to load images from assets, resource IDs, files and URLs into an ImageView, most of
 * them with the R.color.image_load_bg placeholder and dontAnimate. Variants add center-crop with
 * rounded corners, a circle crop with a placeholder picked from sex, a reduced-size preview, or a
 * second thumbnail request. Every method catches IllegalArgumentException, which Glide.with throws
 * for a destroyed Activity, so such a load is dropped without notice. Each call returns at once,
 * and Glide completes the load into the view later.
 */
package com.alveren.stcore.hepler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alveren.stcore.R;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StImageUtils {
    //加载硬盘文件
    public static void loadAssets(Context context, String filePath, ImageView imageView) {
        try {
            // The asset scheme prefix makes filePath relative to the app's assets folder, so
            // "icons/a.png" loads assets/icons/a.png.
            Glide.with(context).load("file:///android_asset/" + filePath).
                    apply((new RequestOptions()).placeholder(R.color.image_load_bg).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载资源
    public static void loadResource(Context context, int resourceId, ImageView imageView) {
        try {
            // Glide treats an int passed to load as an Android resource ID.
            Glide.with(context).load(resourceId).
                    apply((new RequestOptions()).placeholder(R.color.image_load_bg).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadDefault(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context).load(url).
                    apply((new RequestOptions()).placeholder(R.color.image_load_bg).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadDefaultWithoutHolder(Context context, String url, ImageView imageView) {
        try {
            // Unlike loadDefault, this sets neither a placeholder nor dontAnimate.
            Glide.with(context).load(url).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadRoundDefault(Context context, String url, ImageView imageView) {
        try {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
            // bitmap. The radius of 20 is in pixels, so it looks smaller on denser screens.
            Glide.with(context).load(url).apply((new RequestOptions())
                    .transforms(new CenterCrop(),new RoundedCorners(20)).placeholder(R.color.image_load_bg).dontAnimate())
                    .transition(new GenericTransitionOptions<Drawable>()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadRoundDefault(Context context, String url, ImageView imageView,int dp) {
        try {
            // dp2px turns the dp radius into pixels for the screen, so 10 dp becomes 30 px at
            // density 3.0.
            Glide.with(context).load(url).apply((new RequestOptions())
                    .transforms(new CenterCrop(),new RoundedCorners(SizeUtils.dp2px(dp))).placeholder(R.color.image_load_bg).dontAnimate())
                    .transition(new GenericTransitionOptions<Drawable>()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }
    //加载文件
    public static void loadFileDefault(Context context, File file, ImageView imageView){
        try {
            // thumbnail(0.1f) first shows a copy decoded at a tenth of the target size, such as 50
            // px for a 500 px view, while the full image loads.
            Glide.with(context).load(file).thumbnail(0.1f).
                    apply((new RequestOptions()).placeholder(R.color.image_load_bg).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadCommonImage(Context context, String url, int placeholderResId, ImageView imageView) {
        // Only the two loadCommonImage overloads check for a null context before calling Glide.
        if (null == context) {
            return;
        }
        try {
            Glide.with(context).load(url).
                    apply((new RequestOptions()).placeholder(0 == placeholderResId ?
                            R.color.image_load_bg : placeholderResId).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    //加载网络url
    public static void loadCommonImage(Context context, String url, int placeholderResId,
                                       ImageView imageView, int cornersRadius) {
        if (null == context) {
            return;
        }
        try {
            Glide.with(context).load(url).
                    apply((new RequestOptions())
                            .transforms(new RoundedCornersTransformation(cornersRadius, 0))
                            .placeholder(0 == placeholderResId ?
                                    R.color.image_load_bg : placeholderResId).dontAnimate()).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    public static void loadRoundUserAvatar(Context context, String sex, String url, ImageView imageView) {
        try {
            Glide.get(context).getBitmapPool();
            // An empty or null sex gets the female placeholder. Only "男" gets the male one. Any
            // other non-empty value also gets the female placeholder.
            if (!StringUtils.isEmpty(sex)) {
                // Each branch circle-crops the loaded image, but Glide does not apply transforms
                // to placeholders, so the mipmap icon is shown uncropped.
                if (sex.equals("男"))
                    Glide.with(context).load(url).
                            apply((new RequestOptions())
                                    .transforms(new CropCircleTransformation())
                                    .placeholder(R.mipmap.icon_header_man).dontAnimate())
                            .transition(new GenericTransitionOptions<Drawable>()).into(imageView);
                else
                    Glide.with(context).load(url).
                            apply((new RequestOptions())
                                    .transforms(new CropCircleTransformation())
                                    .placeholder(R.mipmap.icon_header_woman).dontAnimate())
                            .transition(new GenericTransitionOptions<Drawable>()).into(imageView);
            } else Glide.with(context).load(url).
                    apply((new RequestOptions())
                            .transforms(new CropCircleTransformation())
                            .placeholder(R.mipmap.icon_header_woman).dontAnimate())
                    .transition(new GenericTransitionOptions<Drawable>()).into(imageView);

        } catch (IllegalArgumentException e) {
        }
    }

    public static void loadBigImageWithThumbnail(Context context, String thumbUrl, String bigUrl,
                                                 final ImageView thumbImageView, final ImageView bigUrlImageView) {
        // Both requests start together, and if bigUrl finishes first, the thumbnail result is
        // never shown.
        try {
            // thumbUrl is the thumbnail request here. It shows in bigUrlImageView until bigUrl
            // finishes loading.
            Glide.with(context).load(bigUrl).apply(new RequestOptions().dontAnimate())
                    .thumbnail(Glide.with(context).load(thumbUrl)).into(bigUrlImageView);
        } catch (IllegalArgumentException e) {
        }

    }
}
