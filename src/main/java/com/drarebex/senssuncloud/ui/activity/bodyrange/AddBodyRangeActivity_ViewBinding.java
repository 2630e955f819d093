/*
 * Connects the add-body-range screen's views to fields on its activity and sends clicks on six
 * cancel icons and one add row to the activity's onViewClicked. The constructor looks up each
 * required view under the source view and assigns it to the matching activity field. For each
 * clickable view it also keeps a reference, so that unbind can remove the listener later. unbind
 * must run once: it sets every bound field on the activity to null and detaches the listeners, and
 * a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.RulerView;

/**
 * Holds the bound activity plus one reference per clickable view, and nothing else; all of it is
 * released in unbind.
 */
public class AddBodyRangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind
   * call is detected.
   */
  private AddBodyRangeActivity target;

  /**
   * This field and the six below each hold one clickable view found in the constructor, kept only
   * so unbind can clear its click listener.
   */
  private View view7f0a0818;

  private View view7f0a054a;

  private View view7f0a04b1;

  private View view7f0a06f0;

  private View view7f0a0882;

  private View view7f0a0580;

  private View view7f0a01e7;

  @UiThread
  public AddBodyRangeActivity_ViewBinding(AddBodyRangeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in its window; a required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBodyRangeActivity_ViewBinding(final AddBodyRangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the field in that error.
    target.waistNum = Utils.findRequiredViewAsType(source, R.id.waistNum, "field 'waistNum'", TextView.class);
    target.hipNum = Utils.findRequiredViewAsType(source, R.id.hipNum, "field 'hipNum'", TextView.class);
    target.bustNum = Utils.findRequiredViewAsType(source, R.id.bustNum, "field 'bustNum'", TextView.class);
    target.armNum = Utils.findRequiredViewAsType(source, R.id.armNum, "field 'armNum'", TextView.class);
    target.thighNum = Utils.findRequiredViewAsType(source, R.id.thighNum, "field 'thighNum'", TextView.class);
    target.calfNum = Utils.findRequiredViewAsType(source, R.id.calfNum, "field 'calfNum'", TextView.class);
    target.waistCheck = Utils.findRequiredViewAsType(source, R.id.waistCheck, "field 'waistCheck'", CheckedTextView.class);
    target.hipCheck = Utils.findRequiredViewAsType(source, R.id.hipCheck, "field 'hipCheck'", CheckedTextView.class);
    target.bustCheck = Utils.findRequiredViewAsType(source, R.id.bustCheck, "field 'bustCheck'", CheckedTextView.class);
    target.armCheck = Utils.findRequiredViewAsType(source, R.id.armCheck, "field 'armCheck'", CheckedTextView.class);
    target.thighCheck = Utils.findRequiredViewAsType(source, R.id.thighCheck, "field 'thighCheck'", CheckedTextView.class);
    target.calfCheck = Utils.findRequiredViewAsType(source, R.id.calfCheck, "field 'calfCheck'", CheckedTextView.class);
    target.waistRuler = Utils.findRequiredViewAsType(source, R.id.waistRuler, "field 'waistRuler'", RulerView.class);
    target.hipRuler = Utils.findRequiredViewAsType(source, R.id.hipRuler, "field 'hipRuler'", RulerView.class);
    target.bustRuler = Utils.findRequiredViewAsType(source, R.id.bustRuler, "field 'bustRuler'", RulerView.class);
    target.armRuler = Utils.findRequiredViewAsType(source, R.id.armRuler, "field 'armRuler'", RulerView.class);
    target.thighRuler = Utils.findRequiredViewAsType(source, R.id.thighRuler, "field 'thighRuler'", RulerView.class);
    target.calfRuler = Utils.findRequiredViewAsType(source, R.id.calfRuler, "field 'calfRuler'", RulerView.class);
    target.waistLayout = Utils.findRequiredViewAsType(source, R.id.waistLayout, "field 'waistLayout'", LinearLayout.class);
    target.hipLayout = Utils.findRequiredViewAsType(source, R.id.hipLayout, "field 'hipLayout'", LinearLayout.class);
    target.bustLayout = Utils.findRequiredViewAsType(source, R.id.bustLayout, "field 'bustLayout'", LinearLayout.class);
    target.armLayout = Utils.findRequiredViewAsType(source, R.id.armLayout, "field 'armLayout'", LinearLayout.class);
    target.thighLayout = Utils.findRequiredViewAsType(source, R.id.thighLayout, "field 'thighLayout'", LinearLayout.class);
    target.calfLayout = Utils.findRequiredViewAsType(source, R.id.calfLayout, "field 'calfLayout'", LinearLayout.class);
    // Clickable views are fetched once, cast for the field, and stored in a holder field, so the
    // listener set here and the one cleared in unbind are on the same instance.
    view = Utils.findRequiredView(source, R.id.waistCancel, "field 'waistCancel' and method 'onViewClicked'");
    target.waistCancel = Utils.castView(view, R.id.waistCancel, "field 'waistCancel'", ImageView.class);
    view7f0a0818 = view;
    // A debouncing listener ignores a second click that comes before the first has been handled,
    // so a quick double tap gives one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must tell the buttons apart by
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hipCancel, "field 'hipCancel' and method 'onViewClicked'");
    target.hipCancel = Utils.castView(view, R.id.hipCancel, "field 'hipCancel'", ImageView.class);
    view7f0a054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bustCancel, "field 'bustCancel' and method 'onViewClicked'");
    target.bustCancel = Utils.castView(view, R.id.bustCancel, "field 'bustCancel'", ImageView.class);
    view7f0a04b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.armCancel, "field 'armCancel' and method 'onViewClicked'");
    target.armCancel = Utils.castView(view, R.id.armCancel, "field 'armCancel'", ImageView.class);
    view7f0a06f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thighCancel, "field 'thighCancel' and method 'onViewClicked'");
    target.thighCancel = Utils.castView(view, R.id.thighCancel, "field 'thighCancel'", ImageView.class);
    view7f0a0882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calfCancel, "field 'calfCancel' and method 'onViewClicked'");
    target.calfCancel = Utils.castView(view, R.id.calfCancel, "field 'calfCancel'", ImageView.class);
    view7f0a0580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row only gets a click listener; the activity has no field for it, so unbind clears only
    // the holder.
    view = Utils.findRequiredView(source, R.id.ll_add_body_range, "method 'onViewClicked'");
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be cleared
    // through it below.
    AddBodyRangeActivity target = this.target;
    // Throws on a second call instead of failing later with a null pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound view field on the activity is null, so activity code that runs
    // after unbind must not touch these views.
    target.waistNum = null;
    target.hipNum = null;
    target.bustNum = null;
    target.armNum = null;
    target.thighNum = null;
    target.calfNum = null;
    target.waistCheck = null;
    target.hipCheck = null;
    target.bustCheck = null;
    target.armCheck = null;
    target.thighCheck = null;
    target.calfCheck = null;
    target.waistRuler = null;
    target.hipRuler = null;
    target.bustRuler = null;
    target.armRuler = null;
    target.thighRuler = null;
    target.calfRuler = null;
    target.waistLayout = null;
    target.hipLayout = null;
    target.bustLayout = null;
    target.armLayout = null;
    target.thighLayout = null;
    target.calfLayout = null;
    target.waistCancel = null;
    target.hipCancel = null;
    target.bustCancel = null;
    target.armCancel = null;
    target.thighCancel = null;
    target.calfCancel = null;

    // Removing the listeners drops the anonymous listener objects, which refer to the activity, so
    // the views no longer keep the activity reachable through them.
    view7f0a0818.setOnClickListener(null);
    view7f0a0818 = null;
    view7f0a054a.setOnClickListener(null);
    view7f0a054a = null;
    view7f0a04b1.setOnClickListener(null);
    view7f0a04b1 = null;
    view7f0a06f0.setOnClickListener(null);
    view7f0a06f0 = null;
    view7f0a0882.setOnClickListener(null);
    view7f0a0882 = null;
    view7f0a0580.setOnClickListener(null);
    view7f0a0580 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
  }
}
