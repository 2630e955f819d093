/*
 * Links the activity's radio group and empty layout to their views in the layout, and nulls both
 * fields again on unbind. The one-argument constructor searches from the window's decor view, so
 * it needs the content view to be set already.
 */
package com.callelia.fitness.business.qmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.EmptyLayout;

public class SuccessfulCaseActivity_ViewBinding implements Unbinder {
  private SuccessfulCaseActivity target;

  @UiThread
  public SuccessfulCaseActivity_ViewBinding(SuccessfulCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulCaseActivity_ViewBinding(SuccessfulCaseActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent from the view tree or is not of the named type,
    // and the quoted field name appears in that failure.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.successful_case_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulCaseActivity target = this.target;
    // target is nulled below, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.mEmptyLayout = null;
  }
}
