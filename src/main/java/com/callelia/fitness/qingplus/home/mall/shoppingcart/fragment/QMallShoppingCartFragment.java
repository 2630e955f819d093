/*
 * Shows the user's mall shopping cart, lets them select items and see a running total, and then
 * either check out or, in edit mode, delete. Each onResume reloads the cart and a recommendation
 * grid from the mall service. The loaded list is shared with QMallShoppingCartAdapter, whose
 * chooseMap and isEdit flag this fragment reads to compute prices and build requests. Selection
 * changes recompute the total and save the whole cart back to the server, while deletes send the
 * selected items with count 0 and then reload. A Timer field delays saves, and each save path
 * cancels it first, so at most one delayed save is pending.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aries.ui.view.title.TitleBarView;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallRecommendGridAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallShoppingCartAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class QMallShoppingCartFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "QMallShoppingCartFragment";

    /**
     * Request code for launching the pay screen; onActivityResult matches on it to decide whether
     * to reload the cart.
     */
    private static final int REQUEST_FOR_SHOP_ERROR = 0;

    @BindView(R.id.titleBar)
    TitleBarView mTitleBar;
    @BindView(R.id.shoppingcart_listview)
    ScrollListView shoppingcartListview;
    @BindView(R.id.shoppingcart_recommend_layout)
    LinearLayout shoppingcart_recommend_layout;
    @BindView(R.id.shoppingcart_gridview)
    ScrollGridView shoppingcartGridview;
    @BindView(R.id.all_choose_layout)
    LinearLayout allChooseLayout;
    @BindView(R.id.checkbox_all_choose)
    public CheckBox allChooseCheckBox;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTextview;
    @BindView(R.id.settlement_button)
    Button settlementButton;
    @BindView(R.id.all_pay_layout)
    RelativeLayout all_pay_layout;
    @BindView(R.id.qm_shoppingcart_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.go_shopping_btn)
    TextView goShoppingTextview;

    private QMallShoppingCartAdapter adapter;
    /**
     * Last parsed cart response. Its body is handed to the pay screen on checkout, so it reflects
     * the most recent successful load.
     */
    private QMallShoppingCartVO qMallShoppingCartVO = new QMallShoppingCartVO();
    /**
     * The same list instance is passed to each new adapter, so clearing and refilling it here
     * changes what the adapter shows. Selection flags are set on these items in place.
     */
    private List<QMallShoppingCartListVO> shoppingCartList = new ArrayList<>();
    private QMallRecommendGridAdapter recommendGridAdapter;
    /**
     * Delayed save scheduled by delayUpdateCartService, or null when none is pending. It is
     * cancelled by every save and in onDestroy.
     */
    Timer timer;
    /**
     * Payload buffer for saveCart; updateShoppingCartService clears and rebuilds it at the start
     * of each save.
     */
    List<Map<String, Object>> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_shoppingcart;
    }

    public static QMallShoppingCartFragment newInstance() {
        return new QMallShoppingCartFragment();
    }

    @Override
    public void init() {
        super.init();
        mTitleBar.setTitleMainText("购物车");
        mTitleBar.setRightText("编辑");
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Toggles adapter.isEdit, which changes what selection means: every item can be selected,
        // and the settlement button deletes instead of checking out. Nothing toggles when the cart
        // is empty, and the adapter is touched only after that check.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shoppingCartList==null||shoppingCartList.size()==0){
                    ToastUtil.showWarningToast("购物车这么空，快去轻优选挑选你的宝贝吧！");
                    return;
                }
                if (!adapter.isEdit) {
                    adapter.isEdit = true;
                    adapter.notifyDataSetChanged();
                    mTitleBar.setRightText("完成");
                    settlementButton.setText("删除");
                } else {
                    adapter.isEdit = false;
                    adapter.notifyDataSetChanged();
                    mTitleBar.setRightText("编辑");
                    settlementButton.setText("结算");
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The all-choose checkbox is only set from code; taps reach updateChooseAll through the
        // all_choose_layout click handler.
        allChooseCheckBox.setEnabled(false);
        //每次对用户可见就自动刷新购物车
        getShoppingCartList();
        getShoppingCartRecommendList();
    }

    private void getShoppingCartList() {
        // The completion and failure paths both dismiss this dialog unless the fragment is already
        // destroyed.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getCartlist(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Responses can arrive after the fragment is gone; returning early avoids touching
                // views that are no longer bound.
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                // A reload always leaves edit mode, so the title text and button label are reset
                // to match.
                if (adapter != null) {
                    adapter.isEdit = false;
                }
                mTitleBar.setRightText("编辑");
                settlementButton.setText("结算");
                if (result.OK()) {
                    shoppingCartList.clear();
                    qMallShoppingCartVO = QMallShoppingCartVO.parse(result.getData());
                    shoppingCartList.addAll(qMallShoppingCartVO.getItems());

                    if (shoppingCartList == null || shoppingCartList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        all_pay_layout.setVisibility(View.GONE);
                        shoppingcartListview.setVisibility(View.GONE);
                        mTitleBar.setRightVisible(false);
                    } else {
                        mTitleBar.setRightVisible(true);
                        shoppingcartListview.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        all_pay_layout.setVisibility(View.VISIBLE);
                        adapter = new QMallShoppingCartAdapter(QMallShoppingCartFragment.this, shoppingCartList);
                        shoppingcartListview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Each item's id and count are also recorded into items; the next save
                        // clears them before building its payload.
                        for (QMallShoppingCartListVO d : shoppingCartList) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("itemId", d.getItemId());
                            map.put("count", d.getCount());
                            items.add(map);
                        }
                    }
                    // Forcing isChooseAll to false makes updateChooseAll take its select branch. A
                    // fresh load therefore starts with every item of status 0 checked and the
                    // total recomputed. With no adapter yet, the call does nothing.
                    isChooseAll = false;
                    updateChooseAll();
                } else {
                    // While paused, the method returns before the toast and before hiding the pay
                    // bar.
                    if (isPause) {
                        return;
                    }
                    ToastUtil.showFailureToast("查询购物车失败了");
                    all_pay_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, String errorMessage) {
                super.onFailure(statusCode, responseString, errorMessage);
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                if (isPause) {
                    return;
                }
                ToastUtil.showFailureToast("查询购物车失败了");
            }
        });
    }

    /**
     * Loads recommended products. An error result, a failure or an empty array hides the
     * recommendation section rather than showing an empty grid. No progress dialog is used here.
     */
    private void getShoppingCartRecommendList() {
        RequestParams params = new RequestParams();
        params.put("userId", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getCartRecommendlist(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (isDestroy) {
                    return;
                }
                if (result.OK()) {
                    List<QMallRecommendVO> data = JSONArray.parseArray(result.getData(), QMallRecommendVO.class);
                    if (data == null || data.size() == 0) {
                        shoppingcart_recommend_layout.setVisibility(View.GONE);
                        return;
                    }
                    shoppingcart_recommend_layout.setVisibility(View.VISIBLE);
                    recommendGridAdapter = new QMallRecommendGridAdapter(getContext(), data);
                    shoppingcartGridview.setAdapter(recommendGridAdapter);
                } else {
                    shoppingcart_recommend_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, String errorMessage) {
                super.onFailure(statusCode, responseString, errorMessage);
                if (isDestroy) {
                    return;
                }
                shoppingcart_recommend_layout.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.all_choose_layout, R.id.settlement_button, R.id.go_shopping_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settlement_button:
                settlementOrDelete();
                break;
            case R.id.all_choose_layout:
                updateChooseAll();
                break;
            case R.id.go_shopping_btn:
                getActivity().finish();
                break;
        }
    }

    /**
     * Records the state last applied by updateChooseAll. Each call flips it, so the same method
     * both selects all and clears all.
     */
    public boolean isChooseAll = false;

    /**
     * Outside edit mode only items with status 0 are checked; in edit mode every item is. For
     * example, items with status 0, 1 and 0 outside edit mode leave the second unchecked, while in
     * edit mode all three are checked. Each item is written into adapter.chooseMap under its item
     * id, so later totals and requests see the whole list. Does nothing before an adapter exists.
     */
    public void updateChooseAll() {
        if (adapter != null) {
            if (!isChooseAll) {
                for (QMallShoppingCartListVO c : shoppingCartList) {
                    if (!adapter.isEdit) {
                        if (c.getStatus() == 0) {
                            c.setIsCheck(true);
                        } else {
                            c.setIsCheck(false);
                        }
                    } else {
                        c.setIsCheck(true);
                    }
                    adapter.chooseMap.put(c.getItemId(), c);
                }
                isChooseAll = true;
                allChooseCheckBox.setChecked(true);
            } else {
                for (QMallShoppingCartListVO c : shoppingCartList) {
                    c.setIsCheck(false);
                    adapter.chooseMap.put(c.getItemId(), c);
                }
                isChooseAll = false;
                allChooseCheckBox.setChecked(false);
            }
            adapter.notifyDataSetChanged();
            updateChooseShoppingPrice();
        }
    }

    /**
     * Sums price × count over the checked entries in chooseMap, leaving out entries whose status
     * is not 0 unless in edit mode. For example, checked items at 12.5 × 2 and 3 × 1 give 28,
     * shown after "￥" rounded to two decimals. A null or empty map leaves the label unchanged.
     */
    public void updateChooseShoppingPrice() {
        if (!(adapter.chooseMap == null || adapter.chooseMap.size() == 0)) {
            double totalPrice = 0;
            Iterator<Map.Entry<String, QMallShoppingCartListVO>> mapIterator = adapter.chooseMap.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry<String, QMallShoppingCartListVO> entry = mapIterator.next();
                if (entry.getValue() != null && entry.getValue().isCheck()) {
                    if (!adapter.isEdit) {
                        if (entry.getValue().getStatus() == 0) {
                            totalPrice = totalPrice + (entry.getValue().getPrice() * entry.getValue().getCount());
                        }
                    } else {
                        totalPrice = totalPrice + (entry.getValue().getPrice() * entry.getValue().getCount());
                    }
                }
            }
            totalPriceTextview.setText("￥" + DoubleUtil.round(totalPrice, 2));
        }
        // Every recalculation also saves the whole cart, without reloading it.
        updateShoppingCartService(false, false);
    }

    /**
     * Collects the checked items as maps of id, type, count and price. If none are checked, a
     * warning toast matching the current mode is shown. In edit mode the checked items are deleted
     * through updateShoppingCartService(true, true). Otherwise the list and the cart body go to
     * the pay screen, whose result comes back under REQUEST_FOR_SHOP_ERROR. An empty chooseMap
     * does nothing.
     */
    private void settlementOrDelete() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        list.clear();
        if (adapter.chooseMap == null || adapter.chooseMap.size() == 0) {

        } else {
            Iterator<Map.Entry<String, QMallShoppingCartListVO>> mapIterator = adapter.chooseMap.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry<String, QMallShoppingCartListVO> entry = mapIterator.next();
                if (entry.getValue() != null && entry.getValue().isCheck()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("itemId", entry.getValue().getItemId());
                    map.put("itemType", entry.getValue().getItemType());
                    map.put("count", entry.getValue().getCount());
                    map.put("price", entry.getValue().getPrice());
                    list.add(map);
                }
            }
            if (list.size() == 0) {
                if (!adapter.isEdit) {
                    ToastUtil.showWarningToast("请选择要结算的商品");
                } else {
                    ToastUtil.showWarningToast("请选择要删除的商品");
                }
            } else {
                if (adapter.isEdit) {
                    updateShoppingCartService(true, true);
                } else {
                    CustomEventUtil.onEvent(getContext(), "购物车_提交订单5_3_4");
                    //跳转支付界面
                    QMallShoppingPayActivity.launchActivityForResultFragment(QMallShoppingCartFragment.this, list, qMallShoppingCartVO.getBody(), true, REQUEST_FOR_SHOP_ERROR);
                }
            }
        }
    }

    /**
     * Each call cancels any scheduled task and schedules a new one 1 s later, so a burst of calls
     * ends in one save about 1 s after the last call. The task repeats every 1.5 s, but the save
     * it triggers cancels the timer.
     */
    public void delayUpdateCartService() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new DelayUpdateCartServiceTask(), 1000L, 1500L);
    }

    /**
     * Timer tasks run on the timer's background thread, so the save is posted to the main looper
     * because it and the reload it triggers touch views. It saves with refresh true so the
     * reloaded list reflects the server.
     */
    class DelayUpdateCartServiceTask extends TimerTask {
        @Override
        public void run() {
            new Thread(() -> {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    updateShoppingCartService(false, true);
                });
            }).start();
        }
    }

    /**
     * With delete true, the payload comes from chooseMap: checked items are sent with count 0 and
     * unchecked ones with their own count. Otherwise every item in shoppingCartList is sent with
     * its count and price. With refresh true, a successful save reloads the cart and posts an
     * RxBus event. Any pending delayed save is cancelled first, because this save covers it.
     */
    public void updateShoppingCartService(final boolean delete, final boolean refresh) {
        if (timer != null) {
            timer.cancel();
            timer = null;

        }
        items.clear();
        if (delete) {
            //编辑状态下删除：选中的商品数量置为0
            Iterator<Map.Entry<String, QMallShoppingCartListVO>> mapIterator = adapter.chooseMap.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry<String, QMallShoppingCartListVO> entry = mapIterator.next();
                if (entry.getValue() != null) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("itemId", entry.getValue().getItemId());
                    map.put("count", entry.getValue().getCount());
                    map.put("price", entry.getValue().getPrice());
                    if (entry.getValue().isCheck()) {
                        map.put("count", 0);
                    }
                    items.add(map);
                }
            }
        } else {
            //其他状态下的操作保存全部
            for (QMallShoppingCartListVO d : shoppingCartList) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("itemId", d.getItemId());
                map.put("count", d.getCount());
                map.put("price", d.getPrice());
                items.add(map);
            }
        }

        applicationEx.getServiceHelper().getQMallService().saveCart(getActivity(), applicationEx.getServerId(), items, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // A result that is not OK shows nothing; only onFailure shows a toast.
                if (result.OK()) {
                    if (refresh) {
                        getShoppingCartList();
                        // Notifies RxBus subscribers of this tag that the cart changed, passing
                        // true.
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_UPDATE_SHOPPING_CART");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, String errorMessage) {
                super.onFailure(statusCode, responseString, errorMessage);
                ToastUtil.showFailureToast("保存失败！");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart is reloaded only when the pay screen returns a non-empty error message.
        if (requestCode == REQUEST_FOR_SHOP_ERROR && resultCode == Activity.RESULT_OK) {
            String errorMsg = data.getStringExtra("errorMsg");
            if (!StringUtils.isEmpty(errorMsg)) {
                getShoppingCartList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps a scheduled save from firing after the fragment is destroyed;
        // the fragment is also unregistered from RxBus.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        RxBus.getDefault().unregister(this);
    }
}
