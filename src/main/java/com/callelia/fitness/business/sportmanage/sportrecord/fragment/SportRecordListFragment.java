/*
 * Shows one day's sport records as a list under a header carrying their calorie total, plus a
 * footer link and a teacher entry. init registers with RxBus, injects the service, builds the list
 * around the header model, then loads; onDestroyView unregisters. loadData fetches the day, keeps
 * the footer label and URL, and hands the records to updateListData, which builds one item model
 * per record, sums their kcal into totalKcal and writes it onto the shared header. A successful
 * delete subtracts that row's kcal and removes only its model, while a Boolean true posted on the
 * refresh tag reloads everything.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordQuestionActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordListHeaderModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordListItemModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.models.SportRecordTeacherAddModel_;
import com.callelia.fitness.business.sportmanage.traditionsport.TraditionSportActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.BottomTextModel;
import com.callelia.fitness.qingplus.common.models.BottomTextModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class SportRecordListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    public static final String FRAGMENT_TAG = "SportRecordListFragment";

    /**
     * Tag that refreshSportReocrd listens on; posting Boolean true with it reloads the list.
     */
    public static final String RXBUG_TAG_SPORT_REFRESH_RECORD = "RXBUG_TAG_SPORT_REFRESH_RECORD";

    /**
     * Filled by getActivityComponent().inject(this) in init, so it is null until then and loadData
     * must not run earlier.
     */
    @Inject
    SportManageService sportManageService;

    /**
     * Created in initRecyclerView; loadData relies on it holding the header model before any
     * response arrives.
     */
    public ListPageHelper listPageHelper;

    /**
     * These three views are assigned by SportRecordListFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.common_bottom_text)
    TextView common_bottom_text;


    /**
     * Kept as one instance so updateListData and deleteRecord can change its calorie figure and
     * notify the adapter about this same model.
     */
    private SportRecordListHeaderModel_ sportRecordListHeaderModel;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Running total shown in the header; rebuilt from zero on each updateListData and lowered on
     * each successful delete.
     */
    private int totalKcal = 0;

    /**
     * Label and link from the latest successful response, read when the fixed footer text or the
     * in-list footer model is clicked.
     */
    private String bottomText, bottomUrl;

    DietRecordMainActivity dietRecordMainActivity;

    public static SportRecordListFragment newInstance() {
        return new SportRecordListFragment();
    }

    /**
     * Stores the passed activity on the new instance; the no-argument factory leaves it null.
     */
    public static SportRecordListFragment newInstance(DietRecordMainActivity dietRecordMainActivity) {
        SportRecordListFragment fragment = new SportRecordListFragment();
        fragment.dietRecordMainActivity = dietRecordMainActivity;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_list;
    }

    /**
     * Order matters: injection must come before loadData, which calls sportManageService, and
     * initRecyclerView before it too, so listPageHelper and the header model exist when the
     * response lands.
     */
    @Override
    public void init() {
        super.init();
        // Paired with the unregister in onDestroyView; without it refreshSportReocrd never
        // receives events.
        RxBus.getDefault().register(this);

        getActivityComponent().inject(this);
        initRecyclerView();
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // The day's records come from one call that sends no page index, so there is no next page
        // to ask for.
        listPageHelper.setIsLoadMoreEnabled(false);
        // The header goes in first, showing a total of 0 until data arrives.
        listPageHelper.addModel(buildHeaderModel());
    }

    /**
     * Builds the header with two actions: add logs an analytics event and opens
     * TraditionSportActivity, the question action opens SportRecordQuestionActivity. The instance
     * is kept in sportRecordListHeaderModel so later totals update it in place.
     */
    private EpoxyModel<?> buildHeaderModel() {
        sportRecordListHeaderModel = new SportRecordListHeaderModel_();
        sportRecordListHeaderModel.id("sportRecordListHeader").context(getActivity()).cal(0)
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppAnalytics.sharedInstance().recordEvent("5acaebc0137d2a248089cf7a");
                        TraditionSportActivity.launchActivity(getActivity());
                    }
                }).onQuestionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SportRecordQuestionActivity.launchActivity(getActivity());
                    }
                });
        return sportRecordListHeaderModel;
    }

    /**
     * clear only removes the RecyclerView's child views; the models themselves are replaced later
     * by ensureList in updateListData.
     */
    @Override
    public void loadData(boolean clear) {
        if (clear) {
            recyclerView.removeAllViews();
        }

        // Dismissed in both the success and the error callback.
        showProgressDialog();

        mRxManager.add(sportManageService.getDayTraditionSport()
                .subscribe(new ResponseSubscriber<SportRecordIndexDto>() {
                    @Override
                    public void responseOnNext(SportRecordIndexDto response) {

                        dismissProgressDialog();

                        // A null response leaves the list and footer as they were, with only the
                        // dialog dismissed.
                        if (response != null) {
                            bottomText = response.getUrlName();
                            bottomUrl = response.getUrl();
                            common_bottom_text.setText(bottomText);
                            // The handler reads the bottomUrl field at click time, so it follows
                            // the latest response; with an empty URL a click does nothing.
                            common_bottom_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtils.isEmpty(bottomUrl)) {
                                        AppAnalytics.sharedInstance().recordEvent("5acaebc2137d2a248089cf7d");
                                        WebViewActivity.launchActivity(getActivity(), bottomUrl);
                                    }
                                }
                            });

                            // A missing record list is handled as an empty one, which still shows
                            // the list with a total of 0 instead of the error layout.
                            if (response.getOtherSport() != null) {
                                updateListData(false, response.getOtherSport());
                            } else {
                                updateListData(false, new ArrayList<SportRecordItemDto>());
                            }

                            //家庭老师指导模块
                            listPageHelper.addModel(new SportRecordTeacherAddModel_()
                                    .onClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            QJAnalyticsUtils.recordEvent(getActivity(), "1022");
                                            QJShareUtils.getQRCode(getActivity());
                                            TeacherWechatDialog.create()
                                                    .show(getChildFragmentManager(), "TeacherWechatDialog");
                                        }
                                    }));
                        }

                    }

                    // Passes isEmpty true with null data; the empty branch returns before data is
                    // read, so the null is never iterated.
                    @Override
                    public void responseOnError(int status, String reason) {
                        dismissProgressDialog();
                        ToastUtils.showLong(R.string.toast_network_fail);
                        updateListData(true, null);
                    }
                }));
    }


    /**
     * With isEmpty true it shows the error layout and returns early; otherwise it hides that
     * layout, rebuilds one item model per record, refreshes the header total and hands header plus
     * items to ensureList. data must be non-null when isEmpty is false.
     */
    public void updateListData(boolean isEmpty, List<SportRecordItemDto> data) {

        if (isEmpty) {
            // The views may already be unbound; with no empty layout there is nothing to show, so
            // it returns.
            if (mEmptyLayout == null) return;
            if (recyclerView != null && recyclerView.getAdapter().getItemCount() > 0)
                recyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        mEmptyLayout.setVisibility(View.GONE);
        if (recyclerView.getVisibility() == View.GONE)
            recyclerView.setVisibility(View.VISIBLE);


        List<EpoxyModel<?>> models = new ArrayList<>();
        // the list holds all of the day's records, so the total is recounted
        totalKcal = 0;
        for (final SportRecordItemDto dto : data) {
            final SportRecordListItemModel_ listItemModel = new SportRecordListItemModel_();
            // A random id gives every rebuilt row a new id; dto and the model are captured so the
            // delete click removes exactly this row.
            listItemModel.id(UUID.randomUUID().toString()).context(getActivity()).item(dto)
                    .onDeleteClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteRecord(dto, listItemModel);
                        }
                    });
            models.add(listItemModel);
            // Each record's kcal is cast to int before adding, so fractions drop per record: 10.7
            // and 20.6 sum to 30, not 31.
            totalKcal += (int) dto.getKcal();
        }

        sportRecordListHeaderModel.cal(totalKcal);
        // Notifying just the header model makes it redraw with the new total.
        adapter.notifyModelChanged(sportRecordListHeaderModel);
        // Over 7 records the footer moves into the list as its last model and the fixed bottom
        // text hides; e.g. 8 records give 8 items plus that footer, while 7 or fewer keep the
        // fixed text visible.
        if (data.size() > 7) {
            models.add(generateFiveDayDietModel());
            common_bottom_text.setVisibility(View.GONE);
        } else {
            common_bottom_text.setVisibility(View.VISIBLE);
        }

        listPageHelper.ensureList(sportRecordListHeaderModel, models);
    }

    /**
     * Sends the delete and, only on success, lowers the total and removes this row; on failure the
     * row stays and a toast shows. With rows of 10 and 20 kcal, deleting the first leaves the
     * header at 20.
     */
    private void deleteRecord(SportRecordItemDto recordItemDto, final SportRecordListItemModel_ listItemModel) {

        mRxManager.add(sportManageService.deleteSportRecord(recordItemDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    public void responseOnNext(JsonObject response) {

                        // Uses the same int cast as updateListData, so the amount removed matches
                        // what was added.
                        int kcal = (int) listItemModel.item().getKcal();
                        totalKcal -= kcal;
                        sportRecordListHeaderModel.cal(totalKcal);
                        adapter.notifyModelChanged(sportRecordListHeaderModel);
                        adapter.removeModel(listItemModel);

                    }

                    @Override
                    public void responseOnError(int status, String reason) {
                        ToastUtils.showLong(R.string.toast_network_fail);
                    }
                }));
    }

    /**
     * Builds the in-list footer used when there are more than 7 records; its text is bottomText as
     * it was at build time, while the click reads bottomUrl when clicked.
     */
    private BottomTextModel generateFiveDayDietModel() {
        BottomTextModel_ model = new BottomTextModel_();
        model.id(UUID.randomUUID().toString()).text(bottomText)
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(bottomUrl)) {
                            AppAnalytics.sharedInstance().recordEvent("5acaebc2137d2a248089cf7d");
                            WebViewActivity.launchActivity(getActivity(), bottomUrl);
                        }
                    }
                });
        return model;
    }

    /**
     * Only true reloads, and with clear set; false is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_SPORT_REFRESH_RECORD)
    public void refreshSportReocrd(boolean flag, String tag) {
        if (flag) {
            loadData(true);
        }
    }

}
