/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records with identifiers, a
 * name, sort and state, and numeric nutrient figures.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class MealData {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String _id;
        public String mealsId;
        public String classifyId;
        public String name;
        public String classifyName;
        public String desc;
        public int sort;
        public int state;
        public float weight;
        public float carbon;
        public float carbon_v;
        public float fat_v;
        public float protein_v;
        /**
         * fat and protein are whole numbers, while carbon, the _v fields, weight and calorie are
         * floats.
         */
        public int fat;
        public int protein;
        public float calorie;
        public long createTime;


    }
}
