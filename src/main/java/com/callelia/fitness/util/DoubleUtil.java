/*
 * Does decimal arithmetic on doubles by passing each operand through Double.toString into
 * BigDecimal, so a value like 0.1 keeps its short decimal form rather than its binary expansion.
 * The result comes back as a boxed Double. NaN or infinite inputs make the BigDecimal constructor
 * throw NumberFormatException.
 */
package com.callelia.fitness.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点运算（BigDecimal）
 */
public class DoubleUtil {

    /** 除法默认精度 */
    private static final int DEF_DIV_SCALE = 10;

    public static Double add(double v1, double v2) {
        // Example: add(0.1, 0.2) gives 0.3, where plain double addition gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static Double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static Double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static Double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 除法，结果四舍五入到 scale 位小数。
     */
    public static Double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Rounds HALF_UP: div(1, 3, 2) gives 0.33 and div(2, 3, 2) gives 0.67. A zero divisor
        // throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到 scale 位小数。
     */
    public static Double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // round(2.345, 2) gives 2.35 because the string form is exactly 2.345, whereas new
        // BigDecimal(2.345) holds slightly less and would round down.
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 保留一位小数 */
    public static double decimalOne(double v) {
        return round(v, 1);
    }

    /** 没有小数部分 */
    public static boolean isIntegerForDouble(double v) {
        // rint returns the nearest whole value, so equality means there is no fractional part.
        // Infinities are excluded explicitly because rint of infinity equals itself; NaN fails the
        // equality anyway.
        return v == Math.rint(v) && !Double.isInfinite(v);
    }
}
