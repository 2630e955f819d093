/*
 * Groups list items by the value of a named field, read by reflection.
 */
package com.callelia.fitness.qingplus.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表工具
 */
public class QJListUtils {

    /**
     * 按元素的字段 fieldName 的值（转成文字）分组，组的顺序为第一次出现的顺序。
     */
    public static <T> Map<String, List<T>> groupBy(List<T> list, String fieldName) {
        Map<String, List<T>> groups = new LinkedHashMap<>();
        if (list == null) {
            // A null list gives an empty map, never null.
            return groups;
        }
        for (T item : list) {
            // String.valueOf turns both a null value and a missing field into "null", so such
            // items share one group. Example: values A, B, A give A holding the first and third
            // items and B holding the second.
            String key = String.valueOf(fieldValue(item, fieldName));
            List<T> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        return groups;
    }

    private static Object fieldValue(Object item, String fieldName) {
        // Walks from the runtime class up through its superclasses, so a field declared in a
        // subclass wins over one with the same name in a parent.
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                // Needed to read private fields.
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // 在父类里找
            } catch (IllegalAccessException e) {
                // An unreadable field is treated like a missing one.
                return null;
            }
        }
        return null;
    }
}
