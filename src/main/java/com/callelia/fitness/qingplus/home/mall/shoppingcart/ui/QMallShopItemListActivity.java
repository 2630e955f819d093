/*
 * Lists shop items passed in the launching intent and puts the total quantity in the title.
 * setTitleBar and init both write the main title text; init writes the summed count.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallShopItemListAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;

import java.util.ArrayList;

public class QMallShopItemListActivity extends BaseActivity {
    @BindView(R.id.beautyonline_packages_detail_listview)
    ListView mListView;
    private QMallShopItemListAdapter adapter;
    /**
     * Stays empty when the intent has no "ShopItemListVO" extra, so the list is blank and the
     * count reads 0.
     */
    private ArrayList<ShopItemListVO> shopItemList = new ArrayList<ShopItemListVO>();
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("购物清单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_shop_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    private void init(){
        if(getIntent().getSerializableExtra("ShopItemListVO")!=null)
            shopItemList= ((ArrayList<ShopItemListVO>)getIntent().getSerializableExtra("ShopItemListVO"));
        adapter=new QMallShopItemListAdapter(this,shopItemList);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Sums each item's count, not the number of rows: two rows with counts 2 and 3 give 5.
        int sLength=0;
        for(ShopItemListVO item:shopItemList){
            sLength+=item.getCount();
        }
        mTitleBar.setTitleMainText("共"+sLength+"件");
    }

}
