package com.drarebex.dbgreendao.model;

/**
 * A record of the scale type kept in table SCALE_RECORD_HRV; it has the columns of ScaleRecord.
 */
public class ScaleRecordHrv extends ScaleRecord {
    private static final long serialVersionUID = 1L;

    public ScaleRecordHrv() {
    }

    public ScaleRecordHrv(ScaleRecord record) {
        super(record);
    }
}
