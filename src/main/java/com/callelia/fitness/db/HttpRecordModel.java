/*
 * Maps one HTTPRECORD row through ORMLite: what is needed to send a request again later, namely
 * the URL, a TYPE string, the parameters as one string, a description, whether a token check
 * applies and when the record was made. species and planId let callers pick out the records of one
 * source or one plan. Every member is a plain field with a get/set pair.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.Date;

/**
 * 没有提交成功、留待重发的请求。species 区分来源（2 GPS 轨迹、6 训练），planId 为方案的记录。
 */
@DatabaseTable(tableName = "HTTPRECORD")
public class HttpRecordModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "URL")
    private String url;
    @DatabaseField(columnName = "TYPE")
    private String type;
    @DatabaseField(columnName = "PARAMS")
    private String params;
    @DatabaseField(columnName = "DESC")
    private String desc;
    @DatabaseField(columnName = "SPECIES")
    private int species;
    @DatabaseField(columnName = "PLANID")
    private String planId;
    /**
     * TIME is an int here, unlike the long time columns in the other tables, so it cannot hold a
     * millisecond timestamp.
     */
    @DatabaseField(columnName = "TIME")
    private int time;
    /**
     * ORMLite reads and writes the field itself rather than going through accessors, so the
     * getIsCheckToken/setIsCheckToken names have no effect on the ISCHECKTOKEN column.
     */
    @DatabaseField(columnName = "ISCHECKTOKEN")
    private boolean isCheckToken;
    /**
     * A java.util.Date column; left unset it stays null and is stored as NULL.
     */
    @DatabaseField(columnName = "CREATETIME")
    private Date createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean getIsCheckToken() {
        return isCheckToken;
    }

    public void setIsCheckToken(boolean isCheckToken) {
        this.isCheckToken = isCheckToken;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }
}
