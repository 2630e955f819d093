/*
 * Shows the header of a diet plan. bind loads the image and sizes it from the screen width, sets
 * the name, description and plan-count texts, and hands this model to Utils.setRxViewClicks as the
 * click listener for the count text. onClick opens lisUrl in WebViewActivity, and does nothing
 * when lisUrl is empty.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class DietPlanDetailHeaderModel extends EpoxyModelWithHolder<DietPlanDetailHeaderModel.ViewHolder> implements
        View.OnClickListener {

    @EpoxyAttribute
    String imgUrl;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String desc;
    @EpoxyAttribute
    String lisUrl;
    @EpoxyAttribute
    String planNumber;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        StImageUtils.loadCommonImage(holder.getContext(), imgUrl, 0, holder.imgPlanBg);
        // The image height is 53% of the screen width, truncated by the int cast; for example, a
        // 1080-pixel width gives 1080 * 0.53 = 572.4, which becomes 572.
        holder.imgPlanBg.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.53);
        holder.textPlanName.setText(name);
        holder.textPlanDesc.setText(desc);
        holder.textPlanCount.setText(planNumber);
        // Only textPlanCount is given to setRxViewClicks, so only that view can reach onClick.
        Utils.setRxViewClicks(this, holder.textPlanCount);
    }

    @Override
    public void onClick(View view) {
        // Without a link, a click does nothing.
        if (StringUtils.isEmpty(lisUrl)) {
            return;
        }
        WebViewActivity.launchActivity(view.getContext(), lisUrl);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_detail_header;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_plan_name)
        TextView textPlanName;
        @BindView(R.id.text_plan_desc)
        TextView textPlanDesc;
        @BindView(R.id.text_plan_number)
        TextView textPlanCount;
    }
}
