/*
 * Attaches a SearchRecomendTitleModel.ViewHolder to an inflated view: the constructor finds the
 * title TextView in the source view and stores it in the holder, and unbind clears it again.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SearchRecomendTitleModel$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecomendTitleModel.ViewHolder target;

  @UiThread
  public SearchRecomendTitleModel$ViewHolder_ViewBinding(SearchRecomendTitleModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks this id or the view is not a TextView;
    // the quoted text names the field in that error.
    target.search_recomend_title_tv = Utils.findRequiredViewAsType(source, R.id.search_recomend_title_tv, "field 'search_recomend_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecomendTitleModel.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_recomend_title_tv = null;
  }
}
