/*
 * Shows the list of exercise equipment to prepare for the camp, chosen by the current user's
 * gender. The list view's adapter shares the dataList reference, so initData fills that list in
 * place and then notifies the adapter. Users stored as "男" get four items and users stored as "女"
 * get five; any other gender value leaves the list empty.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.EquipmentListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.EquipmentDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;

public class MyEquipmentActivity extends BaseActivity {
    @BindView(R.id.equipment_listView)
    ScrollListView mClassListView;

    EquipmentListAdapter mAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    ArrayList<EquipmentDto> dataList = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("器械准备");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A transparent selector stops rows from showing a press highlight.
        mClassListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new EquipmentListAdapter(this, dataList, 0);
        mClassListView.setAdapter(mAdapter);
        // The adapter is attached before the data is filled; the notify call at the end of
        // initData refreshes it.
        initData();
    }

    private void initData() {
        // Clearing first means a repeated call rebuilds the list instead of adding duplicates.
        dataList.clear();

        // The gender text decides the whole list. The two branches share some items but differ in
        // order and in the ball size, 70 cm here and 65 cm in the other branch.
        if (applicationEx.getCurrentUser().getGender().equals("男")) {
            EquipmentDto equipmentDto0 = new EquipmentDto();
            equipmentDto0.setImageResource(R.mipmap.icon_equipment4man);
            equipmentDto0.setName("专业哑铃（可拆卸）");
            equipmentDto0.setDesc("单个重量10kg");
            dataList.add(equipmentDto0);

            EquipmentDto equipmentDto2 = new EquipmentDto();
            equipmentDto2.setImageResource(R.mipmap.icon_equipment2);
            equipmentDto2.setName("防滑瑜伽垫");
            equipmentDto2.setDesc("厚度5mm-10mm");
            dataList.add(equipmentDto2);

            EquipmentDto equipmentDto1 = new EquipmentDto();
            equipmentDto1.setImageResource(R.mipmap.icon_equipment1);
            equipmentDto1.setName("加厚瑜伽球");
            equipmentDto1.setDesc("直径70cm");
            dataList.add(equipmentDto1);

            EquipmentDto equipmentDto3 = new EquipmentDto();
            equipmentDto3.setImageResource(R.mipmap.icon_equipment3);
            equipmentDto3.setName("按摩泡沫轴");
            equipmentDto3.setDesc("长60cm");
            dataList.add(equipmentDto3);
        } else if (applicationEx.getCurrentUser().getGender().equals("女")) {
            EquipmentDto equipmentDto1 = new EquipmentDto();
            equipmentDto1.setImageResource(R.mipmap.icon_equipment1);
            equipmentDto1.setName("加厚瑜伽球");
            equipmentDto1.setDesc("直径65cm");
            dataList.add(equipmentDto1);

            EquipmentDto equipmentDto2 = new EquipmentDto();
            equipmentDto2.setImageResource(R.mipmap.icon_equipment2);
            equipmentDto2.setName("防滑瑜伽垫");
            equipmentDto2.setDesc("厚度5mm-10mm");
            dataList.add(equipmentDto2);

            EquipmentDto equipmentDto0 = new EquipmentDto();
            equipmentDto0.setImageResource(R.mipmap.icon_equipment3);
            equipmentDto0.setName("按摩泡沫轴");
            equipmentDto0.setDesc("长60cm");
            dataList.add(equipmentDto0);

            EquipmentDto equipmentDto3 = new EquipmentDto();
            equipmentDto3.setImageResource(R.mipmap.icon_equipment4);
            equipmentDto3.setName("家用哑铃");
            equipmentDto3.setDesc("单个重量1-3kg");
            dataList.add(equipmentDto3);

            EquipmentDto equipmentDto4 = new EquipmentDto();
            equipmentDto4.setImageResource(R.mipmap.icon_equipment5);
            equipmentDto4.setName("健身弹力带 ");
            equipmentDto4.setDesc("拉力5-25磅");
            dataList.add(equipmentDto4);
        }

        // Runs even when neither branch matched, so the list view then shows no rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qm_activity_equipment;
    }
}
