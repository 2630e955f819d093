/*
 * Epoxy model for a single title row in the search panel: it inflates model_search_recomend_title
 * and writes its title into the holder's TextView on every bind.
 */
package com.callelia.fitness.qingplus.common.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * 搜索面板推荐标题
 */
public class SearchRecomendTitleModel extends EpoxyModelWithHolder<SearchRecomendTitleModel.ViewHolder> {

    /**
     * Marked as an Epoxy attribute; SearchRecomendTitleModel_ gives it a setter and counts it in
     * equals and hashCode.
     */
    @EpoxyAttribute
    String title;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Concatenation with an empty string means a null title is shown as the text null.
        holder.search_recomend_title_tv.setText(""+title);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_search_recomend_title;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        /**
         * SearchRecomendTitleModel$ViewHolder_ViewBinding fills this field from the view with this
         * id.
         */
        @BindView(R.id.search_recomend_title_tv)
        TextView search_recomend_title_tv;
    }
}
