/*
 * Holds one response whose data is a list of DataBean records. Each record has title, description,
 * fileName, state, a long createTime and int counters.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class SportVideoBean {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String _id;
        public String videoId;
        public String title;
        public String desc;
        /**
         * These counters and seqNo are ints, so each record can only hold values within the int
         * range.
         */
        public int readCount;
        public int seqNo;
        public int shareNumber;
        public int favoNumber;
        public int supportCount;
        public int discussCount;
        public int playCount;
        public String fileName;
        public long createTime;
        public int state;
    }
}
