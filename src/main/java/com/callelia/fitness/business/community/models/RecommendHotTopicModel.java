/*
 * Shows one hot topic as a cell in the recommend page's carousel. Epoxy asks createNewHolder for a
 * ViewHolder, whose init looks up the cover image and name views in the model_hot_topic layout.
 * bind then loads the cover URL, sets the name and puts the click listener on the whole cell. The
 * three attributes are written by the generated RecommendHotTopicModel_ subclass, which also
 * decides when a change counts for diffing.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * One hot topic in the recommend page's topic carousel: cover image and name; a tap runs the
 * given listener.
 */
public class RecommendHotTopicModel extends EpoxyModelWithHolder<RecommendHotTopicModel.ViewHolder> {

    @EpoxyAttribute
    String picUrl;
    @EpoxyAttribute
    String name;
    /**
     * Kept out of the hash, so the generated equals compares only whether a listener is set; a new
     * listener object on each rebuild does not make the cell look changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic;
    }

    @Override
    public void bind(ViewHolder holder) {
        // Passes the banner placeholder resource together with the cover URL, using the holder's
        // context.
        StImageUtils.loadCommonImage(holder.getContext(), picUrl, R.mipmap.banner_ic_empty, holder.bgImage);
        holder.nameText.setText(name);
        // Holders are recycled, so this runs on every bind; a null listener clears the one left by
        // the previous item.
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView bgImage;
        TextView nameText;

        @Override
        protected void init() {
            // Both ids must exist in model_hot_topic; if one is missing, findViewById returns null
            // and bind fails when it touches that field.
            bgImage = (ImageView) itemView.findViewById(R.id.hot_topic_bg_image);
            nameText = (TextView) itemView.findViewById(R.id.hot_topic_name_text);
        }
    }
}
