/*
 * Shows a paged, pull-to-refresh list of recommended notes for one of three categories, chosen by
 * the launch extra "type". launchActivity packs the type into a Bundle. init injects the service,
 * reads the type, sets the title and hands the list view, adapter and this activity (as load
 * listener) to ListPageHelper before starting a refresh. loadData asks CommunityService for the
 * helper's current page of that type and wraps each RecommendNoteVO in a RecommendFeedModel_ for
 * the helper.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.models.RecommendFeedModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditorRecommendHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {
	@Inject
	CommunityService communityService;

	@BindView(R.id.recycler_view)
    RecyclerView recyclerView;
	@BindView(R.id.pull_refresh_layout)
	SwipeRefreshLayout pullRefreshLayout;

	private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
	private ListPageHelper listPageHelper;

	/**
	 * Values for the "type" extra; each one picks both the title and the category sent to
	 * getRecommendByType.
	 */
	public static final int TYPE_RECOMMED = 0;
	public static final int TYPE_TIMELINE = 1;
	public static final int TYPE_SPEEDTHIN = 2;
	/**
	 * Stays 0 (TYPE_RECOMMED) when no extras arrive, and Bundle.getInt also yields 0 for a missing
	 * key.
	 */
	private int type;

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("更多推荐");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_editor_recommed_history;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Injection must come before initRecyclerView, because loadData dereferences
		// communityService.
		getActivityComponent().inject(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt("type");
			// A value outside 0 to 2 keeps the title set in setTitleBar, but it is still sent
			// unchanged as the request type.
			if (type == TYPE_RECOMMED) {
				mTitleBar.setTitleMainText("更多推荐");
			} else if (TYPE_TIMELINE== type) {
				mTitleBar.setTitleMainText("悦瘦时光机");
			} else if (TYPE_SPEEDTHIN== type) {
				mTitleBar.setTitleMainText("更多案例");
			}
		}
		// Runs after type is read, so any load started by the first refresh already sees the
		// requested category.
		initRecyclerView();
    }

	private void initRecyclerView(){
		listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
		// listPageHelper must be assigned before any load, since loadData reads its page index.
		listPageHelper.onRefresh();
	}

	@Override
	public void loadData(boolean isRefresh) {
		// Paging state lives in the helper, not here; the subscription is registered with
		// mRxManager.
		mRxManager.add(communityService.getRecommendByType(listPageHelper.getPageIndex(), type)
				.subscribe(new ResponseSubscriber<List<RecommendNoteVO>>() {
					@Override
					protected void responseOnError(int code, String message) {
						// The refresh indicator is reset first on both the error and the success
						// path.
						listPageHelper.setSwipeRefreshLoadedState();
						ToastUtil.show(message);
					}

					@Override
					protected void responseOnNext(List<RecommendNoteVO> data) {
						listPageHelper.setSwipeRefreshLoadedState();
						// An empty batch returns before ensureList, leaving the shown list as it
						// was.
						if(Utils.isListEmpty(data)){
							return;
						}
						List<EpoxyModel<?>> models = new ArrayList<>();
						for(RecommendNoteVO vo : data){
							models.add(new RecommendFeedModel_().item(vo));
						}
						listPageHelper.ensureList(models);
					}
				}));
	}

	public static void launchActivity(Context context, int type){
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
        Utils.jumpUI(context, EditorRecommendHistoryActivity.class, bundle);
    }

}
