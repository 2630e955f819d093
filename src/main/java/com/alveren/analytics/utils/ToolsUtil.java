/*
 * Tests whether a value counts as empty: null, an empty string, the string "null" in any case, or
 * an empty map, collection or object array. isNotEmpty returns the opposite.
 */
package com.alveren.analytics.utils;

import java.util.Collection;
import java.util.Map;

public class ToolsUtil {

	public static boolean isEmpty(Object obj) {
		return checkObjectIsEmpty(obj, true);
	}

	public static boolean isNotEmpty(Object obj) {
		return checkObjectIsEmpty(obj, false);
	}

	private static boolean checkObjectIsEmpty(Object obj, boolean isEmpty) {
		if (obj == null)
			return isEmpty;
		if (obj == "" || "".equals(obj))
			return isEmpty;
		// Parsing a boxed number's text always succeeds, so numbers are never empty and isEmpty(0)
		// is false. A string of spaces is also non-empty.
		if (obj instanceof Integer || obj instanceof Long || obj instanceof Double) {
			try {
				Double.parseDouble("" + obj);
			} catch (Exception e) {
				return isEmpty;// 是数字类型，但是无法转换成数字
			}
		} else if (obj instanceof String) {
			if (((String) obj).length() <= 0) {
				return isEmpty;
			} else if ("null".equalsIgnoreCase("" + obj)) {
				return isEmpty;
			}
		} else if (obj instanceof Map) {
			if (((Map<?, ?>) obj).size() == 0) {
				return isEmpty;
			}
		} else if (obj instanceof Collection) {
			if (((Collection<?>) obj).size() == 0) {
				return isEmpty;
			}
		} else if (obj instanceof Object[]) {
			if (((Object[]) obj).length == 0) {
				return isEmpty;
			}
		}
		return !isEmpty;
	}
}
