/*
 * Shows incoming partner applications for the signed-in user as Epoxy models under two fixed
 * header models. One header offers ways to find a partner; the other is a tip model that shows the
 * application count and a clear-all action. init builds both headers once, adds them to the
 * ListPageHelper with an empty-state model and first page 1, and starts a refresh. loadData then
 * adds item models built per application. Accepting an application stores the new partner in the
 * local user record, while ignoring one or clearing all removes rows from the adapter directly
 * rather than reloading.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.partner.FindPartnerActivity;
import com.callelia.fitness.business.partner.model.PartnerApplyItemModel_;
import com.callelia.fitness.business.partner.model.PartnerApplyTipModel_;
import com.callelia.fitness.business.partner.model.ToFindPartnerModel_;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.dialog.PartnerAcceptDialog;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartnerInvitationFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener{

    @BindView(R.id.partner_invitation_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.partner_invitation_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    MineService mineService;

    /**
     * The helper and the header models share this adapter, so removals and notifyModelChanged
     * calls here act on what the helper displays.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    private ToFindPartnerModel_ toFindPartnerModel_;
    private PartnerApplyTipModel_ partnerApplyTipModel_;
    /**
     * Set only from a refresh response and read by both find options; it stays null until the
     * first refresh succeeds.
     */
    private String groupUrl;

    public static PartnerInvitationFragment newInstance() {
        return new PartnerInvitationFragment();
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,mRecyclerView,adapter,this);
        toFindPartnerModel_ = buildToFindPartnerModel();
        partnerApplyTipModel_ = buildPartnerApplyTipModel();
        // The two headers are added in this order before any load, and ignorePartnerApply relies
        // on exactly these two models being present when it checks for an empty list.
        mListPageHelper.addModel(toFindPartnerModel_);
        mListPageHelper.addModel(partnerApplyTipModel_);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
            .text("暂无拍档申请哟~")
            .image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_invitation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(mineService.getPartnerApplyList(mListPageHelper.getPageIndex(),applicationEx.getAuthUserId()).subscribe(new ResponseSubscriber<InvitationListVO>() {
            @Override
            protected void responseOnNext(InvitationListVO response) {
                List<InvitationVO> partnerApplList = response.getPartnerApplList();
                // The tip model is passed along with the page's item models; clear-all later
                // removes everything after this same model.
                mListPageHelper.ensureList(partnerApplyTipModel_,buildPartnerApplyItemModel(partnerApplList));
                // Only a refresh updates the group URL and the count; later pages just add items.
                // For example, a count of 3 sets the tip to 3, while a count of 0 also forces the
                // empty view.
                if (isRefresh){
                    groupUrl = response.getGroupUrl();
                    int count = response.getCount();
                    partnerApplyTipModel_.applyNum(count);
                    adapter.notifyModelChanged(partnerApplyTipModel_);
                    if (count == 0){
                        mListPageHelper.forceShowEmptyView();
                    }
                }
            }

            @Override
            protected void responseOnError(int errCode, String msg) {
                ToastUtil.show(msg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    private ToFindPartnerModel_ buildToFindPartnerModel(){

        ToFindPartnerModel_ toFindPartnerModel_ = new ToFindPartnerModel_()
            .onWeixinFindClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler does nothing until a refresh has supplied a non-empty groupUrl.
                    if (!StringUtils.isEmpty(groupUrl)){
                        AppAnalytics.sharedInstance().recordEvent("5a6170d861ed1ee7d015b28a");
                        WebViewActivity.launchActivity(getActivity(),groupUrl);
                    }
                }
            })
            .onAppFindClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppAnalytics.sharedInstance().recordEvent("5a6170db61ed1ee7d015b28d");
                    // The in-app search opens in every case and forwards groupUrl even while it is
                    // still null.
                    FindPartnerActivity.launchActivity(getActivity(),groupUrl);
                }
            });
        return toFindPartnerModel_;
    }

    private PartnerApplyTipModel_ buildPartnerApplyTipModel(){
        PartnerApplyTipModel_ partnerApplyTipModel_ = new PartnerApplyTipModel_();
        partnerApplyTipModel_
            .id("partnerApplyTipModel_")
            .onClearApplyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear-all passes the user's own ID and an empty applicant ID;
                    // ignorePartnerApply checks which argument is non-empty to choose between
                    // clearing all rows and removing one.
                    ignorePartnerApply(applicationEx.getAuthUserId(),"",null);
                }
            });
        return partnerApplyTipModel_;
    }

    private List<EpoxyModel<?>> buildPartnerApplyItemModel(List<InvitationVO> list){
        List<EpoxyModel<?>> datas = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (final InvitationVO invitationVO : list){
                final PartnerApplyItemModel_ partnerApplyItemModel_ = new PartnerApplyItemModel_();
                partnerApplyItemModel_
                    .context(getActivity())
                    .item(invitationVO)
                    .onAvatarClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalInfoActivity.launchActivity(getActivity(),invitationVO.getUserid());
                        }
                    })
                    .showAcceptButton(true)
                    .onAcceptApplyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the agree action is sent from here, and the accepted row itself
                            // stays in the list.
                            acceptPartnerApply(invitationVO,"agree_partner");
                        }
                    })
                    .showIgnoreButton(true)
                    .onIgnoreApplyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single ignore is the reverse of clear-all: an empty current-user
                            // ID, the applicant's ID, and this row's model so it can be removed.
                            ignorePartnerApply("",invitationVO.getUserid(),partnerApplyItemModel_);
                        }
                    });
                datas.add(partnerApplyItemModel_);
            }
        }
        return datas;
    }

    private void acceptPartnerApply(final InvitationVO invitationVO, final String action) {
        showProgressDialog();
        mRxManager.add(mineService.confirmPartner(invitationVO.getUserid(),action).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                dismissProgressDialog();
                // Only after the server confirms an agree action are the partner's ID, avatar and
                // name written to the current user and saved through the DB service. A success
                // toast and PartnerAcceptDialog follow.
                if ("agree_partner".equals(action)){
                    UserModel currentUser = applicationEx.getCurrentUser();
                    currentUser.setPartnerId(invitationVO.getUserid());
                    currentUser.setPartnerAvatar(invitationVO.getPicurl());
                    currentUser.setPartnerName(invitationVO.getName());
                    applicationEx.getDBService().updateUser(currentUser);
                    ToastUtils.showShort("添加"+invitationVO.getName()+"拍档成功");
                    PartnerAcceptDialog.create().show(getChildFragmentManager(),"PartnerAcceptDialog");
                }
            }

            @Override
            protected void responseOnError(int errCode, String msg) {
                ToastUtil.show(msg);
                dismissProgressDialog();
            }
        }));
    }

    private void ignorePartnerApply(final String currentUserId, final String applyUserId, final PartnerApplyItemModel_ ignoreModel_) {
        showProgressDialog();
        mRxManager.add(mineService.removePartnerApply(currentUserId,applyUserId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                dismissProgressDialog();
                // Clear-all drops every model after the tip header.
                if (!StringUtils.isEmpty(currentUserId)){
                    adapter.removeAllAfterModel(partnerApplyTipModel_);
                }
                // A single ignore removes just the given row model.
                if (!StringUtils.isEmpty(applyUserId)){
                    adapter.removeModel(ignoreModel_);
                }
                // Two remaining items means only the headers added in init are left, so the tip
                // count is reset to 0 and the empty view is shown. For example, ignoring the only
                // application leaves 3 − 1 = 2.
                if (adapter.getItemCount() == 2){
                    partnerApplyTipModel_.applyNum(0);
                    adapter.notifyModelChanged(partnerApplyTipModel_);
                    mListPageHelper.forceShowEmptyView();
                }
            }

            @Override
            protected void responseOnError(int errCode, String msg) {
                dismissProgressDialog();
                ToastUtil.show(msg);
            }
        }));
    }
}
