package com.drarebex.dbgreendao.model;

/**
 * A record of the scale type kept in table SCALE_RECORD_SLEEPS; it has the columns of ScaleRecord.
 */
public class ScaleRecordSleeps extends ScaleRecord {
    private static final long serialVersionUID = 1L;

    public ScaleRecordSleeps() {
    }

    public ScaleRecordSleeps(ScaleRecord record) {
        super(record);
    }
}
