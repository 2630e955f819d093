/*
 * Runs a user search whose results show as an Epoxy list paged by ListPageHelper. The owner
 * supplies criteria through setParams and then calls onRefresh; init only wires the helper and the
 * empty-state row and loads nothing by itself. loadData builds the request through getParams,
 * which writes the fixed partner flag and the helper's current page onto the criteria object on
 * every call. Results become SearchUserModel_ rows, and both callbacks end the swipe-refresh
 * state.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.models.SearchUserModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    CommunityService communityService;

    private ListPageHelper listPageHelper;

    private JSONObject params;

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);

        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_()
                .image(R.mipmap.common_img_blank_empty)
                .text("哇哦，找不到你想见的人！");
        listPageHelper.setEmptyModel(emptyDataEpoxyModel_);
    }


    public void onRefresh() {
        if (listPageHelper != null) {
            listPageHelper.onRefresh();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // The catch takes JSONException from getParams. When it fires, no request is sent and the
        // refresh state is not reset.
        try {
            // optString returns an empty string when the nickname key is absent. Paging therefore
            // stays on for criteria without a nickname and is switched off for a nickname search.
            listPageHelper.setIsLoadMoreEnabled(StringUtils.isEmpty(getParams().optString("nickname")));
            mRxManager.add(communityService.findFriend(getParams())
                    .subscribe(new ResponseSubscriber<List<FindFriendVO>>() {
                        @Override
                        protected void responseOnError(int errorCode, String msg) {
                            ToastUtil.show(msg);
                            listPageHelper.setSwipeRefreshLoadedState();
                        }

                        @Override
                        protected void responseOnNext(List<FindFriendVO> findFriendVOS) {
                            listPageHelper.setSwipeRefreshLoadedState();
                            listPageHelper.ensureList(list2Models(findFriendVOS));
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Makes one SearchUserModel_ per result in server order; a null list gives null back.
     */
    private List<EpoxyModel<?>> list2Models(List<FindFriendVO> list) {
        List<EpoxyModel<?>> epoxyModels = null;
        if (list != null) {
            epoxyModels = new ArrayList<>(list.size());
            for (FindFriendVO findFriendVO : list) {
                epoxyModels.add(new SearchUserModel_().item(findFriendVO));
            }
        }

        return epoxyModels;
    }

    /**
     * Writes into the stored object itself, so values from setParams are kept while partner and
     * page are overwritten on each call. It needs init to have created listPageHelper first.
     */
    public JSONObject getParams() throws JSONException {
        if (params == null) {
            params = new JSONObject();
        }
        params.put("partner", "是");
        params.put("page", listPageHelper.getPageIndex());
        return params;
    }

    /**
     * The object is kept by reference, so later getParams calls add partner and page to the
     * caller's own JSONObject. Passing null makes the next getParams start from an empty object.
     */
    public void setParams(JSONObject params) {
        this.params = params;
    }
}
