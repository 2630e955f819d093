/*
 * Shows a paged list of comments for one partner hero id, fetched through MineService and drawn
 * with PartnerHeroesCommentHolder rows. loadData asks for the current pageIndex, and both
 * callbacks close the progress dialog and hand the result to ensureList. On error it first marks
 * the swipe refresh as loaded and passes null. Requests are collected in an RxManager that is
 * cleared in onDestroy, and addComment lets a caller put a new comment at the top.
 */
package com.callelia.fitness.business.partner.fragment;

import android.view.View;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerHeroesCommentHolder;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class PartnerCommentFragment extends BaseListFragment<PartnerCommentVO> {

    /**
     * Set only through newInstance; it stays an empty string if the fragment is created another
     * way.
     */
    private String mPartnerHeroId = "";
    private RxManager mRxManager = new RxManager();

    private MineService mineService = new MineService();

    public static PartnerCommentFragment newInstance(String partnerHeroId) {
        PartnerCommentFragment fragment = new PartnerCommentFragment();
        fragment.mPartnerHeroId = partnerHeroId;
        return fragment;
    }

    @Override
    public void loadData(boolean isRefresh) {

        mRxManager.add(mineService.getHeroComments(pageIndex, mPartnerHeroId).subscribe(new ResponseSubscriber<List<PartnerCommentVO>>() {
            @Override
            protected void responseOnNext(List<PartnerCommentVO> partnerCommentList) {

                dismissProgressDialog();
                ensureList(partnerCommentList, false);
            }

            @Override
            protected void responseOnError(int code, String message) {

                setSwipeRefreshLoadedState();
                dismissProgressDialog();
                ensureList(null, false);
            }
        }));
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public List<PartnerCommentVO> parseData(String data) {
        return PartnerCommentVO.parseArray(data);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {

        return new PartnerHeroesCommentHolder(view);
    }

    public void addComment(PartnerCommentVO partnerComment) {

        // A null comment is ignored. Both branches of the size check leave the new comment at
        // index 0, so the adapter is told of an insert at position 0 before the list scrolls
        // there.
        if (partnerComment == null) {
            return;
        }

        if (data.size() > 0) {
            data.add(0, partnerComment);
        } else {
            data.add(partnerComment);
        }
        mAdapter.notifyItemInserted(0);

        MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_comment;
    }
}
