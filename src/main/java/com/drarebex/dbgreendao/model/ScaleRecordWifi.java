package com.drarebex.dbgreendao.model;

/**
 * A record of the scale type kept in table SCALE_RECORD_WIFI; it has the columns of ScaleRecord.
 */
public class ScaleRecordWifi extends ScaleRecord {
    private static final long serialVersionUID = 1L;

    public ScaleRecordWifi() {
    }

    public ScaleRecordWifi(ScaleRecord record) {
        super(record);
    }
}
