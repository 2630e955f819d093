/*
 * Shows the header of a fat-scale result: a round avatar, a name and a time, with a bottom line
 * shown only when a time is present. bind pushes the model's fields into the holder's four views
 * on every call. A recycled holder therefore always gets its avatar, both texts and the line's
 * visibility reset from the current model.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

@EpoxyModelClass(layout = R.layout.model_fatscale_result_header)
public abstract class FatScaleResultHeaderModel extends EpoxyModelWithHolder<FatScaleResultHeaderModel.FatScaleResultHeaderHolder> {
    @EpoxyAttribute
    Activity context;

    //对应的用户头像
    @EpoxyAttribute
    String avatarUrl;
    @EpoxyAttribute
    String name;
    /**
     * Never shown as text; it is passed to the avatar loader together with avatarUrl.
     */
    @EpoxyAttribute
    String sex;
    @EpoxyAttribute
    String time;

    @Override
    public void bind(FatScaleResultHeaderHolder holder) {
        super.bind(holder);

        // This runs on every bind, so a recycled row reloads its avatar rather than keeping the
        // previous one.
        StImageUtils.loadRoundUserAvatar(context,sex,avatarUrl,holder.fatscale_result_header_avater_iv);
        holder.fatscale_result_header_name_tv.setText(name);
        holder.fatscale_result_header_time_tv.setText(time);
        // StringUtils.isEmpty is true for null or length 0, so a null or "" time gives GONE, which
        // also frees the line's space. A single space counts as non-empty and keeps the line
        // VISIBLE.
        if (StringUtils.isEmpty(time)) {
            holder.fatscale_result_header_bottom_line.setVisibility(View.GONE);
        } else {
            holder.fatscale_result_header_bottom_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fields stay null until the view-binding class fills them, and bind uses all four without
     * checks.
     */
    static class FatScaleResultHeaderHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_result_header_avater_iv)
        ImageView fatscale_result_header_avater_iv;
        @BindView(R.id.fatscale_result_header_name_tv)
        TextView fatscale_result_header_name_tv;
        @BindView(R.id.fatscale_result_header_time_tv)
        TextView fatscale_result_header_time_tv;
        @BindView(R.id.fatscale_result_header_bottom_line)
        ImageView fatscale_result_header_bottom_line;
    }


    //点击事件处理

    private void onClickButton(ExpandableLayout mExpandableLayout) {
        mExpandableLayout.toggle();
    }
}
