/*
 * Shows a paged list of partner invitations through the shared list base class. loadData requests
 * the current page from MineService with parameters from getParams and hands the result to
 * ensureList. Rows are drawn with the adapter_find_partner layout by PartnerFindHolder, and pages
 * start at zero. The subscription is kept in an RxManager that is cleared when the fragment is
 * destroyed.
 */
package com.callelia.fitness.business.partner.fragment;

import android.view.View;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerFindHolder;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFindFragment extends BaseListFragment<InvitationVO> {

    private MineService mineService = new MineService();
    private RxManager mRxManager = new RxManager();

    private JSONObject params;

    public static PartnerFindFragment newInstance() {
        return new PartnerFindFragment();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        try {
            mRxManager.add(mineService.findInvitations(getParams()).subscribe(new ResponseSubscriber<List<InvitationVO>>() {
                @Override
                protected void responseOnNext(List<InvitationVO> response) {
                    dismissProgressDialog();
                    ensureList(response, false);
                }

                @Override
                protected void responseOnError(int errCode, String msg) {
                    setSwipeRefreshLoadedState();
                    dismissProgressDialog();
                    // The error path resets the swipe-refresh state and still calls ensureList,
                    // with null in place of a list.
                    ensureList(null, false);
                }
            }));
        } catch (JSONException e) {
            // A JSON error while building parameters only prints the trace, so no request is made
            // and nothing in this method resets the loading state.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public List<InvitationVO> parseData(String rawResult) {
        return InvitationVO.parseArray(rawResult);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new PartnerFindHolder(itemView);
    }

    /**
     * Lazily creates the parameter object and writes the current pageIndex into its page key on
     * every call, overwriting the previous value. An object given through setParams keeps its
     * other keys and is changed in place.
     */
    public JSONObject getParams() throws JSONException {
        if (this.params == null) {
            this.params = new JSONObject();
        }
        this.params.put("page", this.pageIndex);
        return this.params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_find_partner;
    }
}
