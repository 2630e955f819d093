/*
 * Describes one row of a recommended-plan list for Epoxy. The model holds a plan item and a click
 * listener, and on bind hands both to an ItemHolder. A row with an empty id is blanked out.
 * Otherwise the row shows the title, tips, a cycle label, a current-plan badge and a background
 * image, and a tap reports the item id to the listener.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;
import com.callelia.fitness.util.StringUtils;

public class RecommendPlanModel extends EpoxyModelWithHolder<RecommendPlanModel.ItemHolder> {

    @EpoxyAttribute
    RecommendPlanItemDto item;

    @EpoxyAttribute
    OnItemClickListener onItemClickListener;

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);
        // item must be set before binding, since bindData reads its id at once. The listener is
        // stored after the data, which still works because the click handler reads the holder's
        // listener field only at tap time.
        holder.bindData(item);
        holder.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected ItemHolder createNewHolder() {
        return new ItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_plan_item_v64;
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    static class ItemHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_cycle)
        TextView textCycle;
        @BindView(R.id.text_current_plan)
        TextView textCurrentPlan;

        OnItemClickListener listener;

        public void bindData(final RecommendPlanItemDto item) {

            // An item with an empty id clears the row and returns before any item data is set.
            if (StringUtils.isEmpty(item.getId())) {
                textName.setText("");
                textDesc.setText("");
                textCycle.setText("");
                textCurrentPlan.setVisibility(View.GONE);
                imgPlanBg.setImageDrawable(null);
                ((View) textName.getParent()).setOnClickListener(null);
                return;
            }

            textName.setText(item.getTitle());
            textDesc.setText(item.getTips());
            // Wraps the cycle in a label and a day suffix, so a cycle of 21 shows as 周期：21天.
            textCycle.setText("周期：" + item.getCycle() + "天");

            // The badge shows only when getSubscibe() equals the constant 0, so a value of 1, for
            // example, hides it.
            boolean isSubscribe = item.getSubscibe() == ItemHolder.isSubscribe;
            if (isSubscribe) {
                textCurrentPlan.setVisibility(View.VISIBLE);
            } else {
                textCurrentPlan.setVisibility(View.GONE);
            }

            StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgPlanBg);

            ((RelativeLayout) textName.getParent()).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    listener.onItemClick(item.getId());
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
        public static final int isSubscribe = 0;
    }
}
