package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Binds the title TextView and its container into TitleHolder. A lookup throws if the id is absent or
 * the view is not of the field's type.
 */
public class RecommendSchemeTitleModel$TitleHolder_ViewBinding implements Unbinder {
  private RecommendSchemeTitleModel.TitleHolder target;

  @UiThread
  public RecommendSchemeTitleModel$TitleHolder_ViewBinding(RecommendSchemeTitleModel.TitleHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_scheme_title, "field 'title'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.recommend_scheme_title_container, "field 'titleContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSchemeTitleModel.TitleHolder target = this.target;
    // target is cleared before the fields, so a second unbind() throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleContainer = null;
  }
}
