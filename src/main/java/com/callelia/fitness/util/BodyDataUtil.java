/*
 * Turns body-scale readings into rating labels by comparing them against fixed bands chosen by
 * gender, height, age or weight. Numeric strings are parsed leniently before comparison. The
 * muscle, bone and water checks all go through level, which maps a value against an inclusive
 * range. Any gender other than the exact male string gets the female bands.
 */
package com.callelia.fitness.util;

/**
 * 体脂秤各项身体数据的评级：偏低 / 正常 / 偏高 等。性别为 "男" 或 "女"。
 */
public class BodyDataUtil {

    private static final String LOW = "偏低";
    private static final String NORMAL = "正常";
    private static final String HIGH = "偏高";

    private static boolean isMale(String gender) {
        return "男".equals(gender);
    }

    /**
     * Null or non-numeric input becomes 0, which then rates as low in every level range here,
     * since all their lower bounds are positive.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Both bounds are inclusive, so a value equal to low or high is normal: level(46.5, 38.5,
     * 46.5) gives normal, while 46.6 gives high.
     */
    private static String level(double value, double low, double high) {
        if (value < low) {
            return LOW;
        }
        return value > high ? HIGH : NORMAL;
    }

    /** BMI = 体重(kg) / 身高(m)²，保留一位小数；身高未填时为 0 */
    public static double caculateBMI(int heightCM, double weight) {
        if (heightCM <= 0) {
            return 0;
        }
        // Height stays in centimetres, so the 10000 factor converts to metres: 70 kg at 175 cm
        // gives 700000 / 30625 = 22.857, rounded to 22.9.
        return DoubleUtil.round(weight * 10000 / (heightCM * heightCM), 1);
    }

    /** BMI：低于 18.5 偏瘦，24 以下正常，28 以下偏胖，以上肥胖 */
    public static String checkBMI(float bmi) {
        // Each threshold is exclusive upward, so a BMI of exactly 24 already falls into the third
        // band.
        if (bmi < 18.5f) {
            return "偏瘦";
        } else if (bmi < 24f) {
            return NORMAL;
        } else if (bmi < 28f) {
            return "偏胖";
        }
        return "肥胖";
    }

    /** 肌肉量（kg）按性别和身高分段的标准范围 */
    public static String checkMuscle(int height, String gender, String muscle) {
        double value = parse(muscle);
        if (isMale(gender)) {
            // The male bands split at 160 and 170 cm, and 170 itself still uses the middle band.
            if (height < 160) {
                return level(value, 38.5, 46.5);
            } else if (height <= 170) {
                return level(value, 44.0, 52.4);
            }
            return level(value, 49.4, 59.4);
        }
        // The female bands split at 150 and 160 cm, and again the upper edge belongs to the middle
        // band.
        if (height < 150) {
            return level(value, 29.1, 34.7);
        } else if (height <= 160) {
            return level(value, 32.9, 37.5);
        }
        return level(value, 36.5, 42.5);
    }

    /** 按年龄和性别的基础代谢标准值（千卡） */
    public static String checkBMR(int age, String gender) {
        boolean male = isMale(gender);
        int bmr;
        if (age < 18) {
            bmr = male ? 1360 : 1160;
        } else if (age < 30) {
            bmr = male ? 1550 : 1210;
        } else if (age < 50) {
            bmr = male ? 1500 : 1170;
        } else if (age < 70) {
            bmr = male ? 1350 : 1110;
        } else {
            bmr = male ? 1220 : 1010;
        }
        // Returns the reference figure for the age band, not a rating; band edges are exclusive,
        // so age 30 uses the 30–49 figures.
        return String.valueOf(bmr);
    }

    /** 骨量（kg）：标准值随性别和体重分段，上下 0.1 以内为正常 */
    public static String checkBone(String gender, double weight, String bone) {
        double standard;
        if (isMale(gender)) {
            // Example: a 70 kg man gets a standard of 2.9, so readings from about 2.8 to 3.0 rate
            // normal.
            standard = weight < 60 ? 2.5 : weight <= 75 ? 2.9 : 3.2;
        } else {
            standard = weight < 45 ? 1.8 : weight <= 60 ? 2.2 : 2.5;
        }
        return level(parse(bone), standard - 0.1, standard + 0.1);
    }

    /** 内脏脂肪等级：9 以下正常，10–14 偏高，15 以上过高 */
    public static String checkBodyViscera(String viscera) {
        double value = parse(viscera);
        // Level 10 is the first high value; a non-numeric string parses to 0 and so rates normal.
        if (value < 10) {
            return NORMAL;
        }
        return value < 15 ? HIGH : "过高";
    }

    /** 水分（%）：男 55–65，女 45–60 */
    public static String checkWater(int age, String gender, String water) {
        double low = isMale(gender) ? 55 : 45;
        double high = isMale(gender) ? 65 : 60;
        return level(parse(water), low, high);
    }
}
