// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.cshcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the activity's tablayout and viewpager fields from a view tree, then clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Both fail fast through Utils when an id is missing or the view has
 * the wrong type.
 */
public class CshQuestionCategoryActivity_ViewBinding implements Unbinder {
  private CshQuestionCategoryActivity target;

  @UiThread
  public CshQuestionCategoryActivity_ViewBinding(CshQuestionCategoryActivity target) {
    // Delegates to the two-argument constructor, so the window must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CshQuestionCategoryActivity_ViewBinding(CshQuestionCategoryActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshQuestionCategoryActivity target = this.target;
    // Only the first unbind clears the fields; any later call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
