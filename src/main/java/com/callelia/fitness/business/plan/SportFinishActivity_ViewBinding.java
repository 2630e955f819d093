/*
 * Wires SportFinishActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each required view by id under a root view, taken from the window's decor
 * view by default, and assigns it to the matching field. unbind nulls every one of those fields
 * and releases the target, and it may be called only once per binding.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportFinishActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and a null value marks the bindings as already cleared.
     */
    private SportFinishActivity target;

    @UiThread
    public SportFinishActivity_ViewBinding(SportFinishActivity target) {
        // Using the decor view as the root means the activity's layout must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportFinishActivity_ViewBinding(SportFinishActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view has a different type.
        target.textTrainingInfo = Utils.findRequiredViewAsType(source, R.id.text_training_info, "field 'textTrainingInfo'", TextView.class);
        target.textKcal = Utils.findRequiredViewAsType(source, R.id.text_kcal, "field 'textKcal'", TextView.class);
        target.textKcalInfo = Utils.findRequiredViewAsType(source, R.id.text_kcal_info, "field 'textKcalInfo'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.btnSendFeed = Utils.findRequiredViewAsType(source, R.id.btn_send_feed, "field 'btnSendFeed'", Button.class);
        target.btnSubmitLater = Utils.findRequiredViewAsType(source, R.id.btn_submit_later, "field 'btnSubmitLater'", Button.class);
        target.btnSubmitAgain = Utils.findRequiredViewAsType(source, R.id.btn_submit_again, "field 'btnSubmitAgain'", Button.class);
        target.layoutSubmitFailed = Utils.findRequiredViewAsType(source, R.id.layout_submit_failed, "field 'layoutSubmitFailed'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.textTagMiddle = Utils.findRequiredViewAsType(source, R.id.text_tag_middle, "field 'textTagMiddle'", TextView.class);
        target.textTagMin = Utils.findRequiredViewAsType(source, R.id.text_tag_min, "field 'textTagMin'", TextView.class);
        target.textTagMax = Utils.findRequiredViewAsType(source, R.id.text_tag_max, "field 'textTagMax'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
        target.fd_advert_image = Utils.findRequiredViewAsType(source, R.id.fd_advert_image, "field 'fd_advert_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportFinishActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        // From here on, the activity's view fields are null and any code that touches them would
        // hit a null view.
        target.textTrainingInfo = null;
        target.textKcal = null;
        target.textKcalInfo = null;
        target.btnClose = null;
        target.btnSendFeed = null;
        target.btnSubmitLater = null;
        target.btnSubmitAgain = null;
        target.layoutSubmitFailed = null;
        target.progressbar = null;
        target.textTagMiddle = null;
        target.textTagMin = null;
        target.textTagMax = null;
        target.layoutTag = null;
        target.fd_advert_image = null;
    }
}
