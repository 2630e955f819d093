/*
 * Shows the scale records for one day, week or month and lets the user open or delete each one. A
 * sticky ScaleRecordEvent delivered once onCreate registers with EventBus gives the range type and
 * an anchor record. From these, onMsg sets the title, queries ScaleRecordRepository and appends
 * the rows to the adapter built in initData. Each row shows the time, the weight in the unit
 * chosen by ApplicationEx.sysUnit, and the fat. Its delete button confirms first, then deletes
 * locally or, for records with a batch id, calls the server first.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.event.ScaleRecordEvent;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class WeightDetailActivity extends MyActivity {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate through
     * WeightDetailActivity_ViewBinding and cleared by that class's unbind.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.ll_filed)
    LinearLayout llFiled;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @Override
    protected void initView() {

        // sysUnit: 0 = kg, 1 and 2 = lb, 3 = jin
        switch (ApplicationEx.sysUnit) {
            // Cases 1 and 2 set the same label. A sysUnit outside 0 to 3 matches no case and
            // leaves the label text as it was.
            case 0:
                tvUnit.setText("体重（kg）");
                break;
            case 1:
                tvUnit.setText("体重（lb）");
                break;
            case 3:
                tvUnit.setText("体重（斤）");
                break;
            case 2:
                tvUnit.setText("体重（lb）");
                break;
        }
    }

    /**
     * Created in initData. onMsg and both delete paths change its data list, so it must exist
     * before any ScaleRecordEvent is handled.
     */
    BaseQuickAdapter adapter ;
    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // convert runs once per displayed row and casts each item to ScaleRecord, so only
        // ScaleRecord objects may be added to this adapter.
        adapter = new BaseQuickAdapter(R.layout.weightdetail_rv_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final Object o) {
                final ScaleRecord scaleRecord = (ScaleRecord) o;
                // Combines the current user with the record to supply the weight, fat and
                // weight-division strings used below.
                MetricalData mde =  new MetricalData(ApplicationEx.getmUser(WeightDetailActivity.this),scaleRecord);
                long mm = scaleRecord.getTimestamp();
                // Formats the timestamp as month/day and 24-hour time in the device's default time
                // zone.
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm");

                String mea_time = formatter.format(mm);

                // Built from the kilogram string and the weight division; only the kg branches
                // below use it.
                CountWeightV2 countWeight = new CountWeightV2(mde.getWeightKG(),"KG",mde.getWeightDivision());

                String fat = mde.getFat();
                // weight starts as the kilogram string, and every branch of the switch replaces
                // it.
                String weight = mde.getWeightKG();
                switch (ApplicationEx.sysUnit) {
                    case 1:
                        // Both lb branches parse the kilogram string with Float.valueOf, which
                        // throws NumberFormatException on non-numeric text, and pass "%.1f" as the
                        // format to CountWeightV2.getLbWeight.
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(weight).floatValue());
                        break;
                    case 2:
                        weight = CountWeightV2.getLbWeight("%.1f", Float.valueOf(weight).floatValue());
                        break;
                    // Doubles the kilogram value without the fixed one-decimal format, so "70.5"
                    // becomes 141.0 and shows as "141.0".
                    case 3:
                        // one jin is half a kilogram
                        weight = "" + Float.valueOf(weight) * 2;
                        break;
                    case 0:
                        weight = countWeight.getKgWeight();
                        break;
                    // Any unknown unit falls back to the same kilogram text as case 0.
                    default:
                        weight = countWeight.getKgWeight();
                }
                // A fat string that is null, empty, "0" or "0.0" counts as no reading and shows
                // "--". Any other text gets a percent sign, so "22.3" shows "22.3%" and "0.00"
                // shows "0.00%".
                if(fat!= null && !fat.equals("")&&!fat.equals("0")&&!fat.equals("0.0")){
                    helper.setText(R.id.tv_time, mea_time).setText(R.id.tv_weight,  weight).setText(R.id.tv_fat, fat + "%");
                }else  helper.setText(R.id.tv_time, mea_time).setText(R.id.tv_weight,  weight).setText(R.id.tv_fat, "--");

                // The listener is set again each time the row is bound, and it captures this row's
                // record.
                helper.getView(R.id.dele_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (scaleRecord != null) {
                            // Not cancelable, so only the yes or no button closes the dialog.
                            new AlertDialog.Builder(WeightDetailActivity.this)
                                    .setTitle(R.string.dele_record)
                                    .setIcon(null)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (scaleRecord != null) {
                                                // Without a batch id, the record is removed from the
                                                // database and the list at once, with no network
                                                // call. With a batch id, removal waits for the
                                                // server reply in DelbatchDatapoints.
                                                if (scaleRecord.getBatchId() == null) {
                                                    ScaleRecordRepository.deleteScaleRecord(WeightDetailActivity.this, scaleRecord);
                                                    // List.remove(Object) matches by equals, so the
                                                    // record's row is removed even if row positions
                                                    // changed since the click.
                                                    adapter.getData().remove(scaleRecord);
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    // Passes the row position as it was when the delete
                                                    // button was clicked. The reply handler later
                                                    // removes the row holding this record.
                                                    DelbatchDatapoints(scaleRecord, helper.getPosition());
                                                }
                                            }
                                        }

                                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closes the dialog without touching the database or the list.
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                });

                // Opens the report screen for this row's record.
                helper.getView(R.id.rec_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHistorSingeRecord(scaleRecord);
                    }
                });

            }
        };
        rvList.setAdapter(adapter);

    }

    /**
     * Records whose device id maps to SS_BLE_Super_fat_Scale2 open
     * MeasureWeightCsbiasReportActivity, and all others open MeasureWeightReportActivity2. Both
     * receive the record under "ScaleRecord" and the value 1 under "activity".
     */
    private void viewHistorSingeRecord(ScaleRecord scaleRecord) {
        DeviceSensor.DeviceTypeMode deviceType =  DeviceSensor.GetDevice(scaleRecord.getDeviceId());
        if (deviceType == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2 ) {
            if (scaleRecord != null) {
                Intent intent = new Intent(mContext, MeasureWeightCsbiasReportActivity.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity", 1);
                startActivity(intent);
            }
        }else{
            if (scaleRecord != null) {
                Intent intent = new Intent(mContext, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity", 1);
                startActivity(intent);
            }
        }
    }


    /**
     * Sends the batch id to the server with the stored token as its only parameter, and deletes
     * locally only when a reply arrives. dialogAction runs on subscribe. Results are observed on
     * the main thread, so onNext can change the adapter directly.
     */
    protected void DelbatchDatapoints(final ScaleRecord scaleRecord, final int pos) {

        String batchId = scaleRecord.getBatchId();

        // Reads the token from local config under the "member" group and the "TOKEN" key, with
        // null as the default.
        String token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);

        userService.DelDataPointsUrl(batchId, params).doOnSubscribe(dialogAction).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
            @Override
            public void onNext(Object o) {
                try {
                    // The reply is converted before anything is deleted. If that conversion
                    // throws, the catch only prints the error, and the record stays in both the
                    // database and the list.
                    JSONObject jsonArray = JSON.parseObject(JSON.toJSON(o).toString());

                    ScaleRecordRepository.deleteScaleRecord(WeightDetailActivity.this, scaleRecord);

                    LOG.i("yyyyyyyyyyy", "成功" + jsonArray.toJSONString());
                    // Removes the row holding the deleted record.
                    adapter.getData().remove(scaleRecord);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left to CustomSubscriber. Nothing is deleted locally on this
                // path.
                super.onError(e);
            }

        });
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen, holding the four views bound above.
        return R.layout.weightdetail_activity;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before registration because a pending sticky ScaleRecordEvent is delivered
        // during register, and onMsg writes to tbTitle and the adapter.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky event stops a later instance of this screen from replaying the same
        // range unless a new event is posted.
        EventBus.getDefault().removeStickyEvent(ScaleRecordEvent.class);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reset on each event, then replaced by the repository result for the chosen range.
     */
    private List<ScaleRecord> showRecords = new ArrayList<>();

    /**
     * Being sticky, this also receives the last event posted before registration, and it always
     * runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMsg(ScaleRecordEvent scaleRecordEvent) {
        // which picks the range: 0 is the record's day, 1 its week and 2 its month. Any other
        // value leaves showRecords empty and only sets the title.
        int type = scaleRecordEvent.which;
        ScaleRecord scaleRecord = (ScaleRecord) scaleRecordEvent.obj;
        SimpleDateFormat df1 = new SimpleDateFormat(ApplicationEx.default1DF);
        // Compares the formatted day strings of the record and of now. If they are equal the title
        // reads "今天", otherwise it shows the record's formatted date. For types 1 and 2 this title
        // is overwritten below.
        if (df1.format(new Date(scaleRecord.getTimestamp())).equals(df1.format(new Date()))) {
            tbTitle.setTitle("今天");
        } else {
            tbTitle.setTitle(df1.format(new Date(scaleRecord.getTimestamp())));
        }

        showRecords.clear();
        if (type == 0) {
            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.setTimeInMillis(scaleRecord.getTimestamp());
            beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
            beginCalendar.set(Calendar.MINUTE, 0);
            // Milliseconds are cleared, so the range is 00:00:00.000 to 23:59:59.999.
            beginCalendar.set(Calendar.SECOND, 0);
            beginCalendar.set(Calendar.MILLISECOND, 0);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(scaleRecord.getTimestamp());
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
            endCalendar.set(Calendar.MILLISECOND, 999);
            showRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(this, beginCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), "02", 1, true);
        }

        if (type == 1) {
            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.setTimeInMillis(scaleRecord.getTimestamp());

            // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so the range runs from a Sunday at
            // 00:00:00.000 to a Saturday at 23:59:59.999 in the record's week. Which Sunday and
            // Saturday are chosen follows the Calendar's locale week rules.
            beginCalendar.set(Calendar.DAY_OF_WEEK, 1);
            beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
            beginCalendar.set(Calendar.MINUTE, 0);
            beginCalendar.set(Calendar.SECOND, 0);
            beginCalendar.set(Calendar.MILLISECOND, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(scaleRecord.getTimestamp());
            endCalendar.set(Calendar.DAY_OF_WEEK, 7);
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
            endCalendar.set(Calendar.MILLISECOND, 999);

            // The title shows the range's first and last day as month and day, joined by a hyphen.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String beginDateStr = sdf.format(beginCalendar.getTime());
            String endDateStr = sdf.format(endCalendar.getTime());
            tbTitle.setTitle(beginDateStr + "-" + endDateStr);
            showRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(WeightDetailActivity.this, beginCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), "02", 1, true);
        }


        if (type == 2) {
            Calendar beginCalendar = Calendar.getInstance();
            beginCalendar.setTimeInMillis(scaleRecord.getTimestamp());

            beginCalendar.add(beginCalendar.MONTH, 0);
            beginCalendar.set(Calendar.DAY_OF_MONTH, 1);
            beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
            beginCalendar.set(Calendar.MINUTE, 0);
            beginCalendar.set(Calendar.SECOND, 0);
            beginCalendar.set(Calendar.MILLISECOND, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(scaleRecord.getTimestamp());

            // getActualMaximum gives the real last day of the record's month: 30 for a 30-day
            // month, 28 or 29 for February. The end is therefore that day at 23:59:59.999.
            int days = endCalendar.getActualMaximum(endCalendar.DAY_OF_MONTH);/*本月份的天数*/
            endCalendar.set(Calendar.DAY_OF_MONTH, days);
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
            endCalendar.set(Calendar.MILLISECOND, 999);

            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String beginDateStr = sdf.format(beginCalendar.getTime());
            String endDateStr = sdf.format(endCalendar.getTime());
            tbTitle.setTitle(beginDateStr + "-" + endDateStr);
            showRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(WeightDetailActivity.this, beginCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), "02", 1, true);
        }
        // addData appends to the adapter's current list rather than replacing it. An empty
        // showRecords leaves the list unchanged.
        adapter.addData(showRecords);
        adapter.notifyDataSetChanged();
    }

}
