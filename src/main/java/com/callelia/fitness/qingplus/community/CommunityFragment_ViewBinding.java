/*
 * Butter Knife view binding for CommunityFragment: the constructor looks up four views in the
 * source view, assigns them to the fragment's fields, and puts debounced click listeners on the
 * friend and search buttons that forward to target.onClick. unbind clears those fields and
 * listeners, and calling it a second time throws.
 */
package com.callelia.fitness.qingplus.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Holds the friend button only so that unbind can detach its click listener.
   */
  private View view2131297076;

  /**
   * Holds the search button, which has no field in the fragment, so that unbind can detach its
   * listener.
   */
  private View view2131297078;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, so the layout
    // must contain every bound id.
    target.mabs = Utils.findRequiredViewAsType(source, R.id.community_tabs, "field 'mabs'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.community_viewpager, "field 'mViewpager'", ViewPager.class);
    target.community_message_button = Utils.findRequiredViewAsType(source, R.id.community_message_button, "field 'community_message_button'", ImageView.class);
    // One lookup serves both the field assignment and the click listener for the friend button.
    view = Utils.findRequiredView(source, R.id.community_friend_button, "field 'community_friend_button' and method 'onClick'");
    target.community_friend_button = Utils.castView(view, R.id.community_friend_button, "field 'community_friend_button'", ImageView.class);
    view2131297076 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_search_btn, "method 'onClick'");
    view2131297078 = view;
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
    CommunityFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mabs = null;
    target.mViewpager = null;
    target.community_message_button = null;
    target.community_friend_button = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
