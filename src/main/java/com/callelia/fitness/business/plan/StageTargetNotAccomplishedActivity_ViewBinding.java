/*
 * Butter Knife binding for the stage-not-met screen. It fills six view fields and sends clicks on
 * the retry and upgrade buttons to the activity's onViewClicked. unbind nulls the fields and
 * removes both click listeners, and it can run only once.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.base.R;

public class StageTargetNotAccomplishedActivity_ViewBinding implements Unbinder {
  private StageTargetNotAccomplishedActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View btnUpgradeView;

  private View btnRetryView;

  @UiThread
  public StageTargetNotAccomplishedActivity_ViewBinding(StageTargetNotAccomplishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageTargetNotAccomplishedActivity_ViewBinding(final StageTargetNotAccomplishedActivity target,
      View source) {
    this.target = target;

    View view;
    // The title id comes from the imported com.hjq.base.R, while the other ids are fully qualified
    // com.drarebex.senssuncloud.R ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.title_img, "field 'titleImg'", ImageView.class);
    target.content1 = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.content1, "field 'content1'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.content2, "field 'content2'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, com.drarebex.senssuncloud.R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, com.drarebex.senssuncloud.R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
    btnUpgradeView = view;
    // A debouncing listener drops rapid repeated clicks, so a double tap does not start two server
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.drarebex.senssuncloud.R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, com.drarebex.senssuncloud.R.id.btn_retry, "field 'btnRetry'", TextView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StageTargetNotAccomplishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleImg = null;
    target.content1 = null;
    target.content2 = null;
    target.btnUpgrade = null;
    target.btnRetry = null;

    // Listeners are removed so the buttons no longer hold the activity through the anonymous
    // classes.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
