/*
 * Shows one list row with a name and an optional remark, as an Epoxy model with its own holder.
 * bind sets the background, name style, row height and name text on every call. It shows the
 * remark and attaches a click handler only when the remark is non-empty, and unbind detaches that
 * handler. Each holder keeps the layout's own background and remark colours from its first bind,
 * so later models that reuse the holder can restore them. When no click listener is supplied,
 * onClick routes the click by type.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.alveren.stcore.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;

public class TagModel extends EpoxyModelWithHolder<TagModel.TagHolder> implements View.OnClickListener {
    static class TagHolder extends BaseEpoxyHolder {
        @BindView(com.drarebex.senssuncloud.R.id.text_name)
        TextView textName;
        @BindView(com.drarebex.senssuncloud.R.id.text_remark)
        TextView textRemark;

        // The layout's own background and remark colours, kept from the first bind.
        boolean defaultsSaved;
        Drawable defaultBackground;
        ColorStateList defaultRemarkColors;

    }

    @Override
    protected TagHolder createNewHolder() {
        return new TagHolder();
    }

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    String remark;

    @EpoxyAttribute
    int type;

    @EpoxyAttribute
    int backgroundColor;

    /**
     * Resolved from the application's resources each time a model instance is created, not each
     * time it is bound.
     */
    @EpoxyAttribute
    int textColor = Utils.getApp().getResources().getColor(R.color.text_primary);

    /**
     * Passed to TextView.setTextSize(float), which reads it as scaled pixels, so the default is
     * 15sp.
     */
    @EpoxyAttribute
    int textSize = 15;

    /**
     * Pixels, not dp. The 50dp default becomes 150px on a screen with density 3.
     */
    @EpoxyAttribute
    int viewHeight = SizeUtils.dp2px(50);

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @EpoxyAttribute
    boolean isHotTopic;

    @EpoxyAttribute
    Drawable remarkDrawable = Utils.getApp().getResources()
            .getDrawable(com.drarebex.senssuncloud.R.mipmap.common_ic_seemore);

    @EpoxyAttribute
    int remarkTextColor = Utils.getApp().getResources().getColor(com.drarebex.senssuncloud.R.color.eight_color);

    @Override
    public void bind(TagHolder holder) {
        // The defaults are captured only once. Later binds overwrite the background and remark
        // colour, so reading them again would record the previous model's values instead of the
        // layout's.
        if (!holder.defaultsSaved) {
            holder.defaultBackground = holder.itemView.getBackground();
            holder.defaultRemarkColors = holder.textRemark.getTextColors();
            holder.defaultsSaved = true;
        }
        // Zero means "not set", and the layout's own background is used.
        if (backgroundColor != 0) {
            holder.itemView.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        } else {
            holder.itemView.setBackgroundDrawable(holder.defaultBackground);
        }
        holder.textName.setTextColor(textColor);
        holder.textName.setTextSize(textSize);
        // Changes the height on the view's existing layout params object rather than setting a new
        // one.
        holder.itemView.getLayoutParams().height = viewHeight;
        holder.textName.setText(name);
        // With no remark, the row is not clickable: the remark is hidden and any earlier listener
        // on this recycled view is removed.
        if (StringUtils.isEmpty(remark)) {
            holder.textRemark.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            // Type 14 replaces the remark text with a fixed label. The remark must still be
            // non-empty to reach this branch.
            if (type == 14){
                holder.textRemark.setText("+添加方案");
            } else {
                holder.textRemark.setText(remark);
            }

            holder.textRemark.setVisibility(View.VISIBLE);
            // A supplied listener takes priority. Otherwise this model's onClick handles the
            // click.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(clickListener);
            } else {
                holder.itemView.setOnClickListener(this);
            }
            // The else branch restores the saved colours and removes the trailing icon. This is
            // needed because the same holder may have shown a hot topic before.
            if (isHotTopic){
                holder.textRemark.setTextColor(remarkTextColor);
                holder.textRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, remarkDrawable, null);
            } else {
                holder.textRemark.setTextColor(holder.defaultRemarkColors);
                holder.textRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }

    @Override
    public void unbind(TagHolder holder) {
        // Removes the listener so the recycled view no longer calls back into this model.
        holder.itemView.setOnClickListener(null);
        super.unbind(holder);
    }

    @Override
    public void onClick(View v) {
        // Type 4 logs an event before opening the course route. Type 14 opens the same route
        // without logging. Type 6 opens AllTopicsActivity. Any other type does nothing.
        switch (type) {
            case 4:
                CustomEventUtil.onEvent(v.getContext(), "变瘦_查看全部方案6_0");
                QJRouter.launch("/plan/CourseMarketActivity");
                break;
            case 6:
                AllTopicsActivity.launchActivity(v.getContext());
                break;
            case 14:
                QJRouter.launch("/plan/CourseMarketActivity");
                break;
        }
    }

    @Override
    protected int getDefaultLayout() {
        return com.drarebex.senssuncloud.R.layout.model_tag;
    }
}
