package com.drarebex.dbgreendao.model;

/**
 * A record of the scale type kept in table SCALE_RECORD_STEPS; it has the columns of ScaleRecord.
 */
public class ScaleRecordSteps extends ScaleRecord {
    private static final long serialVersionUID = 1L;

    public ScaleRecordSteps() {
    }

    public ScaleRecordSteps(ScaleRecord record) {
        super(record);
    }
}
