// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import com.flyco.tablayout.CommonTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the tab layout and the view pager of a DietCategoryActivity and stores them in its
 * fields; unbind nulls them.
 */
public class DietCategoryActivity_ViewBinding implements Unbinder {
  private DietCategoryActivity target;

  @UiThread
  public DietCategoryActivity_ViewBinding(DietCategoryActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietCategoryActivity_ViewBinding(DietCategoryActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the constructor throw, with the field name in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietCategoryActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
