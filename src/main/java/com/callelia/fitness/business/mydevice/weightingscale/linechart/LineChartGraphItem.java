/*
 * Plain data holder for one chart point: a date string, a weight, and a display flag that defaults
 * to false.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart;

public class LineChartGraphItem {

    public String date;
    public double weight;
    public boolean isShowData = false;

    public LineChartGraphItem(){

    }

    public LineChartGraphItem(String date,double weight,boolean isShowData){
        this.date = date;
        this.weight = weight;
        this.isShowData = isShowData;

    }
}
