/*
 * init reads the mode from the Intent, wires ListPageHelper to the refresh layout and the list,
 * and starts a refresh; loadData fetches one page into records. buildModels turns records and
 * selected into Epoxy models, with a date heading before each new day. Every change (a response, a
 * tap or a reselect event) rebuilds the whole list through ensureList. In compare mode,
 * onRecordClick toggles records in selected and launches the comparison once two are chosen.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleHistoryDateModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleHistoryItemModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fat-scale measurements, newest first, under a heading per day. Normally a tap opens the
 * analysis of that measurement; in compare mode the user picks two, and the earlier one is compared
 * with the later one.
 */
public class FatScaleHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /** The latest measurements, in one page. */
    private static final int PAGE_SIZE = 100;

    private final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    private final MyDeviceService myDeviceService = new MyDeviceService();

    /**
     * Read once in init; false when the extra is absent.
     */
    private boolean isPK;
    private final List<FatScaleBodyDataDto> records = new ArrayList<>();
    /**
     * Holds the same instances as records. FatScaleBodyDataDto keeps Object's equals, so contains,
     * remove and indexOf match by reference.
     */
    private final List<FatScaleBodyDataDto> selected = new ArrayList<>();

    public static void launchActivity(Activity activity, boolean isPK) {
        Intent intent = new Intent(activity, FatScaleHistoryActivity.class);
        // The key must equal the one init reads.
        intent.putExtra("isPK", isPK);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("历史记录");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with unregister in onDestroy, so onReselect receives events only while
        // registered.
        RxBus.getDefault().register(this);
        isPK = getIntent().getBooleanExtra("isPK", false);

        TextView tipsTv = (TextView) findViewById(R.id.fatscale_history_tips_tv);
        // The tips line shows only in compare mode.
        tipsTv.setVisibility(isPK ? View.VISIBLE : View.GONE);

        mListPageHelper = new ListPageHelper((SwipeRefreshLayout) findViewById(R.id.fatscale_history_refreshLayout),
                (RecyclerView) findViewById(R.id.fatscale_history_recycler), adapter, this);
        // All records come in one page, and every change rebuilds the whole list.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂未产生测量数据").image(R.mipmap.common_img_blank08));
        mListPageHelper.onRefresh();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The comparison screen asks to choose again: the choice is cleared.
     */
    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_ONRESELECTFATSCALEPK")
    public void onReselect(Boolean reselect) {
        // Any event on this tag clears the choice and redraws without checkmarks, whatever Boolean
        // it carries.
        selected.clear();
        mListPageHelper.ensureList(buildModels());
    }

    @Override
    public void loadData(boolean clear) {
        // Always requests page 0 of PAGE_SIZE, and each response replaces records rather than
        // appending.
        mRxManager.add(myDeviceService.getBodyfatHistory(0, PAGE_SIZE)
                .subscribe(new ResponseSubscriber<List<FatScaleBodyDataDto>>() {
                    @Override
                    protected void responseOnNext(List<FatScaleBodyDataDto> list) {
                        records.clear();
                        // A refresh also drops the choice, so no earlier record stays checked.
                        selected.clear();
                        // A null list counts as no records.
                        if (list != null) {
                            records.addAll(list);
                        }
                        mListPageHelper.ensureList(buildModels());
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On error, records and selected are left as they were, so the list keeps
                        // its last content.
                        ToastUtil.show(msg);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    private List<EpoxyModel<?>> buildModels() {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // Starting from null makes the first record always get a heading, even when its day is
        // empty.
        String lastDay = null;
        for (int i = 0; i < records.size(); i++) {
            final FatScaleBodyDataDto record = records.get(i);
            String time = record.getRealRecordDate();
            // The first ten characters are the yyyy-MM-dd part of yyyy-MM-dd HH:mm:ss. A null or
            // shorter time gives an empty day.
            String day = time != null && time.length() >= 10 ? time.substring(0, 10) : "";
            // A heading is added only when the day differs from the previous record's, so the
            // grouping relies on records arriving in date order.
            if (!day.equals(lastDay)) {
                models.add(new FatScaleHistoryDateModel_().id("date" + day).context(this).date(day));
                lastDay = day;
            }
            // Rows are keyed by position, and checked comes from selected, so each rebuild shows
            // the current choice.
            models.add(new FatScaleHistoryItemModel_().id("record" + i).context(this).bodyDataDto(record)
                    .checked(selected.contains(record))
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecordClick(record);
                        }
                    }));
        }
        return models;
    }

    private void onRecordClick(FatScaleBodyDataDto record) {
        // Outside compare mode, a tap only opens the analysis of that record.
        if (!isPK) {
            FatScaleResultsActivity.launchActivity(this, record);
            return;
        }
        if (selected.contains(record)) {
            selected.remove(record);
        } else {
            selected.add(record);
        }
        // The launch happens when a tap brings the count to exactly two. For example, ticking a
        // second record launches, but unticking one of two does not.
        if (selected.size() == 2) {
            // The list runs newest first, so the record further down is the earlier one.
            FatScaleBodyDataDto a = selected.get(0);
            FatScaleBodyDataDto b = selected.get(1);
            // For example, with a at index 5 and b at index 1, 5 > 1, so a is the earlier record
            // and is passed first, and b second.
            boolean aEarlier = records.indexOf(a) > records.indexOf(b);
            FatScaleDataPKActivity.launchActivity(this, aEarlier ? a : b, aEarlier ? b : a, true);
        }
        mListPageHelper.ensureList(buildModels());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_history;
    }
}
