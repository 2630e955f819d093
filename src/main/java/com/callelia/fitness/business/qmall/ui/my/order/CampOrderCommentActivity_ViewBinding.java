/*
 * Connects CampOrderCommentActivity to its layout. The constructor looks up the title button, the
 * three rating bars and the edit box by id and assigns them to the activity's fields. It also
 * gives title_right and title_left listeners that forward clicks to the activity's onClick. unbind
 * reverses this, clearing the fields and detaching both listeners.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CampOrderCommentActivity_ViewBinding implements Unbinder {
  private CampOrderCommentActivity target;

  private View view2131300371;

  private View view2131300367;

  @UiThread
  public CampOrderCommentActivity_ViewBinding(CampOrderCommentActivity target) {
    // Without a source view, the window's decor view is the root that is searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampOrderCommentActivity_ViewBinding(final CampOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131300371 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.overallServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'", RatingBar.class);
    target.superviseServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'", RatingBar.class);
    target.coachServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'", RatingBar.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131300367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampOrderCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.overallServiceAttitudeBar = null;
    target.superviseServiceAttitudeBar = null;
    target.coachServiceAttitudeBar = null;
    target.commentEdit = null;

    // The stored views are kept only so their listeners can be detached here.
    view2131300371.setOnClickListener(null);
    view2131300371 = null;
    view2131300367.setOnClickListener(null);
    view2131300367 = null;
  }
}
