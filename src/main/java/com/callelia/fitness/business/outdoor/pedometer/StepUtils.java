/*
 * Estimates a day's step count when the pedometer reports none, using records read through
 * ApplicationEx's DB service. It first derives an average daily total, either from the last seven
 * days' sum or from an all-time fallback. Missing or implausible averages are replaced by a random
 * pick from a fixed list. The average is then scaled by the current hour, and today's stored count
 * replaces the estimate when one exists.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class StepUtils {
	
	/**
	 * Fallback daily totals that getRandomSteps picks from when no usable average can be computed.
	 */
	private static int[] randomStepsList = {3500,4500,7500,6500,5500,8000};
	
	/**
	 * 获取当天估算的步数，仅在传入步数为0时估算，否则返回0
	 */
	public static int getAverageSteps(int totalSteps) {

		// A nonzero input yields 0, not the input itself, so callers only get a value back when
		// they had none.
		if(totalSteps!=0){
			return 0;
		}else {
			// Before 7 o'clock no estimate is made and the untouched 0 is returned.
			if (new Date().getHours() >= 7) {

				ApplicationEx application = ApplicationEx.getInstance();
				List<PedometerRecordVO> list = application.getDBService()
						.getPedometerSportRecord();

				int avgDaySteps = 0;
				int sumDays = 0;
				// Counts records across all months; this count is only used by the all-time
				// fallback, because the seven-day branch below overwrites it.
				if (!Utils.isListEmpty(list)) {
					for (int i = 0; i < list.size(); i++) {
						PedometerRecordVO vo = list.get(i);
						if (vo != null) {
							List<SportRecordModel> recordList = vo
									.getSportRecordModels();
							if (!Utils.isListEmpty(recordList)) {
								sumDays = sumDays + recordList.size();
							}
						}
					}
				}

				String[] sumSteps = application.getDBService()
						.getPedometerNumRecordBetweenDate(-7);

				// Element 0 holds the seven-day sum as a string; a null there means the window has
				// no data and the all-time record is used instead.
				if (sumSteps[0] != null) {
					List<SportRecordModel> recordList = application
							.getDBService().getPedometerSportRecord(-7);
					if (recordList != null) {
						sumDays = recordList.size();
					}
					// Clamped to 1 so the division below cannot divide by zero when the window has
					// a sum but no records.
					if (sumDays == 0) {
						sumDays = 1;
					}
					// Parsed as a long first so a sum too large for an int is caught before
					// Integer.valueOf would fail; e.g. a sum of 42000 over 6 records gives 7000.
					if (Long.parseLong(sumSteps[0]) >= Integer.MAX_VALUE) {
						avgDaySteps = getRandomSteps();
					} else {

						avgDaySteps = Integer.valueOf(sumSteps[0]) / sumDays;
					}

				} else {
					String steps[] = application.getDBService()
							.getPedometerNumRecord();
					if (steps[0] != null) {
						if (Long.parseLong(steps[0]) >= Integer.MAX_VALUE) {
							avgDaySteps = getRandomSteps();
						}else {
							avgDaySteps = Integer.valueOf(steps[0]) / sumDays;
						}

					} else {
						avgDaySteps = getRandomSteps();
					}
				}

				LogUtils.d("avgDaySteps==", avgDaySteps + "");
				// A daily average of 60000 or more is treated as implausible and replaced.
				if (avgDaySteps >= 60000) {
					avgDaySteps = getRandomSteps();
				}

				if (avgDaySteps == 0) {
					totalSteps = 0;
				} else {

					// The average is scaled by the part of the day already passed, dividing before
					// multiplying; e.g. an average of 12000 at 13:00 gives 12000 / 12 * 8 = 8000,
					// and 7000 at 7:00 gives 7000 / 15 = 466.
					if (new Date().getHours() >= 7
							&& new Date().getHours() < 8) {
						totalSteps = avgDaySteps / 15 * 1;

					} else if (new Date().getHours() >= 8
							&& new Date().getHours() < 9) {
						totalSteps = avgDaySteps / 12 * 2;
					} else if (new Date().getHours() >= 9
							&& new Date().getHours() < 10) {
						totalSteps = avgDaySteps / 12 * 5;
					} else if (new Date().getHours() >= 10
							&& new Date().getHours() < 12) {
						totalSteps = avgDaySteps / 12 * 6;
					} else if (new Date().getHours() >= 12
							&& new Date().getHours() < 14) {
						totalSteps = avgDaySteps / 12 * 8;
					} else if (new Date().getHours() >= 14
							&& new Date().getHours() < 16) {
						totalSteps = avgDaySteps / 12 * 9;
					} else if (new Date().getHours() >= 16
							&& new Date().getHours() < 19) {
						totalSteps = avgDaySteps / 12 * 11;
					} else if (new Date().getHours() >= 19
							&& new Date().getHours() <= 23) {
						totalSteps = avgDaySteps;
					} else {
						totalSteps = 0;
					}
				
					LogUtils.d("avgSteps==", totalSteps + "");
					// Today's stored count, when present, always replaces the hourly estimate.
					String[] todaySteps = ApplicationEx.getInstance()
							.getDBService()
							.getPedometerNumRecordForQQHeath(
									DateUtils.getCurrentDate("yyyy-MM-dd"));
					if(todaySteps!=null) {
						if (todaySteps.length != 0) {
							if (todaySteps[0] != null) {
								if(totalSteps!= Integer.valueOf(todaySteps[0])) {
									totalSteps = Integer.valueOf(todaySteps[0]);
								}
							}
						}
					}
				}
				
			}
		}
		return totalSteps;
	}
	
	/**
	 * A new Random is made per call, and one of the six list values is chosen with equal chance.
	 */
	private static int getRandomSteps() {
		Random random = new Random();
		
		int index = random.nextInt(randomStepsList.length);
		
		return randomStepsList[index];
	}
}
