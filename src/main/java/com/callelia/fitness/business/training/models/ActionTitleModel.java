/*
 * Shows a list header whose label states a count taken from the actionCount attribute. The count
 * is written into the text_action_count view on each bind.
 */
package com.callelia.fitness.business.training.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

import java.util.Locale;

public class ActionTitleModel extends EpoxyModelWithHolder<ActionTitleModel.ViewHolder> {
    public static final String TAG = ActionTitleModel.class.getSimpleName();

    @EpoxyAttribute
    int actionCount;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);
        // Formats with the default locale, so the digits follow the device locale. For example,
        // actionCount 12 produces 共12个.
        holder.textActionCount.setText(String.format(Locale.getDefault(), "共%d个", actionCount));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_action_title;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_action_count)
        TextView textActionCount;
    }
}
