/*
 * Lists partner invitations as Epoxy models through a ListPageHelper that drives the swipe-refresh
 * layout, the recycler and paging. From each row the user can open the poster's profile or send
 * them a partner invitation. init injects MineService, registers with RxBus, gives the helper an
 * empty-state model and a first page of 1, and starts the first refresh. The helper then calls
 * loadData, and buildPartnerApplyItemModel turns the response into item models. When the server
 * accepts an invitation, that row's send button is disabled in place.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.partner.model.PartnerApplyItemModel_;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFindFragment1 extends BaseFragment implements ListPageHelper.OnDataLoadListener{


    @BindView(R.id.partner_find_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.partner_find_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    MineService mineService;

    /**
     * The same adapter instance goes to the helper and is also used directly in addPartner to
     * refresh a single changed model.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    private JSONObject params;

    public static PartnerFindFragment1 newInstance() {
        return new PartnerFindFragment1();
    }

    @Override
    public void init() {
        super.init();
        // Injection must happen before the helper is built and the refresh starts, because
        // loadData uses the injected mineService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,mRecyclerView,adapter,this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
            .text("没有找到你要的拍档，换个条件再找找~")
            .image(R.mipmap.common_img_blankxiajia));
        // Pages count from 1 here, unlike the zero-based list fragments; getParams sends whatever
        // page the helper reports.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        try {
            mRxManager.add(mineService.findInvitations(getParams()).subscribe(new ResponseSubscriber<List<InvitationVO>>() {
                @Override
                protected void responseOnNext(List<InvitationVO> response) {
                    // A null or empty response is still passed on, as an empty model list.
                    mListPageHelper.ensureList(buildPartnerApplyItemModel(response));
                }

                @Override
                protected void responseOnError(int errCode, String msg) {
                    ToastUtil.show(msg);
                    // On error no list is passed to the helper, so it receives no new items; only
                    // the refresh state is reset.
                    mListPageHelper.setSwipeRefreshLoadedState();
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<EpoxyModel<?>> buildPartnerApplyItemModel(List<InvitationVO> list) {
        List<EpoxyModel<?>> datas = new ArrayList<>();
        if (list != null && list.size() > 0){
            for (final InvitationVO invitationVO : list){
                // The model is final so the send listener can pass this exact instance to
                // addPartner for the later update.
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
                    .showSendButton(true)
                    .onSendApplyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppAnalytics.sharedInstance().recordEvent("5a6170e161ed1ee7d015b293");
                            addPartner(invitationVO.getUserid(),partnerApplyItemModel_);
                        }
                    });
                datas.add(partnerApplyItemModel_);
            }
        }
        return datas;
    }

    private void addPartner(String userId, final PartnerApplyItemModel_ partnerApplyItemModel_) {

        CustomEventUtil.onEvent(getContext(), "空间邀请拍档6_03");
        UserModel currentUser = applicationEx.getCurrentUser();
        String partnerId = currentUser.getPartnerId();
        // The sending toast appears only when the current user has no stored partner ID; the
        // request is made either way.
        if (StringUtils.isEmpty(partnerId)) {
            ToastUtil.show("正在发送拍档邀请");
        }
        mRxManager.add(mineService.invitePartner(userId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                // Disabling the button on the stored model and notifying the adapter redraws only
                // this row, without reloading the list.
                partnerApplyItemModel_.disableSendButton(true);
                adapter.notifyModelChanged(partnerApplyItemModel_);
                ToastUtil.show("拍档邀请已发出");
            }

            @Override
            protected void responseOnError(int errCode, String msg) {
                ToastUtil.show(msg);
            }
        }));
    }

    /**
     * Uses the same lazy parameter object as the other find fragment, but takes the page number
     * from mListPageHelper, so it must not be called before init has created the helper.
     */
    public JSONObject getParams() throws JSONException {
        if (this.params == null) {
            this.params = new JSONObject();
        }
        this.params.put("page", mListPageHelper.getPageIndex());
        return this.params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_partner;
    }

    /**
     * Lets a host trigger the helper's refresh, for example after new search parameters are given
     * through setParams.
     */
    public void onRefresh(){
        mListPageHelper.onRefresh();
    }
}
