/*
 * Shows a paged list of the camps the current user has joined, built on BaseListFragment. loadData
 * sends the page index and the user's server id to the mall service's camp list call, and the base
 * handler passes the response body to parseData. parseData sets up the empty state and turns the
 * body into MyCampListDto items, and MyCampListHolder binds each row.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.viewholder.MyCampListHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;

import java.util.List;

public class MyCampListFragment extends BaseListFragment<MyCampListDto> {


    public static MyCampListFragment newInstance(){
        return new MyCampListFragment();
    }

    @Override
    public void init() {
        super.init();
        // Turning on load-more lets the base class ask for further pages, each of which arrives
        // through loadData with the current pageIndex.
        setLoadMoreEnabled(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        RequestParams requestParams = new RequestParams();
        // pageIndex comes from the base class and selects which page the server returns.
        requestParams.put("page",pageIndex);
        requestParams.put("userid",applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getCamplist(requestParams,getValidationHttpResponseHandler());
    }

    @Override
    public List<MyCampListDto> parseData(String datas) {
        // The empty state is set up before the list is returned, so it is ready if the parsed list
        // turns out empty. Its button opens AllVipServiceAcitivity.
        emptyLayout.noDataImageResId = R.mipmap.common_img_blank7;
        emptyLayout.strNoDataContent = "还没有参与悦瘦营哦";
        emptyLayout.setErrorBtn("了解悦瘦营");
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllVipServiceAcitivity.launchActivity(getActivity());

            }
        });
        return MyCampListDto.parse(datas);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_camp_list_item;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        // The holder gets this fragment so row actions can reach it.
        return new MyCampListHolder(v,this);
    }
}
