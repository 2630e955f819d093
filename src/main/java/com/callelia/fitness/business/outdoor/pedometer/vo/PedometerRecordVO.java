/*
 * Serializable holder for one month of step data: a month label, a day count and that month's list
 * of SportRecordModel entries, with plain accessors. StepUtils sums the list sizes across these
 * objects to count recorded days.
 */
package com.callelia.fitness.business.outdoor.pedometer.vo;

import com.callelia.fitness.db.SportRecordModel;

import java.io.Serializable;
import java.util.List;

public class PedometerRecordVO implements Serializable{
	/**
	 * Fixed so serialized instances stay readable while this value is kept unchanged.
	 */
	private static final long serialVersionUID = 1708609446144557905L;

	private String sportMonthDate; //计步月份

	private int sportMonthNum; //当月内记步天数

	/**
	 * May be null; StepUtils checks it with Utils.isListEmpty before use.
	 */
	private List<SportRecordModel> sportRecordModels; //当月计步记录

	public PedometerRecordVO() {
	}

	public PedometerRecordVO(String sportMonthDate, int sportMonthNum,
			List<SportRecordModel> sportRecordModels) {
		super();
		// The list reference is stored as given, so later changes to the caller's list show here.
		this.sportMonthDate = sportMonthDate;
		this.sportMonthNum = sportMonthNum;
		this.sportRecordModels = sportRecordModels;
	}

	public String getSportMonthDate() {
		return sportMonthDate;
	}

	public void setSportMonthDate(String sportMonthDate) {
		this.sportMonthDate = sportMonthDate;
	}

	public int getSportMonthNum() {
		return sportMonthNum;
	}

	public void setSportMonthNum(int sportMonthNum) {
		this.sportMonthNum = sportMonthNum;
	}

	public List<SportRecordModel> getSportRecordModels() {
		return sportRecordModels;
	}

	public void setSportRecordModels(List<SportRecordModel> sportRecordModels) {
		this.sportRecordModels = sportRecordModels;
	}

}
