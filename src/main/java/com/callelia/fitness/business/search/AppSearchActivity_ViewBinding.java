/*
 * Connects AppSearchActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching activity field and sends clicks on the three buttons to onClick;
 * unbind reverses all of this. The one-argument constructor searches the activity's decor view.
 * The clickable views are also kept in private fields so unbind can detach their listeners.
 */
package com.callelia.fitness.business.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.FlowLayout;

public class AppSearchActivity_ViewBinding implements Unbinder {
  private AppSearchActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131296752;

  private View view2131296541;

  private View view2131296753;

  @UiThread
  public AppSearchActivity_ViewBinding(AppSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSearchActivity_ViewBinding(final AppSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the description string names the field in the failure message if
    // the id is missing or the view has the wrong type.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'searchLayout'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.app_search_records_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.app_search_result_layout, "field 'resultLayout'", LinearLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.app_search_result_category, "field 'mTabs'", CommonTabLayout.class);
    target.resultViewPager = Utils.findRequiredViewAsType(source, R.id.app_search_result_viewpager, "field 'resultViewPager'", ViewPager.class);
    // The clear button is both stored as a field, for the visibility toggling, and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'clearEditTextInput' and method 'onClick'");
    target.clearEditTextInput = view;
    view2131296753 = view;
    // Debouncing listeners drop clicks that arrive too close together, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecordContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_record_container, "field 'searchRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_search_clear_records_text, "method 'onClick'");
    view2131296541 = view;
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
    AppSearchActivity target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchLayout = null;
    target.mFlowLayout = null;
    target.resultLayout = null;
    target.mTabs = null;
    target.resultViewPager = null;
    target.clearEditTextInput = null;
    target.searchRecordContainer = null;

    // Listeners are detached so the views no longer hold references to this binding or the
    // activity.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
