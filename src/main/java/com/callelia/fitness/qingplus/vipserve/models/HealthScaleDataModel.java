/*
 * Shows one card of weigh-scale records: a month calendar whose days with records carry a marker,
 * and below it the records of the selected day. bind loads the user's settings, reads the selected
 * month's records from the local repository into datalinkedHashMap keyed by day of month, marks
 * those days on the calendar, then lists the records for curDay and wires the header, arrow and
 * calendar listeners. The day list always reads from that map, so the map must be rebuilt whenever
 * the shown month changes. Tapping a record opens a report screen, and long-pressing offers
 * deletion, either locally or through the server for batch records. After a deletion, refresh
 * events are posted on RxBus.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.CalendarView;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightCsbiasReportActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.vipserve.ScaleDayRecordActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The layout here must contain every view listed in EpoxyHolder; context and curDay are the
 * attributes the builder interface lets callers set.
 */
@EpoxyModelClass(layout = R.layout.model_health_scale_data)
public abstract class HealthScaleDataModel extends EpoxyModelWithHolder<HealthScaleDataModel.EpoxyHolder> {

    /**
     * Used to inflate rows, read string resources, query repositories, build dialogs and create
     * intents, so it must be set before bind runs.
     */
    @EpoxyAttribute
    Context context;

    /**
     * Day of month whose records are listed; 0 means none has been chosen, in which case bind
     * takes today's day from the calendar. Selections overwrite it, and a deletion posts it with
     * the day-refresh event.
     */
    @EpoxyAttribute
    int curDay;

    //存储所有的日历当天的数据
    LinkedHashMap<Integer, List<ScaleRecord>> datalinkedHashMap;

    /**
     * Reloaded on every bind; its weight unit decides how each row prints the weight.
     */
    UserSet userSet;
    /**
     * Passed with each record to MetricalData, which derives the BMI, fat and weight values that
     * are shown.
     */
    UserVo mUser = ApplicationEx.getmUser(context);
    /**
     * Retrofit service used here only to delete batch records on the server.
     */
    UserService userService = new RetrofitManager().create(UserService.class);

    /**
     * Order matters: setUpCalendarView must fill datalinkedHashMap before the day lookup below,
     * and curDay must be resolved before it is used as the key.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        super.bind(holder);
        userSet = UserSetRepository.getUserSetForUserId(context);
        setUpCalendarView(holder.scale_data_calendar_view);
        // Shows the calendar's current year and month, that is today's, until a selection replaces
        // the title.
        holder.scale_data_title_tv.setText(holder.scale_data_calendar_view.getCurYear() + "年"
                + holder.scale_data_calendar_view.getCurMonth() + "月");
        if (curDay == 0) {
            curDay = holder.scale_data_calendar_view.getCurDay();
        }
        // Null when the day has no entry in the map, which setUpDayRecordList treats like an empty
        // list.
        List<ScaleRecord> dayRecordList = datalinkedHashMap.get(curDay);
        //初始化时默认显示当前日期的体脂秤数据
        setUpDayRecordList(holder, new SimpleDateFormat(ApplicationEx.default1DF).format(Long.valueOf(holder.scale_data_calendar_view.getSelectedCalendar().getTimeInMillis())), dayRecordList);
        holder.tv_current_day.setText(String.valueOf(curDay));
        holder.tv_current_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到今天
                holder.scale_data_calendar_view.scrollToCurrent();
            }
        });
        // On selection, curDay and the title follow the picked date. Records are reloaded only
        // when the month or year changes.
        holder.scale_data_calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                //选中哪一天的time
                curDay = calendar.getDay();
                LogUtils.i("onCalendarSelect: " + curDay);
                holder.scale_data_title_tv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                // Compared with the month and year of the previous reload; both start at 0, so the
                // first selection reloads, while picking another day in the same month reuses the
                // cached map.
                if (selectMonth != calendar.getMonth() || selectYear != calendar.getYear()) {
                    // setUpCalendarView reads the calendar's selected date, which is now the
                    // picked one, so the map is rebuilt for the new month before the lookup below.
                    setUpCalendarView(holder.scale_data_calendar_view);
                    selectMonth = calendar.getMonth();
                    selectYear = calendar.getYear();
                }
                List<ScaleRecord> dayRecordList = datalinkedHashMap.get(curDay);
                // Unlike bind, the date string here comes from the picked day itself.
                final String scaledate = new SimpleDateFormat(ApplicationEx.default1DF).format(Long.valueOf(calendar.getTimeInMillis()));
                setUpDayRecordList(holder, scaledate, dayRecordList);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        holder.scale_data_left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上一个月
                holder.scale_data_calendar_view.scrollToPre(false);
            }
        });

        holder.scale_data_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一个月
                holder.scale_data_calendar_view.scrollToNext(false);
            }
        });
    }

    /**
     * Month of the records loaded by the last selection; 0 until the first selection.
     */
    private int selectMonth;

