/*
 * Fills the view fields of a StoryArticleHolder from an inflated row and clears them again. The
 * constructor looks up each of the four views by id and casts it to the field's type; unbind drops
 * the holder reference and nulls those fields, and can succeed only once per binding.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class StoryArticleModel$StoryArticleHolder_ViewBinding implements Unbinder {
    private StoryArticleModel.StoryArticleHolder target;

    @UiThread
    public StoryArticleModel$StoryArticleHolder_ViewBinding(StoryArticleModel.StoryArticleHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted field name goes into that error message.
        target.model_story_article_rootlayout = Utils.findRequiredViewAsType(source, R.id.model_story_article_rootlayout, "field 'model_story_article_rootlayout'", LinearLayout.class);
        target.model_story_article_imageview = Utils.findRequiredViewAsType(source, R.id.model_story_article_imageview, "field 'model_story_article_imageview'", ImageView.class);
        target.model_story_article_title_textview = Utils.findRequiredViewAsType(source, R.id.model_story_article_title_textview, "field 'model_story_article_title_textview'", TextView.class);
        target.model_story_article_user_textview = Utils.findRequiredViewAsType(source, R.id.model_story_article_user_textview, "field 'model_story_article_user_textview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoryArticleModel.StoryArticleHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.model_story_article_rootlayout = null;
        target.model_story_article_imageview = null;
        target.model_story_article_title_textview = null;
        target.model_story_article_user_textview = null;
    }
}
