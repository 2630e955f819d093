package com.callelia.fitness.business.weightmanage.linechart;

/**
 * One point of the weight curve that WeightGraphView draws: the date (yyyy-MM-dd...), the weight,
 * and whether that day has a record (1) or not (0).
 */
public class WeightGraphItem {

	public String date;
	public double weight;
	public int hasRecord;

	public WeightGraphItem() {
	}

	public WeightGraphItem(String date, double weight, int hasRecord) {
		this.date = date;
		this.weight = weight;
		this.hasRecord = hasRecord;
	}
}
