/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records with identifiers,
 * names, sort and state, plus int duration and calorie.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class SportPlanData {
    
    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;
    
    public static class DataBean {
        
        public String sportId;
        public String _id;
        public String classifyId;
        public String classifyName;
        public String name;
        public String desc;
        public int sort;
        public int duration;
        public int calorie;
        public int state;
        public long createTime;
    }
}
