/*
 * Shows a remote image at full screen width in an Epoxy row, with a height that follows the
 * bitmap's own proportions. bind cancels any load still running from the holder's last use, widens
 * the ImageView to the screen width, and starts a Glide bitmap load. When the bitmap arrives, the
 * load's target sets the height and the image. The holder keeps that target so the next bind can
 * cancel it.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.util.DoubleUtil;

@EpoxyModelClass(layout = com.drarebex.senssuncloud.R.layout.model_common_image)
public abstract class CommonImageModel extends EpoxyModelWithHolder<CommonImageModel.ModelHolder> {

    @EpoxyAttribute
    String imageUrl;

    /**
     * Used for every Glide call in bind, so it must be set before the model is bound.
     */
    @EpoxyAttribute
    Context context;

    /**
     * Read once when the model is created, so a later change in screen width does not reach models
     * already built.
     */
    int screenWidth = ScreenUtils.getScreenWidth();

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        // A recycled holder's earlier load that is still running is cancelled, so it cannot land
        // in this row. A finished one is not cleared, as the view still shows its bitmap.
        if (holder.imageTarget != null && holder.imageTarget.getRequest() != null
                && holder.imageTarget.getRequest().isRunning()) {
            Glide.with(context).clear(holder.imageTarget);
        }
        // With a null or empty URL nothing is loaded, and the view keeps its current size and
        // bitmap.
        if (!StringUtils.isEmpty(imageUrl)) {
            // The cast needs the image view's layout params to be LinearLayout.LayoutParams;
            // otherwise it throws ClassCastException.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.common_model_image.getLayoutParams();
            // The width is set now, but the height only when the bitmap arrives.
            layoutParams.width = screenWidth;
            holder.imageTarget = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(com.alveren.analytics.R.color.image_load_bg).dontAnimate())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bWidth = resource.getWidth();
                            int bHeight = resource.getHeight();
                            double whRatio = DoubleUtil.div(Double.valueOf(bHeight), Double.valueOf(bWidth));
                            // The height is the bitmap's height over its width, times the screen
                            // width, truncated by intValue. A 500×1000 bitmap on a 1080-pixel
                            // screen gives a ratio of 2 and a height of 2160.
                            int height = DoubleUtil.mul(whRatio, screenWidth).intValue();
                            layoutParams.height = height;
                            holder.common_model_image.setLayoutParams(layoutParams);
                            holder.common_model_image.setImageBitmap(resource);
                        }
                    });

        }
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(com.drarebex.senssuncloud.R.id.common_model_image)
        ImageView common_model_image;

        /**
         * The last load target for this holder, kept so that bind can cancel a load still in
         * flight.
         */
        SimpleTarget<Bitmap> imageTarget;

    }
}
