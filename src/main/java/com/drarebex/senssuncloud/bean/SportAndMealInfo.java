/*
 * Holds one response: an errorCode, an errorMsg and a list of MealsSportBeanInfo records.
 */
package com.drarebex.senssuncloud.bean;

import com.drarebex.dbgreendao.model.MealsSportBeanInfo;

import java.util.List;

public class SportAndMealInfo {

    public int errorCode;
    public String errorMsg;
    public List<MealsSportBeanInfo> data;


}
