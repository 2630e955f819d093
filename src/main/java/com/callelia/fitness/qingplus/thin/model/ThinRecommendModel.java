/*
 * Fills one recommended item on each bind. Context, bgUrl and the image view go to
 * StImageUtils.loadDefault, name and content go to the two text views, and the listener goes on
 * the whole item view. The fields are set through ThinRecommendModel_, and Holder.init fetches the
 * views that bind writes to.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.drarebex.senssuncloud.R;

/**
 * A recommended feed: the section's name, the feed's picture and text; a click opens the feed.
 */
@EpoxyModelClass(layout = R.layout.model_thin_recommend)
public abstract class ThinRecommendModel extends EpoxyModelWithHolder<ThinRecommendModel.Holder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String bgUrl;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String content;
    /**
     * DoNotHash: a new listener object alone does not change the model's hash.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.image);
        holder.name.setText(name);
        holder.content.setText(content);
        // Assigned each bind, so a null listener clears one left on a recycled view.
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * All three ids must exist in the layout; a missing one leaves its field null, and bind throws
     * when it writes to it.
     */
    static class Holder extends BaseEpoxyHolder {
        ImageView image;
        TextView name;
        TextView content;

        @Override
        protected void init() {
            image = itemView.findViewById(R.id.model_thin_recommend_image);
            name = itemView.findViewById(R.id.model_thin_recommend_name);
            content = itemView.findViewById(R.id.model_thin_recommend_content);
        }
    }
}
