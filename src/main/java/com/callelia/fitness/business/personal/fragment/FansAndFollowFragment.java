/*
 * Lists either the followers or the followed users of one user as a paged list on top of
 * BaseListFragment. newInstance fixes the mode and the target user id, and init picks the
 * empty-list text. loadData fetches the current pageIndex from MineService for the chosen mode,
 * while parseData and getCacheKey let the base class restore a cached page. Each request is held
 * in mRxManager so onDestroy can clear pending ones.
 */
package com.callelia.fitness.business.personal.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.personal.viewholder.FansAndFollowViewHolder;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;

import java.util.List;

/**
 * 关注和粉丝
 */

public class FansAndFollowFragment extends BaseListFragment<DisplayUserVO> {
    private boolean isFans;

    private String targetUserId;
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();
    public static FansAndFollowFragment newInstance(boolean fans,String targetUserId ) {

        FansAndFollowFragment fragment = new FansAndFollowFragment();
        fragment.isFans = fans;
        fragment.targetUserId=targetUserId;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        if (isFans){
            // Another user's page gets third-person text, while an empty targetUserId or one equal
            // to applicationEx.getServerId() counts as the viewer's own page.
            if (!StringUtils.isEmpty(targetUserId) && !targetUserId.equals(applicationEx.getServerId())) {
                emptyLayout.setNoDataContent("TA还没有粉丝哦~");
            } else {
                emptyLayout.setNoDataContent("你还没有粉丝哦~");
            }

        }else {
            if (!StringUtils.isEmpty(targetUserId) && !targetUserId.equals(applicationEx.getServerId())) {
                emptyLayout.setNoDataContent("TA还没有关注的人哦~");
            } else {
                emptyLayout.setNoDataContent("小主人不要害羞，快去关注别人吧~");
            }
        }
    }

    @Override
    public void loadData(boolean refreshing) {

        if (isFans){
            // Both branches handle responses the same way; only the service call differs.
            mRxManager.add(mineService.getFans(targetUserId, pageIndex)
                    .subscribe(new ResponseSubscriber<List<DisplayUserVO>>() {

                        @Override
                        protected void responseOnNext(List<DisplayUserVO> result) {
                            dismissProgressDialog();
                            ensureList(result, false);
                        }

                        @Override
                        protected void responseOnError(int type, String errorMsg) {
                            dismissProgressDialog();
                            // On failure the list is given null and hasLoadedAllItems is cleared,
                            // so a failed page is not recorded as the end of the list.
                            ensureList(null, false);
                            hasLoadedAllItems = false;
                        }

                    }));
        }else {
            mRxManager.add(mineService.getFollowedUsers(targetUserId,pageIndex)
                    .subscribe(new ResponseSubscriber<List<DisplayUserVO>>() {

                        @Override
                        protected void responseOnNext(List<DisplayUserVO> result) {
                            dismissProgressDialog();
                            ensureList(result, false);
                        }

                        @Override
                        protected void responseOnError(int type, String errorMsg) {
                            dismissProgressDialog();
                            ensureList(null, false);
                            hasLoadedAllItems = false;
                        }

                    }));
        }

    }

    @Override
    public String getCacheKey() {
        // Mode and user are both in the key, so each list caches apart. For example, fans of user
        // "42" gives "FansAndFollowFragmentv_4_3_true_42", and a null id ends in "_null".
        return FansAndFollowFragment.class.getSimpleName() + "v_4_3_" + isFans+"_"+targetUserId;
    }

    @Override
    public List<DisplayUserVO> parseData(String result) {

        // fastjson parses the cached text as a JSON array of DisplayUserVO.
        return JSON.parseArray(result,DisplayUserVO.class);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        // Each holder is told whether the list belongs to the viewer, through isCurrentUser.
        return new FansAndFollowViewHolder(view,isCurrentUser());
    }

    private boolean isCurrentUser(){
        // Unlike init, this check treats an empty targetUserId as not the current user.
        if (!StringUtils.isEmpty(targetUserId) && targetUserId.equals(applicationEx.getServerId())){
            return true;
        }
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_fans_and_follow;
    }

    @Override
    public void onDestroy() {
        // Clears the held requests before the base class's teardown runs.
        mRxManager.clear();
        super.onDestroy();
    }
}
