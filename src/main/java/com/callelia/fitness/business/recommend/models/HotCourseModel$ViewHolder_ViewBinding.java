/*
 * Links the fields of HotCourseModel.ViewHolder to views inside an inflated item layout by
 * resource id. The constructor fills all five fields at once, and unbind sets them back to null so
 * the holder stops referencing the views. The target may be unbound only once.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HotCourseModel$ViewHolder_ViewBinding implements Unbinder {
    private HotCourseModel.ViewHolder target;

    @UiThread
    public HotCourseModel$ViewHolder_ViewBinding(HotCourseModel.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.hot_course_bg_image, "field 'mBgImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.hot_course_name_text, "field 'mNameText'", TextView.class);
        target.mJoinsText = Utils.findRequiredViewAsType(source, R.id.hot_course_joins_text, "field 'mJoinsText'", TextView.class);
        target.textSubscribed = Utils.findRequiredViewAsType(source, R.id.text_subscribed, "field 'textSubscribed'", TextView.class);
        // Only a plain View is needed here, because the model just toggles its visibility.
        target.viewIsRecommend = Utils.findRequiredView(source, R.id.view_is_recommend, "field 'viewIsRecommend'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCourseModel.ViewHolder target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBgImage = null;
        target.mNameText = null;
        target.mJoinsText = null;
        target.textSubscribed = null;
        target.viewIsRecommend = null;
    }
}
