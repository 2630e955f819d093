/*
 * Shows one community list row with an article title, an author line and a grid of pictures, as an
 * Epoxy model bound to a holder. In bind(), the attributes set on the model are copied onto the
 * holder's views. The grid's column count comes from the number of small pictures. A new
 * PhotoImageAdapter is built on each bind, the touch listener goes to the grid, and the click
 * listener goes to the whole row layout.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

/*
 * 社区饮食运动的文章 模版2
 */
@EpoxyModelClass(layout = R.layout.model_diet_sport_two_article)
public abstract class DietSportArticleTwoModel extends EpoxyModelWithHolder<DietSportArticleTwoModel.DietSportArticleTwoHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String user;
    @EpoxyAttribute
    List<String> smallPicUrls;
    @EpoxyAttribute
    List<String> bigPicUrls;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener;


    @Override
    public void bind(DietSportArticleTwoHolder holder) {
        super.bind(holder);
        // A single picture gets one full-width column; any other count, including zero, uses
        // three. For example, 1 URL gives 1 column and 4 URLs give 3 columns over two rows.
        // smallPicUrls must be non-null here, since size() is called on it.
        int columnsSize = smallPicUrls.size() == 1 ? 1 : 3;
        holder.model_diet_sport_two_article_gridview.setNumColumns(columnsSize);

        // A fresh adapter is made on every bind, so a recycled holder never keeps the previous
        // row's pictures.
        holder.model_diet_sport_two_article_gridview.setAdapter(getPicAdapter(smallPicUrls, bigPicUrls));
        holder.model_diet_sport_two_article_gridview.setOnTouchBlankPositionListener(onTouchBlankPositionListener);
        holder.model_diet_sport_two_article_layout.setOnClickListener(clickListener);

        holder.model_diet_sport_two_article_title.setText(title);
        holder.model_diet_sport_two_article_user.setText(user);
    }


    /**
     * smallPicUrls supplies the grid cells and bigPicUrls is handed over as the big-image list.
     * Their sizes are not checked against each other here.
     */
    private PhotoImageAdapter getPicAdapter(List<String> smallPicUrls, List<String> bigPicUrls) {
        PhotoImageAdapter adapter = new PhotoImageAdapter(context, smallPicUrls);
        adapter.setFrom(2);
        adapter.setBigImgs(bigPicUrls);
        adapter.setIsShowBigImg(true);
        return adapter;
    }

    static class DietSportArticleTwoHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_diet_sport_two_article_layout)
        LinearLayout model_diet_sport_two_article_layout;
        @BindView(R.id.model_diet_sport_two_article_gridview)
        EmptyClickGridView model_diet_sport_two_article_gridview;
        @BindView(R.id.model_diet_sport_two_article_title)
        TextView model_diet_sport_two_article_title;
        @BindView(R.id.model_diet_sport_two_article_user)
        TextView model_diet_sport_two_article_user;
    }
}
