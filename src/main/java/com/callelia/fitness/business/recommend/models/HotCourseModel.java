/*
 * Epoxy model for one course card built from a PlanDto. bind fills the image, name, join count and
 * two flag views, then makes the model itself the click handler. unbind removes that handler. A
 * click records an analytics event chosen by modelFrom, then opens the plan detail. The holder
 * sizes the image height once, from the screen width.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;

public class HotCourseModel extends EpoxyModelWithHolder<HotCourseModel.ViewHolder> implements View.OnClickListener {
    @EpoxyAttribute
    int modelFrom;
    @EpoxyAttribute
    PlanDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // Without a plan, the holder keeps whatever content it last showed.
        if (item == null) {
            return;
        }

        StImageUtils.loadCommonImage(holder.mBgImage.getContext(), item.getPic(), R.mipmap.banner_ic_empty, holder.mBgImage);

        holder.mNameText.setText(item.getName());
        holder.mJoinsText.setText(item.getJoinNum());
        // A getSubscribed value of 0 shows the label; any other value hides it and removes it from
        // layout.
        holder.textSubscribed.setVisibility(item.getSubscribed() == 0 ? View.VISIBLE : View.GONE);
        // Likewise, an isSelection value of 0 shows the recommend marker; any other value removes
        // it.
        holder.viewIsRecommend.setVisibility(item.getIsSelection() == 0 ? View.VISIBLE : View.GONE);
        // The model itself is the listener, so onClick reads this model's item and modelFrom.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Clears the listener so a recycled view does not click through to this model's plan.
        holder.itemView.setOnClickListener(null);
        super.unbind(holder);
    }

    @Override
    public void onClick(View v) {
        if (item == null) {
            return;
        }

        // Only sources 2 and 5 record an event; every other modelFrom value goes straight to the
        // detail screen.
        if (2 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "变瘦_推荐方案6_0");
        } else if (5 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "方案库_查看方案详情6_0");
        }

        item.jumpToPlanDetail(v.getContext());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_course;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.hot_course_bg_image)
        ImageView mBgImage;
        @BindView(R.id.hot_course_name_text)
        TextView mNameText;
        @BindView(R.id.hot_course_joins_text)
        TextView mJoinsText;
        @BindView(R.id.text_subscribed)
        TextView textSubscribed;
        @BindView(R.id.view_is_recommend)
        View viewIsRecommend;

        /**
         * Zero marks "not yet measured", so init computes the size only once per holder.
         */
        public int imgWidth = 0;

        @Override
        public void init() {
            if (0 == imgWidth) {
                // Screen width minus 30 dp, times 0.2174, becomes the image height: for 1080 px at
                // density 3, (1080 - 90) * 0.2174 = 215.2, so 215 px.
                imgWidth = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.2174);
                mBgImage.getLayoutParams().height = imgWidth;
            }
        }
    }
}
