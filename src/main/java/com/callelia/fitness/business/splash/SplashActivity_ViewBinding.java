/*
 * Binds the three splash views by id into SplashActivity's fields and clears them again on unbind.
 */
package com.callelia.fitness.business.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    /**
     * The single-argument form searches the window's decor view, so it needs the activity's
     * content view to be set already.
     */
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or holds a view
        // of another type.
        target.startupBgImageView = Utils.findRequiredViewAsType(source, R.id.startup_bg_imageView, "field 'startupBgImageView'", ImageView.class);
        target.startup_bg_videoview = Utils.findRequiredViewAsType(source, R.id.startup_bg_videoview, "field 'startup_bg_videoview'", PLVideoTextureView.class);
        target.jumpButton = Utils.findRequiredViewAsType(source, R.id.jump_button, "field 'jumpButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startupBgImageView = null;
        target.startup_bg_videoview = null;
        target.jumpButton = null;
    }
}
