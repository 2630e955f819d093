/*
 * Describes one story article row: the annotated fields hold its data, and bind copies them onto
 * the views kept in StoryArticleHolder. The class is abstract; StoryArticleModel_ adds the
 * setters, the holder factory and equality.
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

@EpoxyModelClass(layout = R.layout.model_story_article)
public abstract class StoryArticleModel extends EpoxyModelWithHolder<StoryArticleModel.StoryArticleHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String user;

    @EpoxyAttribute
    String bgUrl;

    /**
     * DoNotHash keeps the listener's identity out of hashing; StoryArticleModel_ counts only
     * whether a listener is set.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(StoryArticleHolder holder) {
        super.bind(holder);

        StImageUtils.loadDefault(context, bgUrl, holder.model_story_article_imageview);

        // The listener goes on the root layout, so the whole row takes the click; a null listener
        // removes any handler left from an earlier bind of a reused holder.
        holder.model_story_article_rootlayout.setOnClickListener(clickListener);

        holder.model_story_article_title_textview.setText(title);
        holder.model_story_article_user_textview.setText(user);

    }

    /**
     * Butter Knife fills these fields through StoryArticleModel$StoryArticleHolder_ViewBinding;
     * they stay null until that binding runs.
     */
    static class StoryArticleHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_story_article_rootlayout)
        LinearLayout model_story_article_rootlayout;
        @BindView(R.id.model_story_article_imageview)
        ImageView model_story_article_imageview;
        @BindView(R.id.model_story_article_title_textview)
        TextView model_story_article_title_textview;
        @BindView(R.id.model_story_article_user_textview)
        TextView model_story_article_user_textview;
    }
}
