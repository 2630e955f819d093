/*
 * Holds one response whose data is a single DataBean record, not a list. The record has text,
 * counters, state and long timestamps, plus nested image entries.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class FoundHealthDiet {

    public int errorCode;
    public String errorMsg;
    public DataBean data;

    public static class DataBean {

        public String _id;
        public String dietId;
        public String title;
        public String source;
        public String resume;
        public long createTime;
        public String creater;
        public int top;
        /**
         * The element type is left open, so entries come back as plain objects that callers must
         * check and cast.
         */
        public List<?> label;
        public String content;
        public int state;
        public int favoNumber;
        public int readCount;
        public int shareNumber;
        public int seqNo;
        public String keyword;
        public long realseTime;
        public String author;
        public String remark;
        /**
         * Each image entry pairs name, size and ext with a name_t and size_t pair and an int sort
         * key.
         */
        public List<ImagesBean> images;
        public static class ImagesBean {

            public int sort;
            public String name;
            public String desc;
            public long createTime;
            public String ext;
            public String name_t;
            public int size;
            public int size_t;
        }
    }
}
