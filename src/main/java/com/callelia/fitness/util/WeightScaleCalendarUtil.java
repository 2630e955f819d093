/*
 * Builds a horizontally swiped month calendar for weight records. At construction it creates three
 * month grid pages (previous, current, next) around today, each with its own start-date Calendar
 * but sharing the selected and current Calendars and the weight map, and shows the middle page.
 * The page-change listener keeps the "year-MM" title in step with swipes. Once scrolling settles
 * on the last page it appends the following month, and on the first page it prepends the earlier
 * month and resets the pager. A back button jumps to the page holding today's month and reselects
 * today.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.view.BodyPhyCalendarGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.callelia.fitness.view.wheel.widget.adapters.CalendarGridViewAdapter;
import com.callelia.fitness.view.wheel.widget.adapters.CalendarPageAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 
 * 功能：体重记录日历工具类
 *
 */
public class WeightScaleCalendarUtil {
	
	private Context mContext;

	private WrapContentHitghViewPager mViewPager;

	private TextView mCalendarDataText;
	
	private TextView mSelectDataText;
	
	private Button mBackToCurrentMonth;

	public Map<String, Object> mWeightList;

	/**
	 * Day of month read at init; neighbouring months reuse it, clamped to their length.
	 */
	public int iMonthViewCurrentDay = 0;

	private int iMonthViewCurrentMonth = 0;
	
	private int iMonthViewCurrentYear = 0;
	
	/**
	 * 0-based month and year of the leftmost page; stepped back once per prepended page.
	 */
	private int iMonthViewFirstMonth = 0;

	private int iMonthViewFirstYear = 0;

	/**
	 * 0-based month and year of the rightmost page; stepped forward once per appended page.
	 */
	private int iMonthViewLastMonth = 0;

	private int iMonthViewLastYear = 0;

	/**
	 * 0-based month and year shown in the title, moved one step per detected swipe by setViewText.
	 */
	private int mViewMonth = 0;

	private int mViewYear = 0;

	/**
	 * Replaced by a fresh Calendar before each page is built, so every adapter keeps its own start
	 * date instead of sharing one mutated object.
	 */
	private Calendar mCalStartDate = Calendar.getInstance();

	private ArrayList<BodyPhyCalendarGridView> mCalendarGridViewList;

	private ArrayList<CalendarGridViewAdapter> mCalendarAdapterList;

	private CalendarPageAdapter mCalendarPageAdapter;

	public String selectDate;

	public Calendar mCalSelected = Calendar.getInstance();

	public Calendar mCalCurrent = Calendar.getInstance();

	/**
	 * Pager index from onPageSelected; starts at 1, the middle page.
	 */
	private int mCurrentPage = 1;

	/**
	 * Index seen at the previous scroll-state change, compared with mCurrentPage to tell swipe
	 * direction.
	 */
	private int mCurrentPageCopy = 1;

	/**
	 * Index of the page showing today's month; must shift right whenever a page is inserted at
	 * index 0.
	 */
	private int mCurrentMonthPage = 1;

	/**
	 * Set by the back button so the pager jump it causes does not also step the title, which the
	 * click already set.
	 */
	private boolean mIsBack = false;

