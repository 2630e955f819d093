/*
 * Holds one response made of an errorCode, an errorMsg and a list of DataBean records, with no
 * logic of its own.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class CollectionBean {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Each record has two identifiers of its own, favoId and _id, next to tableName and
         * tableUniqueId, plus display text and a thumbnail string.
         */
        public String favoId;
        public String _id;
        public String tableUniqueId;
        public String userId;
        public String userName;
        public String userImage;
        public String loginName;
        public long createTime;
        public String tableName;
        public String title;
        public String content;
        public String thumbnail;
    }
}
