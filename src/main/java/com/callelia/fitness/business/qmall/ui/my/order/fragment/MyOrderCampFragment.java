/*
 * Shows the signed-in user's camp service orders as a paged list. The overrides give the inherited
 * list fragment its request, its JSON parser, its row layout and its row holder. It also sets the
 * empty-state image and text. The fragment registers on the default RxBus in init and unregisters
 * in onDestroy. In between, a Boolean posted under its refresh tag can reload the list.
 */
package com.callelia.fitness.business.qmall.ui.my.order.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;

import java.util.List;

public class MyOrderCampFragment extends BaseListFragment<QMallOrderCampVO> {

    /**
     * Bus tag matched by refreshOrder. Posting true under this tag calls onRefresh, and posting
     * false does nothing.
     */
    public static final String RXBUS_REFRESH_CAMP_ORDER_FRAGMENT = "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT";
    public static String FRAGMENT_TAG = "MYORDERCAMPFRAGMENT";

    public static MyOrderCampFragment newInstance() {
        return new MyOrderCampFragment();
    }

    @Override
    public void init() {
        super.init();
        // The registration lasts until onDestroy rather than onDestroyView, so refresh events
        // still arrive while the view is torn down but the fragment instance lives.
        RxBus.getDefault().register(this);

        // Configures the inherited empty layout shown when the parsed list has no rows.
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有专业服务订单哦~");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("orderlog", "MyOrderCampFragment ===> onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getCacheKey() {
        // Joins the server id with the class's simple name, so each account and each order list
        // get their own cache entry. For example, server id 42 gives "42MyOrderCampFragment".
        return applicationEx.getServerId() + MyOrderCampFragment.class.getSimpleName();
    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtils.i("orderlog", "MyOrderCampFragment lodata ,isRefresh = " + isRefresh);
        // isRefresh is only logged here. The page requested comes from the inherited pageIndex,
        // and the response goes to the inherited validation handler.
        applicationEx.getServiceHelper().getQMallService()
                .getOrderCampList(applicationEx.getServerId(), pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderCampVO> parseData(String json) {
        // Turns the raw response JSON into row objects for the list.
        return QMallOrderCampVO.parseArray(json);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order_camp;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyOrderCampViewHolder(itemView, getActivity());
    }

    /**
     * Called by RxBus for Boolean events posted under RXBUS_REFRESH_CAMP_ORDER_FRAGMENT. The tag
     * argument is not used.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_CAMP_ORDER_FRAGMENT)
    public void refreshOrder(boolean refresh, String tag) {
        if (refresh) {
            onRefresh();
        }
    }
}
