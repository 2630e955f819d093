/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records with identifiers,
 * names, a long recordDate and activity figures.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class SportUserData {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String infoId;
        public String sportId;
        public String userId;
        public String classifyId;
        public String classifyName;
        public String name;
        public String _id;
        public long recordDate;
        public String desc;
        public int sort;
        /**
         * duration is an int but duration_limit is a float, and calorie and calorie_limit are both
         * floats.
         */
        public int duration;
        public float calorie;
        public float duration_limit;
        public float calorie_limit;
        public long createTime;
    }
}
