/*
 * Wires CashBackFragment to its inflated layout. The constructor looks up each required view by id
 * under source, casts it to the field's type and assigns it. For three clickable views it installs
 * a debouncing listener that forwards to target.onClick. unbind reverses this by nulling the
 * fragment's view fields and detaching those listeners, and it works only once per instance.
 */
package com.callelia.fitness.business.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;

public class CashBackFragment_ViewBinding implements Unbinder {
  private CashBackFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener. The
   * constructor sets them and unbind clears them.
   */
  private View view2131300682;

  private View view2131300877;

  private View view2131300876;

  @UiThread
  public CashBackFragment_ViewBinding(final CashBackFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail. The quoted text names the
    // field in that failure.
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", CustomSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once and then cast; the
    // same applies to the button below.
    view = Utils.findRequiredView(source, R.id.unbind_hint_text, "field 'unBindHintText' and method 'onClick'");
    target.unBindHintText = Utils.castView(view, R.id.unbind_hint_text, "field 'unBindHintText'", TextView.class);
    view2131300682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_text, "field 'bonusGetButton' and method 'onClick'");
    target.bonusGetButton = Utils.castView(view, R.id.withdraw_deposit_text, "field 'bonusGetButton'", Button.class);
    view2131300877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_count_text, "field 'countText'", TextView.class);
    target.bottomTotalMoneyText = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'", TextView.class);
    // This view gets only a click handler, with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_layout, "method 'onClick'");
    view2131300876 = view;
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
    CashBackFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomContainerLayout = null;
    target.pullToRefreshView = null;
    target.mRecyclerView = null;
    target.unBindHintText = null;
    target.bonusGetButton = null;
    target.countText = null;
    target.bottomTotalMoneyText = null;

    view2131300682.setOnClickListener(null);
    view2131300682 = null;
    view2131300877.setOnClickListener(null);
    view2131300877 = null;
    view2131300876.setOnClickListener(null);
    view2131300876 = null;
  }
}
