// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.property;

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
 * Binds PropertyActivity's view pager and tab strip by id, and drops both references again on
 * unbind.
 */
public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // With no explicit root, lookups start at the window's decor view. The activity's content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_property__viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabs'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabs = null;
  }
}
