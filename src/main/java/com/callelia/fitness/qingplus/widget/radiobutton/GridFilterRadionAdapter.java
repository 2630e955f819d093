package com.callelia.fitness.qingplus.widget.radiobutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The options of one filter group in a grid, as FilterRadioButtons: one option of the group is
 * checked at a time; a tap checks it, unchecks the others and tells the listener. An option with
 * hiddenRadio keeps its cell but is not shown.
 */
public class GridFilterRadionAdapter extends BaseAdapter {

    public interface OnItemCheckedListener {
        void onItemChecked(FilterRadioItemModel model, int position);
    }

    private final Context context;
    private final List<FilterRadioItemModel> data;
    private OnItemCheckedListener onItemCheckedListener;

    public GridFilterRadionAdapter(Context context, List<FilterRadioItemModel> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.onItemCheckedListener = listener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public FilterRadioItemModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterRadioButton button = convertView instanceof FilterRadioButton
                ? (FilterRadioButton) convertView : new FilterRadioButton(context);
        final FilterRadioItemModel model = getItem(position);
        button.setText(model.getText());
        button.setChecked(model.isChecked());
        button.setVisibility(model.hiddenRadio ? View.INVISIBLE : View.VISIBLE);
        button.setOnClickListener(v -> {
            for (FilterRadioItemModel item : data) {
                item.setChecked(item == model);
            }
            notifyDataSetChanged();
            if (onItemCheckedListener != null) {
                onItemCheckedListener.onItemChecked(model, position);
            }
        });
        return button;
    }
}
