/*
 * Binds the arena screen's content frame and empty-state layout into the activity's fields, and
 * routes debounced clicks on the reason text view to the activity's onClick. The constructor looks
 * each view up by id under the source view, so the views must already be in the layout. Unbind
 * releases the same views and detaches the listener, and it can run only once.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7MyArenaActivity_ViewBinding implements Unbinder {
  private M7MyArenaActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131298506;

  @UiThread
  public M7MyArenaActivity_ViewBinding(M7MyArenaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7MyArenaActivity_ViewBinding(final M7MyArenaActivity target, View source) {
    this.target = target;

    View view;
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'", FrameLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_reason_textview, "method 'onClick'");
    view2131298506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    M7MyArenaActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLayout = null;
    target.mEmptyLayout = null;

    view2131298506.setOnClickListener(null);
    view2131298506 = null;
  }
}
