/*
 * Links the search result holder's field to the search_result_item_view in the inflated layout,
 * and drops that link in unbind.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.search.widget.SearchResultContentView;

public class SearchResultItemModel$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultItemModel.ItemViewHolder target;

  @UiThread
  public SearchResultItemModel$ItemViewHolder_ViewBinding(SearchResultItemModel.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a SearchResultContentView, naming the field in the
    // message.
    target.searchResultContentView = Utils.findRequiredViewAsType(source, R.id.search_result_item_view, "field 'searchResultContentView'", SearchResultContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultItemModel.ItemViewHolder target = this.target;
    // Clearing target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultContentView = null;
  }
}
