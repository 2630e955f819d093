/*
 * Fills and clears the two view fields of a SearchRelatedWordHolder using ButterKnife. The
 * constructor looks up each view in the source view by id, and unbind drops those references
 * again.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SearchRelatedWordModel$SearchRelatedWordHolder_ViewBinding implements Unbinder {
  private SearchRelatedWordModel.SearchRelatedWordHolder target;

  @UiThread
  public SearchRelatedWordModel$SearchRelatedWordHolder_ViewBinding(
      SearchRelatedWordModel.SearchRelatedWordHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.search_related_word_layout = Utils.findRequiredViewAsType(source, R.id.search_related_word_layout, "field 'search_related_word_layout'", RelativeLayout.class);
    target.search_related_word_tv = Utils.findRequiredViewAsType(source, R.id.search_related_word_tv, "field 'search_related_word_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRelatedWordModel.SearchRelatedWordHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_related_word_layout = null;
    target.search_related_word_tv = null;
  }
}
