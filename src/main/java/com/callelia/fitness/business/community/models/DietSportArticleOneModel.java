/*
 * Describes one article row holding the context, title, author text, background image URL and
 * click handler, and on bind it loads the image from bgUrl into the holder and fills its text
 * views.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

@EpoxyModelClass(layout = R.layout.model_diet_sport_one_article)
public abstract class DietSportArticleOneModel extends EpoxyModelWithHolder<DietSportArticleOneModel.DietSportArticleOneHolder> {


    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String user;

    @EpoxyAttribute
    String bgUrl;

    /**
     * DoNotHash keeps the listener out of equals and hashCode except for whether it is set, so a
     * fresh listener instance on each rebuild does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(DietSportArticleOneHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.model_diet_sport_one_article_image);
        // A null clickListener clears any handler left on a reused layout.
        holder.model_diet_sport_one_article_layout.setOnClickListener(clickListener);
        holder.model_diet_sport_one_article_title.setText(title);
        holder.model_diet_sport_one_article_user.setText(user);
    }

    /**
     * The fields are filled by the matching ViewBinding class from the ids in the row layout.
     */
    static class DietSportArticleOneHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_diet_sport_one_article_layout)
        LinearLayout model_diet_sport_one_article_layout;

        @BindView(R.id.model_diet_sport_one_article_image)
        ImageView model_diet_sport_one_article_image;

        @BindView(R.id.model_diet_sport_one_article_title)
        TextView model_diet_sport_one_article_title;

        @BindView(R.id.model_diet_sport_one_article_user)
        TextView model_diet_sport_one_article_user;

    }


}
