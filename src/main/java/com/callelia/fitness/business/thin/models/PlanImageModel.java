/*
 * Shows one plan picture in an ImageView whose height is derived from the screen width. The model
 * is its own click listener. bind registers it and loads the picture, and onClick logs an event
 * chosen by modelFrom and then opens the plan detail.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

/**
 * 新方案图片
 */

public class PlanImageModel extends EpoxyModel<ImageView> implements View.OnClickListener {

    private int imgHeight;

    @EpoxyAttribute
    PlanDto item;

    /**
     * 0.默认  1.首页  2:瘦身页面
     */
    @EpoxyAttribute
    int modelFrom;

    @Override
    public void bind(final ImageView view) {
        super.bind(view);

        if (imgHeight == 0) {
            // The height is the width less 30dp, times 0.3014, truncated. On a 1080px screen at 3x
            // density, (1080 - 90) * 0.3014 gives 298. Only the bind that computes the value
            // writes it to the view.
            Integer minus = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            imgHeight = (int) (0.3014 * minus);
            view.getLayoutParams().height = imgHeight;
        }

        Utils.setRxViewClicks(this, view);
        onBindImage(view);
    }


    /**
     * 加载图片
     */
    private void onBindImage(ImageView planImageView) {
        // item must be set before bind, since item.getPic() is read here.
        StImageUtils.loadCommonImage(planImageView.getContext(), item.getPic(), R.mipmap.banner_ic_empty, planImageView);
    }

    @Override
    public void unbind(ImageView view) {
        view.setOnClickListener(null);
        super.unbind(view);
    }

    @Override
    public void onClick(View v) {
        // Values 1, 2 and 5 each log their own event and any other value logs none. Every tap
        // still opens the plan detail.
        if (1 == modelFrom) {
            //首页推荐方案6.0
            CustomEventUtil.onEvent(v.getContext(), "首页_推荐方案6_0");
        } else if (2 == modelFrom) {
            //变瘦推荐方案6.0
            CustomEventUtil.onEvent(v.getContext(), "变瘦_推荐方案6_0");
        } else if (5 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "方案库_查看方案详情6_0");
        }
        item.jumpToPlanDetail(v.getContext());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_image;
    }
}