	/**
	 * 页面滑动监听器
	 */
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int position) {
			mCurrentPage = position;
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		public void onPageScrollStateChanged(int state) {
			// Page 1 is excluded from the forward case so that setCurrentItem(1) after a prepend,
			// which moves from 0 to 1, is not read as a forward swipe.
			if (!mIsBack) {
				if (mCurrentPageCopy > mCurrentPage) {
					mCalendarDataText.setText(setViewText(false));
				} else if (mCurrentPageCopy < mCurrentPage && mCurrentPage != 1) {
					mCalendarDataText.setText(setViewText(true));
				}
			}
			mCurrentPageCopy = mCurrentPage;
			// 当页面不再滚动是对View进行设置
			if (state == 0) {
				// Keeps a page to the right. Example: pages for months 0,1,2 with last month 2;
				// setNextViewItem makes it 3 and a fourth page is appended.
				if (mCurrentPage == mCalendarGridViewList.size() - 1) { // 最后一页
					BodyPhyCalendarGridView ui = createCalendarView();
					mCalendarGridViewList.add(ui);
					mCalStartDate = Calendar.getInstance();
					setNextViewItem();
					updataLastView();
					CalendarGridViewAdapter adapter = new CalendarGridViewAdapter(
							mContext, mCalStartDate, mCalSelected,
							mCalCurrent, mViewPager, mCalendarAdapterList,
							mSelectDataText, mWeightList);
					mCalendarAdapterList.add(adapter);
					ui.setAdapter(adapter);
					// Appending leaves existing indices unchanged, so notifying the current page
					// adapter is enough.
					mCalendarPageAdapter.notifyDataSetChanged();
				} else if (mCurrentPage == 0) { // 第一页
					BodyPhyCalendarGridView ui = createCalendarView();
					// Inserting at index 0 shifts every page right, so the page adapter is rebuilt
					// and the pager set to item 1, which now holds the month the user was viewing.
					mCalendarGridViewList.add(0, ui);
					mCalStartDate = Calendar.getInstance();
					setPrevViewItem();
					updataFirstView();
					CalendarGridViewAdapter adapter = new CalendarGridViewAdapter(
							mContext, mCalStartDate, mCalSelected,
							mCalCurrent, mViewPager, mCalendarAdapterList,
							mSelectDataText, mWeightList);
					ui.setAdapter(adapter);
					mCalendarPageAdapter = new CalendarPageAdapter(
							mCalendarGridViewList);
					// Adapter list is kept in the same order as the grid list.
					mCalendarAdapterList.add(0, adapter);
					mViewPager.setAdapter(mCalendarPageAdapter);
					mViewPager.setCurrentItem(1);
					mCurrentMonthPage++;
				}
				mIsBack = false;
			}
		}
	};

	/**
	 * 返回当前月事件监听器
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Flag is raised only when the pager is not already on today's month page.
			mIsBack = mViewPager.getCurrentItem() != mCurrentMonthPage;
			mViewYear = iMonthViewCurrentYear;
			mViewMonth = iMonthViewCurrentMonth;
			// Zero-pads the 0-based month: index 2 gives "-03", index 10 gives "-11".
			if (mViewMonth + 1 < 10) {
				mCalendarDataText.setText(mViewYear + "-0" + (mViewMonth + 1));
			} else {
				mCalendarDataText.setText(mViewYear + "-" + (mViewMonth + 1));
			}
			mViewPager.setCurrentItem(mCurrentMonthPage, true);
			setSelectedTime(new Date());
			((BodyPhysiologyActivity)mContext).disCalendar();
		}
	};

	public WeightScaleCalendarUtil(Context context,WrapContentHitghViewPager viewPager,TextView calendarDateText,TextView selectDateText,Button backToCurrentMonth,Map<String, Object> weightList) {
		mContext = context;
		mViewPager =viewPager;
		mCalendarDataText = calendarDateText;
		mSelectDataText = selectDateText;
		mBackToCurrentMonth = backToCurrentMonth;
		mWeightList = weightList;
		
		// Lists must exist before initCalendar, whose initViewPage fills them.
		initList();

		initCalendar();

		mViewPager.setCurrentItem(1);
		
		// Listeners are attached after the initial positioning, and only if the pager really sits
		// on the middle page.
		if (mViewPager.getCurrentItem()==1) {
			registListener();
		}
	}

	private void initList() {
		mCalendarGridViewList = new ArrayList<BodyPhyCalendarGridView>();
		mCalendarAdapterList = new ArrayList<CalendarGridViewAdapter>();
	}

	/**
	 * 注册响应事件
	 */
	private void registListener() {
		// 添加页面滑动监听器
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		// 添加返回当前月点击监听器
		mBackToCurrentMonth.setOnClickListener(mClickListener);
	}

	/**
	 * 设定BodyPhyCalendarGridView
	 */
	private BodyPhyCalendarGridView createCalendarView() {
		// Grid cells are disabled; it fills the width, wraps its height and has a 1-pixel top
		// margin.
		BodyPhyCalendarGridView ui = new BodyPhyCalendarGridView(mContext);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.topMargin = 1;
		ui.setLayoutParams(p);
		ui.setEnabled(false);
		return ui;
	}

	/**
	 * 初始化日历信息
	 */
	private void initCalendar() {
		// 初始化当前日期
		iMonthViewCurrentDay = mCalStartDate.get(Calendar.DAY_OF_MONTH);
		// mCalStartDate still holds the construction time, so these are today's fields; every
		// month counter starts from them.
		iMonthViewCurrentMonth = mCalStartDate.get(Calendar.MONTH);
		iMonthViewCurrentYear = mCalStartDate.get(Calendar.YEAR);
		iMonthViewFirstMonth = iMonthViewLastMonth = mViewMonth = iMonthViewCurrentMonth;
		iMonthViewFirstYear = iMonthViewLastYear = mViewYear = iMonthViewCurrentYear;
		// 初始化选择日期
		selectDate = iMonthViewCurrentYear + "-" + (iMonthViewCurrentMonth + 1)
				+ "-" + iMonthViewCurrentDay;
		String dateText = null;
		// Zero-pads month and day: month index 0 and day 5 give "year-01-05".
		if (iMonthViewCurrentMonth + 1 < 10) {
			dateText = iMonthViewCurrentYear + "-0"
					+ (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay < 10) {
				selectDate = iMonthViewCurrentYear + "-0"
						+ (iMonthViewCurrentMonth + 1) + "-0"
						+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear + "-0"
						+ (iMonthViewCurrentMonth + 1) + "-"
						+ iMonthViewCurrentDay;
			}
		} else {
			dateText = iMonthViewCurrentYear + "-" + (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay < 10) {
				selectDate = iMonthViewCurrentYear + "-"
						+ (iMonthViewCurrentMonth + 1) + "-0"
						+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear + "-"
						+ (iMonthViewCurrentMonth + 1) + "-"
						+ iMonthViewCurrentDay;
			}
		}
		mSelectDataText.setText(selectDate);
		mCalendarDataText.setText(dateText);
		initViewPage();
	}

	/**
	 * 初始化ViewPage
	 */
	private void initViewPage() {
		// Page 0 is the previous month, 1 today and 2 the next month; each counter is stepped
		// before the update that reads it.
		for (int i = 0; i < 3; i++) {
			BodyPhyCalendarGridView ui = createCalendarView();
			mCalendarGridViewList.add(ui);
			mCalStartDate = Calendar.getInstance();
			switch (i) {
			case 0:
				setPrevViewItem();
				updataFirstView();
				break;
			case 1:
				updateCurrentView();
				break;
			case 2:
				setNextViewItem();
				updataLastView();
				break;
			default:
				break;
			}
			CalendarGridViewAdapter adapter = new CalendarGridViewAdapter(
					mContext, mCalStartDate,mCalSelected, mCalCurrent,
					mViewPager, mCalendarAdapterList,
					mSelectDataText, mWeightList);
			mCalendarAdapterList.add(adapter);
			ui.setAdapter(adapter);
		}
		mCalendarPageAdapter = new CalendarPageAdapter(mCalendarGridViewList);
		mViewPager.setAdapter(mCalendarPageAdapter);
	}

	/**
	 * 设置上月
	 */
	private void setPrevViewItem() {
		iMonthViewFirstMonth--;
		// Wraps January back: month 0 of year Y becomes 11 of Y-1.
		if (iMonthViewFirstMonth == -1) {
			iMonthViewFirstMonth = 11;
			iMonthViewFirstYear--;
		}
	}

	/**
	 * 设置下月
	 */
	private void setNextViewItem() {
		iMonthViewLastMonth++;
		// Wraps December forward: month 11 of year Y becomes 0 of Y+1.
		if (iMonthViewLastMonth == 12) {
			iMonthViewLastMonth = 0;
			iMonthViewLastYear++;
		}
	}

	/**
	 * 设置日历标题
	 * @param isNext 是否下月
	 */
	private String setViewText(boolean isNext) {
		// Mutates the title month and year by one step, then returns them as "year-MM".
		if (isNext) {
			 mViewMonth++;
			 if (mViewMonth == 12) {
				 mViewMonth = 0;
				 mViewYear++;
			 }
		} else {
			 mViewMonth--;
			 if (mViewMonth == -1) {
				 mViewMonth = 11;
				 mViewYear--;
			 }
		}
		if (mViewMonth + 1 < 10) {
			return mViewYear + "-0" + (mViewMonth + 1);
		}
		return mViewYear + "-" + (mViewMonth + 1);
	}

	/**
	 * 更新当前月视图
	 */
	private void updateCurrentView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	/**
	 * 更新上月视图
	 */
	private void updataFirstView() {
		// Day is set to 1 before the month so a day such as 31 cannot roll a shorter month over
		// when fields are resolved; it is then clamped, e.g. day 31 into a 28-day month gives 28.
		mCalStartDate.set(Calendar.DAY_OF_MONTH, 1);
		mCalStartDate.set(Calendar.MONTH, iMonthViewFirstMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewFirstYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, Math.min(iMonthViewCurrentDay,
				mCalStartDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * 更新下月视图
	 */
	private void updataLastView() {
		// Same day-1-then-clamp order as updataFirstView, applied to the rightmost month.
		mCalStartDate.set(Calendar.DAY_OF_MONTH, 1);
		mCalStartDate.set(Calendar.MONTH, iMonthViewLastMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewLastYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, Math.min(iMonthViewCurrentDay,
				mCalStartDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * 通知数据改变
	 */
	public void notifyDataChange() {
		// Asks every month grid adapter, including pages added by swiping, to redraw.
		for (int i = 0; i < mCalendarAdapterList.size(); i++) {
			mCalendarAdapterList.get(i).notifyDataSetChanged();
		}
	}
	
	
	/**
	 * 功能：设置选择日期
	 **/
	public void setSelectedTime(Date date) {
		// The shared selected Calendar is updated and the text set before the empty check, so both
		// change even when no adapters exist yet.
		mCalSelected.setTime(date);
		mSelectDataText.setText(DateUtils.convertDate(date));
		if (Utils.isListEmpty(mCalendarAdapterList)) {
			return;
		}
		for (CalendarGridViewAdapter adapter : mCalendarAdapterList) {
			adapter.setSelectedTime(date);
		}
	}
	
}
