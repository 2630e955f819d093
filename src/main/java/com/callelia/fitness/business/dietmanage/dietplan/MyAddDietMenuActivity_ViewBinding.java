/*
 * Connects MyAddDietMenuActivity's annotated view fields to views found by id, and routes clicks
 * on the select-all layout, delete button and add button to the activity's onClick. The clickable
 * views are kept in fields so that unbind can detach their listeners. unbind nulls every bound
 * field and throws if it is called twice.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyAddDietMenuActivity_ViewBinding implements Unbinder {
  private MyAddDietMenuActivity target;

  private View view2131296514;

  private View view2131297270;

  private View view2131296486;

  @UiThread
  public MyAddDietMenuActivity_ViewBinding(MyAddDietMenuActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddDietMenuActivity_ViewBinding(final MyAddDietMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // all_choose_layout is both a field and a click target, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'mAllChooseLayout' and method 'onClick'");
    target.mAllChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'mAllChooseLayout'", LinearLayout.class);
    view2131296514 = view;
    // Debouncing drops quick repeat clicks, so for example a double tap on delete runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_all_choose, "field 'allChooseCheckBox'", CheckBox.class);
    // delete_button and add_btn are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onClick'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    view2131296486 = view;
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
    MyAddDietMenuActivity target = this.target;
    // The target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mBottomLayout = null;
    target.mAllChooseLayout = null;
    target.allChooseCheckBox = null;

    // Removing the listeners stops the views from holding the activity.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
