/*
 * Connects a SportVideoModel.ViewHolder to its inflated view. The constructor looks up each
 * field's view by resource id inside source and assigns it, and unbind clears every one of them
 * again. Both are marked for the UI thread.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportVideoModel$ViewHolder_ViewBinding implements Unbinder {
  private SportVideoModel.ViewHolder target;

  @UiThread
  public SportVideoModel$ViewHolder_ViewBinding(SportVideoModel.ViewHolder target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from source, quoting the field name in
    // the message. The AsType forms also check the view's class.
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.textStatusInfo = Utils.findRequiredViewAsType(source, R.id.text_status_info, "field 'textStatusInfo'", TextView.class);
    target.layoutStatusInfo = Utils.findRequiredViewAsType(source, R.id.layout_status_info, "field 'layoutStatusInfo'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SportVideoModel.ViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.imgVideo = null;
    target.viewLayer = null;
    target.textDay = null;
    target.viewLeftLine = null;
    target.viewRightLine = null;
    target.textStatusInfo = null;
    target.layoutStatusInfo = null;
    target.layoutVideo = null;
    target.viewChecked = null;
  }
}
