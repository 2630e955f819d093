/*
 * Describes one related-word row in the course-market search list. The holder exposes the row
 * layout and its text view, and bind fills them from three attributes. When no related word is
 * given, the result word is shown plain. Otherwise the row shows the text that UIUtils.highlight
 * builds from both words and a fixed color.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;

@EpoxyModelClass(layout = R.layout.model_search_related_word)
public abstract class SearchRelatedWordModel extends EpoxyModelWithHolder<SearchRelatedWordModel.SearchRelatedWordHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String relatedWord;

    @EpoxyAttribute
    String resultWord;

    @Override
    public void bind(SearchRelatedWordHolder holder) {
        super.bind(holder);

        // The plain path is taken whenever StringUtils.isEmpty reports relatedWord as empty, so
        // highlight is only reached with a related word.
        if(StringUtils.isEmpty(relatedWord)) {
            holder.search_related_word_tv.setText(resultWord);
        } else {
            SpannableStringBuilder ssb = UIUtils.highlight(resultWord, relatedWord, Color.parseColor("#FF508A"));
            holder.search_related_word_tv.setText(ssb);
        }

        // The listener is set even when it is null, so a recycled row drops any listener left by
        // its previous model.
        holder.search_related_word_layout.setOnClickListener(onClickListener);

    }

    /**
     * SearchRelatedWordModel$SearchRelatedWordHolder_ViewBinding fills these fields by looking up
     * the ids below.
     */
    static class SearchRelatedWordHolder extends BaseEpoxyHolder{

        @BindView(R.id.search_related_word_layout)
        RelativeLayout search_related_word_layout;

        @BindView(R.id.search_related_word_tv)
        TextView search_related_word_tv;

    }

}
