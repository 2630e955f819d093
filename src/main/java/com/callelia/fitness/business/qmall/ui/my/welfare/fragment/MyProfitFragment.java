/*
 * Lists dividend and expense records page by page on top of BaseListFragment. loadData asks the
 * mall service for the current page, and parseData maps the JSON array to QMallProfitVO objects. A
 * MyProfitViewHolder draws each row in the qm_adapter_my_profit layout.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.viewholder.MyProfitViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;

import java.util.List;

/**
 * 我的分红：分红与支出记录
 */
public class MyProfitFragment extends BaseListFragment<QMallProfitVO> {

    public static MyProfitFragment newInstance() {
        return new MyProfitFragment();
    }

    @Override
    public void init() {
        super.init();
        // The empty-state image and text are set after the base init.
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("暂无分红记录");
    }

    @Override
    public void loadData(boolean isRefresh) {
        applicationEx.getServiceHelper().getQMallService().getProfitList(applicationEx.getServerId(), pageIndex,
                getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallProfitVO> parseData(String json) {
        // Parses with fastjson directly, whereas the coupon list goes through a parseArray helper
        // on its VO.
        return JSON.parseArray(json, QMallProfitVO.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_profit;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // The holder gets no fragment reference, so rows have no callback into this fragment.
        return new MyProfitViewHolder(itemView);
    }
}
