package com.drarebex.dbgreendao.util;

import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.ScaleRecord;

import java.util.Comparator;

/**
 * Orders of records for lists and charts.
 */
public class EntityComparator {

    /** Girth measurements, newest first. */
    public static final Comparator<BodyRange> BodyRangeComp = new Comparator<BodyRange>() {
        @Override
        public int compare(BodyRange a, BodyRange b) {
            return Long.compare(b.getRecordDate(), a.getRecordDate());
        }
    };

    /** Records, newest first, so that the first of a day is its latest. */
    public static final Comparator<ScaleRecord> ScaleRecordNewestFirst = new Comparator<ScaleRecord>() {
        @Override
        public int compare(ScaleRecord a, ScaleRecord b) {
            return Long.compare(time(b), time(a));
        }
    };

    /** Records, oldest first, so that the last one is the latest. */
    public static final Comparator<ScaleRecord> ScaleRecordOldestFirst = new Comparator<ScaleRecord>() {
        @Override
        public int compare(ScaleRecord a, ScaleRecord b) {
            return Long.compare(time(a), time(b));
        }
    };

    /** Records by weight ("02"), lowest first; records without a weight come first. */
    public static final Comparator<ScaleRecord> ScaleRecordByWeight = new Comparator<ScaleRecord>() {
        @Override
        public int compare(ScaleRecord a, ScaleRecord b) {
            return Float.compare(weight(a), weight(b));
        }
    };

    private EntityComparator() {
    }

    private static long time(ScaleRecord record) {
        return record.getTimestamp() == null ? 0L : record.getTimestamp();
    }

    private static float weight(ScaleRecord record) {
        String value = RecordControl.getValue(record, "02");
        try {
            return value == null ? Float.NEGATIVE_INFINITY : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return Float.NEGATIVE_INFINITY;
        }
    }
}
