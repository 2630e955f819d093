/*
 * Fetches unclaimed weight records, splits them at the start of today into an older list and a new
 * list, and shows each list in its own RecyclerView. Each row shows the weight, a unit label and a
 * month/day hour:minute time. The unit label set in initView is read by both item renderers and by
 * the confirm dialog. Only rows in the new list respond to a tap: confirming sends a claim request
 * and, once it succeeds, removes that row. Leaving through the title bar's left button or through
 * back sends the same update broadcast.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.dialog.MessageDialog;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.WifiService;
import com.drarebex.senssuncloud.service.BroadCast;
import com.drarebex.senssuncloud.service.wifiScale.UnClaimData;
import com.callelia.fitness.main.ApplicationEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnclaimActivity extends MyActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rv_olds)
    RecyclerView rvOlds;
    /**
     * Holds records stamped before today's midnight; its rows get no click handler.
     */
    BaseQuickAdapter oldAdatper;
    BaseQuickAdapter newAdapter;
    List<UnClaimData> olds = new ArrayList<>();
    List<UnClaimData> news = new ArrayList<>();
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_old)
    LinearLayout llOld;
    WifiService wifiService;
    /**
     * Appended after every weight in the rows and in the confirm dialog.
     */
    String unit_Str;

    @Override
    protected void initView() {
        // Values 1 and 2 share one label and 3 has its own; any other value, including 0 or a
        // negative number, gets the default label.
        switch (ApplicationEx.sysUnit) {
            case 1:
            case 2:
                unit_Str = "磅";
                break;
            case 3:
                unit_Str = "斤";
                break;
            default:
                unit_Str = "公斤";
                break;
        }
    }

    @Override
    protected void initData() {

        wifiService = new RetrofitManager().create(WifiService.class);
        // When getmUser gives null the method stops here, so no request is sent and neither
        // RecyclerView gets a layout manager or an adapter.
        if (ApplicationEx.getmUser(this) == null) return;

        // The request runs on a new thread and its result arrives through the main-thread
        // scheduler. The callback uses oldAdatper and newAdapter, which are assigned further down
        // this method, so it relies on delivery coming after they are set.
        wifiService.getUnclaim("50").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<List<UnClaimData>>
                (mContext) {
            @Override
            public void onNext(List<UnClaimData> unClaimData) {
                // An empty result returns before sorting, so both lists stay empty and the
                // new-records section is hidden.
                if (unClaimData.isEmpty()) {
                    llNews.setVisibility(View.GONE);
                    return;
                }
                // records before the start of today are old, the rest are new
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // l is today's local midnight in epoch milliseconds: a record at 23:59 yesterday
                // parses below l and goes to olds, while one at exactly 00:00 today equals l and
                // goes to news.
                long l = calendar.getTimeInMillis();
                // The try covers the whole loop, so the first timestamp that fails to parse ends
                // the sorting: records before it stay sorted and the rest reach neither list,
                // while addData below still runs.
                try {
                    for (UnClaimData data : unClaimData) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DFTIME);
                        long froTmTime = simpleDateFormat.parse(data.getTimestamp()).getTime();
                        if (froTmTime < l) {
                            olds.add(data);
                        } else {
                            news.add(data);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                oldAdatper.addData(olds);
                newAdapter.addData(news);
                // Only the new section is hidden when it is empty; the old section stays visible
                // even with no rows.
                if (news.isEmpty())
                    llNews.setVisibility(View.GONE);

            }
        });

        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvOlds.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters render rows the same way and differ only in the list that feeds them and
        // in the tap handler attached to newAdapter.
        oldAdatper = new BaseQuickAdapter(R.layout.claim_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                UnClaimData unClaimData = (UnClaimData) item;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DFTIME);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd HH:mm");

                try {
                    // The weight text is set before the timestamp is parsed, so a timestamp that
                    // fails to parse leaves the weight shown and the time view unchanged.
                    helper.setText(R.id.tv_weight, unClaimData.getValue() + " " + unit_Str).
                            setText(R.id.tv_time, simpleDateFormat1.format(simpleDateFormat.parse(unClaimData.getTimestamp())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };


        newAdapter = new BaseQuickAdapter(R.layout.claim_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                UnClaimData unClaimData = (UnClaimData) item;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DFTIME);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd HH:mm");

                try {
                    helper.setText(R.id.tv_weight, unClaimData.getValue() + " " + unit_Str).
                            setText(R.id.tv_time, simpleDateFormat1.format(simpleDateFormat.parse(unClaimData.getTimestamp())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        rvNews.setAdapter(newAdapter);
        rvOlds.setAdapter(oldAdatper);

        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int positio) {
                // The record is captured as u at tap time, so the later callbacks work on that
                // object and not on a position.
                final UnClaimData u = (UnClaimData) adapter.getItem(positio);
                final String value = u.getValue();

                MessageDialog.Builder iosMessageDialog = new MessageDialog.Builder(UnclaimActivity.this)
                        .setTitle("我的体重？")
                        .setMessage(value + " " + unit_Str)
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(final Dialog dialog) {
                                // The device and batch come from the tapped record, while
                                // sensor_id is always the fixed "01".
                                Map<String, String> map = new HashMap<>();
                                map.put("device_id", u.getDeviceId());
                                map.put("sensor_id", "01");
                                map.put("batch_id", u.getBatchId());
                                wifiService.claim(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(mContext) {
                                    @Override
                                    public void onNext(Object o) {
                                        // The row is found again with indexOf because earlier
                                        // removals may have shifted positions since the tap; -1
                                        // means it is already gone, so nothing is removed.
                                        int index = newAdapter.getData().indexOf(u);
                                        if (index >= 0) newAdapter.remove(index);
                                    }
                                });
                                // The dialog closes as soon as the request starts; if the request
                                // fails, onNext never runs and the row stays.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(final Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                iosMessageDialog.show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind( this );
    }

    @Override
    public void onLeftClick(View v) {
        // Both exit paths send the "wifidataread" update before the base class handles the exit.
        BroadCast.Update( getContext(), "wifidataread" );
        super.onLeftClick( v );
    }

    @Override
    public void onBackPressedSupport() {
        BroadCast.Update( getContext(), "wifidataread" );
        super.onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unclaim_activity;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }
}
