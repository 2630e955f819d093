/*
 * Holds one response: an errorCode, an errorMsg and a list of DataBean records with identifiers,
 * name, sort, state, image and a long createTime.
 */
package com.drarebex.senssuncloud.bean;

import java.util.List;

public class SportPlanClassify {
    
    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;
    
    public static class DataBean {
        
        public String classifyId;
        public String _id;
        public String name;
        public String desc;
        public int sort;
        public int state;
        public String image;
        public long createTime;
    }
}
