/*
 * Shows the service package items passed in the launch intent as a list, through
 * QMallPackageInventoryListAdapter. The overriding init(Bundle) calls a private no-argument init,
 * which reads the extra and attaches the adapter to the bound ListView.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.main.pay.adapter.QMallPackageInventoryListAdapter;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;

public class QMallPackageInventoryListActivity extends BaseActivity {

    @BindView(R.id.beautyonline_packages_detail_listview)
    ListView mListView;
    /**
     * Starts as an empty list, so the adapter gets a non-null list when the extra is absent.
     */
    private ArrayList<ServicePackageItemVO> packageItemList=new ArrayList<ServicePackageItemVO>();
    private QMallPackageInventoryListAdapter adapter;


    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("套餐清单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_packages_inventory_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Resolves to the private no-argument overload below; super.init runs first.
        init();
    }

    private void init() {
        // The list is only replaced when the "ServicePackageItemVOList" extra is present.
        if(getIntent().getSerializableExtra("ServicePackageItemVOList")!=null){
            packageItemList=(ArrayList<ServicePackageItemVO>) getIntent().getSerializableExtra("ServicePackageItemVOList");
        }
        adapter=new QMallPackageInventoryListAdapter(this,packageItemList);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
