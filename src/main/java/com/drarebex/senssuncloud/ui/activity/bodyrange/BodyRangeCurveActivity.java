/*
 * Shows a trend chart of one body measurement type, one month at a time. The radio group picks the
 * type. ChangeTypeView then gathers the distinct "yyyy-MM" months of that type's records and picks
 * the last month in the list. ChangeDateView turns that month into a millisecond range, queries
 * the records within it, and passes them to both the chart and the scroll view. The chart's
 * callback places the min and max labels, and the scroll view's callback shows the selected
 * record's time. After the add screen is opened, onResume rebuilds the whole view once.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.BodyRangeRepository;
import com.drarebex.senssuncloud.widget.BodyRangeLineChartView;
import com.drarebex.senssuncloud.widget.BodyRangeMHorizontalScrollView;
import com.drarebex.senssuncloud.widget.RadioGroup;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Desc 体型曲线
 */
public class BodyRangeCurveActivity extends MyActivity {
  
  @BindView(R.id.bodyRangeRadioGroup)
  RadioGroup bodyRangeRadioGroup;
  @BindView(R.id.mLineChartView)
  BodyRangeLineChartView mLineChartView;
  @BindView(R.id.LineChartLayout)
  RelativeLayout LineChartLayout;
  @BindView(R.id.addBodyRange)
  LinearLayout addBodyRange;
  @BindView(R.id.date)
  TextView dateView;
  @BindView(R.id.dataDate)
  TextView dataDate;
  @BindView(R.id.minData)
  TextView minData;
  @BindView(R.id.maxData)
  TextView maxData;
  @BindView(R.id.bodyRangeTrend)
  TextView bodyRangeTrend;
  @BindView(R.id.mScrollView)
  BodyRangeMHorizontalScrollView mScrollView;
  
  
  /**
   * Set just before the add screen opens, so the data reloads only when the user comes back from
   * it.
   */
  boolean isRefresh = false;
  
  @Override
  protected int getTitleBarId() {
    return R.id.tb_title;
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_body_range_curve;
  }
  
  @Override
  protected void initView() {
    initListeners();
    bodyRangeRadioGroup.check(R.id.waistRadio);
    ChangeTypeView(currCurveType);
  }
  
  private void ChangeTypeView(CurveType curveType) {
    // The trend title is a formatted string with the chosen measurement's name put in its
    // placeholder.
    bodyRangeTrend.setText(MessageFormat.format(getString(R.string.BodyRangeTrendMessageFor), getString(curveType.StrRes())));
    currCurveType = curveType;
    // Cleared so the month list holds only the newly chosen type's months and none left over from
    // the previous type.
    dates.clear();
    List<BodyRange> bodyRangeList = BodyRangeRepository.getAllBodyRangesByCurveType(this, curveType, false);
    for (BodyRange mbodyRange : bodyRangeList) {
      // Uses the default locale, and the result must stay in "yyyy-MM" form because ChangeDateView
      // splits it on "-".
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
      String timeBarName = formatter.format(new Date(mbodyRange.getRecordDate()));
      // Keeps first-seen order without duplicates: three records spread over two months give two
      // entries, in the order the repository returns them.
      if (!dates.contains(timeBarName)) {
        dates.add(timeBarName);
      }
    }
    // The last month in the list is shown; with no records this is -1, which ChangeDateView treats
    // as "nothing to show".
    index = dates.size() - 1;
    ChangeDateView(index, curveType);
  }

