/*
 * Shows a discussion preview row on a plan detail page, filling it from one SchemeCommentDto and
 * opening the full comment list for planId when the row is tapped.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.models.CommentModel;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

public class PlanDetailCommentModel extends EpoxyModelWithHolder<PlanDetailCommentModel.ViewHolder> implements View.OnClickListener {
    @EpoxyAttribute
    SchemeCommentDto item;
    @EpoxyAttribute
    String planId;
    /**
     * Defaults to true and is passed on to the comment list screen.
     */
    @EpoxyAttribute
    boolean canComment = true;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.bindData(item);
        // Passes this model and the whole row to Utils.setRxViewClicks, with onClick below as the
        // listener this model provides.
        Utils.setRxViewClicks(this, holder.itemView);
    }

    @Override
    public void onClick(View view) {
        CustomEventUtil.onEvent(view.getContext(), "方案详情_讨论吧6_0");
        CommentListActivity.launchActivity(view.getContext(), planId, canComment);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_detail_comment;
    }

    static class ViewHolder extends CommentModel.ViewHolder {
        @BindView(R.id.text_view_all)
        TextView textViewAll;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;

        @Override
        public void bindData(SchemeCommentDto item) {

            // A null item shows the empty-state text and hides the content block without calling
            // the parent, so the parent never sees null.
            if (item == null) {
                textViewAll.setText("还木有人评论，赶紧抢个沙发");
                layoutContent.setVisibility(View.GONE);
            } else {
                // With an item the content block is shown again, needed when a recycled row was
                // last bound empty.
                textViewAll.setText("查看更多");
                layoutContent.setVisibility(View.VISIBLE);
                super.bindData(item);
            }
        }
    }
}
