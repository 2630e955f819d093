/*
 * Epoxy model with a holder that shows a looping, auto-playing image carousel. On each bind it
 * sets an image loader, the image list and the click listener on the holder's Banner, then starts
 * it. The class is abstract and takes its layout from the annotation, while the holder's Banner is
 * filled in by the matching ViewBinding.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

@EpoxyModelClass(layout = R.layout.model_banner_loop)
public abstract class BannerLoopModel extends EpoxyModelWithHolder<BannerLoopModel.BannerLoopHolder> {

    @EpoxyAttribute
    List<String> imageUrls;
    @EpoxyAttribute
    OnBannerListener onBannerListener;

    @Override
    public void bind(BannerLoopModel.BannerLoopHolder holder) {
        super.bind(holder);
        // A new loader is set on every bind, so recycled holders always load through
        // StImageUtils.loadDefault.
        holder.model_loop_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each entry of imageUrls arrives as path and is turned into a string, so a null
                // entry would throw here.
                StImageUtils.loadDefault(context, path.toString(), imageView);
            }
        });
        holder.model_loop_banner.setImages(imageUrls);
        holder.model_loop_banner.setOnBannerListener(onBannerListener);
        holder.model_loop_banner.isAutoPlay(true);
        // start comes after the images, listener and autoplay flag above, so the banner runs with
        // this bind's settings.
        holder.model_loop_banner.start();
    }

    /**
     * The field must not be private, because the ViewBinding in this package assigns it directly.
     */
    static class BannerLoopHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_loop_banner)
        Banner model_loop_banner;
    }
}
