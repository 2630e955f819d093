/*
 * Shows the day's diet record as one list: one row per meal type, an optional recommendation link
 * and a trailing teacher-contact row. loadData fetches the record index from ThinService for the
 * current server user in a single call, because paging is turned off. On success the data goes to
 * updateListData and the teacher row is appended; on failure a toast is shown and the view
 * switches to the empty layout. updateListData switches between the recycler and the error layout,
 * builds the Epoxy models and hands them to the ListPageHelper.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecommendDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.models.BottomUrlTextModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.DietRecordListItemModel_;
import com.callelia.fitness.business.dietmanage.dietrecord.models.DietRecordTeacherAddModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DietRecordListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    public static final String FRAGMENT_TAG = "DietRecordListFragment";

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    public ListPageHelper listPageHelper;
    //主界面实例
    DietRecordMainActivity dietRecordMainActivity;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;

    public static DietRecordListFragment newInstance() {
        return new DietRecordListFragment();
    }

    public static DietRecordListFragment newInstance(DietRecordMainActivity dietRecordMainActivity) {
        DietRecordListFragment fragment = new DietRecordListFragment();
        fragment.dietRecordMainActivity = dietRecordMainActivity;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        initRecyclerView();
        // Load-more is off because one index call returns the whole record. The first load calls
        // loadData directly with false instead of going through a refresh.
        listPageHelper.setIsLoadMoreEnabled(false);
        loadData(false);
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_list;
    }

    /**
     * When isEmpty is true, dto is ignored and may be null. When it is false, dto must be non-null
     * and carry both the meal map and the suggested-intake map.
     */
    public void updateListData(boolean isEmpty, DietRecordIndexDto dto) {
        if (isEmpty) {
            // unbind nulls the bound views, so this guard stops the empty case from touching a
            // layout that is already released.
            if (mEmptyLayout == null) {
                return;
            }
            // The recycler is hidden only when it already shows rows; an empty recycler is left as
            // it is beside the error layout.
            if (recyclerView != null && recyclerView.getAdapter().getItemCount() > 0) {
                recyclerView.setVisibility(View.GONE);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyLayout.setVisibility(View.GONE);
        Map<String, String> suggestIntakeList = dto.getSuggestIntakeMap();
        Map<String, List<MealItemDto>> mealItemList = dto.getMealItemMap();
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        List<EpoxyModel<?>> models = new ArrayList<>();
        // Rows follow the iteration order of the meal map, so meals appear on screen in whatever
        // order that map keeps. Each row takes its suggested intake from the second map by the
        // same key, and a key missing there gives a null intake.
        Iterator iterator = mealItemList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            models.add(new DietRecordListItemModel_().type(entry.getKey().toString())
                    .suggestIntake(suggestIntakeList.get(entry.getKey()))
                    .mealItemList(mealItemList.get(entry.getKey())));
        }
        // The recommendation row is added only when the index carries one. Its click opens the web
        // page, recording an analytics event first, and only does so when the URL is non-empty.
        final DietRecommendDto dietRecommendDto = dto.getDietRecommendDto();
        if (dietRecommendDto != null) {
            BottomUrlTextModel_ model_ = new BottomUrlTextModel_();
            model_.text(dietRecommendDto.getName())
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtils.isEmpty(dietRecommendDto.getUrl())) {
                                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330e");
                                WebViewActivity.launchActivity(getActivity(), dietRecommendDto.getUrl());
                            }
                        }
                    });
            models.add(model_);
        }
        // Hands the meal and recommendation rows to the helper; the caller adds the teacher row
        // afterwards.
        listPageHelper.ensureList(models);
    }

    //内部加载数据
    @Override
    public void loadData(boolean isRefresh) {
        // On refresh the recycler's child views are removed before the new request starts.
        if (isRefresh) {
            recyclerView.removeAllViews();
        }
        showProgressDialog();
        // A new ThinService is created for each call rather than injected.
        ThinService service = new ThinService();
        mRxManager.add(service.getDietRecordIndex(
                applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<DietRecordIndexDto>() {
                    @Override
                    public void responseOnNext(DietRecordIndexDto data) {
                        dismissProgressDialog();
                        // A null body skips the list update, but the teacher row below is still
                        // appended.
                        if (data != null) {
                            //需要在更新list前判断空
                            updateListData(false, data);
                        }
                        // Runs after updateListData so the teacher-contact row comes after the
                        // meal rows. Its click records an event, fetches the QR code and shows the
                        // dialog in the child fragment manager.
                        listPageHelper.addModel(new DietRecordTeacherAddModel_()
                                .onClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QJAnalyticsUtils.recordEvent(getActivity(), "1023");
                                        QJShareUtils.getQRCode(getActivity());
                                        TeacherWechatDialog.create().show(getChildFragmentManager(), "TeacherWechatDialog");

                                    }
                                }));
                    }

                    @Override
                    public void responseOnError(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtils.showLong(R.string.toast_network_fail);
                        // Switches to the error layout. Passing null is allowed because
                        // updateListData ignores dto when isEmpty is true.
                        updateListData(true, null);
                    }
                })

        );
    }

}
