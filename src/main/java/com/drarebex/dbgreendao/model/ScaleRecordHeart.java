package com.drarebex.dbgreendao.model;

/**
 * A record of the scale type kept in table SCALE_RECORD_HEART; it has the columns of ScaleRecord.
 */
public class ScaleRecordHeart extends ScaleRecord {
    private static final long serialVersionUID = 1L;

    public ScaleRecordHeart() {
    }

    public ScaleRecordHeart(ScaleRecord record) {
        super(record);
    }
}
