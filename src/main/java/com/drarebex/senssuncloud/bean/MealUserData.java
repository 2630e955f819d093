/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records. Each record joins
 * identifiers, a long recordDate and names with three groups of figures: plain values, _limit
 * values and _v values.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class MealUserData {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String _id;
        public String infoId;
        public String mealsId;
        public String userId;
        public String classifyId;
        public long recordDate;
        public String name;
        public String classifyName;
        public String desc;
        public int sort;
        public float weight;
        public float calorie;
        public float carbon;
        public float fat;
        public float protein;
        public float other;
        public float weight_limit;
        public float calorie_limit;
        public float carbon_limit_v;
        public float fat_limit_v;
        public float protein_limit_v;
        public float other_limit_v;
        /**
         * carbon_v and fat_v are doubles, while every other figure in the record is a float, so
         * code reading them together must allow for the wider type.
         */
        public double carbon_v;
        public double fat_v;
        public float protein_v;
        public float other_v;
        public long createTime;
    }
}
