/*
 * Fills a ListView with equipment rows. Each row shows an image resource, a name and a description
 * from the EquipmentDto at that position.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.EquipmentDto;

import java.util.List;

/**
 * Rows of training equipment: picture, name and size. The list is the caller's own, so changes to
 * it show after notifyDataSetChanged.
 */
public class EquipmentListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<EquipmentDto> dataList;

    /**
     * @param type list style; 0, the only style, is the plain row
     */
    public EquipmentListAdapter(Context context, List<EquipmentDto> dataList, int type) {
        // The inflater is made once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is refilled as is, and a row is inflated only when none is offered. It is
        // inflated against the parent for its layout params but not attached, since the list
        // attaches it.
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_equipment_item, viewGroup, false);
        }
        // Views are looked up on every bind, with no holder, so each call does three findViewById
        // searches.
        EquipmentDto dto = dataList.get(i);
        ((ImageView) view.findViewById(R.id.equipment_item_iv)).setImageResource(dto.getImageResource());
        ((TextView) view.findViewById(R.id.equipment_item_name_tv)).setText(dto.getName());
        ((TextView) view.findViewById(R.id.equipment_item_desc_tv)).setText(dto.getDesc());
        return view;
    }
}
