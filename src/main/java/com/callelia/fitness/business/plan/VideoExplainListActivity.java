/*
 * Shows a plan's per-day action explanations as a vertical list of expandable day sections. init
 * reads the plan id, name, current day and stage code that launchActivity packed into the intent,
 * then sets up the RecyclerView, which starts one fetch through ThinService. bindData turns the
 * response into Epoxy models and appends them to one shared adapter. Each day adds a header (root)
 * model, then a detail (child) model and, when the day has items, a horizontal list of item
 * models; only the current unlocked day starts expanded. Tapping a header calls back into
 * notifyModelsChanged, which toggles the models that follow it.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.plan.models.VideoExplainChildModel;
import com.callelia.fitness.business.plan.models.VideoExplainChildModel_;
import com.callelia.fitness.business.plan.models.VideoExplainItemModel_;
import com.callelia.fitness.business.plan.models.VideoExplainRootModel;
import com.callelia.fitness.business.plan.models.VideoExplainRootModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoExplainListActivity extends BaseActivity implements AdapterNotifyListener, View.OnClickListener {

	/**
	 * Extra keys shared by launchActivity, which writes them, and init, which reads them; both
	 * sides must use the same key for each value.
	 */
	static final String BUNDLEKEY_CURRENTDAY = "currentday";
	static final String BUNDLEKEY_PLANID = "planId";
	static final String BUNDLEKEY_PLANNAME = "planName";
	static final String BUNDLEKEY_STAGECODE = "stageCode";

	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.title_left)
	TextView titleLeft;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@Inject
	ThinService thinService;

	/**
	 * Single adapter for the whole screen: bindData appends to it, and notifyModelsChanged finds
	 * models by their position in it.
	 */
	private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

	int currentDay;
	String planId;

	String planName;

	int stageCode;

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		// Injection must run before loadData, since the fetch uses the injected thinService.
		getActivityComponent().inject(this);

		Bundle bundle = getIntent().getExtras();
		currentDay = bundle.getInt(BUNDLEKEY_CURRENTDAY);
		planId = bundle.getString(BUNDLEKEY_PLANID);
		planName = bundle.getString(BUNDLEKEY_PLANNAME);
		stageCode = bundle.getInt(BUNDLEKEY_STAGECODE);
		
		titleText.setText(planName);
		titleLeft.setOnClickListener(this);

		// This also starts the network load, so it has to stay after the extras are read: the
		// request uses planId and stageCode.
		initRecyclerView();
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		loadData();
	}

	private void loadData() {
		// The dialog is dismissed on both success and error, so it does not stay up once the
		// request ends.
		showProgressDialog();
		mRxManager.add(thinService.getActionExplain(planId, applicationEx.getServerId(), stageCode)
				.subscribe(new ResponseSubscriber<List<SportExplainDto>>() {
					@Override
					protected void responseOnNext(List<SportExplainDto> data) {
						dismissProgressDialog();
						bindData(data);
					}

					@Override
					protected void responseOnError(int errorCode, String errorMsg) {
						dismissProgressDialog();
					}
				}));
	}

	private void bindData(List<SportExplainDto> data) {
		// A null or empty response adds no models, which leaves the list blank.
		if (Utils.isListEmpty(data)) return;

		SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(4, 15, 0, 10, 15);
		int size = data.size();
		List<EpoxyModel<?>> models = new ArrayList<>();
		// currentDay is 1-based and the response list is 0-based. For example, currentDay 3
		// expands index 2, and a value of 0 or below clamps to the first day.
		int day = currentDay - 1;
		if (day < 0) {
			day = 0;
		}
		for (int i = 0; i < size; i++) {
			SportExplainDto dto = data.get(i);
			// A locked day is not expanded even when it is the current one, and the result is
			// written back into the DTO.
			boolean isCurrentDay = (day == i && !VideoExplainRootModel.isLocked(dto.getStatus()));
			dto.setExplain(isCurrentDay);
			VideoExplainRootModel_ item = new VideoExplainRootModel_()
					.item(dto)
					.adapterNotifyListener(this);
			VideoExplainChildModel subItem = new VideoExplainChildModel_()
					.item(dto)
					.user(applicationEx.getCurrentUser());
			if (!isCurrentDay) {
				subItem.hide();
			}
			List<EpoxyModel<?>> datas = new ArrayList<>();
			List<SportExplainItemDto> items = dto.getItems();
			// A null item list counts as empty, so the inner loop is skipped.
			int itemSize = Utils.isListEmpty(items)? 0 : items.size();
			for (int j = 0; j < itemSize; j ++) {
				SportExplainItemDto itemDto = items.get(j);
				datas.add(new VideoExplainItemModel_()
						.item(itemDto)
						.clickListener(v -> {
							AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be662");
							VideoExplainDetailActivity.launchActivity(v.getContext(), itemDto);
                        })
				);
			}

			// Order matters: notifyModelsChanged expects the child model right after its root, and
			// the horizontal list right after the child.
			models.add(item);
			models.add(subItem);
			// A day without items gets no horizontal list, so it has two models instead of three.
			if (itemSize > 0) {
				HorizontalRecyclerViewModel_ model = new HorizontalRecyclerViewModel_()
						.color(getResources().getColor(com.alveren.stcore.R.color.window_background));
				model.spaceItemDecoration(spaceItemDecoration);
				model.data(datas);
				if (!isCurrentDay) {
					model.hide();
				}
				models.add(model);
			}

		}

		adapter.addModels(models);
	}

	public static void launchActivity(Context context, String planId, String planName, int currentDay, int stageCode) {
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLEKEY_CURRENTDAY, currentDay);
		bundle.putString(BUNDLEKEY_PLANID, planId);
		bundle.putString(BUNDLEKEY_PLANNAME, planName);
		bundle.putInt(BUNDLEKEY_STAGECODE, stageCode);
		Utils.jumpUI(context, VideoExplainListActivity.class, bundle);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_explain_list;
	}

	/**
	 * Called by a root model when its header is tapped. Example: a root at position 3 finds its
	 * child at 4 and its list at 5. If that day has no items, position 5 holds the next day's
	 * root, and the type check leaves it alone.
	 */
	@Override
	public void notifyModelsChanged(int position, EpoxyModel<?> model) {
		if (model instanceof VideoExplainRootModel) {
			int index = adapter.getModelPosition(model) + 1;

			EpoxyModel<?> subItemModel = adapter.getModel(index++);
			if (subItemModel != null && subItemModel instanceof VideoExplainChildModel) {
				subItemModel.show(!subItemModel.isShown());
			}
			EpoxyModel<?> childModel = adapter.getModel(index);
			if (childModel != null && childModel instanceof HorizontalRecyclerViewModel) {
				childModel.show(!childModel.isShown());
			}

			adapter.notifyModelsChanged();
			// After the toggle, index points at the slot after the child. When that slot is at or
			// past the last visible row, the list scrolls so the expanded content comes into view.
			int lastPosition = MugenLoadUtil.findLastVisibleItemPosition(recyclerView);
			if (index >= lastPosition) {
				MugenLoadUtil.smoothScrollToPosition(recyclerView, index);
			}

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_left) {
			finish();
		}
	}
}
