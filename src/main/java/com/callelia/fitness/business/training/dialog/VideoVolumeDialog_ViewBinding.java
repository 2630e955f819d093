/*
 * Fills and clears VideoVolumeDialog's annotated view fields. The root is the inflated content
 * view passed by the dialog, or the window's decor view in the one-argument form.
 */
package com.callelia.fitness.business.training.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class VideoVolumeDialog_ViewBinding implements Unbinder {
    private VideoVolumeDialog target;

    @UiThread
    public VideoVolumeDialog_ViewBinding(VideoVolumeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoVolumeDialog_ViewBinding(VideoVolumeDialog target, View source) {
        this.target = target;

        // titleBack is looked up as a plain View with no class check, while both seek bars must be
        // SeekBar instances. Any missing id throws.
        target.titleBack = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
        target.countVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.count_volume_seekbar, "field 'countVolumeSeekbar'", SeekBar.class);
        target.backgroundVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.background_volume_seekbar, "field 'backgroundVolumeSeekbar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoVolumeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind throws once the target is cleared.
        this.target = null;

        target.titleBack = null;
        target.countVolumeSeekbar = null;
        target.backgroundVolumeSeekbar = null;
    }
}
