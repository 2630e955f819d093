/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records, each with
 * identifiers, user details, two long timestamps and an int keepDay.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class ClockInBean {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String _id;
        public String signId;
        public String userId;
        public String userName;
        public String userImage;
        public String loginName;
        public long createTime;
        public long signDate;
        public String keepBatchId;
        public int keepDay;
    }
}
