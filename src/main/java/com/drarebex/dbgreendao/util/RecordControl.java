package com.drarebex.dbgreendao.util;

import com.drarebex.dbgreendao.model.ScaleRecord;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes a record's values by data key. A key names a measured quantity ("02" weight,
 * "06" BMI, "03" fat, "001" steps and so on); where its value is stored depends on the record's
 * scale type: the n-th key of the type's list below lives in column SensorValue_n. The lists match
 * the columns that ScaleRecordRepository queries for each key.
 */
public class RecordControl {

    private static final String[] SCALE_KEYS = {"02", "06", "03", "04", "11", "12", "13", "21",
            "18", "39", "45", "171", "46", "47", "48", "50", "51"};

    private static final Map<Integer, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put(1, SCALE_KEYS);
        KEYS.put(2, new String[]{"07", "09", "22", "15", "23", "19", "20", "17", "24", "25", "33", "34",
                "35", "36", "37", "38", "30", "31"});
        KEYS.put(21, new String[]{"001", "071", "091", "221", "151"});
        KEYS.put(22, new String[]{"002", "231", "232"});
        KEYS.put(23, new String[]{"003", "171", "004", "301", "311"});
        KEYS.put(24, SCALE_KEYS);
        KEYS.put(25, new String[]{"44"});
    }

    /** The scale types searched for a key, band tables first, so "171" is a heart-rate key. */
    private static final int[] KEY_OWNERS = {21, 22, 23, 25, 1, 2};

    private static final int COLUMNS = 20;

    private RecordControl() {
    }

    /** The value stored under the key, or null when the record's type has no such key. */
    public static String getValue(ScaleRecord record, String key) {
        int column = column(record.getScaleType(), key);
        if (column < 0) {
            return null;
        }
        return (String) invoke(record, "getSensorValue_" + pad(column), new Class[0]);
    }

    /** Stores the value under the key; a key that the record's type lacks changes nothing. */
    public static void setValue(ScaleRecord record, String key, String value) {
        int column = column(record.getScaleType(), key);
        if (column >= 0) {
            setColumn(record, column, value);
        }
    }

    /** The scale type whose records hold the key; 1 for a key that no type lists. */
    public static int getScaleType(String key) {
        for (int type : KEY_OWNERS) {
            if (column(type, key) >= 0) {
                return type;
            }
        }
        return 1;
    }

    /** Copies every column, the key included, from one record to another. */
    public static void copy(ScaleRecord from, ScaleRecord to) {
        to.setId(from.getId());
        to.setUserId(from.getUserId());
        to.setDeviceId(from.getDeviceId());
        to.setBatchId(from.getBatchId());
        to.setTimestamp(from.getTimestamp());
        to.setScaleType(from.getScaleType());
        to.setIsSend(from.getIsSend());
        to.setSensors(from.getSensors());
        for (int i = 1; i <= COLUMNS; i++) {
            setColumn(to, i, (String) invoke(from, "getSensorValue_" + pad(i), new Class[0]));
        }
    }

    private static int column(int scaleType, String key) {
        String[] keys = KEYS.get(scaleType);
        if (keys == null || key == null) {
            return -1;
        }
        int index = Arrays.asList(keys).indexOf(key);
        return index < 0 ? -1 : index + 1;
    }

    private static void setColumn(ScaleRecord record, int column, String value) {
        invoke(record, "setSensorValue_" + pad(column), new Class[]{String.class}, value);
    }

    private static String pad(int column) {
        return column < 10 ? "0" + column : String.valueOf(column);
    }

    private static Object invoke(ScaleRecord record, String name, Class<?>[] types, Object... args) {
        try {
            Method method = ScaleRecord.class.getMethod(name, types);
            return method.invoke(record, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
