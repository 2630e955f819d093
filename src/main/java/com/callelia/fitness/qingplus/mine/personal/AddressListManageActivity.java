/*
 * Address screen backed by MineService. init registers with RxBus, reads the intent extras and
 * starts the first refresh through ListPageHelper. The helper calls back into loadData, which
 * turns each OrderAddressVO into an AddressItemModel_ flagged by isInScope. Row actions reach the
 * @RxBusReact handlers as events tagged checkAddress, editAddress, setDefaultAddress and
 * deleteAddress. Saving a default and deleting both send a request and then reload the list.
 * Adding and editing open QMallUpdateUserInfoActivity, and an OK result for its
 * REQUEST_CODE_SAVE_ADDRESS reloads the list.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallUpdateUserInfoActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.AddressItemModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址管理：列出、新增、编辑、删除、设为默认。从下单页打开时（requestCode 12）点一条地址即把它作为
 * 收货人信息（userInfoVO）带回；citysAreaMap（城市 → 可送达的区）给出时，范围外的地址置灰不可选。
 */
public class AddressListManageActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Request code used by the map-taking launchActivity; in choosing mode the caller's
     * onActivityResult gets the picked address in the extra named userInfoVO.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 12;
    private static final String KEY_CITYS_AREA_MAP = "citysAreaMap";
    /**
     * Only the presence of this extra matters: init uses it to switch off choosing mode, and the
     * int value itself is never read here.
     */
    private static final String KEY_FROM = "from";

    /** 从下单页选择收货地址 */
    public static void launchActivity(Activity activity, Map<String, List<String>> citysAreaMap) {
        Intent intent = new Intent(activity, AddressListManageActivity.class);
        if (citysAreaMap != null) {
            // The map is copied into a HashMap so it can travel as a Serializable extra; with a
            // null map no extra is put, and isInScope then accepts every address.
            intent.putExtra(KEY_CITYS_AREA_MAP, (Serializable) new HashMap<>(citysAreaMap));
        }
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_ADDRESS);
    }

    /** 只管理地址（例如网页里打开），不带回结果 */
    public static void launchActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, AddressListManageActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }

    @BindView(R.id.address_recycler)
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    private MineService mineService = new MineService();
    private Map<String, List<String>> citysAreaMap;
    /**
     * True unless the intent carries KEY_FROM; only in this mode does tapping an address return it
     * and close the screen.
     */
    private boolean isChoosing;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("收货地址");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list_manage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registering lets the @RxBusReact methods below receive events; onDestroy unregisters
        // before calling super.onDestroy.
        RxBus.getDefault().register(this);
        citysAreaMap = (Map<String, List<String>>) getIntent().getSerializableExtra(KEY_CITYS_AREA_MAP);
        isChoosing = !getIntent().hasExtra(KEY_FROM);

        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // The whole address list comes back in one request, so there is no next page to load and
        // only a refresh reloads it.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(boolean refresh) {
        mRxManager.add(mineService.getAddressList().subscribe(new ResponseSubscriber<List<OrderAddressVO>>() {
            @Override
            protected void responseOnNext(List<OrderAddressVO> data) {
                List<EpoxyModel<?>> models = new ArrayList<>();
                if (data != null) {
                    for (OrderAddressVO address : data) {
                        // Out-of-scope addresses are still listed; only the flag on the model
                        // differs.
                        models.add(new AddressItemModel_().address(address).isInScope(isInScope(address)));
                    }
                }
                mListPageHelper.ensureList(models);
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtil.show(message);
                // On failure the refresh indicator is stopped and the current models are left as
                // they are.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * district 形如 “省,市,区”；没有范围表时都可选，否则市要在表里，表中该市列了区时区也要在其中。
     */
    boolean isInScope(OrderAddressVO address) {
        if (citysAreaMap == null) {
            return true;
        }
        // A district of "A,B,C" splits into three parts, where parts[1] is the city key and
        // parts[2] the area. A null district gives an empty array and so returns false.
        String[] parts = address.getDistrict() == null ? new String[0] : address.getDistrict().split(",");
        if (parts.length < 2 || !citysAreaMap.containsKey(parts[1])) {
            return false;
        }
        List<String> areas = citysAreaMap.get(parts[1]);
        // With the map {B: [C, D]}, "A,B,C" is in scope, while "A,B,E" and the two-part "A,B" are
        // not. With {B: []} or {B: null}, any district whose city is B is in scope.
        return areas == null || areas.isEmpty() || (parts.length > 2 && areas.contains(parts[2]));
    }

    @OnClick(R.id.address_add_btn)
    public void onClick(View v) {
        // Passing null opens the editor with no address, for creating a new one.
        QMallUpdateUserInfoActivity.launchActivity(this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QMallUpdateUserInfoActivity.REQUEST_CODE_SAVE_ADDRESS && resultCode == RESULT_OK) {
            mListPageHelper.onRefresh();
        }
    }

    @RxBusReact(clazz = OrderAddressVO.class, tag = "checkAddress")
    public void onCheckAddress(OrderAddressVO address, String tag) {
        // In manage-only mode a checkAddress event is ignored.
        if (!isChoosing) {
            return;
        }
        PayOrderUserInfoVO userInfoVO = new PayOrderUserInfoVO();
        userInfoVO.setUserName(address.getName());
        userInfoVO.setUserPhone(address.getPhone());
        userInfoVO.setDistrict(address.getDistrict());
        userInfoVO.setUserAddress(address.getAddress());
        // Only name, phone, district and address are copied into the result.
        setResult(RESULT_OK, new Intent().putExtra("userInfoVO", userInfoVO));
        finish();
    }

    @RxBusReact(clazz = OrderAddressVO.class, tag = "editAddress")
    public void onEditAddress(OrderAddressVO address, String tag) {
        QMallUpdateUserInfoActivity.launchActivity(this, address);
    }

    @RxBusReact(clazz = OrderAddressVO.class, tag = "setDefaultAddress")
    public void onSetDefaultAddress(OrderAddressVO address, String tag) {
        // isDefault 0 是默认地址（见 AddressItemModel）
        address.setIsDefault(0);
        // Both outcomes refresh, so after a failed save the list is reloaded from the server
        // rather than kept as edited.
        mRxManager.add(mineService.saveAddress(address).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                mListPageHelper.onRefresh();
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtil.show(message);
                mListPageHelper.onRefresh();
            }
        }));
    }

    @RxBusReact(clazz = OrderAddressVO.class, tag = "deleteAddress")
    public void onDeleteAddress(OrderAddressVO address, String tag) {
        // The one-element array lets the lambda close the dialog that is assigned only after
        // getCommonTipsDialog returns.
        final CommonTipsDialog[] dialog = new CommonTipsDialog[1];
        dialog[0] = AlertDialogUtil.getCommonTipsDialog(this, "", "确定删除这个地址吗？", "删除", "取消", v -> {
            dialog[0].close();
            // Any button closes the dialog; only confirm_btn goes on to send the delete request.
            if (v.getId() == R.id.confirm_btn) {
                deleteAddress(address);
            }
        });
        dialog[0].show();
    }

    private void deleteAddress(OrderAddressVO address) {
        mRxManager.add(mineService.deleteAddress(address.getId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show("地址已删除");
                mListPageHelper.onRefresh();
            }

            @Override
            protected void responseOnError(int code, String message) {
                // On failure the list is not refreshed, so the address stays on screen.
                ToastUtil.show(message);
            }
        }));
    }
}
