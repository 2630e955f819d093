/*
 * Butter Knife binding for the photo-history screen: it assigns the tab layout and view pager
 * fields and routes clicks on the add-photo area to onClick. unbind clears the fields and the
 * listener.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BodyFilePhotoHistoryActivity_ViewBinding implements Unbinder {
  private BodyFilePhotoHistoryActivity target;

  private View view2131299230;

  @UiThread
  public BodyFilePhotoHistoryActivity_ViewBinding(BodyFilePhotoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFilePhotoHistoryActivity_ViewBinding(final BodyFilePhotoHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not of the requested
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.photo_history_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_history_viewpager, "field 'viewPager'", ViewPager.class);
    // This view gets only a click listener and no field, so it is kept here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.photo_history_addphoto_layout, "method 'onClick'");
    view2131299230 = view;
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
    BodyFilePhotoHistoryActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131299230.setOnClickListener(null);
    view2131299230 = null;
  }
}
