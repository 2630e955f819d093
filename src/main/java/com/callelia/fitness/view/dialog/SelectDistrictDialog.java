/*
 * Shows a full-width dialog with three linked wheels for province, city and district, filled from
 * the array and two maps passed to the constructor. Turning the province wheel rebuilds the city
 * wheel through updateCities, which then rebuilds the district wheel through updateAreas, and both
 * reset to their first item; turning the city wheel rebuilds only the district wheel. After each
 * change the confirm button carries the text "province,city,district" as a tag under its own id,
 * and the click listener supplied by the caller runs on that button. show and dismiss play slide
 * animations, and dismiss closes the window only after a 400 ms wait, with isShowing and the
 * cancelable flag blocking a second close in that time.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.Map;

public class SelectDistrictDialog extends Dialog {

	/**
	 * 所有省
	 */
	protected String[] mProvinceDatas;
	/**
	 * key-省 value 市
	 */
	protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/**
	 * key-市 value 区
	 */
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

	/**
	 * 当前省的名称
	 */
	protected String mCurrentProviceName;
	/**
	 * 当前市的名称
	 */
	protected String mCurrentCityName;
	/**
	 * 当前区的名称
	 */
	protected String mCurrentDistrictName = "";

	public String district = "";

	// 城市选择
	private Activity context;

	private ArrayWheelAdapter provinceAdapter, cityAdapter, districtAdapter;

	private WheelView select_district_wheel, select_city_wheel, select_province_wheel;

	private View mMenuView;

	private Button select_pop_cancel_button, select_pop_confirm_button;

	private TextView select_pop_title_textView;

	/**
	 * Cleared by dismiss and set again by show; the outside-tap handler only dismisses while it is
	 * true, so a second tap during the exit animation does nothing.
	 */
	private boolean isShowing = true;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	public SelectDistrictDialog(Activity context,
							 String title,
							 String[] mProvinceDatas,
							 Map<String, String[]> mCitisDatasMap,
							 Map<String, String[]> mDistrictDatasMap,
							 int provinceCurrent,
							 int cityCurrent,
							 int districtCurrent,
							 View.OnClickListener onClickListener) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		this.context = context;
		this.mProvinceDatas = mProvinceDatas;
		this.mCitisDatasMap = mCitisDatasMap;
		this.mDistrictDatasMap = mDistrictDatasMap;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(
				R.layout.view_select_district_pop_window, null);

		select_pop_title_textView = (TextView) mMenuView
				.findViewById(R.id.select_pop_title_textView);

		select_pop_title_textView.setText(title);

		select_pop_confirm_button = (Button) mMenuView
				.findViewById(R.id.select_pop_confirm_button);

		select_pop_cancel_button = (Button) mMenuView
				.findViewById(R.id.select_pop_cancel_button);

		select_pop_confirm_button
				.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button
				.setOnTouchListener(onToucDarkListenerWithAnimation);

		select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});

		select_province_wheel = (WheelView) mMenuView
				.findViewById(R.id.select_province_wheel);
		select_city_wheel = (WheelView) mMenuView
				.findViewById(R.id.select_city_wheel);
		select_district_wheel = (WheelView) mMenuView
				.findViewById(R.id.select_district_wheel);

		// One listener serves all three wheels and tells them apart by view id; each case rebuilds
		// whatever depends on the changed wheel and then rewrites the confirm tag from the current
		// names.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				switch (wheel.getId()) {
					case R.id.select_province_wheel:
						provinceAdapter.setCurrentItem(newValue);
						// Resets the city wheel to item 0 and, through updateAreas, the district
						// wheel to item 0, so the tag below shows the first city and district of
						// the new province.
						updateCities();
						select_pop_confirm_button
								.setTag(
										R.id.select_pop_confirm_button,
										mCurrentProviceName + "," + mCurrentCityName
												+ "," + mCurrentDistrictName);

						break;

					case R.id.select_city_wheel:
						cityAdapter.setCurrentItem(newValue);
						updateAreas();
						select_pop_confirm_button
								.setTag(
										R.id.select_pop_confirm_button,
										mCurrentProviceName + "," + mCurrentCityName
												+ "," + mCurrentDistrictName);

						break;

					case R.id.select_district_wheel:
						districtAdapter.setCurrentItem(newValue);
						String[] districts = mDistrictDatasMap.get(mCurrentCityName);
						// With no district list for the current city the name becomes ""; for
						// example, a city mapped to {"A","B"} with newValue 1 gives "B".
						mCurrentDistrictName = districts == null ? "" : districts[newValue];
						select_pop_confirm_button
								.setTag(
										R.id.select_pop_confirm_button,
										mCurrentProviceName + "," + mCurrentCityName
												+ "," + mCurrentDistrictName);

						break;

				}
			}
		};

		provinceAdapter = new ArrayWheelAdapter(context, mProvinceDatas);
		select_province_wheel.setViewAdapter(provinceAdapter);

		select_province_wheel.setVisibleItems(7);
		select_city_wheel.setVisibleItems(7);
		select_district_wheel.setVisibleItems(7);
		// Fills the city and district wheels from the province wheel's current item before any
		// listener is attached, so this first fill does not touch the confirm tag.
		updateCities();
		updateAreas();

		select_province_wheel.addChangingListener(listener);
		select_city_wheel.addChangingListener(listener);
		select_district_wheel.addChangingListener(listener);

		// Province comes before city and city before district: when setCurrentItem reports a
		// change to the listener, a province change resets the city wheel and a city change resets
		// the district wheel, so any other order would wipe an earlier choice.
		select_province_wheel.setCurrentItem(provinceCurrent);
		select_city_wheel.setCurrentItem(cityCurrent);
		select_district_wheel.setCurrentItem(districtCurrent);

		select_pop_confirm_button.setOnClickListener(onClickListener);

				// 设置对话框的View
				this.setContentView(mMenuView);

				Window window = this.getWindow();

				WindowManager.LayoutParams layoutParams = window.getAttributes();

				// Stretches the dialog to the full screen width.
				layoutParams.width = Utils
						.getScreenWidth(context);

				window.setAttributes(layoutParams);

				this.setCancelable(true);

				// Sets the tag once here so that confirming without turning any wheel still gives
				// the starting selection.
				select_pop_confirm_button
						.setTag(
								R.id.select_pop_confirm_button,
								mCurrentProviceName + "," + mCurrentCityName + "," + mCurrentDistrictName);

				// 点击选择栏上方的区域时关闭对话框
				mMenuView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (isShowing) {
							// Only a touch that ends above the top of the bar layout closes the
							// dialog; touches on or below the bar are ignored here.
							int height = mMenuView.findViewById(
									R.id.select_pop_bar_layout).getTop();
							int y = (int) event.getY();
							if (event.getAction() == MotionEvent.ACTION_UP) {
								if (y < height) {
									dismiss();
								}
							}
						}
						// Returns true for every touch, so the root view consumes all events it
						// receives, including those that do not close the dialog.
						return true;
					}

				});

			}

			/**
			 * Takes the city name from the city wheel's position within the current province's
			 * list, then loads that city's districts; a missing list becomes one blank item, so
			 * the wheel is never empty and areas[0] always exists.
			 */
			private void updateAreas() {
				int pCurrent = select_city_wheel.getCurrentItem();
				String[] cities = mCitisDatasMap.get(mCurrentProviceName);
				mCurrentCityName = cities == null ? "" : cities[pCurrent];
				String[] areas = mDistrictDatasMap.get(mCurrentCityName);
				if (areas == null) {
					areas = new String[] { "" };
				}
				districtAdapter = new ArrayWheelAdapter(context, areas);
				select_district_wheel.setViewAdapter(districtAdapter);
				select_district_wheel.setCurrentItem(0);
				mCurrentDistrictName = areas[0];
			}

			/**
			 * Reads the province name by index, so mProvinceDatas must hold at least one entry; a
			 * missing city list becomes one blank item before the district wheel is rebuilt.
			 */
			private void updateCities() {
				int pCurrent = select_province_wheel.getCurrentItem();
				mCurrentProviceName = mProvinceDatas[pCurrent];
				String[] cities = mCitisDatasMap.get(mCurrentProviceName);
				if (cities == null) {
					cities = new String[] { "" };
				}
				cityAdapter = new ArrayWheelAdapter(context, cities);
				select_city_wheel.setViewAdapter(cityAdapter);
				select_city_wheel.setCurrentItem(0);
				updateAreas();
			}

			public void setTitle(String title) {
				select_pop_title_textView.setText(title);
			}

			@Override
			public void show() {
				isShowing = true;
				mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(),
						R.anim.slide_in_from_bottom));
				super.show();
			}

			@Override
			public void dismiss() {
				Animation animation = AnimationUtils.loadAnimation(getContext(),
						R.anim.slide_out_to_bottom);

				mMenuView.startAnimation(animation);

				// Blocks cancelling during the exit animation, so the back key cannot start a
				// second dismiss before the delayed close runs.
				setCancelable(false);

				isShowing = false;

				// 等待退出动画结束后再真正关闭
				new Handler().postDelayed(new Runnable() {

					public void run() {
						dismissPopWindow();
					}
				}, 400);

			}

			/**
			 * Makes the dialog cancelable again for its next show, then calls Dialog's own dismiss
			 * and skips the animated override.
			 */
			private void dismissPopWindow() {

				setCancelable(true);

				super.dismiss();
			}

}