    /**
     * Year of the records loaded by the last selection; 0 until the first selection.
     */
    private int selectYear;

    /**
     * Switches between the record card and the empty layout. ObjectUtils.isEmpty covers both null
     * and an empty list, so a day with no map entry shows the empty layout. Rows are rebuilt only
     * in the non-empty branch.
     */
    private void setUpDayRecordList(EpoxyHolder holder, String scaledate, List<ScaleRecord> dayRecordList) {
        if (!ObjectUtils.isEmpty(dayRecordList)) {
            LogUtils.i("dayRecordList=" + dayRecordList.size());
            holder.scale_data_day_list_card.setVisibility(View.VISIBLE);
            holder.scale_data_day_empty_layout.setVisibility(View.GONE);
            setUpDayScaleRecordList(holder.scale_data_day_list_layout, scaledate, dayRecordList);
        } else {
            holder.scale_data_day_list_card.setVisibility(View.GONE);
            holder.scale_data_day_empty_layout.setVisibility(View.VISIBLE);
        }
    }

    private void setUpDayScaleRecordList(LinearLayout scale_data_day_list_layout, String scaledate, List<ScaleRecord> dayRecordList) {
        // Clearing first stops rows from an earlier day from piling up, since this runs on every
        // bind and every selection.
        scale_data_day_list_layout.removeAllViews();
        for (int i = 0; i < dayRecordList.size(); ++i) {
            // Indexes 0 and 1 become record rows; at index 2 one "more" row is added and the loop
            // ends. For example, five records give two rows plus the more row, and two records
            // give just two rows.
            if (i < 2) {
                View dayRecordItemview = LayoutInflater.from(context).inflate(R.layout.view_day_scale_record, null);
                TextView scale_record_date = dayRecordItemview.findViewById(R.id.scale_record_date);
                TextView scale_record_bmi = dayRecordItemview.findViewById(R.id.scale_record_bmi);
                TextView scale_record_weight = dayRecordItemview.findViewById(R.id.scale_record_weight);
                TextView scale_record_fat = dayRecordItemview.findViewById(R.id.scale_record_fat);

                final ScaleRecord scaleRecord = dayRecordList.get(i);
                // Derives the BMI, fat and weight values shown in this row from the raw record and
                // the user.
                MetricalData metricalData = new MetricalData(mUser, scaleRecord);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(scaleRecord.getTimestamp());
                // Only hour and minute are shown, because every row in the list belongs to the
                // same day.
                scale_record_date.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));

                scale_record_bmi.setText(metricalData.getBmi());
                // Fat is rounded to one decimal before the test, so a value that rounds to 0.0 or
                // below prints "--" instead of a percentage.
                if (FloatUtil.decimalOneForFloat(metricalData.getFat()) > 0) {
                    scale_record_fat.setText(FloatUtil.decimalOne(metricalData.getFat()) + "%");
                } else {
                    scale_record_fat.setText("--");
                }

                // Kilogram weight together with the record's division, used by the default branch
                // and by case 3.
                CountWeightV2 units = new CountWeightV2(metricalData.getWeightKG(), "KG", metricalData.getWeightDivision());

                // Codes 1 and 2 both print pounds converted from kilograms to one decimal. Code 3
                // prints twice the kilogram figure followed by the unit_g string, and any other
                // code, including 0, prints kilograms. For example, 60.5 kg under code 3 shows as
                // 121.0 with unit_g.
                switch (userSet.getWeightUnit()) {
                    default:
                        scale_record_weight.setText(units.getKgWeight() + context.getResources().getString(R.string.unit_kg));
                        break;
                    case 1:
                        scale_record_weight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + context.getResources().getString(R.string.unit_lb));
                        break;
                    case 2:
                        scale_record_weight.setText(CountWeightV2.getLbWeight("%.1f", Float.valueOf(metricalData.getWeightKG())) + context.getResources().getString(R.string.unit_lb));
                        break;
                    case 3:
                        scale_record_weight.setText(Float.valueOf(units.getKgWeight()) * 2 + context.getResources().getString(R.string.unit_g));
                        break;
                }

                dayRecordItemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHistorSingeRecord(scaleRecord);
                    }
                });
                dayRecordItemview.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CommonTipsDialog deleteDialog = AlertDialogUtil.getCommonTipsDialog(context, "提示",
                                "记录删除后无法恢复。", "删除", "取消");
                        deleteDialog.setOnNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A record without a batch id is deleted from the local database
                                // at once. One with a batch id is deleted on the server first, and
                                // its local copy is removed only after that call succeeds.
                                if (scaleRecord.getBatchId() == null) {
                                    ScaleRecordRepository.deleteScaleRecord(context, scaleRecord);
                                    // The day event carries curDay and the general event carries
                                    // true; subscribers must listen on these exact tags to
                                    // refresh.
                                    RxBus.getDefault().post(curDay, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                                } else {
                                    DelbatchDatapoints(scaleRecord);
                                }
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.show();
                        // Returning true consumes the long press, so the row's click listener does
                        // not also open a report.
                        return true;
                    }
                });
                scale_data_day_list_layout.addView(dayRecordItemview);
            } else {
                //超过2条就显示 查看更多
                View dayMoreRecordview = LayoutInflater.from(context).inflate(R.layout.view_day_scale_more, null);
                RelativeLayout day_scale_more_root_layout = dayMoreRecordview.findViewById(R.id.day_scale_more_root_layout);
                // The cast expects the root's params to be LinearLayout params; the row is then
                // set to full width and a height of 45 dp.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) day_scale_more_root_layout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = SizeUtils.dp2px(45);
                day_scale_more_root_layout.setLayoutParams(layoutParams);
                day_scale_more_root_layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CLIP_HORIZONTAL);
                day_scale_more_root_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("setUpDayScaleRecordList:" + scaledate);
                        // Passes the whole day list, not just the two shown rows. The cast holds
                        // because getMonthScaleRecord builds each day list as an ArrayList.
                        ScaleDayRecordActivity.launchActivity(scaledate, (ArrayList<ScaleRecord>) dayRecordList);
                    }
                });
                scale_data_day_list_layout.addView(dayMoreRecordview);
                // Only one more row is added, so records past the second can be reached only
                // through the day activity.
                break;
            }

        }
    }

    /**
     * Sends the record's batch id and the stored login token, as the "token" parameter, to the
     * server. On success it deletes the local record and posts the same refresh events as the
     * local path. Exceptions from that step are caught and printed.
     */
    private void DelbatchDatapoints(final ScaleRecord scaleRecord) {
        String batchId = scaleRecord.getBatchId();
        // Token saved under the "member" config with key "TOKEN"; the read yields null when
        // nothing is stored.
        String loginToken = (String) AppsLocalConfig.
                readConfig(context, "member", "TOKEN", null, 5);

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token", loginToken);

        userService.DelDataPointsUrl(batchId, paramsMap).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object s) {
                        try {
                            ScaleRecordRepository.deleteScaleRecord(context, scaleRecord);
                            RxBus.getDefault().post(curDay, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to CustomSubscriber's handling, and the local record
                        // stays in place.
                        super.onError(e);
                    }
                });
    }

    /*
     *   查看报告
     * */
    private void viewHistorSingeRecord(ScaleRecord scaleRecord) {
        // Only this device type chooses a screen by fat: missing or non-positive fat opens
        // MeasureWeightReportActivity2, and positive fat opens MeasureWeightCsbiasReportActivity.
        // A non-null record from any other device opens MeasureWeightReportActivity2.
        if (DeviceSensor.GetDevice(scaleRecord.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
            MetricalData metricalData = new MetricalData(mUser, scaleRecord);
            // The null check comes first so that Float.valueOf never receives null.
            if (metricalData.getFat() == null || !(Float.valueOf(metricalData.getFat()) > 0)) {
                Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                // Each report screen receives the record under "ScaleRecord" and the int extra
                // "activity" set to 1.
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MeasureWeightCsbiasReportActivity.class);
                intent.putExtra("ScaleRecord", scaleRecord);
                intent.putExtra("activity", 1);
                ActivityUtils.startActivity(intent);
            }
        } else if (scaleRecord != null) {
            Intent intent = new Intent(context, MeasureWeightReportActivity2.class);
            intent.putExtra("ScaleRecord", scaleRecord);
            intent.putExtra("activity", 1);
            ActivityUtils.startActivity(intent);
        }
    }

    /*
     *     设置日历数据
     * */
    private void setUpCalendarView(CalendarView scale_data_calendar_view) {
        // Order matters: the map must be rebuilt before getCalendarViewMap, which creates one
        // marker from each of its day keys.
        datalinkedHashMap = getMonthScaleRecord(scale_data_calendar_view.getSelectedCalendar().getTimeInMillis());
        scale_data_calendar_view.setSchemeDate(getCalendarViewMap(scale_data_calendar_view));
    }

    /**
     * Queries from day 1 at 00:00:00 to the last day at 23:59:59 of the month that contains
     * thisMonth. getActualMaximum gives the real month length, so any instant in February of a
     * leap year ends on the 29th. Milliseconds are not reset, so both ends keep those of
     * thisMonth.
     */
    private LinkedHashMap<Integer, List<ScaleRecord>> getMonthScaleRecord(long thisMonth) {
        Calendar firstBeginDay = Calendar.getInstance();
        firstBeginDay.setTimeInMillis(thisMonth);
        firstBeginDay.add(Calendar.MONTH, 0);
        firstBeginDay.set(Calendar.DAY_OF_MONTH, 1);
        firstBeginDay.set(Calendar.HOUR_OF_DAY, 0);
        firstBeginDay.set(Calendar.MINUTE, 0);
        firstBeginDay.set(Calendar.SECOND, 0);
        Calendar lastEndDay = Calendar.getInstance();
        lastEndDay.setTimeInMillis(thisMonth);
        lastEndDay.set(Calendar.DAY_OF_MONTH, lastEndDay.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastEndDay.set(Calendar.HOUR_OF_DAY, 23);
        lastEndDay.set(Calendar.MINUTE, 59);
        lastEndDay.set(Calendar.SECOND, 59);
        List<ScaleRecord> monthRecordList = ScaleRecordRepository.
                getScaleRecordForSignDateBetween(context, firstBeginDay.getTimeInMillis(), lastEndDay.getTimeInMillis(),
                        "02", 1, true);
        LogUtils.i(firstBeginDay.get(Calendar.MONTH) + " 月的数据：" + "getMonthScaleRecord1:" + monthRecordList.size());
        LinkedHashMap<Integer, List<ScaleRecord>> linkedHashMap = new LinkedHashMap<>();
        // Groups records by day of month in the order the repository returns them. For example,
        // records on the 3rd, the 3rd and the 7th give key 3 with two records and key 7 with one.
        for (ScaleRecord scaleRecord : monthRecordList) {
            Calendar recordcalendar = Calendar.getInstance();
            recordcalendar.setTimeInMillis(scaleRecord.getTimestamp());
            LogUtils.i("getMonthScaleRecord2:" + new MetricalData(mUser, scaleRecord).getWeightKG());
            int day = recordcalendar.get(Calendar.DAY_OF_MONTH);
            LogUtils.i("getMonthScaleRecord3:" + day);
            if (linkedHashMap.containsKey(day)) {
                linkedHashMap.get(day).add(scaleRecord);
            } else {
                List<ScaleRecord> dayScaleRecordList = new ArrayList<>();
                dayScaleRecordList.add(scaleRecord);
                linkedHashMap.put(day, dayScaleRecordList);
            }
        }
        return linkedHashMap;
    }

    /**
     * Builds one marker per day key, using the calendar's selected year and month. Each marker is
     * stored under its own toString value, and the result replaces the calendar's markers through
     * setSchemeDate.
     */
    private Map<String, com.haibin.calendarview.Calendar> getCalendarViewMap(CalendarView scale_data_calendar_view) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        int year = scale_data_calendar_view.getSelectedCalendar().getYear();
        int month = scale_data_calendar_view.getSelectedCalendar().getMonth();
        Iterator<Integer> iterator = datalinkedHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            // The key is already an Integer; the round trip through toString and parseInt yields
            // the same day number.
            int i = Integer.parseInt(iterator.next().toString());
            LogUtils.i("getCalendarViewMap:" + year + "年" + month + "月" + i + "日");
            // getSchemeCalendar runs twice, once for the map key and once for the stored value;
            // both results carry the same fields.
            map.put(getSchemeCalendar(year, month, i).toString(), getSchemeCalendar(year, month, i));
        }

        return map;
    }

    /**
     * Creates a marker for one date with a fixed color and the scheme text "秤", which the calendar
     * shows on days that have records.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xff0FD7C3);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("秤");
        return calendar;
    }

    static class EpoxyHolder extends BaseEpoxyHolder {
        @BindView(R.id.scale_data_calendar_view)
        CalendarView scale_data_calendar_view;
        @BindView(R.id.scale_data_left_iv)
        ImageView scale_data_left_iv;
        @BindView(R.id.scale_data_right_iv)
        ImageView scale_data_right_iv;
        @BindView(R.id.scale_data_title_tv)
        TextView scale_data_title_tv;
        @BindView(R.id.tv_current_day)
        TextView tv_current_day;
        @BindView(R.id.scale_data_day_list_card)
        CardView scale_data_day_list_card;
        @BindView(R.id.scale_data_day_list_layout)
        LinearLayout scale_data_day_list_layout;
        @BindView(R.id.scale_data_day_empty_layout)
        LinearLayout scale_data_day_empty_layout;
    }
}
