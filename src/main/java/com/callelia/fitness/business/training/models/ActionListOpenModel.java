/*
 * Shows a list row whose single label toggles between an expanded and a collapsed state. Each tap
 * flips the label text and its arrow icon, then reports the change through the injected
 * notifyListener so the surrounding list can update its rows. The holder's textOpen view is filled
 * in by the binding class for the model_action_list_open layout.
 */
package com.callelia.fitness.business.training.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public class ActionListOpenModel extends EpoxyModelWithHolder<ActionListOpenModel.ViewHolder> {
    public static final String TAG = ActionListOpenModel.class.getSimpleName();

    @EpoxyAttribute
    AdapterNotifyListener notifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);
        holder.textOpen.setOnClickListener(v -> {
            TextView view = (TextView) v;
            // The state is read back from the label text itself, because the model keeps no flag
            // of its own. An exact text match decides which way the row switches.
            if (view.getText().toString().equals("展开全部")) {
                ((TextView) v).setText("收起全部");
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.course_ic_arrow_up, 0);
            } else {
                view.setText("展开全部");
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.course_ic_arrow_down, 0);
            }
            // Inside the lambda, this is the enclosing model. notifyListener must be set before
            // the first tap, or this call throws NullPointerException.
            notifyListener.notifyModelsChanged(1, this);
        });
    }

    @Override
    public void unbind(final ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(final ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_action_list_open;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_open)
        TextView textOpen;
    }
}
