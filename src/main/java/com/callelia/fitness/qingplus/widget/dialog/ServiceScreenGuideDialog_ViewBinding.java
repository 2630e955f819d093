/*
 * Fills ServiceScreenGuideDialog's four bound view fields and routes clicks on the same four views
 * to its onClick(View). For each id, the constructor finds the view, casts it into the dialog's
 * field, keeps it in a private field and sets a debouncing listener that forwards to the dialog.
 * unbind reverses this: it clears the dialog's fields, detaches every listener and drops the kept
 * views, and it throws if the binding was already cleared.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ServiceScreenGuideDialog_ViewBinding implements Unbinder {
  private ServiceScreenGuideDialog target;

  private View view2131297819;

  private View view2131297816;

  private View view2131297821;

  private View view2131297820;

  @UiThread
  public ServiceScreenGuideDialog_ViewBinding(ServiceScreenGuideDialog target, View source) {
    this.target = target;

    View view;
    // This view serves both a field and a click method, so one lookup feeds both, and the message
    // names both for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.guide_root_layout, "field 'guide_root_layout' and method 'onClick'");
    // castView throws if the view is not a RelativeLayout, so a change to this view's type in the
    // layout needs a matching field type.
    target.guide_root_layout = Utils.castView(view, R.id.guide_root_layout, "field 'guide_root_layout'", RelativeLayout.class);
    view2131297819 = view;
    // The listener captures target, so it keeps the dialog reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_healthmonitor_layout, "field 'guide_healthmonitor_layout' and method 'onClick'");
    target.guide_healthmonitor_layout = Utils.castView(view, R.id.guide_healthmonitor_layout, "field 'guide_healthmonitor_layout'", LinearLayout.class);
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_teacher_layout, "field 'guide_teacher_layout' and method 'onClick'");
    target.guide_teacher_layout = Utils.castView(view, R.id.guide_teacher_layout, "field 'guide_teacher_layout'", LinearLayout.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_sport_layout, "field 'guide_sport_layout' and method 'onClick'");
    target.guide_sport_layout = Utils.castView(view, R.id.guide_sport_layout, "field 'guide_sport_layout'", LinearLayout.class);
    view2131297820 = view;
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
    // Kept in a local because this.target is nulled next, while the dialog's fields below still
    // have to be cleared.
    ServiceScreenGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_root_layout = null;
    target.guide_healthmonitor_layout = null;
    target.guide_teacher_layout = null;
    target.guide_sport_layout = null;

    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
  }
}
