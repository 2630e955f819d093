/*
 * Paged list of one user's NoteVO posts. The user is taken from the arguments, or from
 * applicationEx.getServerId() when none is given. ListPageHelper drives loadData, which sends the
 * user id, feedType(), the last note id seen and the page index to MineService. The returned notes
 * become FeedItemModel_ rows handed to ensureList. Subclasses created through withTarget can
 * change the request through feedType and the rows through buildModel.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的“动态”标签：某人发的动态，按页加载，以上一页最后一条的 id 续页。
 */
public class PersonalFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    private static final String KEY_TARGET_USER_ID = "targetUserId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;

    public ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private MineService mineService = new MineService();
    /**
     * Cursor sent with every request: empty on a refresh, otherwise the id of the last note on the
     * latest non-empty page.
     */
    private String lastId = "";
    String targetUserId;

    public static PersonalFeedFragment newInstance(String targetUserId) {
        return withTarget(new PersonalFeedFragment(), targetUserId);
    }

    /**
     * Generic so a subclass can reuse the same argument key and get its own type back.
     */
    static <T extends PersonalFeedFragment> T withTarget(T fragment, String targetUserId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TARGET_USER_ID, targetUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 动态类型：0 全部 */
    protected int feedType() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_list;
    }

    @Override
    public void init() {
        super.init();
        targetUserId = getArguments() == null ? null : getArguments().getString(KEY_TARGET_USER_ID);
        if (targetUserId == null) {
            // With no target user, the list falls back to the id from applicationEx.getServerId().
            targetUserId = applicationEx.getServerId();
        }
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // Pages are counted from 1; loadData reads the index from the helper and sends it together
        // with lastId.
        listPageHelper.setFirstPage(1);
        listPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts from an empty cursor so the first page is requested again.
            lastId = "";
        }
        mRxManager.add(mineService.getPersonalFeeds(targetUserId, feedType(), lastId, listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<NoteVO>>() {
                    @Override
                    protected void responseOnNext(List<NoteVO> notes) {
                        // The response can arrive after the fragment is destroyed; the helper and
                        // views are then left alone.
                        if (isDestroy) {
                            return;
                        }
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        if (!Utils.isListEmpty(notes)) {
                            for (NoteVO note : notes) {
                                models.add(buildModel(note));
                            }
                            // An empty page keeps the previous cursor, so the next load asks from
                            // the same point.
                            lastId = notes.get(notes.size() - 1).getId();
                        }
                        listPageHelper.setSwipeRefreshLoadedState();
                        listPageHelper.ensureList(models);
                        // The empty view depends on every model in the adapter, not just this
                        // page, so an empty later page keeps the list visible.
                        mEmptyLayout.setVisibility(Utils.isListEmpty(adapter.getAlltModel()) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        if (isDestroy) {
                            return;
                        }
                        ToastUtil.show(message);
                        // On error the spinner stops and lastId is unchanged, so a retry repeats
                        // the same request.
                        listPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    protected EpoxyModel<?> buildModel(NoteVO note) {
        // Rows are built with modelFrom set to 0; subclasses override this method to build other
        // models.
        return new FeedItemModel_().item(note).modelFrom(0);
    }
}
