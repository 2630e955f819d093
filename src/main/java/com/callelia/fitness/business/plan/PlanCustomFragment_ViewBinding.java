/*
 * Binds the title, description and choice container of PlanCustomFragment from the root view
 * passed in. The title id comes from com.hjq.base.R and the other two from the app's R class,
 * matching the fragment's field bindings. There is only the two-argument constructor, so the
 * fragment must supply its own view. unbind clears the three fields and throws if called twice.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.base.R;

public class PlanCustomFragment_ViewBinding implements Unbinder {
  private PlanCustomFragment target;

  @UiThread
  public PlanCustomFragment_ViewBinding(PlanCustomFragment target, View source) {
    this.target = target;

    // Throws if a view is missing from the fragment layout or has a different type than the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.desc, "field 'tvDesc'", TextView.class);
    target.choiceContainer = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.ll_choice_container, "field 'choiceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.choiceContainer = null;
  }
}
