/*
 * Shows one tab's menus as a list and lets the user unlock or open each one. newInstance hands
 * over the menu list and the unlock count. init injects the service, registers with RxBus and
 * starts ListPageHelper, whose refresh calls loadData to turn each menu into a YueChiMenuModel_
 * with a click handler. Tapping a locked menu asks whether to unlock it when chance is above zero,
 * and otherwise explains how to earn unlocks. A successful unlock marks the menu, lowers the local
 * count, redraws that row and posts the refresh event, after which YueChiMainActivity rebuilds
 * every page.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.model.YueChiMenuModel_;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class YueChiMenuListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    @Inject
    VipServeService vipServeService;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private List<YueChiDietMenuDTO> dietMenuDTOS;
    /**
     * Unlocks left, copied at creation and lowered by one per success; a page created with 1 shows
     * the explanation dialog on any later tap on a locked menu.
     */
    private int chance;

    private CommonTipsDialog unLockTipDialog;
    private CommonTipsDialog unLockDescDialog;

    public static YueChiMenuListFragment newInstance(int chance, List<YueChiDietMenuDTO> dietMenuDTOS) {
        YueChiMenuListFragment fragment = new YueChiMenuListFragment();
        fragment.dietMenuDTOS = dietMenuDTOS;
        fragment.chance = chance;
        return fragment;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroyView.
        RxBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // This model is what ListPageHelper is given to show when the list has no models.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据").image(R.mipmap.common_img_blank_empty));
        // The whole list arrives at once through newInstance, so there is never a further page to
        // load.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Without a list, for example in a fragment not made through newInstance, no models are
        // added.
        if (dietMenuDTOS == null) {
            return;
        }

        for (YueChiDietMenuDTO dietMenuDTO : dietMenuDTOS){
            YueChiMenuModel_ yueChiMenuModel_ = new YueChiMenuModel_();
            // The handler reads isLocked at tap time, so a menu unlocked earlier on this page
            // opens directly.
            yueChiMenuModel_.context(getActivity()).dietMenuDTO(dietMenuDTO).clickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int isLocked = dietMenuDTO.getIsLocked();
                    // isLocked 0 is locked and 1 is unlocked; any other value does nothing on tap.
                    if (isLocked == 0) {
                        if (chance > 0){
                            showUnLockTipDialog(dietMenuDTO, yueChiMenuModel_);
                        }else {
                            showUnLockDescDialog();
                        }
                    }else if (isLocked == 1){
                        WebViewActivity.launchActivity(getActivity(), dietMenuDTO.getJumpUrl());
                    }
                }
            });
            adapter.addModel(yueChiMenuModel_);
        }
    }

    private void showUnLockDescDialog() {
        // Built once and reused; both buttons only close it.
        if (unLockDescDialog == null) {
            unLockDescDialog = QJDialogUtils.getCommonTipsDialog(getActivity(), "餐单解锁说明", "饮食记录累计记录7次\n就可免费解锁1份餐单", "知道了", "");
            unLockDescDialog.setOnPositiveListener(view -> unLockDescDialog.dismiss());
            unLockDescDialog.setOnNegativeListener(view -> unLockDescDialog.dismiss());
        }
        unLockDescDialog.show();
    }

    // The dialog is built per menu, since its text and unlock action belong to that menu
    private void showUnLockTipDialog(YueChiDietMenuDTO dietMenuDTO, YueChiMenuModel_ yueChiMenuModel_) {
        unLockTipDialog = QJDialogUtils.getCommonTipsDialog(getActivity(), "解锁", "是否解锁" + dietMenuDTO.getMenuName() + "餐单？", "确定", "取消");
        // The request is sent and the dialog closes at once without waiting; the outcome is
        // reported only by toast.
        unLockTipDialog.setOnPositiveListener(view -> {
            mRxManager.add(vipServeService.yueChiUnLock(dietMenuDTO.getId(), "DIET").subscribe(new ResponseSubscriber<Void>() {
                @Override
                protected void responseOnNext(Void data) {
                    // The shared DTO is changed in place and the same model is rebound, so only
                    // that row redraws.
                    dietMenuDTO.setIsLocked(1);
                    chance--;
                    yueChiMenuModel_.dietMenuDTO(dietMenuDTO);
                    adapter.notifyModelChanged(yueChiMenuModel_);
                    ToastUtils.showShort(dietMenuDTO.getMenuName() + "餐单解锁成功");
                    // The other tabs and the header hold the count too: the screen reloads it.
                    RxBus.getDefault().post(true, YueChiMainActivity.TAG_EVENT_ONREFRESHYUECHIMAIN);
                }

                @Override
                protected void responseOnError(int code, String message) {
                    // On failure the menu stays locked and chance is unchanged.
                    ToastUtils.showShort(dietMenuDTO.getMenuName() + "解锁失败，请重试");
                }
            }));
            unLockTipDialog.dismiss();
        });
        unLockTipDialog.setOnNegativeListener(view -> unLockTipDialog.dismiss());
        unLockTipDialog.show();
    }
}
