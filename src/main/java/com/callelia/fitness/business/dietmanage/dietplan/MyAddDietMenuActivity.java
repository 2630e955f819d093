/*
 * Lists the user's liked food items as selectable rows and lets the user delete the checked ones.
 * init gives ListPageHelper the adapter and this listener, then asks it to refresh. Its loadData
 * callback runs getMealData, which fetches one page of 20 items from DietService and turns each
 * item into a DietPlanTotalMenuModel_ through parseData. Three pieces of state are shared:
 * itemDtoList holds the items, chooseMap holds the same items keyed by food id, and allModelData
 * holds the built models. Each item's checked flag decides what deleteMenu sends, and a successful
 * delete resets edit and select-all state and reloads the list.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanTotalMenuModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我喜欢吃的食谱（我加入的餐单列表）
 */
public class MyAddDietMenuActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    /**
     * RxBus tag that refreshDiet listens on; a posted Boolean true under it reloads the list from
     * page one.
     */
    public static final String RXBUS_REFRESH_DIET = "RXBUS_REFRESH_MY_TOTAL_DIET";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.all_choose_layout)
    LinearLayout mAllChooseLayout;
    @BindView(R.id.checkbox_all_choose)
    public CheckBox allChooseCheckBox;

    @Inject
    DietService dietService;
    @Inject
    ThinService thinService;


    private ListPageHelper listPageHelper;
    private List<FitNutrientV4VO> itemDtoList = new ArrayList<>();
    /**
     * Maps food id to item and is filled with every loaded item, checked or not, so its size is
     * not the selection count; deleteMenu reads each entry's checked flag.
     */
    public Map<String, FitNutrientV4VO> chooseMap = new HashMap<>();
    /**
     * isEditMode is copied into every model that parseData builds; isChooseAll decides which way
     * the next updateChooseAll toggles.
     */
    public boolean isEditMode = false;
    public boolean isChooseAll = false;
    private TipsDialog mTipsDialog;
    private BaseEpoxyAdapter mItemAdapter = new BaseEpoxyAdapter();
    /**
     * Every model built by parseData since it was last cleared; editMenu walks it to switch edit
     * mode without rebuilding the rows.
     */
    List<DietPlanTotalMenuModel_> allModelData = new ArrayList<>();
    /**
     * Comma-joined ids built by deleteMenu with a trailing comma; kept in a field so the dialog's
     * confirm callback can read it later.
     */
    String userDietMenuId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_my_add_menu;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我喜欢的菜谱");
        mTitleBar.setRightText("编辑");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMenu();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before any load, since getMealData calls dietService.
        getActivityComponent().inject(this);
        // Lets refreshDiet receive posts; onDestroy undoes the registration.
        RxBus.getDefault().register(this);
        // The checkbox only mirrors state: it is set from updateChooseAll, and the taps are taken
        // by all_choose_layout.
        allChooseCheckBox.setEnabled(false);
        listPageHelper = new ListPageHelper(mRecyclerView, mItemAdapter, this);
        // Load-more is off here and everywhere else in this class, so only the first page of 20 is
        // ever requested.
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * With isClear set, the page index goes back to 1 and the held items, models and adapter rows
     * are dropped before the request is sent.
     */
    private void getMealData(boolean isClear) {
        if (isClear) {
            listPageHelper.setPageIndex(1);
            itemDtoList.clear();
            allModelData.clear();
            mItemAdapter.removeAllModel();
        }
        showProgressDialog();
        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET");
        mRxManager.add(dietService.getUserLikeFoodList(listPageHelper.getPageIndex(), 20).subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
            @Override
            public void responseOnError(int errorCode, String message) {
                // The response can arrive after the activity is gone; in that case no view is
                // touched.
                if (isDestroy()) {
                    return;
                }
                dismissProgressDialog();
                listPageHelper.setSwipeRefreshLoadedState();
                // The empty view shows only when nothing is held; after a clearing reload, a
                // failure therefore shows it.
                if (Utils.isListEmpty(itemDtoList)) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void responseOnNext(List<FitNutrientV4VO> response) {
                if (isDestroy()) {
                    return;
                }
                dismissProgressDialog();
                listPageHelper.setSwipeRefreshLoadedState();
                if (response != null) {
                    // A null response keeps the previous list, which is already empty after a
                    // clearing reload.
                    itemDtoList = response;
                }
                if (itemDtoList != null && itemDtoList.size() > 0) {
                    mEmptyLayout.setVisibility(View.GONE);
                    //解析数据显示
                    List<DietPlanTotalMenuModel_> currentModelData = new ArrayList<>();
                    currentModelData.addAll(parseData(itemDtoList, false));
                    listPageHelper.ensureList(new ArrayList<EpoxyModel<?>>(currentModelData));
                    // chooseMap is rebuilt from the fresh items, all unchecked, so selections made
                    // before the reload cannot be deleted afterwards.
                    chooseMap.clear();
                    for (FitNutrientV4VO item : itemDtoList) {
                        item.setChecked(false);
                        chooseMap.put(item.getFoodId(), item);
                    }
                } else {
                    // An empty result shows the empty view only on the first page.
                    if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage()) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * 解析数据
     */
    private List<DietPlanTotalMenuModel_> parseData(List<FitNutrientV4VO> menuItemDtoList, boolean isModifyType) {
        // Builds one model per item, carrying this activity, the item and the current isEditMode.
        // The models are also appended to allModelData, so callers clear that list first to avoid
        // duplicates.
        List<DietPlanTotalMenuModel_> tempModels = new ArrayList<>();
        if (menuItemDtoList == null || menuItemDtoList.size() == 0) {
            return tempModels;
        }
        int size = menuItemDtoList.size();
        DietPlanTotalMenuModel_ itemModel;
        for (int i = 0; i < size; i++) {
            FitNutrientV4VO itemDto = menuItemDtoList.get(i);
            itemModel = new DietPlanTotalMenuModel_().activity(this).item(itemDto).isEditMode(isEditMode);
            tempModels.add(itemModel);
        }
        allModelData.addAll(tempModels);
        return tempModels;
    }

    @OnClick({R.id.all_choose_layout, R.id.delete_button, R.id.add_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_choose_layout:
                updateChooseAll();
                break;
            case R.id.delete_button:
                deleteMenu();
                break;
            case R.id.add_btn:
                // Opens the menu library web page and finishes this activity.
                WebViewActivity.launchActivity(v.getContext(), URLs.DIET_MENU_LIBRARY);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 全选/全不选
     */
    public void updateChooseAll() {
        if (mItemAdapter == null) {
            return;
        }
        // Records an analytics event before the toggle.
        AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b41");
        // When not all are chosen, every item is checked; otherwise every item is unchecked.
        // Putting an item back by food id replaces its entry, so the map does not grow.
        if (!isChooseAll) {
            for (FitNutrientV4VO item : itemDtoList) {
                item.setChecked(true);
                chooseMap.put(item.getFoodId(), item);
            }
            isChooseAll = true;
            allChooseCheckBox.setChecked(true);
        } else {
            for (FitNutrientV4VO item : itemDtoList) {
                item.setChecked(false);
                chooseMap.put(item.getFoodId(), item);
            }
            isChooseAll = false;
            allChooseCheckBox.setChecked(false);
        }
        // The rows are rebuilt so that each row picks up the new checked flags; allModelData is
        // cleared first because parseData appends to it.
        allModelData.clear();
        mItemAdapter.removeAllModel();
        List<DietPlanTotalMenuModel_> currentModelData = new ArrayList<>();
        currentModelData.addAll(parseData(itemDtoList, true));
        listPageHelper.ensureList(new ArrayList<EpoxyModel<?>>(currentModelData));
    }

    private void editMenu() {
        // With no items loaded, the title-bar tap does nothing.
        if (Utils.isListEmpty(itemDtoList)) {
            return;
        }
        AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b40");
        // Entering edit mode shows the bottom layout and relabels the right text; leaving hides
        // the layout and restores the label.
        if (!isEditMode) {//编辑
            listPageHelper.setIsLoadMoreEnabled(false);
            isEditMode = true;
            mTitleBar.setRightText("取消");
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            if (itemDtoList.size() <= 10) {
                listPageHelper.setIsLoadMoreEnabled(false);
            } else {
                listPageHelper.setIsLoadMoreEnabled(false);
            }
            isEditMode = false;
            mTitleBar.setRightText("编辑");
            mBottomLayout.setVisibility(View.GONE);
        }

        // Only the flag on each existing model changes, then the adapter rebinds; the models are
        // not rebuilt.
        for (DietPlanTotalMenuModel_ modelData : allModelData) {
            modelData.isEditMode(isEditMode);
        }
        mItemAdapter.notifyModelsChanged();
    }

    /**
     * Joins the ids of checked items in map order; for example, ids a and b give "a,b,", and
     * confirming sends "a,b".
     */
    private void deleteMenu() {
        userDietMenuId = "";
        if (chooseMap != null && chooseMap.size() != 0) {//拿到所有被选中的数据
            for (Map.Entry<String, FitNutrientV4VO> entry : chooseMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isChecked()) {
                    userDietMenuId += entry.getValue().getFoodId() + ",";
                }
            }
        }
        // If no item is checked the string stays empty, so the user gets a warning and no dialog
        // opens.
        if (StringUtils.isEmpty(userDietMenuId)) {
            ToastUtil.showWarningToast("请选择要删除的菜谱");
            return;
        }
        mTipsDialog = AlertDialogUtil.getTipsDialog(this, null, "确定要删除所选择的餐单吗", "确定", "取消", false, v -> {
            switch (v.getId()) {
                case R.id.cancle_btn:
                    mTipsDialog.close();
                    break;
                case R.id.confirm_btn:
                    // Drops the trailing comma; the check above guarantees the string is
                    // non-empty.
                    deleteUserDiet(userDietMenuId.substring(0, userDietMenuId.length() - 1));
                    mTipsDialog.close();
                    break;
            }
        });
        mTipsDialog.show();
    }

    private void deleteUserDiet(String ids) {
        AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b42");
        mRxManager.add(thinService.deleteUserDiet(applicationEx.getServerId(), ids).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String msg) {
                if (isDestroy()) {
                    return;
                }
                // On failure only the message is shown; edit mode and the checked items stay as
                // they were.
                ToastUtil.show("" + msg);
            }

            @Override
            public void responseOnNext(String response) {
                if (isDestroy()) {
                    return;
                }
                // On success the screen leaves edit mode, clears select-all and reloads page one,
                // which also rebuilds chooseMap unchecked.
                listPageHelper.setIsLoadMoreEnabled(false);
                isEditMode = false;
                isChooseAll = false;
                allChooseCheckBox.setChecked(false);
                mTitleBar.setRightText("编辑");
                mBottomLayout.setVisibility(View.GONE);
                getMealData(true);
            }
        }));
    }

    /************************************** PageHelper回调 ******************************************/

    @Override
    public void loadData(boolean isClear) {
        // ListPageHelper's load callback; isClear passes straight through.
        getMealData(isClear);
    }

    /************************************** RxBus回调 ************************************************/

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_DIET)
    public void refreshDiet(boolean isRefresh, String tag) {
        // Only a true payload reloads, and that reload clears the list first.
        if (isRefresh) {
            getMealData(isRefresh);
        }
    }
}
