/*
 * Lists the users who praised one feed, page by page with pull to refresh. launchActivity puts the
 * feed id, and optionally a list, into the extras. init reads the feed id and configures
 * ListPageHelper with a placeholder model and a first page of 1 before refreshing. loadData
 * fetches 20 users per page for that feed. list2Models keeps those with a non-empty user id and
 * wraps them in FeedPariseUserModel_, and the helper receives the result.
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
import com.callelia.fitness.business.community.models.FeedPariseUserModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 
 * <p>点赞的用户列表</p>
 */
public class FeedPariseUserActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

	@Inject
	CommunityService communityService;

	@BindView(R.id.recycler_view)
    RecyclerView recyclerView;
	@BindView(R.id.pull_refresh_layout)
	SwipeRefreshLayout pullRefreshLayout;

	private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
	private ListPageHelper listPageHelper;

	/**
	 * Null when launched without extras or without the "feedid" key; it is still passed unchanged
	 * to getFeedPraiseUser.
	 */
	private String feedId;

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("赞");
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getActivityComponent().inject(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			List<PraiseUserVO> data = (List<PraiseUserVO>) bundle.getSerializable("data");
			feedId = bundle.getString("feedid");
		}
		initRecyclerView();
	}

	private void initRecyclerView(){
		listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
		// Set before onRefresh, so it is in place for the first load.
		listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
		// Paging here starts at 1, whereas EditorRecommendHistoryActivity keeps the helper's
		// default.
		listPageHelper.setFirstPage(1);
		listPageHelper.onRefresh();
	}


	@Override
	public void loadData(boolean isRefresh) {
		// Page size is fixed at 20 per request.
		mRxManager.add(communityService.getFeedPraiseUser(feedId, listPageHelper.getPageIndex(), 20)
				.subscribe(new ResponseSubscriber<List<PraiseUserVO>>() {
					@Override
					protected void responseOnError(int code, String message) {
						ToastUtil.show(message);
						listPageHelper.setSwipeRefreshLoadedState();
					}

					@Override
					protected void responseOnNext(List<PraiseUserVO> data) {
						listPageHelper.setSwipeRefreshLoadedState();
						// A null response reaches ensureList as null, because list2Models returns
						// null rather than an empty list.
						listPageHelper.ensureList(list2Models(data));
					}
				}));
	}

	/**
	 * Returns null for null input, otherwise one model per entry whose user id is non-empty. For
	 * example, 3 users with one blank id give 2 models.
	 */
	private List<EpoxyModel<?>> list2Models(List<PraiseUserVO> list){
		List<EpoxyModel<?>> models = null;
		if(list!=null){
			models = new ArrayList<>();
			for(PraiseUserVO vo : list){
				if(!StringUtils.isEmpty(vo.getUserid()))
					models.add(new FeedPariseUserModel_().item(vo));
			}
		}
		return models;
	}

	@Override
    public int getLayoutId() {
        return R.layout.activity_feed_parise_user;
    }

	/**
	 * The list is cast to Serializable for the extra, so the List passed in must be a serializable
	 * implementation such as ArrayList, or the cast throws.
	 */
	public static void launchActivity(Context context, List<PraiseUserVO> data, String feedId){
		Bundle bundle = new Bundle();
		bundle.putString("feedid", feedId);
		bundle.putSerializable("data", (Serializable) data);
        Utils.jumpUI(context, FeedPariseUserActivity.class, bundle);
    }

    public static void launchActivity(Context context, String feedId){
		Bundle bundle = new Bundle();
		bundle.putString("feedid", feedId);
        Utils.jumpUI(context, FeedPariseUserActivity.class, bundle);
    }
}
