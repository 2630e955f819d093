/*
 * Shows an empty-state row for the body-data comparison screen, with the picture, two text lines
 * and button label chosen by state. bind fills the holder, whose fields the matching view-binding
 * class has already looked up. It also sets a button listener that opens another activity from
 * context and then finishes context. For states 1 and 2 every bind overwrites all four views, so a
 * recycled holder does not keep the previous row's content.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;

/**
 * 对应state = 1: "您已经到达两次以上的测量，请选择两次数据开始对比"
 * 对应state = 2: "您还没有到达两次测量，无法进行身体数据对比，请先测量"
 */

@EpoxyModelClass(layout = R.layout.model_fatscale_pk_empty)
public abstract class FatScalePKEmptyModel extends EpoxyModelWithHolder<FatScalePKEmptyModel.FatScalePKEmptyHolder> {

    /**
     * Used both to load the drawable and to start the next activity, and the same activity is
     * finished after either button tap.
     */
    @EpoxyAttribute
    Activity context;
    /**
     * Only 1 and 2 change the views. Any other value, including 0 after reset, leaves the holder
     * showing whatever an earlier bind put there, including its old click listener.
     */
    @EpoxyAttribute
    int state;

    @Override
    public void bind(final FatScalePKEmptyHolder holder) {
        super.bind(holder);
        if (state == 1) {
            holder.fatscale_pk_empty_image.setBackground(context.getResources().getDrawable(R.mipmap.common_img_blank09));
            holder.fatscale_pk_empty_text1.setText("您已经到达两次以上的测量，");
            holder.fatscale_pk_empty_text2.setText("请选择两次数据开始对比");
            holder.fatscale_pk_empty_button.setText("开始选择");
            holder.fatscale_pk_empty_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the history activity with true, then finishes the current one, so
                    // pressing back does not return to this row.
                    FatScaleHistoryActivity.launchActivity(context, true);
                    context.finish();
                }
            });
        } else if (state == 2) {
            holder.fatscale_pk_empty_image.setBackground(context.getResources().getDrawable(R.mipmap.common_img_blank08));
            holder.fatscale_pk_empty_text1.setText("您还没有到达两次测量，");
            holder.fatscale_pk_empty_text2.setText("无法进行身体数据对比，请先测量");
            holder.fatscale_pk_empty_button.setText("去测量");
            holder.fatscale_pk_empty_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as state 1, but the tap leads to FatScaleConnectActivity
                    // instead.
                    FatScaleConnectActivity.launchActivity(context);
                    context.finish();
                }
            });
        }

    }

    /**
     * Its fields stay null until the view-binding class fills them from the row's view, and bind
     * relies on all four being set.
     */
    static class FatScalePKEmptyHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_empty_image)
        ImageView fatscale_pk_empty_image;
        @BindView(R.id.fatscale_pk_empty_text1)
        TextView fatscale_pk_empty_text1;
        @BindView(R.id.fatscale_pk_empty_text2)
        TextView fatscale_pk_empty_text2;
        @BindView(R.id.fatscale_pk_empty_button)
        Button fatscale_pk_empty_button;
    }
}
