/*
 * Shows a section title in a recommended-scheme list and can push the title block down. Each bind
 * sets the title text. makeMarginTop sets a flag and applies new layout params at once if a
 * container is already known; otherwise the next bind applies them after taking the container from
 * the holder.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public class RecommendSchemeTitleModel extends EpoxyModelWithHolder<RecommendSchemeTitleModel.TitleHolder> {

    @EpoxyAttribute
    String title;

    /**
     * This field is taken from TitleHolder in bind. It stays null until the model is bound,
     * and a makeMarginTop call made before then is applied at bind time.
     */
    @BindView(R.id.recommend_scheme_title_container)
    RelativeLayout titleContainer;

    /**
     * This flag is set only by makeMarginTop and read in bind, so the extra margin is applied
     * again on every later bind of this model.
     */
    boolean marginTop;

    @Override
    protected TitleHolder createNewHolder() {
        return new TitleHolder();
    }

    @Override
    public void bind(TitleHolder holder) {
        holder.title.setText(title);
        titleContainer = holder.titleContainer;
        if (marginTop) {
            applyMarginTop();
        }
    }

    public void makeMarginTop(){
        marginTop = true;
        if (titleContainer != null) {
            applyMarginTop();
        }
    }

    private void applyMarginTop() {
        // The new params replace whatever the layout file set: full width, 72 dp tall, with a 13
        // dp top margin. At a density of 2.0 that gives a view 144 px tall with a 26 px margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,SizeUtils.dp2px(72));
        params.setMargins(0,SizeUtils.dp2px(13),0,0);
        titleContainer.setLayoutParams(params);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_scheme_title;
    }

    static class TitleHolder extends BaseEpoxyHolder {

        @BindView(R.id.tv_recommend_scheme_title)
        TextView title;

        @BindView(R.id.recommend_scheme_title_container)
        RelativeLayout titleContainer;

    }
}
