/*
 * Shows the user's latest body measurements with a waist-to-hip rating, and lists the older
 * records below. Each time the screen resumes, it fetches a page of remote history, keeps one
 * record per girth id, and inserts the new ones into the local repository. It then rebuilds the
 * whole screen from local data in initBodyRangeData, so what is shown is whatever the local table
 * holds. The first record from the repository becomes currBodyRange and the rest go to the list
 * adapter. Tapping either opens the detail screen, and the add row opens the add screen; both are
 * started for a result.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.BodyRangeRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.ui.adapter.BodyRangeItemAdapter;
import com.callelia.fitness.main.ApplicationEx;
import com.util.ListView.NoScrollListView;
import com.util.LocalConfig.AppsLocalConfig;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class BodyRangeActivity extends MyActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.currWaist)
    TextView currWaist;
    @BindView(R.id.currHip)
    TextView currHip;
    @BindView(R.id.currBust)
    TextView currBust;
    @BindView(R.id.currArm)
    TextView currArm;
    @BindView(R.id.currThigh)
    TextView currThigh;
    @BindView(R.id.currCalf)
    TextView currCalf;
    @BindView(R.id.bodyRangeList)
    NoScrollListView bodyRangeListView;

    /**
     * Replaced on every refresh that finds records; it holds every local record except
     * currBodyRange, in repository order.
     */
    BodyRangeItemAdapter adapter;

    @BindView(R.id.WaistStandard)
    TextView WaistStandard;
    @BindView(R.id.HipStandard)
    TextView HipStandard;
    @BindView(R.id.BustStandard)
    TextView BustStandard;
    @BindView(R.id.ArmStandard)
    TextView ArmStandard;
    @BindView(R.id.ThighStandard)
    TextView ThighStandard;
    @BindView(R.id.CalfStandard)
    TextView CalfStandard;
    @BindView(R.id.addBodyRangeLayout)
    LinearLayout addBodyRangeLayout;
    @BindView(R.id.bodyRangeLevel)
    TextView bodyRangeLevel;

    /**
     * Page sent with the next history request; it starts at 1 and goes up by one each time a
     * response returns a full page of 200 records.
     */
    private int PageIndex = 1;


    /**
     * First record from the repository, shown in the top card; null when the local table is empty,
     * in which case tapping the card does nothing.
     */
    private BodyRange currBodyRange;
    /**
     * Request codes for started screens: the detail screen uses REQUEST_DEL and the add screen
     * REQUEST_ADD.
     */
    private final int REQUEST_DEL = 4;
    private final int REQUEST_ADD = 5;
    private final int REQUEST_CURVE = 6;

    @Override
    protected void initView() {
        //设置右边图标
        tbTitle.setRightIcon(R.mipmap.ic_trend_white);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Opens the curve screen as a plain start, with no result expected.
        startActivity(BodyRangeCurveActivity.class);
    }


    /**
     * Every resume requests up to 200 records from the user's creation date to today. It then
     * updates the local table and redraws the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserVo sUser = ApplicationEx.getmUser(this);
        //同步历史记录
        Map<String, String> map = new HashMap<>();
        // Captured before the request so the callback knows which page this response answered,
        // even if PageIndex has changed by the time it arrives; onNext uses it to decide whether
        // to clear the table.
        final int requestPage = PageIndex;
        map.put("page_index", String.valueOf(requestPage));
        // Must match the 200 that onNext compares against when deciding whether another page
        // exists.
        map.put("page_size", String.valueOf(200));
        SimpleDateFormat simpleDateFormat;
        try {
            simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DF);
            // The user's creation time is parsed with the date-time pattern and re-emitted with
            // the date-only pattern to form the start of the range.
            Date date = new SimpleDateFormat(ApplicationEx.default1DFTIME).parse(sUser.getCreateTime());
            String recordDate = simpleDateFormat.format(date);
            map.put("s_recordDate", recordDate);
        } catch (Exception e) {
            map.put("s_recordDate", "2010-01-01 10:10:10");
            e.printStackTrace();
        }
        simpleDateFormat = new SimpleDateFormat(ApplicationEx.default1DF);
        // The end of the range is today, in the same date-only pattern as the start.
        String endDate = simpleDateFormat.format(new Date());
        map.put("e_recordDate", endDate);
        // Both subscribeOn and observeOn use the main thread, so the database writes in onNext and
        // the screen refresh run on the UI thread.
        userService.getBodyRangeHistoryList(map).doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            // Keyed by girth id, this keeps the first record seen for each id;
                            // later duplicates in the same response are dropped.
                            Map<String, BodyRange> bodyRangeHashMap = new HashMap<>();
                            // Converts the response to JSON text and parses it back as an array,
                            // so any response object that serialises as a JSON array works;
                            // anything else throws and is caught below.
                            JSONArray jsonArray = JSON.parseArray(JSON.toJSON(o).toString());
                            int length = jsonArray.size();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                BodyRange folder = JSON.parseObject(jsonObject.toString(), BodyRange.class);
                                if (bodyRangeHashMap.get(folder.getGirthId()) == null) {
                                    bodyRangeHashMap.put(folder.getGirthId(), folder);
                                }
                            }

                            if (200 == length)//如果等于一页显示的条数就表示远程表格中还有数据
                                PageIndex = PageIndex + 1;

                            // Stores the time of this sync in local config under the member
                            // section.
                            AppsLocalConfig.saveConfig(mContext, "member", "SyncBodyRangeTimeCount", System.currentTimeMillis(), 4, true);
                            // For the first page, the local table is cleared before the fetched
                            // records are inserted.
                            if (1 == requestPage)
                                BodyRangeRepository.clearBodyRange(mContext);
                            // Only ids not yet in the local table are inserted, and an existing
                            // local record is left as it is. On page 1 the table was just cleared,
                            // so every fetched record is inserted.
                            for (Map.Entry<String, BodyRange> user : bodyRangeHashMap.entrySet()) {
                                BodyRange bodyRange = user.getValue();
                                BodyRange oldBodyRange = BodyRangeRepository.getBodyRangeForId(mContext, bodyRange.getGirthId());
                                if (oldBodyRange == null) {
                                    BodyRangeRepository.insertOrUpdate(mContext, bodyRange);
                                }
                            }
                            // Runs inside the try, so if parsing or a database call throws, the
                            // error is only logged and the screen is not refreshed.
                            initBodyRangeData();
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

    private void initBodyRangeData() {
        UserVo user = ApplicationEx.getmUser(this);
        // Each standard value is placed into the same message pattern through MessageFormat, one
        // line per body part.
        WaistStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getWaistStandard()));
        HipStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getHipStandard()));
        BustStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getBustStandard()));
        ArmStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getArmStandard()));
        ThighStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getThighStandard()));
        CalfStandard.setText(MessageFormat.format(getString(R.string.BodyRangeStandardMessageFor), user.getCalfStandard()));

        List<BodyRange> items = BodyRangeRepository.getAllBodyRanges(this, true);
        // The add prompt stays visible with zero or one record and is hidden from two records on.
        if (items.size() > 1) {
            addBodyRangeLayout.setVisibility(View.GONE);
        } else {
            addBodyRangeLayout.setVisibility(View.VISIBLE);
        }
        if (items.size() > 0) {
            currBodyRange = items.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currBodyRange.getRecordDate());
            String d;
            // The label is built as month/day, then the weekday short name from resources, then
            // the 24-hour time, for example a Monday record gives "MM/dd Mon HH:mm".
            d = new SimpleDateFormat("MM/dd").format(calendar.getTime());
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    d += " " + getString(R.string.Sun);
                    break;
                case Calendar.MONDAY:
                    d += " " + getString(R.string.Mon);
                    break;
                case Calendar.TUESDAY:
                    d += " " + getString(R.string.Tue);
                    break;
                case Calendar.WEDNESDAY:
                    d += " " + getString(R.string.Wed);
                    break;
                case Calendar.THURSDAY:
                    d += " " + getString(R.string.Thu);
                    break;
                case Calendar.FRIDAY:
                    d += " " + getString(R.string.Fri);
                    break;
                case Calendar.SATURDAY:
                    d += " " + getString(R.string.Sat);
                    break;
            }
            d += " " + new SimpleDateFormat("HH:mm").format(calendar.getTime());
            date.setText(d);
            // The rating needs both values; requiring a non-zero hip also keeps the division below
            // from dividing by zero.
            if (0 != currBodyRange.getWaist()
                    && 0 != currBodyRange.getHip()) {

                // Example: waist 70 and hip 90 give 0.777…, which rounds half-up to 0.78, is below
                // 0.80 and picks state2. Waist 76 gives 0.84, which picks state3, and waist 80
                // gives 0.89, which picks state10. Rounding comes before the comparison, so 0.798
                // becomes 0.80 and lands in the middle band.
                BigDecimal b_WaistHipRatio = new BigDecimal(currBodyRange.getWaist() / currBodyRange.getHip());
                BigDecimal WaistHipRatio = b_WaistHipRatio.setScale(2, BigDecimal.ROUND_HALF_UP);
                if (WaistHipRatio.floatValue() < 0.80) {
                    bodyRangeLevel.setText(getString(R.string.state2));
                    bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range5_radius_10);
                } else if (WaistHipRatio.floatValue() < 0.85) {
                    bodyRangeLevel.setText(getString(R.string.state3));
                    bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range9_radius_10);
                } else {
                    bodyRangeLevel.setText(getString(R.string.state10));
                    bodyRangeLevel.setBackgroundResource(R.drawable.round_bg_range6_radius_10);
                }
            } else {
                bodyRangeLevel.setText("--");
            }
            // Zero means no value and is shown as "--"; Locale.CHINA keeps '.' as the decimal
            // separator whatever the device locale.
            currWaist.setText(0 == currBodyRange.getWaist() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getWaist()));
            currHip.setText(0 == currBodyRange.getHip() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getHip()));
            currBust.setText(0 == currBodyRange.getBust() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getBust()));
            currArm.setText(0 == currBodyRange.getArm() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getArm()));
            currThigh.setText(0 == currBodyRange.getThigh() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getThigh()));
            currCalf.setText(0 == currBodyRange.getCalf() ? "--" : String.format(Locale.CHINA, "%.1f", currBodyRange.getCalf()));

            // Removes the same instance taken from index 0, so the list below shows only the
            // remaining records.
            items.remove(currBodyRange);

            adapter = new BodyRangeItemAdapter(BodyRangeActivity.this, items);
            bodyRangeListView.setAdapter(adapter);
            // The fade-in replays on every refresh, which happens on every resume that gets a
            // response.
            AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(BodyRangeActivity.this, R.anim.alpha_in);
            bodyRangeListView.startAnimation(animation);
        } else {
            date.setText("");
            bodyRangeLevel.setText("--");
            // Removes the colored rating background as well as the text, so no band from an
            // earlier record stays visible.
            bodyRangeLevel.setBackground(null);
            currWaist.setText("--");
            currHip.setText("--");
            currBust.setText("--");
            currArm.setText("--");
            currThigh.setText("--");
            currCalf.setText("--");
            currBodyRange = null;
        }
    }


    @Override
    protected void initData() {
        bodyRangeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the record from the adapter at the tapped position, so positions line up
                // with the list without currBodyRange.
                BodyRange bodyRange = (BodyRange) adapter.getItem(position);
                Intent i = new Intent(mContext, BodyRangeDetailActivity.class);
                i.putExtra("BodyRange", bodyRange);
                startActivityForResult(i, REQUEST_DEL);
            }
        });
    }

    @OnClick({R.id.currBodyRangeLayout, R.id.ll_add_body_range})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.currBodyRangeLayout:
                // With no current record, a tap on the card is ignored.
                if (null != currBodyRange) {

                    Intent i = new Intent(mContext, BodyRangeDetailActivity.class);
                    i.putExtra("BodyRange", currBodyRange);
                    startActivityForResult(i, REQUEST_DEL);
                }
                break;

            case R.id.ll_add_body_range:
                startActivityForResult(new Intent(this, AddBodyRangeActivity.class), REQUEST_ADD);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class setting for swipe-back on this screen.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs those fields
        // are null.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        // Layout resource that the base class uses for this screen.
        return R.layout.activity_body_range;
    }

    @Override
    protected int getTitleBarId() {
        // Same id as the tbTitle field, handed to the base class as this screen's title bar.
        return R.id.tb_title;
    }
}
