package drarebex.blelib.utils;

import java.math.BigDecimal;

/**
 * Formats scale weights by the scale's division: 1 means the raw value holds one decimal (725 is
 * 72.5), 2 means two decimals (7255 is 72.55); 0 and -1 mean the value is already a weight and is
 * shown with one decimal.
 */
public class DivisionUtil {

    public static String getWeightByDivision(int division, float weight) {
        return format(division, weight);
    }

    public static String getWeightByDivision(Integer division, float weight) {
        return format(division == null ? -1 : division, weight);
    }

    /**
     * Pounds follow the same rule as kilograms.
     */
    public static String getWeightByDivisionLB(int division, float weight) {
        return format(division, weight);
    }

    /**
     * A stored weight text rounded to the stored division's decimals (one when none is stored),
     * "72.456" with division "2" giving 72.46.
     */
    public static float valueOf(String weight, String division) {
        if (weight == null || weight.trim().isEmpty()) {
            return 0f;
        }
        int scale = decimals(parse(division));
        return new BigDecimal(weight.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private static String format(int division, float weight) {
        BigDecimal value = new BigDecimal(Float.toString(weight));
        if (division == 1 || division == 2) {
            value = value.movePointLeft(division);
        }
        return value.setScale(decimals(division), BigDecimal.ROUND_HALF_UP).toString();
    }

    private static int decimals(int division) {
        return division == 2 ? 2 : 1;
    }

    private static int parse(String division) {
        try {
            return Integer.parseInt(division.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