  private void ChangeDateView(int index, CurveType curveType) {
    List<BodyRange> bodyRangeList = new ArrayList<>();
    if (index != -1) {
      String date = dates.get(index);
      Calendar begin = Calendar.getInstance();
      // Calendar months start at zero, hence the minus one. The day is 1 at midnight, but set()
      // does not clear milliseconds, so the next line truncates them.
      begin.set(Integer.valueOf(date.split("-")[0]), Integer.valueOf(date.split("-")[1]) - 1, 1, 0, 0, 0);
      long startTime = begin.getTimeInMillis() / 1000 * 1000;
      // The next month's first day minus one day is the last day of this month, e.g. day 30 for a
      // 30-day month, then set to 23:59:59.999.
      begin.add(Calendar.MONTH, 1);
      begin.add(Calendar.DATE, -1);
      begin.set(Calendar.HOUR_OF_DAY, 23);
      begin.set(Calendar.MINUTE, 59);
      begin.set(Calendar.SECOND, 59);
      // Adding 999 ms makes the end bound cover the whole final second of the month.
      long endTime = begin.getTimeInMillis() / 1000 * 1000 + 999;
      bodyRangeList = BodyRangeRepository.getBetweenTimeBodyRangesByCurveType(this, curveType, startTime, endTime, false);
    }
    // The chart and the scroll view get the same list, so a selected item in the scroll view
    // matches a point on the chart.
    mLineChartView.setInfo(bodyRangeList, curveType);
    mScrollView.setConfigure(mLineChartView, bodyRangeList);
    AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alpha_in);
    LineChartLayout.startAnimation(animation);
    // An empty month shows the add prompt and "--" in place of the month label.
    if (bodyRangeList.size() > 0) {
      addBodyRange.setVisibility(View.INVISIBLE);
      dataDate.setVisibility(View.VISIBLE);
      dateView.setText(dates.get(index));
    } else {
      addBodyRange.setVisibility(View.VISIBLE);
      dataDate.setVisibility(View.INVISIBLE);
      dateView.setText("--");
    }
  }
  
  @Override
  protected void initData() {
  
  }
  @Override
  protected void onResume() {
    super.onResume();
    if (isRefresh) {
      isRefresh = false;
      // Rebuilding picks the last month again, so a newly added record in another month takes the
      // view there.
      ChangeTypeView(currCurveType);
    }
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public boolean isSupportSwipeBack() {
    // Inverts the parent's swipe-back setting for this screen.
    return !super.isSupportSwipeBack();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
  
  /**
   * Measurement types the curve can show; each carries the string resource used for its name in
   * the trend title.
   */
  public enum CurveType {
    WAIST(R.string.waist),
    HIP(R.string.hip),
    BUST(R.string.bust),
    ARM(R.string.arm),
    THIGH(R.string.thigh),
    CALF(R.string.calf),;
    
    private final int strRes;
    
    public int StrRes() {
      return strRes;
    }
    
    CurveType(int strRes) {
      this.strRes = strRes;
    }
  }
  
  /**
   * State shared by the view methods: the shown type, the position of the shown month in dates,
   * and the distinct months of that type.
   */
  CurveType currCurveType = CurveType.WAIST;
  
  int index = -1;
  
  List<String> dates = new ArrayList<>();
  
  @OnClick({R.id.addBodyRange})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.addBodyRange:
        isRefresh = true;
        // The refresh flag is set before launching, and the reload happens in onResume.
        startActivityForResult(new Intent(this, AddBodyRangeActivity.class), 5);
        break;
    }
  }
  
  private void initListeners() {
    mLineChartView.setOnPointslocationInfo(new BodyRangeLineChartView.OnPointslocationInfo() {
      @Override
      public void OnPoints(float[] pointsX) {
        
        // The chart reports -1 when it has no minimum, and then the label is hidden.
        if (mLineChartView.getMinYPoint() != -1) {
          minData.setVisibility(View.VISIBLE);
          float min = mLineChartView.getMinYPoint();
          // "%.0f" shows the value rounded to a whole number; the fixed locale keeps the digit
          // format the same on every device.
          minData.setText(String.format(Locale.CHINA, "%.0f", min));
          // pointsX[0] holds the minimum point's vertical position; subtracting the label height
          // puts the label just above it.
          minData.setY(pointsX[0] - minData.getHeight());
        } else {
          minData.setVisibility(View.GONE);
        }
        if (mLineChartView.getMaxYPoint() != -1) {
          maxData.setVisibility(View.VISIBLE);
          float max = mLineChartView.getMaxYPoint();
          maxData.setText(String.format(Locale.CHINA, "%.0f", max));
          // The max label and the record time both sit just above the maximum point, at
          // pointsX[1].
          maxData.setY(pointsX[1] - maxData.getHeight());
          dataDate.setY(pointsX[1] - maxData.getHeight());
        } else {
          maxData.setVisibility(View.GONE);
        }
      }
    });
    mScrollView.setOnItemSelListener(new BodyRangeMHorizontalScrollView.OnItemSelListener() {
      @Override
      public void OnListener(BodyRange bodyRange) {
        // A null selection leaves the previous time text unchanged.
        if (bodyRange != null) {
          SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
          dataDate.setText(sdf.format(new Date(bodyRange.getRecordDate())));
        }
        
      }
    });
    bodyRangeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio id maps to one curve type; any other id is ignored.
        switch (checkedId) {
          case R.id.waistRadio:
            ChangeTypeView(CurveType.WAIST);
            break;
          case R.id.hipRadio:
            ChangeTypeView(CurveType.HIP);
            break;
          case R.id.bustRadio:
            ChangeTypeView(CurveType.BUST);
            break;
          case R.id.armRadio:
            ChangeTypeView(CurveType.ARM);
            break;
          case R.id.thighRadio:
            ChangeTypeView(CurveType.THIGH);
            break;
          case R.id.calfRadio:
            ChangeTypeView(CurveType.CALF);
            break;
        }
      }
    });
  }
  
}
