/*
 * Float arithmetic and rounding helpers that pass values through BigDecimal or DecimalFormat. Each
 * BigDecimal is built from Float.toString, so the float's short decimal text is used rather than
 * its binary expansion. For example, 0.1f plus 0.2f is computed as 0.1 + 0.2 = 0.3 exactly. Every
 * result is converted back to Float and so carries float precision again.
 */
package com.drarebex.senssuncloud.utils;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatUtil implements Serializable {

	private static final long serialVersionUID = -3345205828566485102L;
	// 默认除法运算精度
	private static final Integer DEF_DIV_SCALE = 2;
	/**
	 * 方法用途: 精确计算两个数的和
	 */
	public static Float add(Number v1, Number v2) {
		// NaN or infinite inputs give text that the BigDecimal constructor rejects with
		// NumberFormatException, and a null Number throws NullPointerException; the same holds for
		// the other BigDecimal helpers.
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.add(b2).floatValue();
	}

	/**
	 * 方法用途: 精确计算两个数的差值
	 */
	public static Float sub(Number v1, Number v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.subtract(b2).floatValue();
	}

	/**
	 * 方法用途: 精确计算两个数的乘积，用BigDecimal的乘法解决精度误差
	 */
	public static Float mul(Number v1, Number v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1.floatValue()));
		BigDecimal b2 = new BigDecimal(Float.toString(v2.floatValue()));
		return b1.multiply(b2).floatValue();
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后2位，以后的数字四舍五入。
	 *
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商，除数为0时返回0
	 */
	public static Float div(Float v1, Float v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 *
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商，除数为0时返回0
	 */
	public static Float div(Float v1, Float v2, Integer scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		// The zero check runs after both BigDecimals are built; 0.0f and -0.0f both compare equal
		// to 0 and return 0 instead of reaching divide, which would throw ArithmeticException.
		if (v2 == 0)
			return 0f;
		// Example: div(10f, 3f) at the default scale 2 gives 3.33, and div(2f, 3f) rounds half-up
		// to 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * 方法用途: 求绝对值
	 */

	public static Float abs(Float v) {
		BigDecimal b = new BigDecimal(Float.toString(v));
		return b.abs().floatValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static Float round(Float v, Integer scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Float.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one only applies the scale with half-up rounding: round(2.345f, 2) starts
		// from the text 2.345 and gives 2.35.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	// 保留一位小数
	public static Float decimalOne(Float f)
	{
		// Locale.US keeps a dot as the decimal separator, so parseFloat can read the text back
		// under any device locale. DecimalFormat rounds half-even by default, so 0.25 becomes 0.2,
		// unlike the half-up rounding in round().
		DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
		String tmp = format.format(f);
		return Float.parseFloat(tmp);
	}

	public static String decimalOne(String f)
	{
		if(!StringUtils.isEmpty(f)) {
			float ff = Float.parseFloat(f);
			DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
			String tmp = format.format(ff);
			// Passing the formatted text back through Float gives a form such as "3.0" for whole
			// numbers; non-numeric input throws NumberFormatException from parseFloat.
			return String.valueOf( Float.parseFloat(tmp));
		} else {
			return "";
		}
	}

	public static Float decimalOneForFloat(String ff) {

		if(!StringUtils.isEmpty(ff)) {
			float f = Float.parseFloat(ff);
			DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
			String tmp = format.format(f);
			return Float.parseFloat(tmp);
		} else {
			// Empty input yields 0.0 rather than an error, so callers cannot tell it from a real
			// zero.
			return 0.0f;
		}

	}

	/**
	 * 判断是否为小数
	 */
	public static boolean isFloat(String strFloat) {

		try {
			// parseFloat also accepts forms such as "NaN", "1e3" or a trailing f or d suffix, so
			// these count as floats; a null string throws NullPointerException, which is not
			// caught.
			Float.parseFloat(strFloat);

		} catch (NumberFormatException ex) {
			return false;
		}

		return true;
	}

}
