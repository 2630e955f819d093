/*
 * Lists the scale records of one day passed in through the launch bundle, and lets the user delete
 * a record with a long press and a confirm dialog. launchActivity puts the date and the records
 * into the extras, and init reads them and sets up a ListPageHelper. Each load rebuilds one Epoxy
 * model per record from the in-memory list without any request. A record without a batch id is
 * deleted only from the local repository; one with a batch id is first deleted on the server and
 * removed locally only on success. Both paths remove the model and the list entry and post RxBus
 * refresh events.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthScaleDayRecordModel_;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.util.LocalConfig.AppsLocalConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ScaleDayRecordActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    /**
     * Single adapter shared by the list helper and the delete handlers, which remove models from
     * it directly.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    /**
     * Created in init only when extras are present. It serves both as the doOnSubscribe action and
     * as the dialog handle for CustomSubscriber in the remote delete.
     */
    DialogAction dialogAction;
    /**
     * The day as text, shown as the title and parsed with ApplicationEx.default1DF when a local
     * delete posts its refresh event.
     */
    String date;

    UserService userService;
    /**
     * The day's records, and the source for every model rebuild, so a deleted record is removed
     * from it as well as from the adapter.
     */
    ArrayList<ScaleRecord> scaleRecords;

    @Inject
    VipServeService vipServeService;

    /**
     * The records list goes into the bundle as Serializable, so every ScaleRecord in it must be
     * serializable for the launch to work.
     */
    public static void launchActivity(String date, ArrayList<ScaleRecord> scaleRecords) {
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putSerializable("scaleRecords", scaleRecords);
        ActivityUtils.startActivity(bundle, ScaleDayRecordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_refresh_recycler;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

    }

    /**
     * Everything after the null check depends on the extras; launched without them, the title
     * stays unset and the list helper is never created.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle intent = getIntent().getExtras();
        if (null != intent) {
            dialogAction = new DialogAction(this);
            userService = new RetrofitManager().create(UserService.class);
            date = intent.getString("date");
            mTitleBar.setTitleMainText(date);
            // Unchecked cast back to the list type that launchActivity put in.
            scaleRecords = (ArrayList<ScaleRecord>) intent.getSerializable("scaleRecords");
            initRecyclerView();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Paging is off because the whole day is already in memory.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load at once; loadData below is the callback this helper was given.
        mListPageHelper.onRefresh();
    }

    /**
     * Ignores the refresh flag and hands the helper a fresh model list built from scaleRecords.
     */
    @Override
    public void loadData(boolean refresh) {
        mListPageHelper.ensureList(buildModels());
    }

    private List<EpoxyModel<?>> buildModels() {

        List<EpoxyModel<?>> models = new ArrayList<>();
        for (final ScaleRecord scaleRecord : scaleRecords) {
            final HealthScaleDayRecordModel_ healthScaleDayRecordModel_ = new HealthScaleDayRecordModel_();
            // The long press opens the confirm dialog and returns true, so the press is consumed.
            healthScaleDayRecordModel_.context(ScaleDayRecordActivity.this).scaleRecord(scaleRecord).onDeleteClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final CommonTipsDialog deleteDialog = AlertDialogUtil.getCommonTipsDialog(ScaleDayRecordActivity.this, "提示", "记录删除后无法恢复。", "删除", "取消");

                    deleteDialog.setOnNegativeListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.setOnPositiveListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A null batch id means the record has no server batch, so it is
                            // deleted locally right away; otherwise the server delete runs first.
                            if (scaleRecord.getBatchId() == null) {
                                ScaleRecordRepository.deleteScaleRecord(ScaleDayRecordActivity.this, scaleRecord);
                                adapter.removeModel(healthScaleDayRecordModel_);
                                scaleRecords.remove(scaleRecord);
                                Calendar calendar = Calendar.getInstance();
                                // The day of month of the date is posted, so a date that parses to
                                // the 15th posts 15.
                                calendar.setTime(DateUtils.convertString2Date(date, ApplicationEx.default1DF));
                                int dataDate = calendar.get(Calendar.DATE);
                                RxBus.getDefault().post(dataDate, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                            } else {
                                DelbatchDatapoints(scaleRecord, healthScaleDayRecordModel_);
                            }
                            // The dialog closes at once in both branches, before the remote delete
                            // has finished.
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.show();
                    return true;
                }
            });
            models.add(healthScaleDayRecordModel_);
        }
        return models;
    }

    /**
     * Reads the stored member token and sends it with the batch id to DelDataPointsUrl; on success
     * it repeats the local delete steps.
     */
    private void DelbatchDatapoints(ScaleRecord scaleRecord, final HealthScaleDayRecordModel_ healthScaleDayRecordModel_) {
        String batchIds = scaleRecord.getBatchId();

        String mToken = (String) AppsLocalConfig.readConfig(this, "member", "TOKEN", null, 5);

        Map<String, String> params = new HashMap();
        params.put("token", mToken);

        // dialogAction runs when the subscription starts and is also given to CustomSubscriber,
        // whose handling is reused for errors through super.onError.
        new RetrofitManager().create(UserService.class).DelDataPointsUrl(batchIds, params).doOnSubscribe(dialogAction).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(dialogAction, this) {

            @Override
            public void onNext(Object o) {
                // Any exception in the local cleanup is caught and printed, so a partial cleanup
                // leaves the screen open with no message.
                try {
                    ScaleRecordRepository.deleteScaleRecord(ScaleDayRecordActivity.this, scaleRecord);

                    adapter.removeModel(healthScaleDayRecordModel_);
                    scaleRecords.remove(scaleRecord);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.convertString2Date(date, ApplicationEx.default1DF));
                    int dataDate = calendar.get(Calendar.DATE);
                    // Posts two refresh events: the whole-data one with true and the day one with
                    // 0.
                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                    RxBus.getDefault().post(0, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
