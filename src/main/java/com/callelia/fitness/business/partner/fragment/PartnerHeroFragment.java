/*
 * Shows a paged, zero-based list of partner heroes. loadData fetches the page at pageIndex from
 * MineService and passes it to the base class's ensureList. Each row is drawn with the
 * adapter_partner_hero layout by PartnerHeroesHolder. The subscription lives in an RxManager that
 * is cleared in onDestroy before the base teardown.
 */
package com.callelia.fitness.business.partner.fragment;

import android.util.SparseArray;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerHeroesHolder;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

public class PartnerHeroFragment extends BaseListFragment<PartnerHeroVO> {

    /**
     * A single map is passed to every holder along with the data list, so all rows share the same
     * instance for the fragment's lifetime.
     */
    private SparseArray<Integer> mRandMap = new SparseArray<>();
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();

    public static PartnerHeroFragment newInstance() {
        return new PartnerHeroFragment();
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean isRefresh) {

        mRxManager.add(mineService.getHeroList(pageIndex).subscribe(new ResponseSubscriber<List<PartnerHeroVO>>() {

            @Override
            protected void responseOnNext(List<PartnerHeroVO> response) {
                dismissProgressDialog();
                ensureList(response, false);
            }

            @Override
            protected void responseOnError(int errCode, String msg) {
                // Errors reset the refresh indicator and then pass null to ensureList, the same
                // call the success branch makes with the response.
                setSwipeRefreshLoadedState();
                dismissProgressDialog();
                ensureList(null, false);
            }
        }));
    }

    @Override
    public List<PartnerHeroVO> parseData(String rawResult) {
        return PartnerHeroVO.parseArray(rawResult);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new PartnerHeroesHolder(itemView, data, mRandMap);
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_hero;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partmer_hero;
    }
}
