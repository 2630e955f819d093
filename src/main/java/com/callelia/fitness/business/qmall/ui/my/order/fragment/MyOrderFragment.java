/*
 * Shows the user's shop orders as a paged list, built the same way as the camp-order list but
 * backed by getOrderShopList, QMallOrderShopVO rows and MyOrderViewHolder. The fragment registers
 * on the default RxBus when init runs and stays registered until onDestroy. During that time,
 * posting true under RXBUS_REFRESH_ORDER_FRAGMENT reloads the list. The cache key and empty-state
 * text keep this list apart from the camp list.
 */
package com.callelia.fitness.business.qmall.ui.my.order.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;

import java.util.List;

public class MyOrderFragment extends BaseListFragment<QMallOrderShopVO> {

    /**
     * Tag that refreshOrder listens on. Only a true value triggers a reload.
     */
    public static final String RXBUS_REFRESH_ORDER_FRAGMENT = "RXBUS_REFRESH_ORDER_FRAGMENT";
    public static String FRAGMENT_TAG = "MYORDERFRAGMENT";

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public void init() {
        super.init();
        // Must happen after super.init so the base fragment is set up before bus events can call
        // onRefresh.
        RxBus.getDefault().register(this);

        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有商城订单哦~");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to this
        // instance once it is destroyed.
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
        // The cache key differs from the camp list by the class name. For example, server id 7
        // gives "7MyOrderFragment", so the two order lists never share cached data.
        return applicationEx.getServerId() + MyOrderFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("orderlog", "MyOrderFragment ===> onDestroyView");
    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtils.i("orderlog", "MyOrderFragment lodata ,isRefresh = " + isRefresh);
        // Requests the page held in the inherited pageIndex. The isRefresh flag only appears in
        // the log line.
        applicationEx.getServiceHelper().getQMallService()
                .getOrderShopList(applicationEx.getServerId(), pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderShopVO> parseData(String json) {
        // Parser used on the JSON that comes back from getOrderShopList.
        return QMallOrderShopVO.parseArray(json);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyOrderViewHolder(itemView, getActivity());
    }

    /**
     * Reacts to Boolean bus events on this fragment's tag. A false value is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_ORDER_FRAGMENT)
    public void refreshOrder(boolean refresh, String tag) {
        if (refresh) {
            onRefresh();
        }
    }
}
