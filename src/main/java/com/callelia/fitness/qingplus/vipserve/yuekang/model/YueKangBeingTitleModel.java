/*
 * Defines a list row that shows a title text and an optional history icon. The row's values are
 * set as Epoxy attributes before the row is added. On bind, the holder's views receive the title,
 * the icon's click listener and the icon's visibility. The holder gets its views from ButterKnife
 * through the @BindView ids.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * 约·康-进行中的约
 */
@EpoxyModelClass(layout = R.layout.model_yuekang_being_title)
public abstract class YueKangBeingTitleModel extends EpoxyModelWithHolder<YueKangBeingTitleModel.ModelHolder> {
    /**
     * This attribute is not read in bind, but the model subclass still uses it in equality and
     * hashing.
     */
    @EpoxyAttribute Context context;
    @EpoxyAttribute String title;
    @EpoxyAttribute View.OnClickListener onHistoryClickListener;
    @EpoxyAttribute boolean showHistory;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.yuekang_being_title_tv.setText(title);
        holder.yuekang_being_title_iv.setOnClickListener(onHistoryClickListener);
        // GONE hides the icon and frees its layout space, so a hidden icon also leaves no tap
        // target for the history listener.
        if(showHistory){
            holder.yuekang_being_title_iv.setVisibility(View.VISIBLE);
        }else{
            holder.yuekang_being_title_iv.setVisibility(View.GONE);
        }
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.yuekang_being_title_iv)
        ImageView yuekang_being_title_iv;
        @BindView(R.id.yuekang_being_title_tv)
        TextView yuekang_being_title_tv;
    }
}
