/*
 * Butter Knife binding that finds the required Banner with id model_loop_banner inside the source
 * view and stores it in the holder's field. unbind clears that field and the target.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.youth.banner.Banner;

public class BannerLoopModel$BannerLoopHolder_ViewBinding implements Unbinder {
    private BannerLoopModel.BannerLoopHolder target;

    @UiThread
    public BannerLoopModel$BannerLoopHolder_ViewBinding(BannerLoopModel.BannerLoopHolder target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a Banner, naming the quoted field in the
        // message.
        target.model_loop_banner = Utils.findRequiredViewAsType(source, R.id.model_loop_banner, "field \'model_loop_banner\'", Banner.class);
    }

    @CallSuper
    public void unbind() {
        BannerLoopModel.BannerLoopHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if(target != null) {
            this.target = null;
            target.model_loop_banner = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
