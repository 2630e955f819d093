/*
 * Renders one expandable row for a SportExplainDto: bind fills in day and status text, colours the
 * status green when status equals 1, and either locks the row for status 4 or -1 or shows an open
 * or closed arrow from the item's explain flag. Tapping the row, when an adapterNotifyListener is
 * set, flips that flag on the item itself, redraws the arrow at once and asks the listener to
 * refresh models. isLocked is public and static, so the lock rule can be checked without an
 * instance.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.SportExplainDto;

public class VideoExplainRootModel extends EpoxyModelWithHolder<VideoExplainRootModel.ViewHolder> {

    @EpoxyAttribute
    SportExplainDto item;

    @EpoxyAttribute(hash = false)
    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // With no item, no view is updated and no click listener is attached.
        if (item == null) {
            return;
        }

        holder.textName.setText(item.getDay());
        holder.textStatus.setText(item.getStatusInfo());
        int textColor;
        if (isCompleted()) {
            textColor = holder.getContext().getResources().getColor(R.color.hint_text_color_green);
        } else {
            textColor = holder.getContext().getResources().getColor(com.alveren.stcore.R.color.text_content);
        }
        holder.textStatus.setTextColor(textColor);

        // Locked rows get the closed lock arrow, a half-transparent overlay and a disabled row
        // view; unlocked rows hide the overlay and take the arrow from the explain flag.
        if (isLocked(item.getStatus())) {
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_0_close, 0);
            holder.viewLock.setAlpha(0.5f);
            holder.itemView.setEnabled(false);
        } else {
            holder.viewLock.setAlpha(0);
            setArrowResId(holder, item.isExplain());
            holder.itemView.setEnabled(true);
        }

        // Attached on every bind, replacing any listener left by an earlier bind of a recycled
        // view; it does nothing while adapterNotifyListener is null.
        holder.itemView.setOnClickListener(v -> {
            if (adapterNotifyListener != null) {
                item.setExplain(!item.isExplain());
                // The arrow is redrawn from the new flag before the listener is notified, so the
                // row reflects the tap before any refresh.
                setArrowResId(holder, item.isExplain());
                adapterNotifyListener.notifyModelsChanged(2, this);
            }
        });
    }

    private void setArrowResId(ViewHolder holder, boolean isExplained) {
        // Expanded hides the divider line and shows the open arrow; collapsed shows the line and
        // the closed arrow.
        if (isExplained) {
            holder.viewLine.setVisibility(View.GONE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_open, 0);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.textExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_1_close, 0);
        }
    }

    private boolean isCompleted() {
        return 1 == item.getStatus();
    }

    public static boolean isLocked(int status) {
        // Two status codes lock a row: isLocked(4) and isLocked(-1) are true, isLocked(1) is
        // false.
        return 4 == status ||
                -1 == status;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_root;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.text_expand)
        TextView textExpand;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_lock)
        View viewLock;
    }
}
