/*
 * Holds the Epoxy model for one search result row. It inflates model_search_result_item, and on
 * bind it passes the result data, the search text and the highlight flag to the row's
 * SearchResultContentView.
 */
package com.callelia.fitness.business.search.models;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.widget.SearchResultContentView;

public class SearchResultItemModel extends EpoxyModelWithHolder<SearchResultItemModel.ItemViewHolder> {

    @EpoxyAttribute
    SearchItemDto searchItemDto;

    @EpoxyAttribute
    String searchKey;

    /**
     * Starts as true, so setView receives true unless ishighlight(false) is called.
     */
    @EpoxyAttribute
    boolean ishighlight = true;

    @Override
    protected ItemViewHolder createNewHolder() {
        return new ItemViewHolder();
    }

    @Override
    public void bind(ItemViewHolder holder) {
        super.bind(holder);
        // All three values go in one call on every bind, so a recycled holder is refilled from
        // this model each time.
        holder.searchResultContentView.setView(searchItemDto,searchKey,ishighlight);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_search_result_item;
    }

    class ItemViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.search_result_item_view)
        SearchResultContentView searchResultContentView;
    }
}
