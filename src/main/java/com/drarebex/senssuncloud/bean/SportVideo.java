/*
 * Holds one response whose data is a single DataBean record, not a list. The record has title,
 * description, fileName, state and int counters.
 */
package com.drarebex.senssuncloud.bean;

public class SportVideo {

    public int errorCode;
    public String errorMsg;
    public DataBean data;

    public static class DataBean {

        public String _id;
        public String videoId;
        public String title;
        public String desc;
        /**
         * These counters and seqNo are ints, so any value beyond the int range cannot be held.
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
