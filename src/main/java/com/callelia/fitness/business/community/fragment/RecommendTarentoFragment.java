/*
 * Shows a paged list of recommended users in a RecyclerView through an Epoxy adapter. init injects
 * the CommunityService, creates a ListPageHelper with this fragment as its load listener, sets an
 * empty-state row and starts a refresh at once. loadData asks the service for the page the helper
 * currently reports. Both the success and error callbacks reset the swipe-refresh state before the
 * list is filled or a toast is shown. Each subscription is added to mRxManager.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.community.models.RecommendTarentoModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendTarentoFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    CommunityService communityService;

    private ListPageHelper listPageHelper;

    public static RecommendTarentoFragment newInstance() {
        return new RecommendTarentoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void init() {
        // Injection must come first, because loadData uses communityService and this same method
        // builds the helper and starts the first refresh.
        getActivityComponent().inject(this);

        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_()
                .image(R.mipmap.common_img_blank_empty)
                .text("一大波瘦身达人即将入驻，敬请期待");
        listPageHelper.setEmptyModel(emptyDataEpoxyModel_);
        listPageHelper.onRefresh();
    }

    /**
     * Lets the owner re-run the refresh; the null check skips calls made before init has built the
     * helper.
     */
    public void onRefresh() {
        if (listPageHelper != null) {
            listPageHelper.onRefresh();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // The page number is read from the helper when the request is made, so paging state lives
        // only in ListPageHelper.
        mRxManager.add(communityService.getMoreTarentoList(applicationEx.getServerId(), listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<TarentoMoreVO>>() {
                    @Override
                    protected void responseOnError(int errorCode, String msg) {
                        listPageHelper.setSwipeRefreshLoadedState();
                        ToastUtil.show(msg);
                    }

                    @Override
                    protected void responseOnNext(List<TarentoMoreVO> tarentoMoreVOS) {
                        listPageHelper.setSwipeRefreshLoadedState();
                        listPageHelper.ensureList(list2Models(tarentoMoreVOS));
                    }
                }));
    }

    /**
     * Wraps each item in one RecommendTarentoModel_ in server order. A null list yields null and
     * an empty list yields an empty model list, and either is handed to ensureList unchanged.
     */
    private List<EpoxyModel<?>> list2Models(List<TarentoMoreVO> list) {
        List<EpoxyModel<?>> epoxyModels = null;
        if (list != null) {
            epoxyModels = new ArrayList<>(list.size());
            for (TarentoMoreVO model : list) {
                epoxyModels.add(new RecommendTarentoModel_()
                        .item(model));
            }
        }

        return epoxyModels;
    }
}
