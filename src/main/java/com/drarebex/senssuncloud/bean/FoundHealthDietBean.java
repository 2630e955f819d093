/*
 * Holds one response whose data is a list of DataBean records. Each record has text, counters,
 * state and long timestamps, plus nested image entries.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class FoundHealthDietBean {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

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
         * The element type is left open, so callers get plain objects and must check and cast
         * them.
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
